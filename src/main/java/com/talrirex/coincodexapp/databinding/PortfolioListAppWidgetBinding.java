/*
 * Gives typed access to the five child views of the portfolio_list_app_widget layout, whose root
 * must be a RelativeLayout. inflate builds the tree and passes the root to bind. bind finds the
 * children by id in order and throws a NullPointerException naming the first one missing;
 * otherwise it constructs the binding.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class PortfolioListAppWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnTalrirex;

  @NonNull
  public final ImageView btnRefresh;

  /**
   * Filled from R.id.empty_view; the field name is the camel-case form of that id.
   */
  @NonNull
  public final TextView emptyView;

  /**
   * Filled from R.id.stack_view and typed ListView, so the view with that id in the layout must be
   * a ListView or a subclass.
   */
  @NonNull
  public final ListView stackView;

  @NonNull
  public final TextView txtTitle;

  private PortfolioListAppWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView btnTalrirex, @NonNull ImageView btnRefresh,
      @NonNull TextView emptyView, @NonNull ListView stackView, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTalrirex = btnTalrirex;
    this.btnRefresh = btnRefresh;
    this.emptyView = emptyView;
    this.stackView = stackView;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PortfolioListAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PortfolioListAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the returned view is the layout root; attaching happens
    // below only when requested.
    View root = inflater.inflate(R.layout.portfolio_list_app_widget, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent true, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PortfolioListAppWidgetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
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

      // The id uses an underscore form while the field does not; the mapping between them is fixed
      // by this assignment.
      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.stack_view;
      ListView stackView = rootView.findViewById(id);
      if (stackView == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException for a
      // non-RelativeLayout root.
      return new PortfolioListAppWidgetBinding((RelativeLayout) rootView, btnTalrirex, btnRefresh,
          emptyView, stackView, txtTitle);
    }
    // Entered only through break; id names the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
