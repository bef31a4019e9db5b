package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (3.0.x API; not served by Maven Central): keeps the axis settings the app makes
 * (grid and line colours, grid lines, label centring); nothing reads the label count or value formatter back, so they
 * are not kept.
 */
public abstract class AxisBase extends ComponentBase {

    /**
     * Both colours start at 0xFF808080 here, while MPAndroidChart starts them at Color.GRAY
     * (0xFF888888).
     */
    private int mGridColor = 0xFF808080;
    private int mAxisLineColor = 0xFF808080;
    private boolean mDrawGridLines = true;
    private boolean mCenterAxisLabels;
    private boolean mForceLabels;

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public void setAxisLineColor(int color) {
        mAxisLineColor = color;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    /**
     * The count is dropped without the library's clamp to 2–25.
     */
    public void setLabelCount(int count, boolean force) {
        mForceLabels = force;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
    }
}
