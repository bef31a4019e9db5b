package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's DefaultFillFormatter (3.0.x API; not served by Maven Central): the line data set keeps it
 * to say "fill down to the axis", the library's default; nothing is drawn here, so it carries no members.
 */
public class DefaultFillFormatter {
}
