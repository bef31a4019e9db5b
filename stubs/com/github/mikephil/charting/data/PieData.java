package com.github.mikephil.charting.data;

/** Stand-in for MPAndroidChart's PieData (3.0.x API; not served by Maven Central): the slices' data set of a PieChart. */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }
}
