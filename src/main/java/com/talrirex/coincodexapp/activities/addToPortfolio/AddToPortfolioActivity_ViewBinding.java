/*
 * Copies view references from an inflated layout into the fields of an AddToPortfolioActivity and
 * later clears them. The single-argument constructor passes the window's decor view as the search
 * root to the two-argument constructor, which looks up each required view by id and casts it to
 * the field's type. unbind nulls the same fields so the activity stops holding views, and it may
 * run only once per binding.
 */
package com.talrirex.coincodexapp.activities.addToPortfolio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.google.android.material.textfield.TextInputLayout;

public class AddToPortfolioActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared, which unbind checks to reject a second
   * call.
   */
  private AddToPortfolioActivity target;

  public AddToPortfolioActivity_ViewBinding(AddToPortfolioActivity target) {
    // The decor view is the root of the whole window, so every id in the content view can be found
    // from it; the content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AddToPortfolioActivity_ViewBinding(AddToPortfolioActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'layoutToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.buttonAddToPortfolio = Utils.findRequiredViewAsType(source, R.id.buttonAddToPortfolio, "field 'buttonAddToPortfolio'", Button.class);
    target.editTextName = Utils.findRequiredViewAsType(source, R.id.editTextName, "field 'editTextName'", TextView.class);
    // The layout must declare this view as EditTextV2, not a plain EditText, or the cast check
    // throws.
    target.editTextQuantity = Utils.findRequiredViewAsType(source, R.id.editTextQuantity, "field 'editTextQuantity'", EditTextV2.class);
    target.text_input_layout_value = Utils.findRequiredViewAsType(source, R.id.text_input_layout_value, "field 'text_input_layout_value'", TextInputLayout.class);
    target.textViewHoldings = Utils.findRequiredViewAsType(source, R.id.textViewHoldings, "field 'textViewHoldings'", TextView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.imageCoin = Utils.findRequiredViewAsType(source, R.id.imageCoin, "field 'imageCoin'", ImageView.class);
    target.imageToolbarDelete = Utils.findRequiredViewAsType(source, R.id.imageToolbarDelete, "field 'imageToolbarDelete'", ImageView.class);
    target.imageInitialInvestment = Utils.findRequiredViewAsType(source, R.id.imageInitialInvestment, "field 'imageInitialInvestment'", ImageView.class);
    target.editTextInitialInvestment = Utils.findRequiredViewAsType(source, R.id.editTextInitialInvestment, "field 'editTextInitialInvestment'", TextView.class);
    target.editTextInvestmentDate = Utils.findRequiredViewAsType(source, R.id.editTextInvestmentDate, "field 'editTextInvestmentDate'", TextView.class);
    target.imageClear = Utils.findRequiredViewAsType(source, R.id.imageClear, "field 'imageClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied into a local so the field can be cleared before the activity's fields are reset.
    AddToPortfolioActivity target = this.target;
    // A second unbind on the same binding fails fast here instead of resetting fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so the two lists must be
    // edited together when a view is added or removed.
    target.textToolbarTitle = null;
    target.layoutToolbar = null;
    target.toolbar = null;
    target.layoutLeftButton = null;
    target.buttonAddToPortfolio = null;
    target.editTextName = null;
    target.editTextQuantity = null;
    target.text_input_layout_value = null;
    target.textViewHoldings = null;
    target.coordinatorLayout = null;
    target.imageCoin = null;
    target.imageToolbarDelete = null;
    target.imageInitialInvestment = null;
    target.editTextInitialInvestment = null;
    target.editTextInvestmentDate = null;
    target.imageClear = null;
  }
}
