// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only what the app calls.
// A chart keeps the data it is given and hands it back from getData(); it draws nothing more than a View.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float valueTextSize, sliceSpace;
    private int[] colors;

    public PieDataSet(List<PieEntry> values, String label) {
        super(values, label);
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }
}
