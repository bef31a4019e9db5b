/*
 * Gives typed access to the twelve child views of the portfolio_app_widget layout, whose root must
 * be a RelativeLayout. inflate builds the tree from R.layout.portfolio_app_widget and delegates to
 * bind. bind finds each child by id in declaration order, stops at the first absent one and throws
 * a NullPointerException naming its resource. The binding is constructed only after all twelve are
 * found.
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

/**
 * getRoot returns the RelativeLayout root; every view field is final and set once by the private
 * constructor.
 */
public final class PortfolioAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed ImageView, so the view with this id in the layout must be an ImageView or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout layoutNoConnection;

  @NonNull
  public final LinearLayout layoutNoSigned;

  @NonNull
  public final LinearLayout layoutOverlay;

  @NonNull
  public final LinearLayout layoutPortfolioWidget;

  @NonNull
  public final TextView textCheckInternet;

  @NonNull
  public final TextView textCheckSignIn;

  @NonNull
  public final TextView textNoConnection;

  @NonNull
  public final TextView textNoSigned;

  @NonNull
  public final TextView textPortfolio;

  @NonNull
  public final TextView textPortfolioChange;

  /**
   * Private: instances come only from bind, which passes the views positionally in this parameter
   * order.
   */
  private PortfolioAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull ImageView imageLogo, @NonNull LinearLayout layoutNoConnection,
      @NonNull LinearLayout layoutNoSigned, @NonNull LinearLayout layoutOverlay,
      @NonNull LinearLayout layoutPortfolioWidget, @NonNull TextView textCheckInternet,
      @NonNull TextView textCheckSignIn, @NonNull TextView textNoConnection,
      @NonNull TextView textNoSigned, @NonNull TextView textPortfolio,
      @NonNull TextView textPortfolioChange) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.imageLogo = imageLogo;
    this.layoutNoConnection = layoutNoConnection;
    this.layoutNoSigned = layoutNoSigned;
    this.layoutOverlay = layoutOverlay;
    this.layoutPortfolioWidget = layoutPortfolioWidget;
    this.textCheckInternet = textCheckInternet;
    this.textCheckSignIn = textCheckSignIn;
    this.textNoConnection = textNoConnection;
    this.textNoSigned = textNoSigned;
    this.textPortfolio = textPortfolio;
    this.textPortfolioChange = textPortfolioChange;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root; attaching, when
    // asked, is done on the next lines instead.
    View root = inflater.inflate(R.layout.portfolio_app_widget, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioAppWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run top to bottom, so with several ids absent the first in this sequence is the
      // one reported.
      id = R.id.btnRefresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.imageLogo;
      ImageView imageLogo = rootView.findViewById(id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.layoutNoConnection;
      LinearLayout layoutNoConnection = rootView.findViewById(id);
      if (layoutNoConnection == null) {
        break missingId;
      }

      id = R.id.layoutNoSigned;
      LinearLayout layoutNoSigned = rootView.findViewById(id);
      if (layoutNoSigned == null) {
        break missingId;
      }

      id = R.id.layoutOverlay;
      LinearLayout layoutOverlay = rootView.findViewById(id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layoutPortfolioWidget;
      LinearLayout layoutPortfolioWidget = rootView.findViewById(id);
      if (layoutPortfolioWidget == null) {
        break missingId;
      }

      id = R.id.textCheckInternet;
      TextView textCheckInternet = rootView.findViewById(id);
      if (textCheckInternet == null) {
        break missingId;
      }

      id = R.id.textCheckSignIn;
      TextView textCheckSignIn = rootView.findViewById(id);
      if (textCheckSignIn == null) {
        break missingId;
      }

      id = R.id.textNoConnection;
      TextView textNoConnection = rootView.findViewById(id);
      if (textNoConnection == null) {
        break missingId;
      }

      id = R.id.textNoSigned;
      TextView textNoSigned = rootView.findViewById(id);
      if (textNoSigned == null) {
        break missingId;
      }

      id = R.id.textPortfolio;
      TextView textPortfolio = rootView.findViewById(id);
      if (textPortfolio == null) {
        break missingId;
      }

      id = R.id.textPortfolioChange;
      TextView textPortfolioChange = rootView.findViewById(id);
      if (textPortfolioChange == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new PortfolioAppWidgetBinding((RelativeLayout) rootView, btnRefresh, imageLogo,
          layoutNoConnection, layoutNoSigned, layoutOverlay, layoutPortfolioWidget,
          textCheckInternet, textCheckSignIn, textNoConnection, textNoSigned, textPortfolio,
          textPortfolioChange);
    }
    // Only reachable by break, with id holding the failed lookup; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
