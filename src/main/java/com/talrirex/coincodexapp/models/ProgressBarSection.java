/*
 * Carries the data for one named progress bar: an Integer value, foreground and background colors
 * as ints, and text for its left and right ends. There are no setters, so everything is fixed at
 * construction.
 */
package com.talrirex.coincodexapp.models;

public class ProgressBarSection {
    private String sectionName;
    /**
     * Boxed, so it can be null; code that reads it into an int must check for null first.
     */
    private Integer value;
    private int colorForeground;
    private int colorBackground;
    private String leftText;
    private String rightText;

    public ProgressBarSection(String sectionName, Integer value, int colorForeground, int colorBackground, String leftText, String rightText) {
        this.sectionName = sectionName;
        this.value = value;
        this.colorForeground = colorForeground;
        this.colorBackground = colorBackground;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    public String getSectionName() {
        return sectionName;
    }

    public Integer getValue() {
        return value;
    }

    public int getColorForeground() {
        return colorForeground;
    }

    public int getColorBackground() {
        return colorBackground;
    }

    public String getLeftText() {
        return leftText;
    }

    public String getRightText() {
        return rightText;
    }
}
