/*
 * Binds the search field, the back button row and the result list of
 * SearchCoinAndCurrencyAndReturn to its fields, and releases them on unbind. Every lookup is
 * required, so a missing id or a mismatched view type throws when the binder is built.
 */
package com.talrirex.coincodexapp.activities.searchCoinAndCurrencyAndReturn;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

public class SearchCoinAndCurrencyAndReturn_ViewBinding implements Unbinder {
  private SearchCoinAndCurrencyAndReturn target;

  /**
   * Searches from the window's decor view, so the content view must be set before this runs.
   */
  public SearchCoinAndCurrencyAndReturn_ViewBinding(SearchCoinAndCurrencyAndReturn target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCoinAndCurrencyAndReturn_ViewBinding(SearchCoinAndCurrencyAndReturn target, View source) {
    this.target = target;

    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", EditTextV2.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCoinAndCurrencyAndReturn target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edittextSearch = null;
    target.layoutLeftButton = null;
    target.recyclerView = null;
  }
}
