/*
 * Supplies info-window content for map markers by looking each marker up in a marker-to-index map
 * and reading the place at that index. The map and the places list are set separately, so they
 * must describe the same search. A marker that is not in the map gets the default window.
 */
package br.com.cynorel.detailsrealties.neighborhood;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import br.com.cynorel.detailsrealties.data.Foursquare;
import br.com.cynorel.lib.R;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * Info windows of the place markers: the place's name and address, found through the marker's
 * index in the places list.
 */
public class InfoMapAdapter implements GoogleMap.InfoWindowAdapter {

    private final Activity mActivity;
    /**
     * Starts empty, so markers added before setMarkersMap, or left out of it, have no custom
     * content.
     */
    private LinkedHashMap<Marker, Integer> mMarkers = new LinkedHashMap<>();
    private List<Foursquare> mFoursquares;

    public InfoMapAdapter(Activity activity) {
        mActivity = activity;
    }

    public LinkedHashMap<Marker, Integer> getMarkers() {
        return mMarkers;
    }

    public void setMarkersMap(LinkedHashMap<Marker, Integer> markers) {
        mMarkers = markers;
    }

    public void setFoursquares(List<Foursquare> foursquares) {
        mFoursquares = foursquares;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        // Null keeps the default frame, and the map then asks getInfoContents for what goes inside
        // it.
        return null;
    }

    @Override
    public View getInfoContents(Marker marker) {
        Integer index = mMarkers.get(marker);
        // For an unknown marker, null lets the map show its default contents.
        if (index == null) return null;
        Foursquare place = mFoursquares.get(index);
        // Inflated without a parent, because the map renders the view itself.
        View view = mActivity.getLayoutInflater().inflate(R.layout.info_map_item, null);
        ((TextView) view.findViewById(R.id.infoName)).setText(place.getName());
        ((TextView) view.findViewById(R.id.infoAddress)).setText(place.getAddress());
        return view;
    }
}
