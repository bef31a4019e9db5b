package com.robinhood.spark;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * Stand-in for Robinhood Spark's SparkAdapter (not served by Maven Central): the points of a spark line (y per index,
 * x the index unless overridden); notifyDataSetChanged() tells the SparkViews showing it.
 */
public abstract class SparkAdapter {

    private final DataSetObservable observable = new DataSetObservable();

    public abstract int getCount();

    public abstract Object getItem(int index);

    public abstract float getY(int index);

    public float getX(int index) {
        return index;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
