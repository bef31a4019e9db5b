package com.talrirex.coincodexapp.adapters;

import com.robinhood.spark.SparkAdapter;

// The points of a sparkline: one y value per index; x runs from the start given (0 by default) in steps of one.
public class ChartAdapter extends SparkAdapter {
    private final float[] yData;
    private final float xStart;

    public ChartAdapter(float[] yData) {
        this(yData, 0f);
    }

    public ChartAdapter(float[] yData, float xStart) {
        this.yData = yData;
        this.xStart = xStart;
    }

    @Override
    public int getCount() {
        return yData.length;
    }

    @Override
    public Object getItem(int index) {
        return yData[index];
    }

    @Override
    public float getY(int index) {
        return yData[index];
    }

    @Override
    public float getX(int index) {
        return xStart + index;
    }
}
