/*
 * Binds the coin_app_widget layout: inflate builds the tree, and bind finds sixteen child views by
 * ID (four ImageViews, seven LinearLayouts and five TextViews). bind then passes them, with the
 * RelativeLayout root, to the private constructor. Every field is final and non-null once
 * construction succeeds. bind checks IDs in a fixed order and throws NullPointerException naming
 * the first one absent. Dropping or renaming any one of these IDs in the layout therefore makes
 * binding of the whole layout fail, not just one field.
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
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class CoinAppWidgetBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the bound view to be a RelativeLayout through its cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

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
  public final LinearLayout layoutNoConnection;

  @NonNull
  public final LinearLayout layoutOverlay;

  @NonNull
  public final LinearLayout layoutPricesAndName;

  @NonNull
  public final TextView textCheckInternet;

  @NonNull
  public final TextView textCoinChange;

  @NonNull
  public final TextView textCoinName;

  @NonNull
  public final TextView textCoinPrice;

  @NonNull
  public final TextView textNoConnection;

  /**
   * Private, so the only way to get an instance is through bind after all sixteen lookups succeed.
   */
  private CoinAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imageCoin, @NonNull ImageView imageGraph, @NonNull ImageView imageLogo,
      @NonNull LinearLayout layoutChange, @NonNull LinearLayout layoutCoinWidget,
      @NonNull LinearLayout layoutGraph, @NonNull LinearLayout layoutHeader,
      @NonNull LinearLayout layoutNoConnection, @NonNull LinearLayout layoutOverlay,
      @NonNull LinearLayout layoutPricesAndName, @NonNull TextView textCheckInternet,
      @NonNull TextView textCoinChange, @NonNull TextView textCoinName,
      @NonNull TextView textCoinPrice, @NonNull TextView textNoConnection) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imageCoin = imageCoin;
    this.imageGraph = imageGraph;
    this.imageLogo = imageLogo;
    this.layoutChange = layoutChange;
    this.layoutCoinWidget = layoutCoinWidget;
    this.layoutGraph = layoutGraph;
    this.layoutHeader = layoutHeader;
    this.layoutNoConnection = layoutNoConnection;
    this.layoutOverlay = layoutOverlay;
    this.layoutPricesAndName = layoutPricesAndName;
    this.textCheckInternet = textCheckInternet;
    this.textCoinChange = textCoinChange;
    this.textCoinName = textCoinName;
    this.textCoinPrice = textCoinPrice;
    this.textNoConnection = textNoConnection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent and therefore no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout parameters without
    // attaching the root; attaching is left to the check below.
    View root = inflater.inflate(R.layout.coin_app_widget, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinAppWidgetBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds that lookup's ID for the
    // error message.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the constructor call and falling
    // through to the throw.
    missingId: {
      // First in the order, so if the layout has none of these IDs the error names btnRefresh.
      id = R.id.btnRefresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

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

      // findViewById is generic, so a view of another class under this ID throws
      // ClassCastException at the assignment rather than producing the missing-ID error.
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

      id = R.id.layoutNoConnection;
      LinearLayout layoutNoConnection = rootView.findViewById(id);
      if (layoutNoConnection == null) {
        break missingId;
      }

      id = R.id.layoutOverlay;
      LinearLayout layoutOverlay = rootView.findViewById(id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layoutPricesAndName;
      LinearLayout layoutPricesAndName = rootView.findViewById(id);
      if (layoutPricesAndName == null) {
        break missingId;
      }

      id = R.id.textCheckInternet;
      TextView textCheckInternet = rootView.findViewById(id);
      if (textCheckInternet == null) {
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

      // Last lookup; only when it succeeds does control reach the return below.
      id = R.id.textNoConnection;
      TextView textNoConnection = rootView.findViewById(id);
      if (textNoConnection == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root of the layout is another
      // type.
      return new CoinAppWidgetBinding((RelativeLayout) rootView, btnRefresh, imageCoin, imageGraph,
          imageLogo, layoutChange, layoutCoinWidget, layoutGraph, layoutHeader, layoutNoConnection,
          layoutOverlay, layoutPricesAndName, textCheckInternet, textCoinChange, textCoinName,
          textCoinPrice, textNoConnection);
    }
    // Turns the numeric ID into a name such as com.talrirex.coincodexapp:id/textNoConnection for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
