// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only what the app calls.
// A chart keeps the data it is given and hands it back from getData(); it draws nothing more than a View.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {
    private PieData data;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    public PieData getData() {
        return data;
    }
}
