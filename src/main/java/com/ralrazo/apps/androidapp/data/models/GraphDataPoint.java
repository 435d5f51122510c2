/*
 * Pairs an x value with a y value, both stored as Strings.
 */
package com.ralrazo.apps.androidapp.data.models;

public class GraphDataPoint {
    public String x, y;

    public GraphDataPoint(String x, String y) {
        this.x = x;
        this.y = y;
    }
}
