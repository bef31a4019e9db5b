/*
 * Wraps the views of the item_widget_top_coin_double layout, two parallel sets of coin views
 * suffixed 1 and 2, in typed final fields. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated tree to bind. Both paths end in bind, which looks
 * up every view by id and only then calls the private constructor to store them. Once built, the
 * binding holds fixed references, and getRoot returns the tree's LinearLayout root, which is also
 * exposed as widgetItemContainer.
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

/**
 * Instances come only from bind, which checks each lookup before construction, so every public
 * field is non-null on any instance.
 */
public final class ItemWidgetTopCoinDoubleBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it holds the same object as widgetItemContainer.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCoin1Widget;

  @NonNull
  public final LinearLayout layoutCoin2Widget;

  @NonNull
  public final LinearLayout layoutGraph1;

  @NonNull
  public final LinearLayout layoutGraph2;

  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final LinearLayout layoutHeader2;

  @NonNull
  public final LinearLayout layoutLine1;

  @NonNull
  public final LinearLayout layoutLine2;

  @NonNull
  public final LinearLayout layoutName1;

  @NonNull
  public final LinearLayout layoutName2;

  @NonNull
  public final TextView textCoinChange1;

  @NonNull
  public final TextView textCoinChange2;

  @NonNull
  public final TextView textCoinLongName1;

  @NonNull
  public final TextView textCoinLongName2;

  @NonNull
  public final TextView textCoinName1;

  @NonNull
  public final TextView textCoinName2;

  @NonNull
  public final TextView textCoinPrice1;

  @NonNull
  public final TextView textCoinPrice2;

  /**
   * Not looked up by id: bind fills it with the root view itself, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout widgetItemContainer;

  /**
   * Only stores references; the null checks happen in bind. The parameter order must match the
   * argument order of the call in bind, because many neighbouring parameters share a type and a
   * swap would still compile.
   */
  private ItemWidgetTopCoinDoubleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCoin1Widget, @NonNull LinearLayout layoutCoin2Widget,
      @NonNull LinearLayout layoutGraph1, @NonNull LinearLayout layoutGraph2,
      @NonNull LinearLayout layoutHeader1, @NonNull LinearLayout layoutHeader2,
      @NonNull LinearLayout layoutLine1, @NonNull LinearLayout layoutLine2,
      @NonNull LinearLayout layoutName1, @NonNull LinearLayout layoutName2,
      @NonNull TextView textCoinChange1, @NonNull TextView textCoinChange2,
      @NonNull TextView textCoinLongName1, @NonNull TextView textCoinLongName2,
      @NonNull TextView textCoinName1, @NonNull TextView textCoinName2,
      @NonNull TextView textCoinPrice1, @NonNull TextView textCoinPrice2,
      @NonNull LinearLayout widgetItemContainer) {
    this.rootView = rootView;
    this.layoutCoin1Widget = layoutCoin1Widget;
    this.layoutCoin2Widget = layoutCoin2Widget;
    this.layoutGraph1 = layoutGraph1;
    this.layoutGraph2 = layoutGraph2;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader2 = layoutHeader2;
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
    this.layoutName1 = layoutName1;
    this.layoutName2 = layoutName2;
    this.textCoinChange1 = textCoinChange1;
    this.textCoinChange2 = textCoinChange2;
    this.textCoinLongName1 = textCoinLongName1;
    this.textCoinLongName2 = textCoinLongName2;
    this.textCoinName1 = textCoinName1;
    this.textCoinName2 = textCoinName2;
    this.textCoinPrice1 = textCoinPrice1;
    this.textCoinPrice2 = textCoinPrice2;
    this.widgetItemContainer = widgetItemContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetTopCoinDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent, so the inflated root gets no layout params from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetTopCoinDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and passes parent only so that its layout params
    // apply. Attaching is done by hand below, so inflate still returns the layout's own root
    // rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.item_widget_top_coin_double, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetTopCoinDoubleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets a failed lookup jump straight to the error path with id still holding
    // the failing id; only a full pass reaches the return inside it. Lookups run in the listed
    // order, so if both layoutGraph1 and textCoinPrice2 are absent, only layoutGraph1 is reported.
    missingId: {
      id = R.id.layoutCoin1Widget;
      LinearLayout layoutCoin1Widget = rootView.findViewById(id);
      if (layoutCoin1Widget == null) {
        break missingId;
      }

      id = R.id.layoutCoin2Widget;
      LinearLayout layoutCoin2Widget = rootView.findViewById(id);
      if (layoutCoin2Widget == null) {
        break missingId;
      }

      id = R.id.layoutGraph1;
      LinearLayout layoutGraph1 = rootView.findViewById(id);
      if (layoutGraph1 == null) {
        break missingId;
      }

      id = R.id.layoutGraph2;
      LinearLayout layoutGraph2 = rootView.findViewById(id);
      if (layoutGraph2 == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = rootView.findViewById(id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layoutHeader2;
      LinearLayout layoutHeader2 = rootView.findViewById(id);
      if (layoutHeader2 == null) {
        break missingId;
      }

      id = R.id.layoutLine1;
      LinearLayout layoutLine1 = rootView.findViewById(id);
      if (layoutLine1 == null) {
        break missingId;
      }

      id = R.id.layoutLine2;
      LinearLayout layoutLine2 = rootView.findViewById(id);
      if (layoutLine2 == null) {
        break missingId;
      }

      id = R.id.layoutName1;
      LinearLayout layoutName1 = rootView.findViewById(id);
      if (layoutName1 == null) {
        break missingId;
      }

      id = R.id.layoutName2;
      LinearLayout layoutName2 = rootView.findViewById(id);
      if (layoutName2 == null) {
        break missingId;
      }

      id = R.id.textCoinChange1;
      TextView textCoinChange1 = rootView.findViewById(id);
      if (textCoinChange1 == null) {
        break missingId;
      }

      id = R.id.textCoinChange2;
      TextView textCoinChange2 = rootView.findViewById(id);
      if (textCoinChange2 == null) {
        break missingId;
      }

      id = R.id.textCoinLongName1;
      TextView textCoinLongName1 = rootView.findViewById(id);
      if (textCoinLongName1 == null) {
        break missingId;
      }

      id = R.id.textCoinLongName2;
      TextView textCoinLongName2 = rootView.findViewById(id);
      if (textCoinLongName2 == null) {
        break missingId;
      }

      id = R.id.textCoinName1;
      TextView textCoinName1 = rootView.findViewById(id);
      if (textCoinName1 == null) {
        break missingId;
      }

      id = R.id.textCoinName2;
      TextView textCoinName2 = rootView.findViewById(id);
      if (textCoinName2 == null) {
        break missingId;
      }

      id = R.id.textCoinPrice1;
      TextView textCoinPrice1 = rootView.findViewById(id);
      if (textCoinPrice1 == null) {
        break missingId;
      }

      id = R.id.textCoinPrice2;
      TextView textCoinPrice2 = rootView.findViewById(id);
      if (textCoinPrice2 == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException rather than the
      // missing-view error below.
      LinearLayout widgetItemContainer = (LinearLayout) rootView;

      return new ItemWidgetTopCoinDoubleBinding((LinearLayout) rootView, layoutCoin1Widget,
          layoutCoin2Widget, layoutGraph1, layoutGraph2, layoutHeader1, layoutHeader2, layoutLine1,
          layoutLine2, layoutName1, layoutName2, textCoinChange1, textCoinChange2,
          textCoinLongName1, textCoinLongName2, textCoinName1, textCoinName2, textCoinPrice1,
          textCoinPrice2, widgetItemContainer);
    }
    // Reached only through a break, so id is the first view that findViewById could not find in
    // rootView's tree. The message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
