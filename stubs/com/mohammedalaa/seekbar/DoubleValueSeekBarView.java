package com.mohammedalaa.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for RangeSeekBar's DoubleValueSeekBarView (com.mohammedalaa.seekbar, not served by Maven Central): a plain
 * view keeping the colours the app sets (range and values are read by nothing, so not kept). Draws nothing beyond a
 * plain view.
 */
public class DoubleValueSeekBarView extends View {

    private int baseColor;
    private int circleFillColor;
    private int fillColor;

    public DoubleValueSeekBarView(Context context) {
        super(context);
    }

    public DoubleValueSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMinValue(int minValue) {
    }

    public void setMaxValue(int maxValue) {
    }

    public void setCurrentMinValue(int currentMinValue) {
    }

    public void setCurrentMaxValue(int currentMaxValue) {
    }

    public void setBaseColor(int baseColor) {
        this.baseColor = baseColor;
    }

    public void setCircleFillColor(int circleFillColor) {
        this.circleFillColor = circleFillColor;
    }

    public void setFillColor(int fillColor) {
        this.fillColor = fillColor;
    }
}
