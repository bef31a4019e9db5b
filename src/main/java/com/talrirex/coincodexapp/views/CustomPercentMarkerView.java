/*
 * Shows a chart marker bubble with the highlighted point's value as a percentage and its date.
 * refreshContent picks a date format from the period and maps the entry's x to a time value
 * through the optional dates list. getOffsetForDrawingAtPoint then places the bubble, clamping it
 * inside the chart with 15dp side margins and a 5dp vertical margin. One offset object, mOffset2,
 * is reused and returned on every call.
 */
package com.talrirex.coincodexapp.views;

import android.content.Context;
import android.widget.TextView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.interfaces.LogInterface;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.util.ArrayList;

public class CustomPercentMarkerView extends MarkerView {

    private ArrayList<Float> dates = null;
    private String period = null;
    private TextView tvContent;
    private TextView tvDate;

    private MPPointF mOffset2;
    private int layoutResource;

    public CustomPercentMarkerView(Context context, int layoutResource, String period, ArrayList<Float> dates, Chart chart) {
        super(context, layoutResource);
        // Registers the chart so getChartView works later; without it the right and bottom clamps
        // are skipped because the chart is null.
        setChartView(chart); // For bounds control
        this.dates = dates;
        this.period = period;
        tvContent = (TextView) findViewById(R.id.tvContent);
        tvDate = (TextView) findViewById(R.id.tvDate);

    }

    /**
     * Hides the marker and invalidates so the change is redrawn at once; ShowMarker does the
     * reverse.
     */
    public void HideMarker(){
        this.setVisibility(GONE);
        this.invalidate();
    }

    public void ShowMarker(){
        this.setVisibility(VISIBLE);
        this.invalidate();
    }


    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {



        tvContent.setText(CurrencyConverter.formatAmountToString(Double.valueOf(e.getY())));



        // Picks the date pattern: "1D" shows hours and minutes; "ALL", "365D", "3Y" and "5Y" show
        // month, day and year; every other period shows month, day and time. The period must not
        // be null.
        String dateFormat = "MMM d, yyyy";
        if(this.period.equals("1D")) {
            dateFormat = "HH:mm";
        } else {
            if (!this.period.equals("ALL") && !this.period.equals("365D") && !this.period.equals("3Y") && !this.period.equals("5Y")) {
                dateFormat = "MMM d, HH:mm";
            }
        }

        // x is used as an index into dates when the list covers it, so with 10 dates an x of 3
        // reads dates[3]. Otherwise the raw x is used as the time value, and the int cast
        // truncates it.
        float v = e.getX();
        if(this.dates!=null && this.dates.size()>v) {
            v = this.dates.get((int)v);
        }
        Float val = e.getY();
        // The y value is a fraction; 0.025 is passed as 2.5.
        tvContent.setText(CurrencyConverter.formatPercentage(Double.valueOf(val*100.0),3,true));

        // The constant GRAPH_SUBSTRACT_AMOUNT is added to the truncated time value before it is
        // formatted.
        tvDate.setText(DateConverter.getFormattedDateFromInteger((int) v + Constants.GRAPH_SUBSTRACT_AMOUNT.intValue(), dateFormat));

        // Called after the texts are set, so the base class measures and lays out the view with
        // its new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {


        MPPointF  offset = getOffset();

        // Created once and then reused; both coordinates are reset below on every call.
        if (mOffset2 == null) {
            //default offset
            mOffset2 = new MPPointF(-(getWidth() / 2) - 15, -2000f);
        }


        // Starts centred over the point and far above it, so the top clamp normally decides the
        // final y.
        mOffset2.x = -(getWidth() / 2);
        mOffset2.y = -2000.0f;

        Chart chart = getChartView();

        float width = getWidth();
        float height = getHeight();


        //left
        if (mOffset2.x + posX < MainApplication.convertDpToPixelNotCorrect(15, getContext())) {
            // Left clamp: with a 200px bubble and posX 50, x starts at -100 and -100+50 < 15dp, so
            // x becomes -50+15dp and the left edge sits 15dp inside the chart.
            mOffset2.x = -posX + MainApplication.convertDpToPixelNotCorrect(15, getContext());
            LogInterface.INSTANCE.writeLog("CHARTBUBBLE1",""+mOffset2.x + " " + posX + " " + width+ "\n                                                                     " +mOffset2.y + " " + posY + " " + height);

        }
        //right
        else if (chart != null && posX + width + mOffset2.x> chart.getWidth() - MainApplication.convertDpToPixelNotCorrect(15, getContext())) {
            // Right clamp: moves the bubble so its right edge sits 15dp inside the chart's right
            // edge.
            mOffset2.x = chart.getWidth() - posX - width - MainApplication.convertDpToPixelNotCorrect(15, getContext());
            LogInterface.INSTANCE.writeLog("CHARTBUBBLE2",""+mOffset2.x + " " + posX + " " + width+ "\n                                                                     " +mOffset2.y + " " + posY + " " + height);
        }



        //top / bottom
        if (mOffset2.y + posY < 0) {
            // With posY 300, -2000+300 is below 0, so y becomes -300+5dp, which puts the bubble's
            // top 5dp below the chart's top.
            mOffset2.y = -posY +MainApplication.convertDpToPixelNotCorrect(5, getContext());
        } else if (chart != null && posY + height + mOffset2.y > chart.getHeight()) {
            // Bottom clamp: keeps the bubble's bottom within the chart height, shifted by 5dp.
            mOffset2.y = chart.getHeight() - posY - height + MainApplication.convertDpToPixelNotCorrect(5, getContext());
        }



        return mOffset2;
    }
}
