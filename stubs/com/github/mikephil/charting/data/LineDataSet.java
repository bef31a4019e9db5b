package com.github.mikephil.charting.data;

import android.graphics.DashPathEffect;

import com.github.mikephil.charting.formatter.DefaultFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart's LineDataSet (3.0.x API; not served by Maven Central): the entries of one line and its
 * settings (mode, width, circles, filling, dash) as the app sets them.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {

    /**
     * Only LINEAR here, while the library's Mode also has stepped and Bézier modes.
     */
    public enum Mode {
        LINEAR
    }

    private Mode mMode = Mode.LINEAR;
    private float mLineWidth = 2.5f;
    private boolean mDrawCircles = true;
    private boolean mDrawFilled;
    private int mFillColor = 0xFF8CEAFF;
    private DefaultFillFormatter mFillFormatter = new DefaultFillFormatter();
    private DashPathEffect mDashPathEffect;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /**
     * Kept as given, while the library limits the width to a range and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    public void setDrawFilled(boolean enabled) {
        mDrawFilled = enabled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public void setFillFormatter(DefaultFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }
}
