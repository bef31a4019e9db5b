/*
 * Binds SearchAllActivity's annotated view fields to views found by id, either in the window's
 * decor view or in a given root. unbind nulls the same fields and may run only once.
 */
package com.talrirex.coincodexapp.activities.searchAll;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // The decor view is used as the root, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllActivity_ViewBinding(SearchAllActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if its id is missing or the view has the
    // wrong type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", EditTextV2.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.layoutNoResults = Utils.findRequiredViewAsType(source, R.id.layoutNoResults, "field 'layoutNoResults'", LinearLayout.class);
    target.progressBarSearch = Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.edittextSearch = null;
    target.layoutLeftButton = null;
    target.layoutNoResults = null;
    target.progressBarSearch = null;
  }
}
