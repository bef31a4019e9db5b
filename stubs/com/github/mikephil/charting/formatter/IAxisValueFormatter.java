package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Stand-in for MPAndroidChart's IAxisValueFormatter (3.0.x API; not served by Maven Central): turns an axis value into
 * its label (the stand-in's ChartData also takes one for value labels).
 */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
