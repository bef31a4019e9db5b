/*
 * Gives typed access to the views of the activity_description layout. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up seven required views by id and stores
 * them in the final fields of a new instance. Callers then reach the views through those fields
 * and getRoot, with no further lookups. If any required view is absent, bind throws instead of
 * returning a partial binding.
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

public final class ActivityDescriptionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * The included pin layout is kept as the ActivityPinCodeBinding built from it in bind, not as a
   * raw View.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AdvancedWebView webView;

  /**
   * Private, so instances come only from bind, after every view has been found non-null.
   */
  private ActivityDescriptionBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageToolbarBack, @NonNull LinearLayout layoutLeftButton,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutRightButton,
      @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.imageToolbarBack = imageToolbarBack;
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
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root, while false keeps it
    // detached; attaching is done by hand on the next lines. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return and landing at the
    // throw with id still set to that lookup. For example, if imageToolbarBack is found but
    // layoutLeftButton is not, id holds R.id.layoutLeftButton and the message names it; later
    // views are never searched.
    missingId: {
      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      View layoutPinView = rootView.findViewById(id);
      if (layoutPinView == null) {
        break missingId;
      }
      // Runs only once layoutPinView is non-null; the binding returned by
      // ActivityPinCodeBinding.bind is what layoutPin holds.
      ActivityPinCodeBinding layoutPin = ActivityPinCodeBinding.bind(layoutPinView);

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

      id = R.id.webView;
      AdvancedWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityDescriptionBinding((RelativeLayout) rootView, imageToolbarBack,
          layoutLeftButton, layoutPin, layoutRightButton, textToolbarTitle, toolbar, webView);
    }
    // Turns the numeric id into its resource name so the exception message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
