package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (3.0.x API; not served by Maven Central): the charts with a left and a
 * right y axis, dragging (on by default; a drag highlights, see {@link Chart}) and scaling switches. Draws nothing.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mScaleEnabled = true;

    public BarLineChartBase(Context context) {
        super(context);
        mDragEnabled = true;
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragEnabled = true;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }
}
