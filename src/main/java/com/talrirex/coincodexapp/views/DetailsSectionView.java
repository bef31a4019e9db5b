/*
 * Builds the whole grid once in the constructor from the DetailsSection it is given. It keeps each
 * cell's value and subvalue views so that updateValue can redraw one cell later without
 * rebuilding. showValue is the single place that copies a DetailsValue's texts, colours and sizes
 * onto those two views, both at build time and on update. The position of a cell in cells matches
 * its row and column in the section's lists, because both are filled in the same loop order.
 */
package com.talrirex.coincodexapp.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.DetailsRow;
import com.talrirex.coincodexapp.models.DetailsSection;
import com.talrirex.coincodexapp.models.DetailsValue;

import java.util.ArrayList;

// A grid of DetailsSection rows; each cell shows its title above its value and coloured subvalue,
// and the columns share the width by the section's percentages.
public class DetailsSectionView extends LinearLayout {
    private final DetailsSection detailsSection;
    // per row, per column: the value and subvalue views of that cell
    private final ArrayList<ArrayList<TextView[]>> cells = new ArrayList<>();

    public DetailsSectionView(Context context, DetailsSection detailsSection) {
        super(context);
        this.detailsSection = detailsSection;

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);

        // Paddings in pixels, computed once before the loops and shared by every cell.
        int dp4 = MainApplication.convertDpToPixel(4, context);
        int dp10 = MainApplication.convertDpToPixel(10, context);
        int dp15 = MainApplication.convertDpToPixel(15, context);

        for (DetailsRow detailsRow : detailsSection.getDetailsRows()) {
            LinearLayout layoutRow = new LinearLayout(context);
            layoutRow.setOrientation(LinearLayout.HORIZONTAL);
            ArrayList<TextView[]> rowCells = new ArrayList<>();

            // The column index also picks that column's width from getWidthsInPercentages, so that
            // list needs at least as many entries as the widest row has cells, or get throws.
            for (int column = 0; column < detailsRow.getDetailsValues().size(); column++) {
                DetailsValue detailsValue = detailsRow.getDetailsValues().get(column);

                LinearLayout layoutCell = new LinearLayout(context);
                layoutCell.setOrientation(LinearLayout.VERTICAL);
                layoutCell.setPadding(dp15, dp10, dp15, dp10);

                TextView textTitle = new TextView(context);
                textTitle.setText(detailsValue.getTitle());
                textTitle.setTextColor(detailsValue.getTitleFontColor());
                textTitle.setTextSize(detailsValue.getTitleFontSize());
                textTitle.setSingleLine();
                textTitle.setEllipsize(TextUtils.TruncateAt.END);
                layoutCell.addView(textTitle);

                LinearLayout layoutValue = new LinearLayout(context);
                layoutValue.setOrientation(LinearLayout.HORIZONTAL);
                TextView textValue = new TextView(context);
                textValue.setSingleLine();
                layoutValue.addView(textValue);
                TextView textSubvalue = new TextView(context);
                textSubvalue.setSingleLine();
                textSubvalue.setPadding(dp4, 0, 0, 0);
                layoutValue.addView(textSubvalue);
                layoutCell.addView(layoutValue);

                // Index 0 is the value view and index 1 the subvalue view; showValue depends on
                // this order.
                TextView[] texts = {textValue, textSubvalue};
                showValue(detailsValue, texts);
                rowCells.add(texts);

                // A width of 0 with a weight makes LinearLayout split the row by the ratio of the
                // weights. With weights 60 and 40, the cells take 60% and 40% of the width, and
                // the weights need not add up to 100.
                layoutRow.addView(layoutCell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, detailsSection.getWidthsInPercentages().get(column)));
            }
            cells.add(rowCells);
            addView(layoutRow);
        }
    }

    public DetailsSection getDetailsSection() {
        return detailsSection;
    }

    // Redraws the cell (row, column) after its DetailsValue was updated. The callers' third argument
    // (0 for the price cell, 2 for the prediction cell) isn't needed: the whole cell is redrawn.
    public void updateValue(int row, int column, int part) {
        // The DetailsValue is read again from the section, so the caller changes that object in
        // place beforehand; row and column must lie within the grid built by the constructor.
        showValue(detailsSection.getDetailsRows().get(row).getDetailsValues().get(column), cells.get(row).get(column));
    }

    /**
     * setTextSize(float) reads each size as sp; the title view is set only in the constructor and
     * isn't touched here.
     */
    private static void showValue(DetailsValue detailsValue, TextView[] texts) {
        texts[0].setText(detailsValue.getValue());
        texts[0].setTextColor(detailsValue.getValueFontColor());
        texts[0].setTextSize(detailsValue.getValueFontSize());
        texts[1].setText(detailsValue.getSubvalue());
        texts[1].setTextColor(detailsValue.getSubvalueFontColor());
        texts[1].setTextSize(detailsValue.getSubvalueFontSize());
    }
}
