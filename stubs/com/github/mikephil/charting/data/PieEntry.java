package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieEntry (3.0.x API; not served by Maven Central): a slice's value (its y) and label. */
public class PieEntry extends Entry {

    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
