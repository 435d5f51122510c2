// Stand-in for MPAndroidChart (2.x API), which is not served; written for this project.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    public enum AxisDependency { LEFT, RIGHT }

    private Float axisMinValue;

    /** The set lower end of the axis, or null when it follows the data. */
    public Float getAxisMinValue() {
        return axisMinValue;
    }

    public void setAxisMinValue(float min) {
        axisMinValue = min;
    }
}
