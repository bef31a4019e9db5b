/*
 * Binds SelectCurrencyActivity's search field, main layout, currency list and back button row by
 * id into its fields, and nulls them again on unbind. The lookups are required: a layout without
 * one of these ids, or with a different view type under it, throws at construction.
 */
package com.talrirex.coincodexapp.activities.selectCurrency;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

public class SelectCurrencyActivity_ViewBinding implements Unbinder {
  private SelectCurrencyActivity target;

  /**
   * Searches the whole window, so it only works once setContentView has run.
   */
  public SelectCurrencyActivity_ViewBinding(SelectCurrencyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectCurrencyActivity_ViewBinding(SelectCurrencyActivity target, View source) {
    this.target = target;

    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", EditTextV2.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelectCurrencyActivity target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextSearch = null;
    target.layoutMain = null;
    target.recyclerView = null;
    target.layoutLeftButton = null;
  }
}
