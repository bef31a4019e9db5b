/*
 * Bundles a named table of predictions: column titles, integer column widths, and rows of
 * PredictionValue cells.
 */
package com.talrirex.coincodexapp.models;

import java.util.ArrayList;

public class PredictionSection {

    private String sectionName;
    private ArrayList<String> titles;
    private ArrayList<PredictionRow> predictionRows;
    private ArrayList<Integer> widthsInPercentages;


    /**
     * Takes widths before titles, the reverse of the field order. It checks nothing, so the three
     * lists need not match in length and may be null.
     */
    public PredictionSection(String sectionName, ArrayList<Integer> widthsInPercentages, ArrayList<String> titles, ArrayList<PredictionRow> predictionRows) {
        this.sectionName = sectionName;
        this.titles = titles;
        this.predictionRows = predictionRows;
        this.widthsInPercentages = widthsInPercentages;
    }

    public String getSectionName() {
        return sectionName;
    }

    public ArrayList<String> getTitles() {
        return titles;
    }

    public ArrayList<PredictionRow> getPredictionRows() {
        return predictionRows;
    }

    public ArrayList<Integer> getWidthsInPercentages() {
        return widthsInPercentages;
    }
}
