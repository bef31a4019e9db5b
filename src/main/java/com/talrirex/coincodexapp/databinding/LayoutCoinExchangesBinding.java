/*
 * Binds the layout_coin_exchanges screen to typed final fields. The screen has an app bar with
 * toolbar and search field, a row of sort controls for coin, price and volume, and a swipe-refresh
 * list of exchanges inside a coordinator layout. Construction goes through inflate or bind, and
 * bind resolves each view by id before the private constructor stores them. The root LinearLayout
 * is both getRoot's result and the layoutExchanges field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Every public field is non-null on any instance, because bind throws before construction if a
 * lookup fails.
 */
public final class LayoutCoinExchangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarCoins;

  @NonNull
  public final EditTextV2 edittextSearch;

  @NonNull
  public final ImageView imageLoadingExchanges;

  @NonNull
  public final ImageView imageSortCoin;

  @NonNull
  public final ImageView imageSortPrice;

  @NonNull
  public final ImageView imageSortVolume;

  /**
   * Set from the root view itself, not from an id lookup, so it is identical to getRoot's result.
   */
  @NonNull
  public final LinearLayout layoutExchanges;

  @NonNull
  public final LinearLayout layoutSortCenter;

  @NonNull
  public final LinearLayout layoutSortCoin;

  @NonNull
  public final LinearLayout layoutSortPrice;

  @NonNull
  public final LinearLayout layoutSortRight;

  @NonNull
  public final LinearLayout layoutSortVolume;

  /**
   * Resolved under the id main_content, not an id matching this field's name.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerViewExchanges;

  @NonNull
  public final SwipeRefreshLayout swipeContainerExchanges;

  @NonNull
  public final TextView textSortCoin;

  @NonNull
  public final TextView textSortPrice;

  @NonNull
  public final TextView textSortVolume;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references only; bind passes arguments in exactly this order, and many parameters share
   * a type, so a reordering here would compile yet swap views.
   */
  private LayoutCoinExchangesBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarCoins, @NonNull EditTextV2 edittextSearch,
      @NonNull ImageView imageLoadingExchanges, @NonNull ImageView imageSortCoin,
      @NonNull ImageView imageSortPrice, @NonNull ImageView imageSortVolume,
      @NonNull LinearLayout layoutExchanges, @NonNull LinearLayout layoutSortCenter,
      @NonNull LinearLayout layoutSortCoin, @NonNull LinearLayout layoutSortPrice,
      @NonNull LinearLayout layoutSortRight, @NonNull LinearLayout layoutSortVolume,
      @NonNull CoordinatorLayout mainContent, @NonNull RecyclerView recyclerViewExchanges,
      @NonNull SwipeRefreshLayout swipeContainerExchanges, @NonNull TextView textSortCoin,
      @NonNull TextView textSortPrice, @NonNull TextView textSortVolume,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbarCoins = appbarCoins;
    this.edittextSearch = edittextSearch;
    this.imageLoadingExchanges = imageLoadingExchanges;
    this.imageSortCoin = imageSortCoin;
    this.imageSortPrice = imageSortPrice;
    this.imageSortVolume = imageSortVolume;
    this.layoutExchanges = layoutExchanges;
    this.layoutSortCenter = layoutSortCenter;
    this.layoutSortCoin = layoutSortCoin;
    this.layoutSortPrice = layoutSortPrice;
    this.layoutSortRight = layoutSortRight;
    this.layoutSortVolume = layoutSortVolume;
    this.mainContent = mainContent;
    this.recyclerViewExchanges = recyclerViewExchanges;
    this.swipeContainerExchanges = swipeContainerExchanges;
    this.textSortCoin = textSortCoin;
    this.textSortPrice = textSortPrice;
    this.textSortVolume = textSortVolume;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinExchangesBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinExchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's own root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_coin_exchanges, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinExchangesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out with id pointing at the missing view; the first failure in listed
    // order is the one reported, and later views are not checked.
    missingId: {
      id = R.id.appbarCoins;
      AppBarLayout appbarCoins = rootView.findViewById(id);
      if (appbarCoins == null) {
        break missingId;
      }

      id = R.id.edittextSearch;
      EditTextV2 edittextSearch = rootView.findViewById(id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.imageLoadingExchanges;
      ImageView imageLoadingExchanges = rootView.findViewById(id);
      if (imageLoadingExchanges == null) {
        break missingId;
      }

      id = R.id.imageSortCoin;
      ImageView imageSortCoin = rootView.findViewById(id);
      if (imageSortCoin == null) {
        break missingId;
      }

      id = R.id.imageSortPrice;
      ImageView imageSortPrice = rootView.findViewById(id);
      if (imageSortPrice == null) {
        break missingId;
      }

      id = R.id.imageSortVolume;
      ImageView imageSortVolume = rootView.findViewById(id);
      if (imageSortVolume == null) {
        break missingId;
      }

      // Placed between lookups, so if the root is not a LinearLayout this throws
      // ClassCastException, but only after the six lookups above have succeeded; an earlier
      // missing view is reported first.
      LinearLayout layoutExchanges = (LinearLayout) rootView;

      id = R.id.layoutSortCenter;
      LinearLayout layoutSortCenter = rootView.findViewById(id);
      if (layoutSortCenter == null) {
        break missingId;
      }

      id = R.id.layoutSortCoin;
      LinearLayout layoutSortCoin = rootView.findViewById(id);
      if (layoutSortCoin == null) {
        break missingId;
      }

      id = R.id.layoutSortPrice;
      LinearLayout layoutSortPrice = rootView.findViewById(id);
      if (layoutSortPrice == null) {
        break missingId;
      }

      id = R.id.layoutSortRight;
      LinearLayout layoutSortRight = rootView.findViewById(id);
      if (layoutSortRight == null) {
        break missingId;
      }

      id = R.id.layoutSortVolume;
      LinearLayout layoutSortVolume = rootView.findViewById(id);
      if (layoutSortVolume == null) {
        break missingId;
      }

      // findViewById searches rootView and its descendants, so the coordinator can sit at any
      // depth under the root.
      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerViewExchanges;
      RecyclerView recyclerViewExchanges = rootView.findViewById(id);
      if (recyclerViewExchanges == null) {
        break missingId;
      }

      id = R.id.swipeContainerExchanges;
      SwipeRefreshLayout swipeContainerExchanges = rootView.findViewById(id);
      if (swipeContainerExchanges == null) {
        break missingId;
      }

      id = R.id.textSortCoin;
      TextView textSortCoin = rootView.findViewById(id);
      if (textSortCoin == null) {
        break missingId;
      }

      id = R.id.textSortPrice;
      TextView textSortPrice = rootView.findViewById(id);
      if (textSortPrice == null) {
        break missingId;
      }

      id = R.id.textSortVolume;
      TextView textSortVolume = rootView.findViewById(id);
      if (textSortVolume == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayout again for the private rootView field, the same object as
      // layoutExchanges.
      return new LayoutCoinExchangesBinding((LinearLayout) rootView, appbarCoins, edittextSearch,
          imageLoadingExchanges, imageSortCoin, imageSortPrice, imageSortVolume, layoutExchanges,
          layoutSortCenter, layoutSortCoin, layoutSortPrice, layoutSortRight, layoutSortVolume,
          mainContent, recyclerViewExchanges, swipeContainerExchanges, textSortCoin, textSortPrice,
          textSortVolume, toolbar);
    }
    // Only reached through a break. getResourceName turns the failing id into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
