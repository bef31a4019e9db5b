/*
 * Binds the thirteen views of the watchlist_app_widget layout, under a RelativeLayout root, to
 * final public fields. It has the fields of TopCoinsDoubleAppWidgetBinding plus three more:
 * layoutNoSigned, textCheckSignIn and textNoSigned. inflate builds the layout, optionally attaches
 * it, then passes the root to bind. bind looks up all thirteen ids in order and either returns a
 * fully populated binding or throws, naming the first id it could not find. The constructor is
 * private, so bind is the only way to build an instance.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class WatchlistAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnTalrirex;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final LinearLayout layoutNoConnection;

  @NonNull
  public final LinearLayout layoutNoSigned;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTitleH;

  @NonNull
  public final ListView stackView;

  @NonNull
  public final TextView textCheckInternet;

  @NonNull
  public final TextView textCheckSignIn;

  @NonNull
  public final TextView textNoConnection;

  @NonNull
  public final TextView textNoSigned;

  @NonNull
  public final TextView txtTitle;

  /**
   * All thirteen arguments are non-null views found by bind, and nothing else calls this.
   */
  private WatchlistAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnTalrirex, @NonNull ImageView btnRefresh,
      @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutNoConnection,
      @NonNull LinearLayout layoutNoSigned, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutTitleH, @NonNull ListView stackView,
      @NonNull TextView textCheckInternet, @NonNull TextView textCheckSignIn,
      @NonNull TextView textNoConnection, @NonNull TextView textNoSigned,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTalrirex = btnTalrirex;
    this.btnRefresh = btnRefresh;
    this.layoutLine = layoutLine;
    this.layoutNoConnection = layoutNoConnection;
    this.layoutNoSigned = layoutNoSigned;
    this.layoutTitle = layoutTitle;
    this.layoutTitleH = layoutTitleH;
    this.stackView = stackView;
    this.textCheckInternet = textCheckInternet;
    this.textCheckSignIn = textCheckSignIn;
    this.textNoConnection = textNoConnection;
    this.textNoSigned = textNoSigned;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WatchlistAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WatchlistAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return this layout's root, which is the
    // view bind expects; passing true would return parent instead. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.watchlist_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WatchlistAppWidgetBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // naming the lookup that failed. For example, if only textCheckSignIn were absent, nine
    // lookups succeed, the tenth breaks with id set to R.id.textCheckSignIn, and the three later
    // views are never searched.
    missingId: {
      id = R.id.btnTalrirex;
      ImageView btnTalrirex = rootView.findViewById(id);
      if (btnTalrirex == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      LinearLayout layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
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

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTitleH;
      LinearLayout layoutTitleH = rootView.findViewById(id);
      if (layoutTitleH == null) {
        break missingId;
      }

      id = R.id.stack_view;
      ListView stackView = rootView.findViewById(id);
      if (stackView == null) {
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

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout; otherwise this cast throws ClassCastException even
      // though every child lookup passed.
      return new WatchlistAppWidgetBinding((RelativeLayout) rootView, btnTalrirex, btnRefresh,
          layoutLine, layoutNoConnection, layoutNoSigned, layoutTitle, layoutTitleH, stackView,
          textCheckInternet, textCheckSignIn, textNoConnection, textNoSigned, txtTitle);
    }
    // getResourceName gives a readable name for the failed id instead of its number, and the
    // exception message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
