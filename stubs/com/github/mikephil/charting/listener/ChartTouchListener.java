package com.github.mikephil.charting.listener;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener (3.0.x API; not served by Maven Central): only its gesture type is
 * used (the stand-in Chart handles touches itself).
 */
public abstract class ChartTouchListener {

    public enum ChartGesture {
        NONE, DRAG, SINGLE_TAP
    }
}
