package com.robinhood.spark;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Robinhood Spark's SparkView (not served by Maven Central): a plain view that shows a SparkAdapter's line;
 * it keeps the adapter (following its changes), the adapter's x values as its x points, and the line settings the app
 * makes (width, corner radius, fill type; the colour is read by nothing, so not kept). Draws nothing beyond a plain
 * view.
 */
public class SparkView extends View {

    private SparkAdapter adapter;
    private final List<Float> xPoints = new ArrayList<>();
    private float lineWidth;
    private float cornerRadius;
    private int fillType;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            populate();
        }
    };

    public SparkView(Context context) {
        super(context);
    }

    public SparkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(SparkAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        populate();
    }

    public SparkAdapter getAdapter() {
        return adapter;
    }

    public List<Float> getXPoints() {
        return new ArrayList<>(xPoints);
    }

    private void populate() {
        xPoints.clear();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) xPoints.add(adapter.getX(i));
        invalidate();
    }

    public void setLineColor(int lineColor) {
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setFillType(int fillType) {
        this.fillType = fillType;
    }
}
