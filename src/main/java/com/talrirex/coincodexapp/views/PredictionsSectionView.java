/*
 * Turns a PredictionSection into a table-like block, built entirely in the constructor: an
 * optional caption, a divider, a horizontal strip of columns and a closing divider. Each title
 * becomes one vertical column holding its header followed by one cell per prediction row, so the
 * table is assembled column by column rather than row by row. Column widths come from the
 * section's width list, and each cell takes its text, color and size from its PredictionValue.
 * Nothing is rebuilt later, so a changed section needs a new view.
 */
package com.talrirex.coincodexapp.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.PredictionRow;
import com.talrirex.coincodexapp.models.PredictionSection;
import com.talrirex.coincodexapp.models.PredictionValue;

public class PredictionsSectionView extends LinearLayout {
    private PredictionSection predictionSection;
    /**
     * Number of titles, which is also how many values are read from each row; both counts stay 0
     * when the constructor returns early.
     */
    private int sizeOfColumns = 0;
    private int sizeOfRows = 0;

    public PredictionsSectionView(Context context, PredictionSection predictionSection) {
        super(context);
        this.predictionSection = predictionSection;

        // Builds nothing unless there is at least one row and the first row has exactly one value
        // per title. Only the first row is compared, so every other row must also hold a value for
        // each title index. On failure the view is left empty, without the margins or vertical
        // orientation set below.
        if(predictionSection.getPredictionRows().size()==0 || predictionSection.getTitles().size()!=predictionSection.getPredictionRows().get(0).getPredictionValues().size()){
            //Si el tamaño de las filas o el tamaño de los titulos no es correcto salgo de la función
            return;
        }

        this.sizeOfColumns = predictionSection.getTitles().size();
        this.sizeOfRows = predictionSection.getPredictionRows().size();

        //aplicamos estilos
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(10,context), MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(10,context));
        this.setLayoutParams(params);
        this.setOrientation(LinearLayout.VERTICAL);
        this.invalidate();


        //añadimos título sección
        if(!predictionSection.getSectionName().isEmpty()){
            TextView textViewSectionTitle = new TextView(context);
            LayoutParams paramsTextContent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            paramsTextContent.setMargins(MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(2,context), MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(10,context));
            textViewSectionTitle.setLayoutParams(paramsTextContent);
            textViewSectionTitle.setText(predictionSection.getSectionName());
            textViewSectionTitle.setTextSize(12);
            textViewSectionTitle.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));

            this.addView(textViewSectionTitle);
        }

        //añadimos divisor
        LinearLayout layout = new LinearLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, MainApplication.convertDpToPixel(1,context)));
        layout.setBackgroundColor(context.getResources().getColor(R.color.colorV2borderColor));
        this.addView(layout);

        //creamos contenedor de las columnas
        LinearLayout linearLayoutPredictions = new LinearLayout(context);
        LayoutParams paramsContentRows = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsContentRows.setMargins(MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(0,context));
        // This bottom padding of 25 is raw pixels and is not passed through convertDpToPixel like
        // the margins are.
        linearLayoutPredictions.setPadding(0,0,0,25);
        linearLayoutPredictions.setLayoutParams(paramsContentRows);
        linearLayoutPredictions.setOrientation(LinearLayout.HORIZONTAL);
        linearLayoutPredictions.setBackgroundColor(context.getResources().getColor(R.color.colorV2background));

        //añadimos contenedor
        this.addView(linearLayoutPredictions);


        // With 3 titles and 2 rows this makes 3 columns, each with 1 header and 2 cells; the cell
        // at row j, column i comes from rows.get(j).getPredictionValues().get(i).
        for (int i=0; i<sizeOfColumns; i++){
            //li contenedor de columna
            LinearLayout columnPrediction = new LinearLayout(context);
            //li de prediccion
            LayoutParams params2 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
            // Width 0 plus a weight splits the strip in proportion to the weights: widths 50, 25,
            // 25 give half, a quarter and a quarter. The list needs an entry for every title, and
            // only the ratio matters, not a sum of 100.
            params2.weight = predictionSection.getWidthsInPercentages().get(i);
            params2.setMargins(0,0,0, 0);
            columnPrediction.setLayoutParams(params2);
            columnPrediction.setOrientation(LinearLayout.VERTICAL);

            //añadimos los titulos
            TextView textViewRowTitle = new TextView(context);
            LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params3.setMargins(MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(20,context), MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(10,context));
            textViewRowTitle.setLayoutParams(params3);
            textViewRowTitle.setText(predictionSection.getTitles().get(i));
            textViewRowTitle.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
            textViewRowTitle.setTextSize(10);
            // One line per header keeps all headers equally tall, so the cells below start at the
            // same height in each column.
            textViewRowTitle.setSingleLine();
            textViewRowTitle.setLines(1);
            columnPrediction.addView(textViewRowTitle);

            //añadimos los valores de las filas
            for (int j=0; j<sizeOfRows; j++){
                TextView textViewRowContent = new TextView(context);
                LayoutParams paramsTextContent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                paramsTextContent.setMargins(MainApplication.convertDpToPixel(15,context), MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(0,context), MainApplication.convertDpToPixel(10,context));
                textViewRowContent.setLayoutParams(paramsTextContent);

                PredictionValue predictionValue =  predictionSection.getPredictionRows().get(j).getPredictionValues().get(i);

                textViewRowContent.setText(predictionValue.getValue());
                textViewRowContent.setTextColor(predictionValue.getFontColor());
                // TextView.setTextSize(float) treats the number as sp, as it does the fixed sizes
                // 10 and 12 used for the headers and the caption.
                textViewRowContent.setTextSize(predictionValue.getFontSize());
                textViewRowContent.setSingleLine();
                // Long values end in an ellipsis instead of wrapping; each column is its own
                // vertical layout, so a wrapped cell would push its later cells out of line with
                // the other columns.
                textViewRowContent.setEllipsize(TextUtils.TruncateAt.END);
                textViewRowContent.setLines(1);
                columnPrediction.addView(textViewRowContent);
            }

            //añadimos la colum
            linearLayoutPredictions.addView(columnPrediction);
            linearLayoutPredictions.invalidate();
        }

        //añadimos divisor
        LinearLayout layout2 = new LinearLayout(context);
        layout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, MainApplication.convertDpToPixel(1,context)));
        layout2.setBackgroundColor(context.getResources().getColor(R.color.colorV2borderColor));
        this.addView(layout2);

        this.invalidate();
    }
}
