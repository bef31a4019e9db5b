/*
 * Holds typed references to the views of the toggle_range_market_cap layout: a container row,
 * seven text buttons and the root LinearLayout. Both inflate methods end in bind. bind looks up
 * each child once, stops at the first one that is missing, and otherwise builds an instance whose
 * fields never change. The root is reachable both through getRoot and through toggleRange.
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

public final class ToggleRangeMarketCapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutButton1Mc;

  @NonNull
  public final TextView textButton1Mc;

  @NonNull
  public final TextView textButton2Mc;

  @NonNull
  public final TextView textButton3Mc;

  @NonNull
  public final TextView textButton4Mc;

  @NonNull
  public final TextView textButton5Mc;

  @NonNull
  public final TextView textButton6Mc;

  @NonNull
  public final TextView textButton7Mc;

  /**
   * Same object as rootView, because bind casts the root itself instead of looking up a child.
   */
  @NonNull
  public final LinearLayout toggleRange;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ToggleRangeMarketCapBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutButton1Mc, @NonNull TextView textButton1Mc,
      @NonNull TextView textButton2Mc, @NonNull TextView textButton3Mc,
      @NonNull TextView textButton4Mc, @NonNull TextView textButton5Mc,
      @NonNull TextView textButton6Mc, @NonNull TextView textButton7Mc,
      @NonNull LinearLayout toggleRange) {
    this.rootView = rootView;
    this.layoutButton1Mc = layoutButton1Mc;
    this.textButton1Mc = textButton1Mc;
    this.textButton2Mc = textButton2Mc;
    this.textButton3Mc = textButton3Mc;
    this.textButton4Mc = textButton4Mc;
    this.textButton5Mc = textButton5Mc;
    this.textButton6Mc = textButton6Mc;
    this.textButton7Mc = textButton7Mc;
    this.toggleRange = toggleRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleRangeMarketCapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. The parent is still passed so the inflater can
   * build matching layout params, and attaching is done afterwards by addView. If attachToParent
   * is true and parent is null, addView throws NullPointerException.
   */
  @NonNull
  public static ToggleRangeMarketCapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_range_market_cap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleRangeMarketCapBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break the message names the view that was not
    // found.
    int id;
    // Every null lookup breaks out of this labelled block, so the return is reached only when all
    // eight children exist. Example: if textButton3_mc and textButton6_mc are both absent, the
    // search stops at textButton3_mc and reports only that one.
    missingId: {
      id = R.id.layoutButton1_mc;
      LinearLayout layoutButton1Mc = rootView.findViewById(R.id.layoutButton1_mc);
      if (layoutButton1Mc == null) {
        break missingId;
      }

      id = R.id.textButton1_mc;
      TextView textButton1Mc = rootView.findViewById(R.id.textButton1_mc);
      if (textButton1Mc == null) {
        break missingId;
      }

      id = R.id.textButton2_mc;
      TextView textButton2Mc = rootView.findViewById(R.id.textButton2_mc);
      if (textButton2Mc == null) {
        break missingId;
      }

      id = R.id.textButton3_mc;
      TextView textButton3Mc = rootView.findViewById(R.id.textButton3_mc);
      if (textButton3Mc == null) {
        break missingId;
      }

      id = R.id.textButton4_mc;
      TextView textButton4Mc = rootView.findViewById(R.id.textButton4_mc);
      if (textButton4Mc == null) {
        break missingId;
      }

      id = R.id.textButton5_mc;
      TextView textButton5Mc = rootView.findViewById(R.id.textButton5_mc);
      if (textButton5Mc == null) {
        break missingId;
      }

      id = R.id.textButton6_mc;
      TextView textButton6Mc = rootView.findViewById(R.id.textButton6_mc);
      if (textButton6Mc == null) {
        break missingId;
      }

      id = R.id.textButton7_mc;
      TextView textButton7Mc = rootView.findViewById(R.id.textButton7_mc);
      if (textButton7Mc == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is handed a view that is not a LinearLayout.
      LinearLayout toggleRange = (LinearLayout) rootView;

      return new ToggleRangeMarketCapBinding((LinearLayout) rootView, layoutButton1Mc,
          textButton1Mc, textButton2Mc, textButton3Mc, textButton4Mc, textButton5Mc, textButton6Mc,
          textButton7Mc, toggleRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
