/*
 * Shows a single value as a read-only filled bar with two labels under it, assembled in the
 * constructor. The children are added in order: an optional caption, a divider, a container
 * holding the inflated seek bar and a row of two labels, then a closing divider. The bar spans 0
 * to 100 with its lower thumb fixed at 0 and its upper thumb at the section's value, so the filled
 * part shows that value as a share of the track. The foreground and background colors are reused
 * for the labels, tying the left label to the filled part and the right one to the rest.
 */
package com.talrirex.coincodexapp.views;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.ProgressBarSection;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

public class ProgressBarSectionView extends LinearLayout {
    private ProgressBarSection progressBarSection;

    public ProgressBarSectionView(Context context, ProgressBarSection progressBarSection) {
        super(context);
        this.progressBarSection = progressBarSection;

        //aplicamos estilos
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(10,context), MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(10,context));
        this.setLayoutParams(params);
        this.setOrientation(LinearLayout.VERTICAL);
        this.invalidate();


        //añadimos título sección
        if(progressBarSection.getSectionName()!=null && !progressBarSection.getSectionName().isEmpty()){
            TextView textViewSectionTitle = new TextView(context);
            LayoutParams paramsTextContent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            paramsTextContent.setMargins(MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(2,context), MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(10,context));
            textViewSectionTitle.setLayoutParams(paramsTextContent);
            textViewSectionTitle.setText(progressBarSection.getSectionName());
            textViewSectionTitle.setTextSize(12);
            textViewSectionTitle.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));

            this.addView(textViewSectionTitle);
        }

        //añadimos divisor
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, MainApplication.convertDpToPixel(1,context)));
        layout.setBackgroundColor(context.getResources().getColor(R.color.colorV2borderColor));
        this.addView(layout);

        //creamos contenedor de la barra
        LinearLayout linearLayoutProgressBar = new LinearLayout(context);
        LayoutParams paramsContentRows = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsContentRows.setMargins(MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(0,context));
        // This bottom padding of 25 is raw pixels and is not passed through convertDpToPixel like
        // the margins are.
        linearLayoutProgressBar.setPadding(0,0,0,25);
        linearLayoutProgressBar.setLayoutParams(paramsContentRows);
        linearLayoutProgressBar.setOrientation(LinearLayout.VERTICAL);
        linearLayoutProgressBar.setBackgroundColor(context.getResources().getColor(R.color.colorV2background));

        //añadimos la progress bar
        LinearLayout layoutInflater = (LinearLayout) ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_doubleseekbar, null);
        DoubleValueSeekBarView progressBar = layoutInflater.findViewById(R.id.progressBarDouble);
        // The value goes on the upper thumb while the lower one stays at 0; with a value of 65 the
        // fill covers 65 of the 100 units, about two thirds of the track.
        progressBar.setCurrentMaxValue(progressBarSection.getValue());
        progressBar.setCurrentMinValue(0);
        progressBar.setMinValue(0);
        progressBar.setMaxValue(100);
        progressBar.setBaseColor(progressBarSection.getColorBackground());
        progressBar.setCircleFillColor(progressBarSection.getColorForeground());
        progressBar.setFillColor(progressBarSection.getColorForeground());

        //la desactivamos, solo sera de visionado
        progressBar.setEnabled(false);
        linearLayoutProgressBar.addView(layoutInflater);

        //creamos los textos que iran por debajo
        LinearLayout paramsContentRow = new LinearLayout(context);
        LayoutParams paramsContainerText = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsContainerText.setMargins(0,0,0, 0);
        paramsContentRow.setLayoutParams(paramsContainerText);
        paramsContentRow.setOrientation(LinearLayout.HORIZONTAL);

        //texto de la izquierda
        TextView textViewRowTitle = new TextView(context);
        // Both labels use width 0 and weight 1, so they split the row into equal halves whatever
        // their text length, and the single-line settings keep long text from growing the row.
        LayoutParams params2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params2.setMargins(MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(9,context), MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(3,context));
        params2.weight = 1;
        textViewRowTitle.setLayoutParams(params2);
        textViewRowTitle.setText(progressBarSection.getLeftText());
        // The left label uses the foreground color, matching the filled part of the bar above it.
        textViewRowTitle.setTextColor(progressBarSection.getColorForeground());
        textViewRowTitle.setTextSize(14);
        textViewRowTitle.setSingleLine();
        textViewRowTitle.setLines(1);
        paramsContentRow.addView(textViewRowTitle);

        //texto de la derecha
        TextView textViewRowTitle2 = new TextView(context);
        LayoutParams params3 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params3.setMargins(MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(9,context), MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(3,context));
        params3.weight = 1;
        // Right gravity pushes the text to the end of its half, under the right end of the bar,
        // and its color matches the unfilled track.
        textViewRowTitle2.setGravity(Gravity.RIGHT);
        textViewRowTitle2.setLayoutParams(params3);
        textViewRowTitle2.setText(progressBarSection.getRightText());
        textViewRowTitle2.setTextColor(progressBarSection.getColorBackground());
        textViewRowTitle2.setTextSize(14);
        textViewRowTitle2.setSingleLine();
        textViewRowTitle2.setLines(1);
        paramsContentRow.addView(textViewRowTitle2);

        linearLayoutProgressBar.addView(paramsContentRow);

        //añadimos el contenedor
        this.addView(linearLayoutProgressBar);

        //añadimos divisor
        LinearLayout layout2 = new LinearLayout(context);
        // The closing divider is added after the container, so the bar and its labels sit between
        // two lines.
        layout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, MainApplication.convertDpToPixel(1,context)));
        layout2.setBackgroundColor(context.getResources().getColor(R.color.colorV2borderColor));
        this.addView(layout2);

        this.invalidate();
    }
}
