/*
 * Binds the toggle_settings_and_starred layout, a LinearLayout with two image views, to typed
 * final fields. Inflation through either inflate method ends in bind. bind finds both images or
 * throws, naming the first one that is absent.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ToggleSettingsAndStarredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageToggleSettingsInMain;

  @NonNull
  public final ImageView imageToggleStarredInMain;

  /**
   * Although it is a separate field, it holds the root view itself, as bind shows.
   */
  @NonNull
  public final LinearLayout toggleRange;

  private ToggleSettingsAndStarredBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageToggleSettingsInMain, @NonNull ImageView imageToggleStarredInMain,
      @NonNull LinearLayout toggleRange) {
    this.rootView = rootView;
    this.imageToggleSettingsInMain = imageToggleSettingsInMain;
    this.imageToggleStarredInMain = imageToggleStarredInMain;
    this.toggleRange = toggleRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleSettingsAndStarredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches. When attachToParent is true the root is added with addView, so
   * parent must then be non-null.
   */
  @NonNull
  public static ToggleSettingsAndStarredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_settings_and_starred, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleSettingsAndStarredBinding bind(@NonNull View rootView) {
    int id;
    // Checks imageToggleSettingsInMain first, so if both images are absent the error names that
    // one. The return is reached only when both images are found.
    missingId: {
      id = R.id.imageToggleSettingsInMain;
      ImageView imageToggleSettingsInMain = rootView.findViewById(R.id.imageToggleSettingsInMain);
      if (imageToggleSettingsInMain == null) {
        break missingId;
      }

      id = R.id.imageToggleStarredInMain;
      ImageView imageToggleStarredInMain = rootView.findViewById(R.id.imageToggleStarredInMain);
      if (imageToggleStarredInMain == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout toggleRange = (LinearLayout) rootView;

      return new ToggleSettingsAndStarredBinding((LinearLayout) rootView,
          imageToggleSettingsInMain, imageToggleStarredInMain, toggleRange);
    }
    // getResourceName turns the ID left in id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
