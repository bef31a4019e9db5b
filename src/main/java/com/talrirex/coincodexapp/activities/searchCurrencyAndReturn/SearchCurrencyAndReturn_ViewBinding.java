/*
 * Binds the back button row, the EditTextV2 search field and the RecyclerView of
 * SearchCurrencyAndReturn into its fields when constructed, and nulls the same three fields on
 * unbind. Every lookup is required: an absent id or a view of another type throws an
 * IllegalStateException naming the field.
 */
package com.talrirex.coincodexapp.activities.searchCurrencyAndReturn;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

public class SearchCurrencyAndReturn_ViewBinding implements Unbinder {
  private SearchCurrencyAndReturn target;

  /**
   * Relies on the decor view, so binding must follow setContentView.
   */
  public SearchCurrencyAndReturn_ViewBinding(SearchCurrencyAndReturn target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchCurrencyAndReturn_ViewBinding(SearchCurrencyAndReturn target, View source) {
    this.target = target;

    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", EditTextV2.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchCurrencyAndReturn target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftButton = null;
    target.edittextSearch = null;
    target.recyclerView = null;
  }
}
