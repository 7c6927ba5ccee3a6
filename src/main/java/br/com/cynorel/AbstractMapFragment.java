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

    private static final float ZOOM = 15;

    protected GoogleMap mGoogleMap;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        MapView mapView = (MapView) view.findViewById(R.id.mapView);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        return view;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mGoogleMap = googleMap;
        mGoogleMap.setInfoWindowAdapter(getMapInfoAdapter());
        mGoogleMap.setPadding(0, 0, 0, getPaddingBottom());
        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getLatitude(), getLongitude()), ZOOM));
    }

    public abstract double getLatitude();

    public abstract double getLongitude();

    public abstract GoogleMap.InfoWindowAdapter getMapInfoAdapter();

    public abstract int getPaddingBottom();
}
