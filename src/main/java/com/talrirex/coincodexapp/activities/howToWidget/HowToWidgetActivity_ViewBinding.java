/*
 * Binds the widget guide's pager, back icon and dots indicator into the activity's fields. Unbind
 * nulls them again so the activity no longer holds its views.
 */
package com.talrirex.coincodexapp.activities.howToWidget;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class HowToWidgetActivity_ViewBinding implements Unbinder {
  private HowToWidgetActivity target;

  public HowToWidgetActivity_ViewBinding(HowToWidgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HowToWidgetActivity_ViewBinding(HowToWidgetActivity target, View source) {
    this.target = target;

    target.viewPagerMain = Utils.findRequiredViewAsType(source, R.id.viewPagerMain, "field 'viewPagerMain'", ViewPager.class);
    // The field imageClose is filled from the view with id imageButtonBack; the id, not the field
    // name, decides which view is found.
    target.imageClose = Utils.findRequiredViewAsType(source, R.id.imageButtonBack, "field 'imageClose'", ImageView.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.dots_indicator, "field 'dotsIndicator'", DotsIndicator.class);
  }

  @Override
  public void unbind() {
    HowToWidgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a repeated unbind call throws instead of running
    // twice.
    this.target = null;

    target.viewPagerMain = null;
    target.imageClose = null;
    target.dotsIndicator = null;
  }
}
