/*
 * Groups rows under a section name together with per-column width percentages and a
 * horizontal-scroll flag. The constructor stores each argument by reference and the getters return
 * them unchanged, with no check that the number of widths matches the cells in each row or that
 * the widths add up to 100.
 */
package com.talrirex.coincodexapp.models;

import java.util.ArrayList;

public class DetailsSection {

    private String sectionName;
    private ArrayList<DetailsRow> detailsRows;
    private ArrayList<Integer> widthsInPercentages;
    /**
     * Boxed Boolean, so it can be null; unboxing a null flag in a condition throws
     * NullPointerException.
     */
    private Boolean horizontalScroll;

    public DetailsSection(String sectionName, ArrayList<Integer> widthsInPercentages, Boolean horizontalScroll, ArrayList<DetailsRow> predictionRows) {

        this.sectionName = sectionName;
        this.detailsRows = predictionRows;
        this.horizontalScroll = horizontalScroll;
        this.widthsInPercentages = widthsInPercentages;
    }

    public String getSectionName() {
        return sectionName;
    }

    public ArrayList<DetailsRow> getDetailsRows() {
        return detailsRows;
    }

    public ArrayList<Integer> getWidthsInPercentages() {
        return widthsInPercentages;
    }

    public Boolean getHorizontalScroll() {
        return horizontalScroll;
    }
}
