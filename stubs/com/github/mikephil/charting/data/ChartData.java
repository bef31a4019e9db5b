package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's ChartData (3.0.x API; not served by Maven Central): the data sets of a chart, their x
 * range over all entries, and the value text settings.
 */
public abstract class ChartData<T extends IDataSet<? extends Entry>> {

    private final List<T> mDataSets = new ArrayList<>();
    private IAxisValueFormatter mValueFormatter;
    private float mValueTextSize = 10f;
    private int mValueTextColor = 0xFF000000;

    @SafeVarargs
    public ChartData(T... dataSets) {
        Collections.addAll(mDataSets, dataSets);
    }

    public void addDataSet(T d) {
        mDataSets.add(d);
    }

    public int getDataSetCount() {
        return mDataSets.size();
    }

    public T getDataSetByIndex(int index) {
        return mDataSets.get(index);
    }

    public float getXMin() {
        return xBound(false);
    }

    public float getXMax() {
        return xBound(true);
    }

    private float xBound(boolean max) {
        float b = max ? -Float.MAX_VALUE : Float.MAX_VALUE;
        for (T set : mDataSets) {
            for (Entry e : set.getValues()) {
                float v = e.getX();
                b = max ? Math.max(b, v) : Math.min(b, v);
            }
        }
        return b;
    }

    /**
     * Only kept here. In the library, setValueFormatter, setValueTextSize and setValueTextColor
     * pass the value on to every data set, which this stub never does.
     */
    public void setValueFormatter(IAxisValueFormatter f) {
        mValueFormatter = f;
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }
}
