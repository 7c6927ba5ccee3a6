/*
 * Tints a drawable with the given colour and renders it once to a bitmap. It then adds one marker
 * per Foursquare place with that icon, the place's name as title and its address as snippet. The
 * returned map runs from each marker to the index of its place, so a marker can be traced back to
 * its entry in the list.
 */
package br.com.cynorel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import br.com.cynorel.detailsrealties.data.Foursquare;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Puts places on a map as markers with one icon in the company's colour.
 */
public final class MarkerDrawer {

    private static MarkerDrawer me;

    private MarkerDrawer() {
    }

    public static MarkerDrawer getInstance(Context context) {
        if (me == null) {
            me = new MarkerDrawer();
        }
        return me;
    }

    /**
     * @return each marker added, with the index of its place in foursquares
     */
    public LinkedHashMap<Marker, Integer> plotMarkersAt(Drawable drawable, List<Foursquare> foursquares, int color,
                                                        GoogleMap map) {
        // mutate keeps the colour filter from changing other drawables that share the same
        // resource state.
        Drawable icon = drawable.mutate();
        // SRC_IN keeps the icon's shape from its alpha and paints it all in the given colour.
        icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        // A drawable with no intrinsic size reports -1, and createBitmap throws for a width or
        // height of zero or less, so each side is held at least 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(icon.getIntrinsicWidth(), 1), Math.max(icon.getIntrinsicHeight(), 1),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        icon.draw(canvas);
        // One descriptor is shared by every marker, so the icon is drawn only once.
        BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(bitmap);

        // A LinkedHashMap iterates in insertion order, which here matches the order of
        // foursquares; an empty list gives an empty map.
        LinkedHashMap<Marker, Integer> markers = new LinkedHashMap<>();
        for (int i = 0; i < foursquares.size(); i++) {
            Foursquare place = foursquares.get(i);
            markers.put(map.addMarker(new MarkerOptions().position(place.getPosition()).title(place.getName())
                    .snippet(place.getAddress()).icon(descriptor)), i);
        }
        return markers;
    }
}
