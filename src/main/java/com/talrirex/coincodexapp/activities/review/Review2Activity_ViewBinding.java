/*
 * Injects the three view fields of Review2Activity by id and nulls them on unbind. The
 * one-argument constructor searches the activity window's decor view.
 */
package com.talrirex.coincodexapp.activities.review;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class Review2Activity_ViewBinding implements Unbinder {
  private Review2Activity target;

  public Review2Activity_ViewBinding(Review2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Review2Activity_ViewBinding(Review2Activity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is absent or the view has another type, which
    // surfaces layout mismatches at bind time.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
    target.buttonFeedback = Utils.findRequiredViewAsType(source, R.id.buttonFeedback, "field 'buttonFeedback'", Button.class);
    target.buttonLater = Utils.findRequiredViewAsType(source, R.id.buttonLater, "field 'buttonLater'", Button.class);
  }

  @Override
  public void unbind() {
    Review2Activity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageClose = null;
    target.buttonFeedback = null;
    target.buttonLater = null;
  }
}
