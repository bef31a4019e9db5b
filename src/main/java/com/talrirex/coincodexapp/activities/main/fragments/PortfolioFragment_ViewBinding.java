/*
 * Binds the portfolio screen's views to fields of a PortfolioFragment and clears them again, under
 * ButterKnife's Unbinder contract. The constructor resolves each view under the supplied root by
 * resource id and assigns it directly to the target. These views cover the app bar and toolbar,
 * the data, empty and loading panels, the price and change texts, the holdings list, the ad block
 * and a currency image. unbind() nulls the same fields, and only once.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.google.android.material.appbar.AppBarLayout;

public class PortfolioFragment_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can clear it; a null value marks the bindings as already released.
     */
    private PortfolioFragment target;

    /**
     * Every lookup is required and typed: a missing id or a view of another class makes
     * findRequiredViewAsType throw, with the quoted field name in the message. Fields are set in
     * order, so a failure leaves the earlier ones assigned.
     */
    public PortfolioFragment_ViewBinding(PortfolioFragment target, View source) {
        this.target = target;

        target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipeContainer, "field 'swipeContainer'", SwipeRefreshLayout.class);
        // The field name and the layout id differ here (buttonAddHoldings), as they do for
        // layoutAllHeader below. Renaming either side means editing this line; the field name
        // alone will not lead you to the id.
        target.buttonAddToPortfolio = Utils.findRequiredViewAsType(source, R.id.buttonAddHoldings, "field 'buttonAddToPortfolio'", Button.class);
        target.toolbarPortfolio = Utils.findRequiredViewAsType(source, R.id.toolbarPortfolio, "field 'toolbarPortfolio'", Toolbar.class);
        target.appbarPortfolio = Utils.findRequiredViewAsType(source, R.id.appbarPortfolio, "field 'appbarPortfolio'", AppBarLayout.class);
        target.layoutAllHeader = Utils.findRequiredViewAsType(source, R.id.layoutHeaderPortfolio, "field 'layoutAllHeader'", LinearLayout.class);
        target.main_content_portfolio = Utils.findRequiredViewAsType(source, R.id.main_content_portfolio, "field 'main_content_portfolio'", CoordinatorLayout.class);
        target.layoutDataPortfolio = Utils.findRequiredViewAsType(source, R.id.layoutDataPortfolio, "field 'layoutDataPortfolio'", LinearLayout.class);
        target.layoutEmptyPortfolio = Utils.findRequiredViewAsType(source, R.id.layoutEmptyPortfolio, "field 'layoutEmptyPortfolio'", LinearLayout.class);
        target.layoutLoadingPortfolio = Utils.findRequiredViewAsType(source, R.id.layoutLoadingPortfolio, "field 'layoutLoadingPortfolio'", LinearLayout.class);
        target.textCurrentPrice = Utils.findRequiredViewAsType(source, R.id.textCurrentPrice, "field 'textCurrentPrice'", TextView.class);
        target.textChangePercent = Utils.findRequiredViewAsType(source, R.id.textChangePercent, "field 'textChangePercent'", TextView.class);
        target.textLastPeriod = Utils.findRequiredViewAsType(source, R.id.textLastPeriod, "field 'textLastPeriod'", TextView.class);
        target.recyclerPortfolioList = Utils.findRequiredViewAsType(source, R.id.recyclerPortfolioList, "field 'recyclerPortfolioList'", RecyclerView.class);
        target.textLineNetLoss = Utils.findRequiredViewAsType(source, R.id.textLineNetLoss, "field 'textLineNetLoss'", TextView.class);
        target.textLineNetLossText = Utils.findRequiredViewAsType(source, R.id.textLineNetLossText, "field 'textLineNetLossText'", TextView.class);
        target.textBtcValue = Utils.findRequiredViewAsType(source, R.id.textBtcValue, "field 'textBtcValue'", TextView.class);
        target.textLineBtcValueText = Utils.findRequiredViewAsType(source, R.id.textLineBtcValueText, "field 'textLineBtcValueText'", TextView.class);
        // The ad views use the same ids as the news screen's binding, so each fragment's layout
        // has to contain its own views with these ids.
        target.layoutAd = Utils.findRequiredViewAsType(source, R.id.layoutAd, "field 'layoutAd'", LinearLayout.class);
        target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layoutFooter, "field 'layoutFooter'", RelativeLayout.class);
        target.imageAd = Utils.findRequiredViewAsType(source, R.id.imageAd, "field 'imageAd'", ImageView.class);
        target.textAdTitle = Utils.findRequiredViewAsType(source, R.id.textAdTitle, "field 'textAdTitle'", TextView.class);
        target.textAdAuthor = Utils.findRequiredViewAsType(source, R.id.textAdAuthor, "field 'textAdAuthor'", TextView.class);
        target.layoutAdClear = Utils.findRequiredViewAsType(source, R.id.layoutAdClear, "field 'layoutAdClear'", LinearLayout.class);
        target.imageChangeCurrency = Utils.findRequiredViewAsType(source, R.id.imageChangeCurrency, "field 'imageChangeCurrency'", ImageView.class);
    }

    @Override
    public void unbind() {
        PortfolioFragment target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the per-field nulling, so the bindings count as released even if a later
        // step is interrupted.
        this.target = null;

        // The same fields set in the constructor are nulled here, so the fragment stops
        // referencing views of its destroyed layout. Adding a binding means adding a line in both
        // places.
        target.swipeContainer = null;
        target.buttonAddToPortfolio = null;
        target.toolbarPortfolio = null;
        target.appbarPortfolio = null;
        target.layoutAllHeader = null;
        target.main_content_portfolio = null;
        target.layoutDataPortfolio = null;
        target.layoutEmptyPortfolio = null;
        target.layoutLoadingPortfolio = null;
        target.textCurrentPrice = null;
        target.textChangePercent = null;
        target.textLastPeriod = null;
        target.recyclerPortfolioList = null;
        target.textLineNetLoss = null;
        target.textLineNetLossText = null;
        target.textBtcValue = null;
        target.textLineBtcValueText = null;
        target.layoutAd = null;
        target.layoutFooter = null;
        target.imageAd = null;
        target.textAdTitle = null;
        target.textAdAuthor = null;
        target.layoutAdClear = null;
        target.imageChangeCurrency = null;
    }
}
