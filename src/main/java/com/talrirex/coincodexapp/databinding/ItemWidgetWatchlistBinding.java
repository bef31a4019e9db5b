/*
 * Binds the item_widget_watchlist layout, one coin entry with its icon, graph image, text fields
 * and an overlay, to typed final fields. Both inflate overloads funnel into bind. bind looks up
 * each view by id in a fixed order and fails on the first one absent. The root LinearLayout is
 * returned by getRoot and also exposed as widgetItemContainer.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

/**
 * Instances come only from bind, so each public field is non-null once an instance exists.
 */
public final class ItemWidgetWatchlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageGraph;

  @NonNull
  public final LinearLayout layoutCoinWidget;

  @NonNull
  public final LinearLayout layoutGraph;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final LinearLayout layoutName;

  @NonNull
  public final LinearLayout layoutOverlay;

  @NonNull
  public final TextView textCoinChange;

  @NonNull
  public final TextView textCoinLongName;

  @NonNull
  public final TextView textCoinName;

  @NonNull
  public final TextView textCoinPrice;

  /**
   * Holds the root view itself rather than a looked-up child, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout widgetItemContainer;

  /**
   * Pure assignment; the argument order in bind must follow this parameter list exactly.
   */
  private ItemWidgetWatchlistBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCoin,
      @NonNull ImageView imageGraph, @NonNull LinearLayout layoutCoinWidget,
      @NonNull LinearLayout layoutGraph, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutName,
      @NonNull LinearLayout layoutOverlay, @NonNull TextView textCoinChange,
      @NonNull TextView textCoinLongName, @NonNull TextView textCoinName,
      @NonNull TextView textCoinPrice, @NonNull LinearLayout widgetItemContainer) {
    this.rootView = rootView;
    this.imageCoin = imageCoin;
    this.imageGraph = imageGraph;
    this.layoutCoinWidget = layoutCoinWidget;
    this.layoutGraph = layoutGraph;
    this.layoutHeader = layoutHeader;
    this.layoutLine = layoutLine;
    this.layoutName = layoutName;
    this.layoutOverlay = layoutOverlay;
    this.textCoinChange = textCoinChange;
    this.textCoinLongName = textCoinLongName;
    this.textCoinName = textCoinName;
    this.textCoinPrice = textCoinPrice;
    this.widgetItemContainer = widgetItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToParent false so the returned view is the layout root, which bind casts;
    // attaching, if requested, happens in the next step instead.
    View root = inflater.inflate(R.layout.item_widget_watchlist, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetWatchlistBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id left on the failing view; falling through
    // to the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imageGraph;
      ImageView imageGraph = rootView.findViewById(id);
      if (imageGraph == null) {
        break missingId;
      }

      id = R.id.layoutCoinWidget;
      LinearLayout layoutCoinWidget = rootView.findViewById(id);
      if (layoutCoinWidget == null) {
        break missingId;
      }

      id = R.id.layoutGraph;
      LinearLayout layoutGraph = rootView.findViewById(id);
      if (layoutGraph == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      LinearLayout layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layoutName;
      LinearLayout layoutName = rootView.findViewById(id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layoutOverlay;
      LinearLayout layoutOverlay = rootView.findViewById(id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.textCoinChange;
      TextView textCoinChange = rootView.findViewById(id);
      if (textCoinChange == null) {
        break missingId;
      }

      id = R.id.textCoinLongName;
      TextView textCoinLongName = rootView.findViewById(id);
      if (textCoinLongName == null) {
        break missingId;
      }

      id = R.id.textCoinName;
      TextView textCoinName = rootView.findViewById(id);
      if (textCoinName == null) {
        break missingId;
      }

      id = R.id.textCoinPrice;
      TextView textCoinPrice = rootView.findViewById(id);
      if (textCoinPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a LinearLayout.
      LinearLayout widgetItemContainer = (LinearLayout) rootView;

      return new ItemWidgetWatchlistBinding((LinearLayout) rootView, imageCoin, imageGraph,
          layoutCoinWidget, layoutGraph, layoutHeader, layoutLine, layoutName, layoutOverlay,
          textCoinChange, textCoinLongName, textCoinName, textCoinPrice, widgetItemContainer);
    }
    // Turns the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
