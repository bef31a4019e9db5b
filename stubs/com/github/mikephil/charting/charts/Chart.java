package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener.ChartGesture;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Stand-in for MPAndroidChart's Chart (3.0.x API; not served by Maven Central). A renderer in the real library; here a
 * plain view that keeps the data, description, legend, x axis, marker, listeners and highlight the app gives it and
 * gives them back (the no-data text is read by nothing, so not kept). Touching it works as in the library: down starts
 * a gesture, a drag (when dragging is on) or a tap (when highlight per tap is on) highlights the entry nearest in x (the
 * view's width spans the data's x range), refreshes the marker and tells the value listener; up ends the gesture.
 * Nothing is drawn beyond a plain view.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    private T mData;
    private Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final XAxis mXAxis = new XAxis();
    private int mNoDataTextColor;
    private boolean mTouchEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    protected boolean mDragEnabled;
    private boolean mDrawMarkers = true;
    private final float[] mExtraOffsets = new float[4]; // left, top, right, bottom
    private MarkerView mMarker;
    private OnChartGestureListener mGestureListener;
    private OnChartValueSelectedListener mSelectionListener;
    private Highlight[] mIndicesToHighlight;
    private ChartGesture mLastGesture = ChartGesture.NONE;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public void setNoDataText(String text) {
    }

    public void setNoDataTextColor(int color) {
        mNoDataTextColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraOffsets[0] = offset;
    }

    public void setExtraTopOffset(float offset) {
        mExtraOffsets[1] = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraOffsets[2] = offset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraOffsets[3] = offset;
    }

    public void setMarker(MarkerView marker) {
        mMarker = marker;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setOnChartGestureListener(OnChartGestureListener l) {
        mGestureListener = l;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs;
        invalidate();
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (!mTouchEnabled || mData == null) return false;
        OnChartGestureListener l = mGestureListener;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastGesture = ChartGesture.NONE;
                if (l != null) l.onChartGestureStart(event, mLastGesture);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled) {
                    mLastGesture = ChartGesture.DRAG;
                    highlightAt(event.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mLastGesture == ChartGesture.NONE) {
                    mLastGesture = ChartGesture.SINGLE_TAP;
                    if (l != null) l.onChartSingleTapped(event);
                    if (mHighlightPerTapEnabled) highlightAt(event.getX());
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (l != null) l.onChartGestureEnd(event, mLastGesture);
                break;
        }
        return true;
    }

    // Highlights the entry (of any data set) nearest in x to the touched point, as the library's highlighter does.
    private void highlightAt(float px) {
        float xMin = mData.getXMin();
        float x = xMin + (getWidth() > 0 ? px / getWidth() : 0f) * (mData.getXMax() - xMin);
        Entry best = null;
        int bestSet = -1;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            for (Entry e : mData.getDataSetByIndex(i).getValues()) {
                if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) {
                    best = e;
                    bestSet = i;
                }
            }
        }
        if (best == null) {
            highlightValues(null);
            if (mSelectionListener != null) mSelectionListener.onNothingSelected();
            return;
        }
        Highlight h = new Highlight(best.getX(), best.getY(), bestSet);
        highlightValues(new Highlight[]{h});
        if (mMarker != null && mDrawMarkers) mMarker.refreshContent(best, h);
        if (mSelectionListener != null) mSelectionListener.onValueSelected(best, h);
    }
}
