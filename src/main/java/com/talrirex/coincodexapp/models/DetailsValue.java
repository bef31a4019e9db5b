/*
 * Holds one displayed cell: a title, a value and a subvalue, each paired with an int color and an
 * int font size. The title and its styling are fixed at construction, while update replaces the
 * other six fields together, so a cell can refresh its figures without being rebuilt.
 */
package com.talrirex.coincodexapp.models;

public class DetailsValue {

    private String title;
    /**
     * Colors and sizes are plain ints stored without range checks and passed through exactly as
     * given.
     */
    private int titleFontColor;
    private int titleFontSize;
    private String value;
    private int valueFontColor;
    private int valueFontSize;
    private String subvalue;
    private int subvalueFontColor;
    private int subvalueFontSize;

    public DetailsValue(String title, int titleFontColor, int titleFontSize, String value, int valueFontColor, int valueFontSize, String subvalue, int subvalueFontColor, int subvalueFontSize) {
        this.title = title;
        this.titleFontColor = titleFontColor;
        this.titleFontSize = titleFontSize;
        this.value = value;
        this.valueFontColor = valueFontColor;
        this.valueFontSize = valueFontSize;
        this.subvalue = subvalue;
        this.subvalueFontColor = subvalueFontColor;
        this.subvalueFontSize = subvalueFontSize;
    }

    /**
     * Sets all six value and subvalue fields in one call, so there is no partial update: passing
     * null for subvalue clears it, and a caller that wants to keep a field must pass its current
     * value back in.
     */
    public void update(String value,  int valueFontColor, int valueFontSize, String subvalue, int subvalueFontColor, int subvalueFontSize) {

        this.value = value;
        this.valueFontColor = valueFontColor;
        this.valueFontSize = valueFontSize;
        this.subvalue = subvalue;
        this.subvalueFontColor = subvalueFontColor;
        this.subvalueFontSize = subvalueFontSize;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleFontColor() { return titleFontColor; }

    public int getTitleFontSize() { return titleFontSize; }

    public String getValue() {
        return value;
    }

    public int getValueFontColor() { return valueFontColor; }

    public int getValueFontSize() { return valueFontSize; }

    public String getSubvalue() {
        return subvalue;
    }

    public int getSubvalueFontColor() { return subvalueFontColor; }

    public int getSubvalueFontSize() { return subvalueFontSize; }
}
