/*
 * Shows the text passed in the launching intent's "message" extra, either as an HTML page in a
 * WebView or as plain text in a TextView, and closes when the visible view is tapped. The context
 * is wrapped for Calligraphy and a default font config is installed before the layout is inflated,
 * and ButterKnife binds both views right after inflation.
 */
package com.talrirex.coincodexapp.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.utilities.Constants;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class AlertActivity extends Activity {

    @BindView(R.id.textView)
    TextView alertTextView;
    @BindView(R.id.webView)
    WebView alertWebView;

    /**
     * Wrapping the base context lets Calligraphy apply its default font config to every view
     * inflated through this activity's context.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ArrayList<Entry> list = new ArrayList<>();

        int sqeezRatio = list.size() / Constants.SMALL_GRAPH_SQUEEZ;

        // a zero ratio (short or empty list) leaves nothing to squeeze
        int set = sqeezRatio > 0 ? list.size() / sqeezRatio : 0;

        Float[] objects = new Float[set];

        int i =0;
        int j=0;
        while(i < list.size() && j!=set) {
            objects[j] = (float) CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(list.get(i).getY())).doubleValue();
            i = i + sqeezRatio;
            j++;
        }

        if(set > 0 && j + 1 != set){
            objects[set - 1] = (float) CurrencyConverter.convertValueToOtherCurrency(Double.valueOf(list.get(list.size() - 1).getY())).doubleValue();
        }

        // The default font config must be installed before setContentView, so that the layout
        // inflated next picks up the regular font and the fontPath attribute.
        CalligraphyConfig calligraphyConfig = new CalligraphyConfig.Builder()
                .setDefaultFontPath(getResources().getString(R.string.font_regular))
                .setFontAttrId(R.attr.fontPath)
                .build();

        CalligraphyConfig.initDefault(calligraphyConfig);
        setContentView(R.layout.activity_alert);
        // Binding looks the two views up in the inflated window, so it has to follow
        // setContentView; before it, the required-view lookup would find nothing.
        ButterKnife.bind(this);


        Intent intent = getIntent();
        String alertString =  intent.getStringExtra("message");

        // The check is case-sensitive and anchored at the start, so "<!doctype html>..." is
        // rendered as HTML, while "<!DOCTYPE html>..." or text with leading spaces shows up as raw
        // text in the TextView.
        if(alertString.startsWith("<!doctype html>")) {

            alertWebView.getSettings().setJavaScriptEnabled(true);
            // The HTML string itself is the content, loaded with an empty base URL and empty
            // history URL as UTF-8 text/html.
            alertWebView.loadDataWithBaseURL("", alertString, "text/html", "UTF-8", "");



            // Tapping the web view dismisses the alert, since the text view is hidden in this
            // branch and cannot take the tap.
            alertWebView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            alertTextView.setVisibility(View.GONE);
        }
        else{

            alertWebView.setVisibility(View.GONE);
            alertTextView.setText(alertString);


            // In the plain-text branch the text view is the only visible view, so its tap is what
            // closes the activity.
            alertTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }
    }
}
