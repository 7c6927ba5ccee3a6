// Stand-in for Google Maps' GoogleMap (not served by any registry here): keeps what the app sets on
// the map so that the screens run and can be checked; it draws no map.
package com.google.android.gms.maps;

public class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;
}
