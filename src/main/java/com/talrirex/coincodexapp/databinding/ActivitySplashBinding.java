/*
 * Binds the splash layout to typed references for its coordinator layout and loading image.
 * inflate inflates R.layout.activity_splash without attaching it, optionally adds it to parent,
 * and then calls bind. bind looks up both ids in order and builds the binding only when both
 * exist; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageLoading;

  /**
   * Private, so every instance comes from bind with both views non-null.
   */
  private ActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageLoading) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageLoading = imageLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind casts; parent, if
    // given, only supplies layout params here and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // The first missing view's id is recorded and reported after leaving the block.
    int id;
    missingId: {
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        id = R.id.coordinatorLayout;
        break missingId;
      }

      // Runs only if coordinatorLayout was found, so when both views are absent only
      // coordinatorLayout is reported.
      ImageView imageLoading = rootView.findViewById(R.id.imageLoading);
      if (imageLoading == null) {
        id = R.id.imageLoading;
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivitySplashBinding((LinearLayout) rootView, coordinatorLayout, imageLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
