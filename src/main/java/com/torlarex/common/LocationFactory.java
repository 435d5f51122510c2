package com.torlarex.common;

import android.location.Location;

/**
 * Helpers over platform Location fixes.
 */
public class LocationFactory {

    /**
     * Returns the fix's accuracy radius in whole metres, rounded up; 0 when the fix carries no
     * accuracy.
     */
    public static int getLocationAccuracy(Location location) {
        if (location == null || !location.hasAccuracy()) {
            return 0;
        }
        return (int) Math.ceil(location.getAccuracy());
    }
}
