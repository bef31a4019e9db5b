/*
 * Gives typed access to the toggle_range_volume layout: the root LinearLayout, a container row and
 * seven text buttons. Inflation through either inflate method, or a view supplied by the caller,
 * passes through bind. bind resolves each child once in a fixed order. If any child is missing it
 * throws, naming the first absent ID; otherwise it returns an instance with final fields, where
 * toggleRange and getRoot yield the same view.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ToggleRangeVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up from the root like the text buttons, so bind does not check that textButton1Tv lies
   * inside this container.
   */
  @NonNull
  public final LinearLayout layoutButton1Tv;

  @NonNull
  public final TextView textButton1Tv;

  @NonNull
  public final TextView textButton2Tv;

  @NonNull
  public final TextView textButton3Tv;

  @NonNull
  public final TextView textButton4Tv;

  @NonNull
  public final TextView textButton5Tv;

  @NonNull
  public final TextView textButton6Tv;

  @NonNull
  public final TextView textButton7Tv;

  @NonNull
  public final LinearLayout toggleRange;

  private ToggleRangeVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutButton1Tv, @NonNull TextView textButton1Tv,
      @NonNull TextView textButton2Tv, @NonNull TextView textButton3Tv,
      @NonNull TextView textButton4Tv, @NonNull TextView textButton5Tv,
      @NonNull TextView textButton6Tv, @NonNull TextView textButton7Tv,
      @NonNull LinearLayout toggleRange) {
    this.rootView = rootView;
    this.layoutButton1Tv = layoutButton1Tv;
    this.textButton1Tv = textButton1Tv;
    this.textButton2Tv = textButton2Tv;
    this.textButton3Tv = textButton3Tv;
    this.textButton4Tv = textButton4Tv;
    this.textButton5Tv = textButton5Tv;
    this.textButton6Tv = textButton6Tv;
    this.textButton7Tv = textButton7Tv;
    this.toggleRange = toggleRange;
  }

  /**
   * Returns LinearLayout instead of the interface's View, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, and nothing is attached.
   */
  @NonNull
  public static ToggleRangeVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleRangeVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the branch below attaches instead, so bind
    // always receives the layout's own root.
    View root = inflater.inflate(R.layout.toggle_range_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleRangeVolumeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the failed ID. Example: if layoutButton1_tv is
    // present but textButton2_tv is absent, id ends as textButton2_tv and the message names it;
    // textButton3_tv and the views after it are never looked up.
    missingId: {
      id = R.id.layoutButton1_tv;
      LinearLayout layoutButton1Tv = rootView.findViewById(R.id.layoutButton1_tv);
      if (layoutButton1Tv == null) {
        break missingId;
      }

      id = R.id.textButton1_tv;
      TextView textButton1Tv = rootView.findViewById(R.id.textButton1_tv);
      if (textButton1Tv == null) {
        break missingId;
      }

      id = R.id.textButton2_tv;
      TextView textButton2Tv = rootView.findViewById(R.id.textButton2_tv);
      if (textButton2Tv == null) {
        break missingId;
      }

      id = R.id.textButton3_tv;
      TextView textButton3Tv = rootView.findViewById(R.id.textButton3_tv);
      if (textButton3Tv == null) {
        break missingId;
      }

      id = R.id.textButton4_tv;
      TextView textButton4Tv = rootView.findViewById(R.id.textButton4_tv);
      if (textButton4Tv == null) {
        break missingId;
      }

      id = R.id.textButton5_tv;
      TextView textButton5Tv = rootView.findViewById(R.id.textButton5_tv);
      if (textButton5Tv == null) {
        break missingId;
      }

      id = R.id.textButton6_tv;
      TextView textButton6Tv = rootView.findViewById(R.id.textButton6_tv);
      if (textButton6Tv == null) {
        break missingId;
      }

      id = R.id.textButton7_tv;
      TextView textButton7Tv = rootView.findViewById(R.id.textButton7_tv);
      if (textButton7Tv == null) {
        break missingId;
      }

      // Casts the root; a root that is not a LinearLayout throws ClassCastException.
      LinearLayout toggleRange = (LinearLayout) rootView;

      return new ToggleRangeVolumeBinding((LinearLayout) rootView, layoutButton1Tv, textButton1Tv,
          textButton2Tv, textButton3Tv, textButton4Tv, textButton5Tv, textButton6Tv, textButton7Tv,
          toggleRange);
    }
    // getResourceName maps the integer ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
