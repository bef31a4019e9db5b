/*
 * Connects SearchExchangesActivity's view fields to the views in its layout by resource id, using
 * ButterKnife. The constructor looks up each id under the source view and casts it to the field's
 * type; the one-argument form searches the activity window's decor view. findRequiredViewAsType
 * throws when an id is missing, so a layout without one of these views fails at bind time rather
 * than later. unbind releases the activity and nulls every field. A second unbind throws, because
 * the target has already been cleared.
 */
package com.talrirex.coincodexapp.activities.searchExchanges;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

public class SearchExchangesActivity_ViewBinding implements Unbinder {
    private SearchExchangesActivity target;

    public SearchExchangesActivity_ViewBinding(SearchExchangesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchExchangesActivity_ViewBinding(SearchExchangesActivity target, View source) {
        this.target = target;
        target.layoutMenuThatSlidesIn = Utils.findRequiredViewAsType(source, R.id.layoutMenuThatSlidesIn, "field 'layoutMenuThatSlidesIn'", SlideInMenuLayout.class);
        target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", EditTextV2.class);
        target.layoutSortVolume = Utils.findRequiredViewAsType(source, R.id.layoutSortVolume, "field 'layoutSortVolume'", LinearLayout.class);
        target.textSortVolume = Utils.findRequiredViewAsType(source, R.id.textSortVolume, "field 'textSortVolume'", TextView.class);
        target.imageSortVolume = Utils.findRequiredViewAsType(source, R.id.imageSortVolume, "field 'imageSortVolume'", ImageView.class);
        target.layoutSortCoin = Utils.findRequiredViewAsType(source, R.id.layoutSortCoin, "field 'layoutSortCoin'", LinearLayout.class);
        target.textSortCoin = Utils.findRequiredViewAsType(source, R.id.textSortCoin, "field 'textSortCoin'", TextView.class);
        target.imageSortCoin = Utils.findRequiredViewAsType(source, R.id.imageSortCoin, "field 'imageSortCoin'", ImageView.class);
    }

    @Override
    public void unbind() {
        SearchExchangesActivity target = this.target;
        // The target is cleared first, so this check makes a repeated unbind fail fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutMenuThatSlidesIn = null;
        target.layoutLeftButton = null;
        target.recyclerView = null;
        target.edittextSearch = null;
        target.layoutSortVolume = null;
        target.textSortVolume = null;
        target.imageSortVolume = null;
        target.layoutSortCoin = null;
        target.textSortCoin = null;
        target.imageSortCoin = null;
    }
}
