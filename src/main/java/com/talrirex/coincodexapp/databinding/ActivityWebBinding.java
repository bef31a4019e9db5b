/*
 * Binds the web-page screen layout R.layout.activity_web to an object exposing each required view
 * as a final field. inflate builds the view tree, and bind looks up nine child views by ID in a
 * fixed order. bind also wraps the pin-code subtree in ActivityPinCodeBinding and passes
 * everything to the private constructor. If any ID is absent, bind throws NullPointerException
 * naming that ID instead of returning a partly filled binding.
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

import com.talrirex.coincodexapp.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLoading;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final ImageView imageToolbarCopy;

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

  /**
   * Typed as AdvancedWebView, so if the layout declares a different view class under R.id.webView,
   * the assignment in bind throws ClassCastException rather than the missing-ID error.
   */
  @NonNull
  public final AdvancedWebView webView;

  /**
   * Private, so a binding only exists after bind has found every view it receives.
   */
  private ActivityWebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLoading,
      @NonNull ImageView imageToolbarBack, @NonNull ImageView imageToolbarCopy,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull TextView textToolbarTitle,
      @NonNull Toolbar toolbar, @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.imageLoading = imageLoading;
    this.imageToolbarBack = imageToolbarBack;
    this.imageToolbarCopy = imageToolbarCopy;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching while still passing parent, so the root gets layout parameters
    // from the parent; attachment is done by addView below.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so the error after the block names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.imageLoading;
      ImageView imageLoading = rootView.findViewById(id);
      if (imageLoading == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.imageToolbarCopy;
      ImageView imageToolbarCopy = rootView.findViewById(id);
      if (imageToolbarCopy == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // The pin-code subtree is bound through its own binding class, and that binding object, not
      // the raw view, is stored in layoutPin.
      ActivityPinCodeBinding bindingLayoutPin = ActivityPinCodeBinding.bind(layoutPin);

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

      // Last lookup in the chain; if only the web view is missing, every earlier lookup still runs
      // before the block exits.
      id = R.id.webView;
      AdvancedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is another type.
      return new ActivityWebBinding((RelativeLayout) rootView, imageLoading, imageToolbarBack,
          imageToolbarCopy, layoutLeftButton, bindingLayoutPin, layoutRightButton, textToolbarTitle,
          toolbar, webView);
    }
    // Converts the numeric ID to its resource name, for example
    // com.talrirex.coincodexapp:id/webView, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
