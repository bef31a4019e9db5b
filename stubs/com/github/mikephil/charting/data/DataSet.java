package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart's DataSet (3.0.x API; not served by Maven Central): keeps the entry list it is given (the
 * same list, so later changes to it show), its colours and whether values are drawn (the label is read by nothing).
 */
public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    private final List<T> mValues;
    /**
     * Starts empty here, while MPAndroidChart starts with one default colour.
     */
    private List<Integer> mColors = new ArrayList<>();
    private boolean mDrawValues = true;

    public DataSet(List<T> values, String label) {
        mValues = values == null ? new ArrayList<T>() : values;
    }

    @Override
    public List<T> getValues() {
        return mValues;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public List<Integer> getColors() {
        return mColors;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }
}
