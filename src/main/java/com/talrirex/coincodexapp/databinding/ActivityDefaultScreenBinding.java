/*
 * Binds the views of the default screen layout: the toolbar with its back image and title, three
 * items each made of a LinearLayout, an ImageView and a TextView, a divider and a nested pin
 * layout. inflate builds R.layout.activity_default_screen and passes its root to bind. bind looks
 * up each required id under the root in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. The view with id layoutPin is wrapped in ActivityPinCodeBinding rather
 * than kept as a View. All fields are final and set only by the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityDefaultScreenBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout, because bind casts the received view to that type before building
   * the object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageCoinList;

  @NonNull
  public final ImageView imageHome;

  @NonNull
  public final ImageView imagePortfolio;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutCoinList;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Nested binding made from the view with id layoutPin; callers reach the pin layout's children
   * through its fields.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutPortfolio;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textCoinList;

  @NonNull
  public final TextView textHome;

  @NonNull
  public final TextView textPortfolio;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reachable only through bind, which passes views it has already checked for null; the
   * constructor stores them and does nothing else.
   */
  private ActivityDefaultScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageCoinList,
      @NonNull ImageView imageHome, @NonNull ImageView imagePortfolio,
      @NonNull ImageView imageToolbarBack, @NonNull LinearLayout layoutCoinList,
      @NonNull LinearLayout layoutDivider, @NonNull LinearLayout layoutHome,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutPortfolio, @NonNull LinearLayout layoutRightButton,
      @NonNull TextView textCoinList, @NonNull TextView textHome, @NonNull TextView textPortfolio,
      @NonNull TextView textToolbarTitle, @NonNull TextView textView3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageCoinList = imageCoinList;
    this.imageHome = imageHome;
    this.imagePortfolio = imagePortfolio;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutCoinList = layoutCoinList;
    this.layoutDivider = layoutDivider;
    this.layoutHome = layoutHome;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutPortfolio = layoutPortfolio;
    this.layoutRightButton = layoutRightButton;
    this.textCoinList = textCoinList;
    this.textHome = textHome;
    this.textPortfolio = textPortfolio;
    this.textToolbarTitle = textToolbarTitle;
    this.textView3 = textView3;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDefaultScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no container to produce layout
    // params and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDefaultScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself;
    // parent, if present, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_default_screen, parent, false);
    // addView is called on parent directly, so asking to attach requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDefaultScreenBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The block's final statement returns, so leaving it means a lookup failed and id still holds
    // that failed id.
    missingId: {
      // The order of these lookups decides which id the error reports: if both imageHome and
      // textView3 were absent, the message would name imageHome.
      id = R.id.coordinatorLayout;
      // findViewById searches rootView and its descendants and returns the first match, so a
      // duplicated id binds whichever copy is reached first.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageCoinList;
      ImageView imageCoinList = rootView.findViewById(id);
      if (imageCoinList == null) {
        break missingId;
      }

      id = R.id.imageHome;
      ImageView imageHome = rootView.findViewById(id);
      if (imageHome == null) {
        break missingId;
      }

      id = R.id.imagePortfolio;
      ImageView imagePortfolio = rootView.findViewById(id);
      if (imagePortfolio == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutCoinList;
      LinearLayout layoutCoinList = rootView.findViewById(id);
      if (layoutCoinList == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      LinearLayout layoutDivider = rootView.findViewById(id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layoutHome;
      LinearLayout layoutHome = rootView.findViewById(id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Kept as a plain View because it is wrapped in its own binding instead of a widget class.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // Runs before the later ids are checked; an exception from this call propagates and skips
      // those lookups.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutPortfolio;
      LinearLayout layoutPortfolio = rootView.findViewById(id);
      if (layoutPortfolio == null) {
        break missingId;
      }

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textCoinList;
      TextView textCoinList = rootView.findViewById(id);
      if (textCoinList == null) {
        break missingId;
      }

      id = R.id.textHome;
      TextView textHome = rootView.findViewById(id);
      if (textHome == null) {
        break missingId;
      }

      id = R.id.textPortfolio;
      TextView textPortfolio = rootView.findViewById(id);
      if (textPortfolio == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after all lookups have passed, so a wrong root
      // type gives a ClassCastException rather than the missing-view error.
      return new ActivityDefaultScreenBinding((RelativeLayout) rootView, coordinatorLayout,
          imageCoinList, imageHome, imagePortfolio, imageToolbarBack, layoutCoinList, layoutDivider,
          layoutHome, layoutLeftButton, binding_layoutPin, layoutPortfolio, layoutRightButton,
          textCoinList, textHome, textPortfolio, textToolbarTitle, textView3, toolbar);
    }
    // getResourceName renders the failed id as package:type/entry, so the message ends with the
    // entry name, for example id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
