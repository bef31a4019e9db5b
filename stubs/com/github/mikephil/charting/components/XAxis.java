package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's XAxis (3.0.x API; not served by Maven Central): keeps first/last label clipping; the
 * label position is read by nothing, so not kept.
 */
public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM
    }

    private boolean mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition pos) {
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }
}
