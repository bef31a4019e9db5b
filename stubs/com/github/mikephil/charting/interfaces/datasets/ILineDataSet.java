package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/** Stand-in for MPAndroidChart's ILineDataSet (3.0.x API; not served by Maven Central): the type of a line's data set. */
public interface ILineDataSet extends IDataSet<Entry> {
}
