// Stand-in for Google Maps (com.google.android.gms.maps): the Play services app that draws maps is
// absent under Robolectric; written for this project.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {

    void onMapReady(GoogleMap googleMap);
}
