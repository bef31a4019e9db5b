/*
 * Injects the four view fields of Review1Activity by id and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the search root.
 */
package com.talrirex.coincodexapp.activities.review;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class Review1Activity_ViewBinding implements Unbinder {
  private Review1Activity target;

  public Review1Activity_ViewBinding(Review1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Review1Activity_ViewBinding(Review1Activity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or if the view has another
    // type, so a layout change to these ids fails at bind time rather than later.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
    target.buttonYes = Utils.findRequiredViewAsType(source, R.id.buttonYes, "field 'buttonYes'", Button.class);
    target.buttonNo = Utils.findRequiredViewAsType(source, R.id.buttonNo, "field 'buttonNo'", Button.class);
    target.buttonLater = Utils.findRequiredViewAsType(source, R.id.buttonLater, "field 'buttonLater'", Button.class);
  }

  @Override
  public void unbind() {
    Review1Activity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.buttonYes = null;
    target.buttonNo = null;
    target.buttonLater = null;
  }
}
