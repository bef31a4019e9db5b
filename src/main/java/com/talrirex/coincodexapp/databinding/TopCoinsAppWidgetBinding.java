/*
 * Holds typed references to the top_coins_app_widget layout, whose root is a RelativeLayout. The
 * layout has two image views, four LinearLayout sections, a ListView and three text views. Callers
 * get an instance from either inflate method or from bind on an existing view, and every route
 * finishes in bind, which resolves the ten children in a fixed order. A missing child throws with
 * its resource name; otherwise every field is set once and never changes.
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

public final class TopCoinsAppWidgetBinding implements ViewBinding {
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
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTitleH;

  /**
   * Typed as ListView. Because findViewById casts its result, a view of an incompatible class
   * under stack_view fails in bind with ClassCastException.
   */
  @NonNull
  public final ListView stackView;

  @NonNull
  public final TextView textCheckInternet;

  @NonNull
  public final TextView textNoConnection;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind passes it only views it has found non-null.
   */
  private TopCoinsAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnTalrirex, @NonNull ImageView btnRefresh,
      @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutNoConnection,
      @NonNull LinearLayout layoutTitle, @NonNull LinearLayout layoutTitleH,
      @NonNull ListView stackView, @NonNull TextView textCheckInternet,
      @NonNull TextView textNoConnection, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTalrirex = btnTalrirex;
    this.btnRefresh = btnRefresh;
    this.layoutLine = layoutLine;
    this.layoutNoConnection = layoutNoConnection;
    this.layoutTitle = layoutTitle;
    this.layoutTitleH = layoutTitleH;
    this.stackView = stackView;
    this.textCheckInternet = textCheckInternet;
    this.textNoConnection = textNoConnection;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the RelativeLayout root rather than a plain View.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopCoinsAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so bind runs on the layout's own root, then adds the root to parent
   * only on request. A null parent with attachToParent true throws NullPointerException at
   * addView.
   */
  @NonNull
  public static TopCoinsAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_coins_app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopCoinsAppWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null leaves the block with id on that view.
    // Example: if layoutNoConnection and txtTitle are both absent, btnTalrirex, btnRefresh and
    // layoutLine are found, then the search stops and only layoutNoConnection is reported.
    missingId: {
      id = R.id.btnTalrirex;
      ImageView btnTalrirex = rootView.findViewById(R.id.btnTalrirex);
      if (btnTalrirex == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = rootView.findViewById(R.id.btnRefresh);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layoutLine;
      LinearLayout layoutLine = rootView.findViewById(R.id.layoutLine);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layoutNoConnection;
      LinearLayout layoutNoConnection = rootView.findViewById(R.id.layoutNoConnection);
      if (layoutNoConnection == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(R.id.layoutTitle);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTitleH;
      LinearLayout layoutTitleH = rootView.findViewById(R.id.layoutTitleH);
      if (layoutTitleH == null) {
        break missingId;
      }

      id = R.id.stack_view;
      ListView stackView = rootView.findViewById(R.id.stack_view);
      if (stackView == null) {
        break missingId;
      }

      id = R.id.textCheckInternet;
      TextView textCheckInternet = rootView.findViewById(R.id.textCheckInternet);
      if (textCheckInternet == null) {
        break missingId;
      }

      id = R.id.textNoConnection;
      TextView textNoConnection = rootView.findViewById(R.id.textNoConnection);
      if (textNoConnection == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(R.id.txtTitle);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all ten lookups succeed, so a root of
      // another class throws ClassCastException at this point.
      return new TopCoinsAppWidgetBinding((RelativeLayout) rootView, btnTalrirex, btnRefresh,
          layoutLine, layoutNoConnection, layoutTitle, layoutTitleH, stackView, textCheckInternet,
          textNoConnection, txtTitle);
    }
    // getResourceName turns the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
