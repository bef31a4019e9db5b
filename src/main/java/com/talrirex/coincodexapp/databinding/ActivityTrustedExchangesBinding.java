/*
 * Wraps an inflated trusted-exchanges screen in an object whose final fields hold direct
 * references to its views, so callers reach them without repeated lookups. Both inflate overloads
 * build the view tree from R.layout.activity_trusted_exchanges and hand it to bind. bind finds
 * each required child by ID, wraps the pin-code subtree in its own binding, and passes everything
 * to the private constructor. A missing ID makes bind throw rather than return a partly filled
 * binding.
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

public final class ActivityTrustedExchangesBinding implements ViewBinding {
  /**
   * The layout's top-level view; bind casts the view it receives to RelativeLayout, so the
   * layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final LinearLayout layoutLearnMore;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Holds a nested binding rather than a plain view: bind finds the R.id.layoutPin view and passes
   * it to ActivityPinCodeBinding.bind, and the result is stored here.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textLearnMore;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind, which has already checked that every argument was
   * found.
   */
  private ActivityTrustedExchangesBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageToolbarBack,
      @NonNull LinearLayout layoutDivider, @NonNull LinearLayout layoutLearnMore,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull TextView textLearnMore,
      @NonNull TextView textToolbarTitle, @NonNull TextView textView3, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutDivider = layoutDivider;
    this.layoutLearnMore = layoutLearnMore;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textLearnMore = textLearnMore;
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
  public static ActivityTrustedExchangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrustedExchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still handing over parent lets the inflater take layout parameters from
    // the parent without adding the view; attaching happens explicitly below.
    View root = inflater.inflate(R.layout.activity_trusted_exchanges, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrustedExchangesBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so when the block is left early it names the view
    // that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return; lookups run in
    // field order, so if both imageToolbarBack and toolbar are absent, the error names
    // imageToolbarBack.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      LinearLayout layoutDivider = rootView.findViewById(id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layoutLearnMore;
      LinearLayout layoutLearnMore = rootView.findViewById(id);
      if (layoutLearnMore == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Typed as plain View because only the nested binding needs the pin layout's concrete root
      // type.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding bindingLayoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textLearnMore;
      TextView textLearnMore = rootView.findViewById(id);
      if (textLearnMore == null) {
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

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityTrustedExchangesBinding((RelativeLayout) rootView, coordinatorLayout,
          imageToolbarBack, layoutDivider, layoutLearnMore, layoutLeftButton, bindingLayoutPin,
          layoutRightButton, textLearnMore, textToolbarTitle, textView3, toolbar);
    }
    // getResourceName turns the numeric ID into its full name, such as
    // com.talrirex.coincodexapp:id/toolbar, so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
