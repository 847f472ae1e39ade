// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only what the app calls.
// A chart keeps the data it is given and hands it back from getData(); it draws nothing more than a View.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float axisMaximum, axisMinimum;

    public void setAxisMaximum(float max) {
        axisMaximum = max;
    }

    public void setAxisMinimum(float min) {
        axisMinimum = min;
    }
}
