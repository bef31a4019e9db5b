/*
 * Gives typed, non-null access to the views of the coin news layout, so callers don't look them up
 * one by one. Either inflate overload inflates the layout and passes its root to bind. bind finds
 * each required child by id, then wraps the children and the root in one immutable instance, or
 * throws if any child is absent. The root LinearLayout is stored twice, so getRoot() and
 * layoutNews return the same object.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class LayoutCoinNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarCoins;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerFilterNews;

  @NonNull
  public final RecyclerView recyclerViewNews;

  @NonNull
  public final SwipeRefreshLayout swipeContainerNews;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument is non-null.
   */
  private LayoutCoinNewsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarCoins,
      @NonNull LinearLayout layoutNews, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView recyclerFilterNews, @NonNull RecyclerView recyclerViewNews,
      @NonNull SwipeRefreshLayout swipeContainerNews, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarCoins = appbarCoins;
    this.layoutNews = layoutNews;
    this.mainContent = mainContent;
    this.recyclerFilterNews = recyclerFilterNews;
    this.recyclerViewNews = recyclerViewNews;
    this.swipeContainerNews = swipeContainerNews;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view below instead. A given parent
    // still supplies the root's layout params. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.layout_coin_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinNewsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appbarCoins;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree passes the check.
      AppBarLayout appbarCoins = rootView.findViewById(id);
      if (appbarCoins == null) {
        break missingId;
      }

      // This is a cast, not a lookup. If the layout's root is not a LinearLayout, it throws
      // ClassCastException instead of the missing-view error.
      LinearLayout layoutNews = (LinearLayout) rootView;

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerFilterNews;
      RecyclerView recyclerFilterNews = rootView.findViewById(id);
      if (recyclerFilterNews == null) {
        break missingId;
      }

      id = R.id.recyclerViewNews;
      RecyclerView recyclerViewNews = rootView.findViewById(id);
      if (recyclerViewNews == null) {
        break missingId;
      }

      id = R.id.swipeContainerNews;
      SwipeRefreshLayout swipeContainerNews = rootView.findViewById(id);
      if (swipeContainerNews == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new LayoutCoinNewsBinding((LinearLayout) rootView, appbarCoins, layoutNews,
          mainContent, recyclerFilterNews, recyclerViewNews, swipeContainerNews, toolbar);
    }
    // Example: if main_content and toolbar are both absent, the block exits at the main_content
    // check. id still holds R.id.main_content, so only that name appears in the message, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
