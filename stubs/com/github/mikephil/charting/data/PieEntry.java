package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieEntry (3.0.x API; not served by Maven Central): a slice's value (its y); its label is
 * read by nothing, so not kept.
 */
public class PieEntry extends Entry {

    public PieEntry(float value, String label) {
        super(0f, value);
    }

    public float getValue() {
        return getY();
    }

    public void setLabel(String label) {
    }
}
