/*
 * Keeps the candle colours, paint styles and spacing as set, with no getters to read them back.
 */
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's CandleDataSet (3.0.x API; not served by Maven Central): the candles and their colours,
 * paint styles and spacing as the app sets them.
 */
public class CandleDataSet extends DataSet<CandleEntry> {

    private float mBarSpace = 0.1f;
    private int mShadowColor;
    private boolean mShadowColorSameAsCandle;
    private int mNeutralColor;
    private int mIncreasingColor;
    private int mDecreasingColor;
    private Paint.Style mIncreasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style mDecreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> values, String label) {
        super(values, label);
    }

    /**
     * Stores any space as given, unlike the library, which clamps it to between 0 and 0.45.
     */
    public void setBarSpace(float space) {
        mBarSpace = space;
    }

    public void setShadowColor(int color) {
        mShadowColor = color;
    }

    public void setShadowColorSameAsCandle(boolean enabled) {
        mShadowColorSameAsCandle = enabled;
    }

    public void setNeutralColor(int color) {
        mNeutralColor = color;
    }

    public void setIncreasingColor(int color) {
        mIncreasingColor = color;
    }

    public void setDecreasingColor(int color) {
        mDecreasingColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        mIncreasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        mDecreasingPaintStyle = style;
    }
}
