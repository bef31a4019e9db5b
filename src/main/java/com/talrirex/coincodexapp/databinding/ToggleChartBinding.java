/*
 * Gives typed access to the toggle_chart layout: two ImageViews found by id, plus the LinearLayout
 * root, which is exposed both as getRoot() and as toggleRange. inflate builds the tree and
 * delegates to bind. bind throws a NullPointerException naming the first missing image id;
 * otherwise it returns the binding.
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

public final class ToggleChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageChartCandle;

  @NonNull
  public final ImageView imageChartGraph;

  /**
   * Refers to the root itself, not to a child, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout toggleRange;

  private ToggleChartBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageChartCandle,
      @NonNull ImageView imageChartGraph, @NonNull LinearLayout toggleRange) {
    this.rootView = rootView;
    this.imageChartCandle = imageChartCandle;
    this.imageChartGraph = imageChartGraph;
    this.toggleRange = toggleRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToggleChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind needs;
    // attaching, if requested, happens on the next lines.
    View root = inflater.inflate(R.layout.toggle_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Only the two image lookups can take the break; the root cast below cannot.
    missingId: {
      id = R.id.imageChartCandle;
      ImageView imageChartCandle = rootView.findViewById(id);
      if (imageChartCandle == null) {
        break missingId;
      }

      id = R.id.imageChartGraph;
      ImageView imageChartGraph = rootView.findViewById(id);
      if (imageChartGraph == null) {
        break missingId;
      }

      // The root is cast, not searched for, so this step throws ClassCastException, not the
      // missing-view error, when the root is not a LinearLayout.
      LinearLayout toggleRange = (LinearLayout) rootView;

      return new ToggleChartBinding((LinearLayout) rootView, imageChartCandle, imageChartGraph,
          toggleRange);
    }
    // id holds whichever image lookup failed; candle is checked first, so it is the one named when
    // both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
