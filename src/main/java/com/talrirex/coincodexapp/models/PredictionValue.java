/*
 * Holds one cell's text together with an int color and an int size. With no setters, all three
 * stay as passed to the constructor.
 */
package com.talrirex.coincodexapp.models;

public class PredictionValue {
    private String value;
    private int fontColor;
    private int fontSize;

    public PredictionValue(String value, int fontColor, int fontSize) {
        this.value = value;
        this.fontColor = fontColor;
        this.fontSize = fontSize;
    }

    public String getValue() {
        return value;
    }

    public int getFontColor() {
        return fontColor;
    }

    public int getFontSize() {
        return fontSize;
    }
}
