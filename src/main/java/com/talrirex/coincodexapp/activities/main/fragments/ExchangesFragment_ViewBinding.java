/*
 * Connects ExchangesFragment's annotated view fields to the views of an inflated layout and clears
 * them again. The constructor looks up every field by id on the source view. unbind nulls them all
 * and can succeed only once per instance.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

public class ExchangesFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind knows which fragment to clear; null means it has already been unbound.
     */
    private ExchangesFragment target;

    @UiThread
    public ExchangesFragment_ViewBinding(ExchangesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is missing from the layout or its view has
        // another type, naming the field in the message, so a layout mismatch fails at bind time.
        target.layoutSortVolume = Utils.findRequiredViewAsType(source, R.id.layoutSortVolume, "field 'layoutSortVolume'", LinearLayout.class);
        target.textSortVolume = Utils.findRequiredViewAsType(source, R.id.textSortVolume, "field 'textSortVolume'", TextView.class);
        target.imageSortVolume = Utils.findRequiredViewAsType(source, R.id.imageSortVolume, "field 'imageSortVolume'", ImageView.class);
        target.layoutSortCoin = Utils.findRequiredViewAsType(source, R.id.layoutSortCoin, "field 'layoutSortCoin'", LinearLayout.class);
        target.textSortCoin = Utils.findRequiredViewAsType(source, R.id.textSortCoin, "field 'textSortCoin'", TextView.class);
        target.imageSortCoin = Utils.findRequiredViewAsType(source, R.id.imageSortCoin, "field 'imageSortCoin'", ImageView.class);
        target.imageToggleExchangesTrusted = Utils.findRequiredViewAsType(source, R.id.imageToggleExchangesTrusted, "field 'imageToggleExchangesTrusted'", ImageView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        target.recyclerViewExchanges = Utils.findRequiredViewAsType(source, R.id.recyclerViewExchanges, "field 'recyclerViewExchanges'", RecyclerView.class);
        // The field name and the layout id differ here, so renaming either needs the other
        // checked.
        target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearchExchanges, "field 'edittextSearch'", EditTextV2.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExchangesFragment target = this.target;
        // A second call throws, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's view fields stay null from here until it binds again.
        target.layoutSortVolume = null;
        target.textSortVolume = null;
        target.imageSortVolume = null;
        target.layoutSortCoin = null;
        target.textSortCoin = null;
        target.imageSortCoin = null;
        target.imageToggleExchangesTrusted = null;
        target.swipeContainer = null;
        target.recyclerViewExchanges = null;
        target.edittextSearch = null;
    }
}
