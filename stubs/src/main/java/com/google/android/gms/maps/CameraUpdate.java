// Stand-in for Google Maps (com.google.android.gms.maps): the Play services app that draws maps is
// absent under Robolectric; written for this project.
// A camera move: a new centre and/or zoom (null / NaN keep the current one).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {

    final LatLng target;
    final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
