/*
 * Gives typed, final references to the views of the item_widget_portfolio layout: three images,
 * four inner LinearLayouts and three text fields under a LinearLayout root. Both inflate methods
 * build the tree and pass its root to bind. bind runs ten lookups in a fixed order and throws on
 * the first missing one, naming its resource id. If all succeed, bind casts the root twice, once
 * as the root and once as widgetItemContainer, and returns the filled instance.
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

public final class ItemWidgetPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageGraph;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layoutChange;

  @NonNull
  public final LinearLayout layoutCoinWidget;

  @NonNull
  public final LinearLayout layoutGraph;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final TextView textCoinChange;

  @NonNull
  public final TextView textCoinName;

  @NonNull
  public final TextView textCoinPrice;

  /**
   * Not a separate child: bind assigns the root view here, so this and getRoot return the same
   * object.
   */
  @NonNull
  public final LinearLayout widgetItemContainer;

  /**
   * Private and called only by bind, after all ten lookups have returned non-null views.
   */
  private ItemWidgetPortfolioBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCoin,
      @NonNull ImageView imageGraph, @NonNull ImageView imageLogo,
      @NonNull LinearLayout layoutChange, @NonNull LinearLayout layoutCoinWidget,
      @NonNull LinearLayout layoutGraph, @NonNull LinearLayout layoutHeader,
      @NonNull TextView textCoinChange, @NonNull TextView textCoinName,
      @NonNull TextView textCoinPrice, @NonNull LinearLayout widgetItemContainer) {
    this.rootView = rootView;
    this.imageCoin = imageCoin;
    this.imageGraph = imageGraph;
    this.imageLogo = imageLogo;
    this.layoutChange = layoutChange;
    this.layoutCoinWidget = layoutCoinWidget;
    this.layoutGraph = layoutGraph;
    this.layoutHeader = layoutHeader;
    this.textCoinChange = textCoinChange;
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
  public static ItemWidgetPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Passing parent only gives the root suitable layout params, and
    // the explicit addView attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetPortfolioBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when the block is left early it holds the id that came back null.
    int id;
    // Lookups run in declaration order, from imageCoin to textCoinPrice. The first null one breaks
    // here, and the later ones are never tried.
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

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layoutChange;
      LinearLayout layoutChange = rootView.findViewById(id);
      if (layoutChange == null) {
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

      id = R.id.textCoinChange;
      TextView textCoinChange = rootView.findViewById(id);
      if (textCoinChange == null) {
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

      // This cast comes after every lookup. So a root that is not a LinearLayout but has all ten
      // children fails with ClassCastException here, not with the missing-view error.
      LinearLayout widgetItemContainer = (LinearLayout) rootView;

      // The root is passed twice, as rootView and as widgetItemContainer.
      return new ItemWidgetPortfolioBinding((LinearLayout) rootView, imageCoin, imageGraph,
          imageLogo, layoutChange, layoutCoinWidget, layoutGraph, layoutHeader, textCoinChange,
          textCoinName, textCoinPrice, widgetItemContainer);
    }
    // Example: if layoutGraph is absent, the first five lookups succeed, id is left at
    // R.id.layoutGraph, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
