package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's YAxis (3.0.x API; not served by Maven Central): the app sets the label position, which
 * nothing reads, so it is not kept.
 */
public class YAxis extends AxisBase {

    public enum YAxisLabelPosition {
        OUTSIDE_CHART, INSIDE_CHART
    }

    public void setPosition(YAxisLabelPosition pos) {
    }
}
