package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (3.0.x API; not served by Maven Central): keeps the axis settings the app makes
 * (grid and line colours, grid lines, label count, label centring, value formatter) and gives the formatter back.
 */
public abstract class AxisBase extends ComponentBase {

    private int mGridColor = 0xFF808080;
    private int mAxisLineColor = 0xFF808080;
    private boolean mDrawGridLines = true;
    private boolean mCenterAxisLabels;
    private int mLabelCount = 6;
    private boolean mForceLabels;
    private IAxisValueFormatter mAxisValueFormatter;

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

    public void setLabelCount(int count, boolean force) {
        mLabelCount = count;
        mForceLabels = force;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    public IAxisValueFormatter getValueFormatter() {
        return mAxisValueFormatter;
    }
}
