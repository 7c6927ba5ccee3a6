package br.com.cynorel.detailsrealties.data;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place near a realty, as the places search answers it.
 */
public class Foursquare {

    private String name;
    private String address;
    private double latitude;
    private double longitude;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public LatLng getPosition() {
        return new LatLng(latitude, longitude);
    }
}
