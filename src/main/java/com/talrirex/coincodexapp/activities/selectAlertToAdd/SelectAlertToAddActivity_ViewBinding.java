/*
 * Binds four views of SelectAlertToAddActivity into the activity's fields: the main LinearLayout,
 * the EditTextV2 search field, the back button row and the RecyclerView. Unbind sets them to null.
 * Each lookup is required, so a missing or wrongly typed view fails at construction, and the
 * message names the field.
 */
package com.talrirex.coincodexapp.activities.selectAlertToAdd;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

public class SelectAlertToAddActivity_ViewBinding implements Unbinder {
  private SelectAlertToAddActivity target;

  /**
   * Takes the window's decor view as the root, so call it only after the content view is set.
   */
  public SelectAlertToAddActivity_ViewBinding(SelectAlertToAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectAlertToAddActivity_ViewBinding(SelectAlertToAddActivity target, View source) {
    this.target = target;

    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearch, "field 'edittextSearch'", EditTextV2.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAlertToAddActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutMain = null;
    target.edittextSearch = null;
    target.layoutLeftButton = null;
    target.recyclerView = null;
  }
}
