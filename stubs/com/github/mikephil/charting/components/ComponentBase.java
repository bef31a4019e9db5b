package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's ComponentBase (3.0.x API; not served by Maven Central): what every chart component
 * (axes, description, legend) keeps: its x/y offset (enabled and text colour are set but read by nothing).
 */
public abstract class ComponentBase {

    private float mXOffset = 5f;
    private float mYOffset = 5f;

    public void setEnabled(boolean enabled) {
    }

    /**
     * Offsets are kept as given, while MPAndroidChart converts them from dp to pixels.
     */
    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        mYOffset = yOffset;
    }

    public void setTextColor(int color) {
    }
}
