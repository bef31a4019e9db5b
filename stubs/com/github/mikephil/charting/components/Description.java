package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart's Description (3.0.x API; not served by Maven Central): the chart's description; the app
 * only sets its text, which nothing reads, so it is not kept.
 */
public class Description extends ComponentBase {

    public void setText(String text) {
    }
}
