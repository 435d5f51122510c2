/*
 * Holds one distance and duration pair with their text descriptions; the numbers start at 0 and
 * the descriptions at empty strings.
 */
package com.ralrazo.apps.androidapp;

public class DistanceMatrixEntity {
    public double distance;
    public double duration;
    public String distanceDescription = "";
    public String durationDescription = "";
}
