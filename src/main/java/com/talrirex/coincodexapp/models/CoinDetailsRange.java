/*
 * Groups a coin's per-period ranges into one object whose fields Gson fills from JSON keys named
 * by period. Each @SerializedName maps one key to a field. Keys such as "1H" start with a digit
 * and cannot be Java field names, and "YTD" and "ALL" map to rangeYTD and rangeALL.
 */
package com.talrirex.coincodexapp.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model Class to store Range Data
 */
public class CoinDetailsRange {
    /**
     * A Java field name can change without affecting parsing as long as its annotation value stays
     * the same. Changing the annotation value means that JSON key no longer matches, and the field
     * stays null.
     */
    @SerializedName("1H")
    private CoinDetailsSingleRange range1H;
    @SerializedName("1D")
    private CoinDetailsSingleRange range1D;
    @SerializedName("7D")
    private CoinDetailsSingleRange range7D;
    @SerializedName("30D")
    private CoinDetailsSingleRange range30D;
    @SerializedName("90D")
    private CoinDetailsSingleRange range90D;
    @SerializedName("180D")
    private CoinDetailsSingleRange range180D;
    @SerializedName("365D")
    private CoinDetailsSingleRange range365D;
    @SerializedName("3Y")
    private CoinDetailsSingleRange range3Y;
    @SerializedName("5Y")
    private CoinDetailsSingleRange range5Y;
    @SerializedName("YTD")
    private CoinDetailsSingleRange rangeYTD;
    /**
     * A period missing from the JSON leaves its field null, so every getter in this class can
     * return null.
     */
    @SerializedName("ALL")
    private CoinDetailsSingleRange rangeALL;

    // Getters
    public CoinDetailsSingleRange getRange1H() {
        return range1H;
    }

    public CoinDetailsSingleRange getRange1D() {
        return range1D;
    }

    public CoinDetailsSingleRange getRange7D() {
        return range7D;
    }

    public CoinDetailsSingleRange getRange30D() {
        return range30D;
    }

    public CoinDetailsSingleRange getRange90D() {
        return range90D;
    }

    public CoinDetailsSingleRange getRange180D() {
        return range180D;
    }

    public CoinDetailsSingleRange getRange365D() {
        return range365D;
    }

    public CoinDetailsSingleRange getRange3Y() {
        return range3Y;
    }

    public CoinDetailsSingleRange getRange5Y() {
        return range5Y;
    }

    public CoinDetailsSingleRange getRangeYTD() {
        return rangeYTD;
    }

    public CoinDetailsSingleRange getRangeALL() {
        return rangeALL;
    }

    /**
     * Each setter stores the given range reference as is, replacing the whole period without
     * checking or copying it.
     */
    public void setRange1H(CoinDetailsSingleRange range1H) {
        this.range1H = range1H;
    }

    public void setRange1D(CoinDetailsSingleRange range1D) {
        this.range1D = range1D;
    }

    public void setRange7D(CoinDetailsSingleRange range7D) {
        this.range7D = range7D;
    }

    public void setRange30D(CoinDetailsSingleRange range30D) {
        this.range30D = range30D;
    }

    public void setRange90D(CoinDetailsSingleRange range90D) {
        this.range90D = range90D;
    }

    public void setRange180D(CoinDetailsSingleRange range180D) {
        this.range180D = range180D;
    }

    public void setRange365D(CoinDetailsSingleRange range365D) {
        this.range365D = range365D;
    }

    public void setRange3Y(CoinDetailsSingleRange range3Y) {
        this.range3Y = range3Y;
    }

    public void setRange5Y(CoinDetailsSingleRange range5Y) {
        this.range5Y = range5Y;
    }

    public void setRangeYTD(CoinDetailsSingleRange rangeYTD) {
        this.rangeYTD = rangeYTD;
    }

    public void setRangeALL(CoinDetailsSingleRange rangeALL) {
        this.rangeALL = rangeALL;
    }
}
