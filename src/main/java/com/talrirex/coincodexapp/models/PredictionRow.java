/*
 * Wraps one row of prediction cells. The constructor keeps the caller's list object itself, so
 * later changes to that list show through getPredictionValues.
 */
package com.talrirex.coincodexapp.models;

import java.util.ArrayList;

public class PredictionRow {

    private ArrayList<PredictionValue> predictionValues;

    public PredictionRow(ArrayList<PredictionValue> predictionValues) {
        this.predictionValues = predictionValues;
    }

    public ArrayList<PredictionValue> getPredictionValues() {
        return predictionValues;
    }
}
