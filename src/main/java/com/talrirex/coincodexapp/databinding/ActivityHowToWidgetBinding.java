/*
 * Collects the views of the how to widget screen into one object, including a toolbar, a ViewPager
 * and a DotsIndicator from the viewpagerdotsindicator library. inflate builds the
 * activity_how_to_widget layout, and bind finds eight children by id in a fixed order, wrapping
 * the pin include in its own binding. The constructor is reached only when every lookup succeeds;
 * otherwise bind throws a NullPointerException naming the first missing id.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talrirex.coincodexapp.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityHowToWidgetBinding implements ViewBinding {
  /**
   * Layout root. bind casts its input to RelativeLayout, so any other root type throws
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the id dots_indicator; the field name is the camel case form of that snake case id.
   */
  @NonNull
  public final DotsIndicator dotsIndicator;

  @NonNull
  public final ImageView imageButtonBack;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewPagerMain;

  private ActivityHowToWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull DotsIndicator dotsIndicator, @NonNull ImageView imageButtonBack,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull TextView textToolbarTitle,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewPagerMain) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.imageButtonBack = imageButtonBack;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHowToWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: with no parent, the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHowToWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it shapes the root's layout params even though attachToRoot is
    // false; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_how_to_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHowToWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Stops at the first null lookup, so views after it in this order are not searched.
    missingId: {
      id = R.id.dots_indicator;
      DotsIndicator dotsIndicator = rootView.findViewById(id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageView imageButtonBack = rootView.findViewById(id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      // layoutPin is checked as a plain View before ActivityPinCodeBinding.bind wraps it, so its
      // absence is named by this id.
      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPagerMain;
      // The assignment makes findViewById return a ViewPager, so a view of another class under
      // this id fails with ClassCastException.
      ViewPager viewPagerMain = rootView.findViewById(id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // All eight lookups succeeded at this point, so every view argument meets the constructor's
      // NonNull parameters.
      return new ActivityHowToWidgetBinding((RelativeLayout) rootView, dotsIndicator, imageButtonBack,
          layoutLeftButton, binding_layoutPin, layoutRightButton, textToolbarTitle, toolbar,
          viewPagerMain);
    }
    // For example, if dots_indicator and imageButtonBack are found but layoutLeftButton is
    // missing, id is R.id.layoutLeftButton and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
