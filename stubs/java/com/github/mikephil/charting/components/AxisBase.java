// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only what the app calls.
// A chart keeps the data it is given and hands it back from getData(); it draws nothing more than a View.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class AxisBase {
    private boolean enabled = true, limitLinesBehindData;
    private float gridLineLength, gridSpaceLength, gridPhase;
    private final List<LimitLine> limitLines = new ArrayList<>();

    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
        gridLineLength = lineLength;
        gridSpaceLength = spaceLength;
        gridPhase = phase;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDrawLimitLinesBehindData(boolean behind) {
        limitLinesBehindData = behind;
    }

    public void addLimitLine(LimitLine limitLine) {
        limitLines.add(limitLine);
    }
}
