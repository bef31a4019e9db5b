package com.github.mikephil.charting.highlight;

/**
 * Stand-in for MPAndroidChart's Highlight (3.0.x API; not served by Maven Central): the highlighted value; its x and data
 * set (the library's constructor arguments) are read by nothing, so not kept.
 */
public class Highlight {

    private final float mY;

    public Highlight(float x, float y, int dataSetIndex) {
        mY = y;
    }

    public float getY() {
        return mY;
    }
}
