package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's CandleData (3.0.x API; not served by Maven Central): the candle data sets of a chart. */
public class CandleData extends ChartData<CandleDataSet> {

    public CandleData(CandleDataSet... dataSets) {
        super(dataSets);
    }
}
