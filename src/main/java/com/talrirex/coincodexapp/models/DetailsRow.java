/*
 * Wraps one list of DetailsValue cells as a single row, keeping the caller's list by reference.
 */
package com.talrirex.coincodexapp.models;

import java.util.ArrayList;

public class DetailsRow {

    private ArrayList<DetailsValue> detailsValues;

    public DetailsRow(ArrayList<DetailsValue> predictionValues) {

        this.detailsValues = predictionValues;
    }

    public ArrayList<DetailsValue> getDetailsValues() {
        return detailsValues;
    }
}
