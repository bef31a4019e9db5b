/*
 * Binds the views of the fragment_news layout to typed fields in the same way as the home binding.
 * The inflate overloads inflate fragment_news and hand the root to bind, which looks up nine
 * required IDs in order and throws a NullPointerException naming the first one it cannot find. A
 * successful bind casts the root to LinearLayout and stores it, together with every child, in
 * final fields.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarCoins;

  @NonNull
  public final LinearLayout layoutFeaturedNews;

  @NonNull
  public final RelativeLayout layoutFooter;

  /**
   * Bound from R.id.main_content like the home binding's mainContent, but declared here as a
   * CoordinatorLayout, so the same ID name must hold that class in this layout.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerFeaturedNews;

  @NonNull
  public final RecyclerView recyclerFilterNews;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this. The three RecyclerView parameters sit next to each other, so their order
   * must match the call in bind, or the fields would receive the wrong lists without any compile
   * error.
   */
  private FragmentNewsBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbarCoins,
      @NonNull LinearLayout layoutFeaturedNews, @NonNull RelativeLayout layoutFooter,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerFeaturedNews,
      @NonNull RecyclerView recyclerFilterNews, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarCoins = appbarCoins;
    this.layoutFeaturedNews = layoutFeaturedNews;
    this.layoutFooter = layoutFooter;
    this.mainContent = mainContent;
    this.recyclerFeaturedNews = recyclerFeaturedNews;
    this.recyclerFilterNews = recyclerFilterNews;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root separately, so a true attachToParent needs a
    // non-null parent, and the binding's root is always the layout's top view.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it pointing at the first
    // missing view. For instance, a missing toolbar, the last of the nine, is reported only after
    // the other eight are found.
    missingId: {
      id = R.id.appbarCoins;
      AppBarLayout appbarCoins = rootView.findViewById(id);
      if (appbarCoins == null) {
        break missingId;
      }

      id = R.id.layoutFeaturedNews;
      LinearLayout layoutFeaturedNews = rootView.findViewById(id);
      if (layoutFeaturedNews == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      RelativeLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerFeaturedNews;
      RecyclerView recyclerFeaturedNews = rootView.findViewById(id);
      if (recyclerFeaturedNews == null) {
        break missingId;
      }

      id = R.id.recyclerFilterNews;
      RecyclerView recyclerFilterNews = rootView.findViewById(id);
      if (recyclerFilterNews == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all nine lookups succeed, so a root of
      // another type fails with a ClassCastException rather than the missing-view error.
      return new FragmentNewsBinding((LinearLayout) rootView, appbarCoins, layoutFeaturedNews,
          layoutFooter, mainContent, recyclerFeaturedNews, recyclerFilterNews, recyclerView,
          swipeContainer, toolbar);
    }
    // Converts the failing numeric ID to its full resource name for the exception text, so the
    // error names the view and bind never returns a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
