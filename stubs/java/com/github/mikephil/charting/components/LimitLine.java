// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: only what the app calls.
// A chart keeps the data it is given and hands it back from getData(); it draws nothing more than a View.
package com.github.mikephil.charting.components;

public class LimitLine {
    public enum LimitLabelPosition { RIGHT_TOP, RIGHT_BOTTOM }

    private final float limit;
    private final String label;
    private float lineWidth, lineLength, spaceLength, phase, textSize;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    /**
     * Unlike MPAndroidChart, no clamping to 0.2–12 or dp conversion.
     */
    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        this.lineLength = lineLength;
        this.spaceLength = spaceLength;
        this.phase = phase;
    }

    public void setLabelPosition(LimitLabelPosition position) {
        labelPosition = position;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
