/*
 * Finds the views of a screen for setting a price alert on a coin and stores them in the matching
 * fields of the activity, then clears those fields again on unbind. Construction does every lookup
 * at once, so the layout must already be in place. Unbind may run only once. After it runs, the
 * activity's view fields are null until a new binding is made.
 */
package com.talrirex.coincodexapp.activities.addToAlert;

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

public class AddToAlertActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the bindings as cleared, which is what makes a
   * second unbind throw.
   */
  private AddToAlertActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs, or the required lookups fail.
   */
  public AddToAlertActivity_ViewBinding(AddToAlertActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddToAlertActivity_ViewBinding(AddToAlertActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws if the id is absent or the view is not of the given
    // class, and the quoted field name goes into that error. A failure stops the constructor and
    // leaves the fields assigned before it in place.
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layoutToolbar, "field 'layoutToolbar'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.imageToolbarDelete = Utils.findRequiredViewAsType(source, R.id.imageToolbarDelete, "field 'imageToolbarDelete'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.imageCoin = Utils.findRequiredViewAsType(source, R.id.imageCoin, "field 'imageCoin'", ImageView.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textPercent = Utils.findRequiredViewAsType(source, R.id.textPercent, "field 'textPercent'", TextView.class);
    target.editValue = Utils.findRequiredViewAsType(source, R.id.editValue, "field 'editValue'", EditTextV2.class);
    target.text_input_layout_value = Utils.findRequiredViewAsType(source, R.id.text_input_layout_value, "field 'text_input_layout_value'", TextInputLayout.class);
    target.imageClear = Utils.findRequiredViewAsType(source, R.id.imageClear, "field 'imageClear'", ImageView.class);
    target.buttonSet = Utils.findRequiredViewAsType(source, R.id.buttonSet, "field 'buttonSet'", Button.class);
    // The three button fields are bound to text view ids and typed as TextView, so callers can
    // rely only on TextView behaviour.
    target.button1 = Utils.findRequiredViewAsType(source, R.id.textButton1_tv, "field 'button1'", TextView.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.textButton2_tv, "field 'button2'", TextView.class);
    target.button3 = Utils.findRequiredViewAsType(source, R.id.textButton3_tv, "field 'button3'", TextView.class);
    target.textInfoAlert = Utils.findRequiredViewAsType(source, R.id.textInfoAlert, "field 'textInfoAlert'", TextView.class);
  }

  @Override
  public void unbind() {
    AddToAlertActivity target = this.target;
    // A second unbind fails here instead of nulling the fields again without notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the old views; any read after this returns
    // null.
    target.textToolbarTitle = null;
    target.layoutToolbar = null;
    target.toolbar = null;
    target.layoutLeftButton = null;
    target.imageToolbarDelete = null;
    target.coordinatorLayout = null;
    target.imageCoin = null;
    target.textPrice = null;
    target.textPercent = null;
    target.editValue = null;
    target.text_input_layout_value = null;
    target.imageClear = null;
    target.buttonSet = null;
    target.button1 = null;
    target.button2 = null;
    target.button3 = null;
    target.textInfoAlert = null;
  }
}
