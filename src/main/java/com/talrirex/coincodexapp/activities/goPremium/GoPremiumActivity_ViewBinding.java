/*
 * Connects each view field of the premium activity to its view in the layout, and clears them
 * again on unbind. One constructor searches the window's decor view, the other any given root;
 * both fill all five fields during construction.
 */
package com.talrirex.coincodexapp.activities.goPremium;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class GoPremiumActivity_ViewBinding implements Unbinder {
  private GoPremiumActivity target;

  public GoPremiumActivity_ViewBinding(GoPremiumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoPremiumActivity_ViewBinding(GoPremiumActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has another type, so
    // layout and field declarations must agree.
    target.textGoPremium = Utils.findRequiredViewAsType(source, R.id.textGoPremium, "field 'textGoPremium'", TextView.class);
    target.textGetPremium = Utils.findRequiredViewAsType(source, R.id.textGetPremium, "field 'textGetPremium'", TextView.class);
    target.textLearnMore = Utils.findRequiredViewAsType(source, R.id.textLearnMore, "field 'textLearnMore'", TextView.class);
    target.buttonTryForFree = Utils.findRequiredViewAsType(source, R.id.buttonTryForFree, "field 'buttonTryForFree'", Button.class);
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageClose, "field 'imageClose'", ImageView.class);
  }

  @Override
  public void unbind() {
    GoPremiumActivity target = this.target;
    // Emptying target first makes a second unbind call fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textGoPremium = null;
    target.textGetPremium = null;
    target.textLearnMore = null;
    target.buttonTryForFree = null;
    target.imageClose = null;
  }
}
