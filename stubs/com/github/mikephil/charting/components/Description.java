package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart's Description (3.0.x API; not served by Maven Central): the chart's description text. */
public class Description extends ComponentBase {

    private String mText = "Description Label";

    public void setText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
