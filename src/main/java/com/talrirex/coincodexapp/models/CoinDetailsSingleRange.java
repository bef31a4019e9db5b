package com.talrirex.coincodexapp.models;

/**
 * Model Class to store the min and max of one Range
 */
public class CoinDetailsSingleRange {
    private Double min;
    private Double max;

    public Double getMin() {
        return min;
    }

    public Double getMax() {
        return max;
    }
}
