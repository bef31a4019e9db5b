package com.mohammedalaa.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for RangeSeekBar's DoubleValueSeekBarView (com.mohammedalaa.seekbar, not served by Maven Central): a plain
 * view keeping the range, the two current values and the colours the app sets. Draws nothing beyond a plain view.
 */
public class DoubleValueSeekBarView extends View {

    private int minValue;
    private int maxValue = 100;
    private int currentMinValue;
    private int currentMaxValue = 100;
    private int baseColor;
    private int circleFillColor;
    private int fillColor;

    public DoubleValueSeekBarView(Context context) {
        super(context);
    }

    public DoubleValueSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getCurrentMinValue() {
        return currentMinValue;
    }

    public void setCurrentMinValue(int currentMinValue) {
        this.currentMinValue = currentMinValue;
    }

    public int getCurrentMaxValue() {
        return currentMaxValue;
    }

    public void setCurrentMaxValue(int currentMaxValue) {
        this.currentMaxValue = currentMaxValue;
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
