/*
 * Connects views of the news layout to fields of a NewsFragment and later releases them, under
 * ButterKnife's Unbinder contract. The constructor looks up each view by resource id under the
 * given root and writes it straight into the target's fields. unbind() reverses this once, leaving
 * every bound field null.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class NewsFragment_ViewBinding implements Unbinder {
    private NewsFragment target;

    /**
     * Each lookup is required: findRequiredViewAsType throws if the id is missing under source or
     * the view has another class, and the quoted field name appears in the error. Lookups run top
     * to bottom, so a failure midway leaves the earlier fields already set.
     */
    public NewsFragment_ViewBinding(NewsFragment target, View source) {
        this.target = target;

        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
        target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layoutFooter, "field 'layoutFooter'", RelativeLayout.class);
        target.imageAd = Utils.findRequiredViewAsType(source, R.id.imageAd, "field 'imageAd'", ImageView.class);
        target.textAdTitle = Utils.findRequiredViewAsType(source, R.id.textAdTitle, "field 'textAdTitle'", TextView.class);
        target.textAdAuthor = Utils.findRequiredViewAsType(source, R.id.textAdAuthor, "field 'textAdAuthor'", TextView.class);
        target.layoutAdClear = Utils.findRequiredViewAsType(source, R.id.layoutAdClear, "field 'layoutAdClear'", LinearLayout.class);
        target.recyclerFeaturedNews = Utils.findRequiredViewAsType(source, R.id.recyclerFeaturedNews, "field 'recyclerFeaturedNews'", RecyclerView.class);
        target.recyclerFilterNews = Utils.findRequiredViewAsType(source, R.id.recyclerFilterNews, "field 'recyclerFilterNews'", RecyclerView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NewsFragment target = this.target;
        // The target reference doubles as the bound flag, so a second unbind() fails here instead
        // of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to the old layout so those views
        // are not kept alive.
        target.layoutAd = null;
        target.layoutFooter = null;
        target.imageAd = null;
        target.textAdTitle = null;
        target.textAdAuthor = null;
        target.layoutAdClear = null;
        target.recyclerFeaturedNews = null;
        target.recyclerFilterNews = null;
        target.recyclerView = null;
        target.swipeContainer = null;
    }
}
