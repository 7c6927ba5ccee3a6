/*
 * Embeds a MapView in a fragment screen. The view is found after the base class has inflated and
 * bound the layout, gets each of the fragment's lifecycle calls, and is asked for its map
 * asynchronously. When the map arrives, onMapReady stores it and applies the subclass's info
 * window adapter, bottom padding and centre point, so those four hooks are read only at that
 * moment. mGoogleMap stays null until then.
 */
package br.com.cynorel;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.cynorel.lib.R;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;

/**
 * An AbstractFragment whose layout holds a map at R.id.mapView. Once the map is ready it is in
 * mGoogleMap, with the info window adapter and bottom padding the screen gives, centred on its
 * point.
 */
public abstract class AbstractMapFragment<P> extends AbstractFragment<P> implements OnMapReadyCallback {

    /**
     * Zoom level of the first camera move in onMapReady.
     */
    private static final float ZOOM = 15;

    /**
     * Null until onMapReady runs.
     */
    protected GoogleMap mGoogleMap;

    private MapView mMapView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mMapView = view.findViewById(R.id.mapView);
        // The map view needs the saved state before getMapAsync and before any other lifecycle
        // call.
        mMapView.onCreate(savedInstanceState);
        mMapView.getMapAsync(this);
        return view;
    }

    // The map view takes each of its host's lifecycle calls.

    @Override
    public void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        // On the way down the map view is told before the fragment's own teardown; on the way up
        // it is told after super.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mMapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view writes its own state into the same bundle that onCreateView later hands
        // back to it.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setInfoWindowAdapter(getMapInfoAdapter());
        // Padding, in pixels, moves the map's controls and the camera's centre up by
        // getPaddingBottom.
        mGoogleMap.setPadding(0, 0, 0, getPaddingBottom());
        // Runs after the padding, so the point lands in the centre of the padded area rather than
        // of the whole view.
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getLatitude(), getLongitude()), ZOOM));
    }

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract GoogleMap.InfoWindowAdapter getMapInfoAdapter();

    public abstract int getPaddingBottom();
}
