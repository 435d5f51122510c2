// Stand-in for MPAndroidChart (2.x API), which is not served; written for this project.
// One value at an x index (the position of its label in the chart data's x values).
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
