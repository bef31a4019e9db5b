package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

/** Stand-in for MPAndroidChart's IDataSet (3.0.x API; not served by Maven Central): a data set's entries. */
public interface IDataSet<T extends Entry> {

    List<T> getValues();
}
