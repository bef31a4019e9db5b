/*
 * Binds the fragment_coins layout to typed fields covering its search field, sort headers, three
 * RecyclerViews, swipe-refresh container and empty-watchlist text. inflate builds the tree without
 * attaching it, optionally adds it to the parent, then calls bind. bind looks up 29 children by id
 * in declaration order and stops at the first absent one, throwing with that view's resource name.
 * Unlike the other two bindings here, no child field aliases the root, so the root LinearLayout is
 * reachable only through getRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class FragmentCoinsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so whatever subclass the layout declares under this id, only TextView
   * members are available here without a further cast.
   */
  @NonNull
  public final TextView edittextSearch;

  @NonNull
  public final ImageView imageSortChange;

  @NonNull
  public final ImageView imageSortCoin;

  @NonNull
  public final ImageView imageSortPrice;

  @NonNull
  public final ImageView imageSortVolume;

  @NonNull
  public final LinearLayout layoutAllHeader;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final LinearLayout layoutMarketInfo;

  @NonNull
  public final LinearLayout layoutSortCenter;

  @NonNull
  public final LinearLayout layoutSortCenter2;

  @NonNull
  public final LinearLayout layoutSortChange;

  @NonNull
  public final LinearLayout layoutSortCoin;

  /**
   * The market-cap sort column has a container and a text field but no ImageView field, unlike the
   * coin, price, volume and change columns.
   */
  @NonNull
  public final LinearLayout layoutSortMarketCap;

  @NonNull
  public final LinearLayout layoutSortPrice;

  @NonNull
  public final LinearLayout layoutSortRight;

  @NonNull
  public final LinearLayout layoutSortVolume;

  @NonNull
  public final LinearLayout layoutSortVolumeDivider;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final RecyclerView recyclerMarketInfo;

  @NonNull
  public final RecyclerView recyclerRange;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textEmptyWatchlist;

  @NonNull
  public final TextView textSortChange;

  @NonNull
  public final TextView textSortCoin;

  @NonNull
  public final TextView textSortMarketCap;

  @NonNull
  public final TextView textSortPrice;

  @NonNull
  public final TextView textSortVolume;

  /**
   * Takes the 29 children in the same order bind resolves them; since many parameters share a
   * type, swapping two same-typed arguments still compiles, so this order must stay matched to the
   * call in bind.
   */
  private FragmentCoinsBinding(@NonNull LinearLayout rootView, @NonNull TextView edittextSearch,
      @NonNull ImageView imageSortChange, @NonNull ImageView imageSortCoin,
      @NonNull ImageView imageSortPrice, @NonNull ImageView imageSortVolume,
      @NonNull LinearLayout layoutAllHeader, @NonNull RelativeLayout layoutFooter,
      @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutMarketInfo,
      @NonNull LinearLayout layoutSortCenter, @NonNull LinearLayout layoutSortCenter2,
      @NonNull LinearLayout layoutSortChange, @NonNull LinearLayout layoutSortCoin,
      @NonNull LinearLayout layoutSortMarketCap, @NonNull LinearLayout layoutSortPrice,
      @NonNull LinearLayout layoutSortRight, @NonNull LinearLayout layoutSortVolume,
      @NonNull LinearLayout layoutSortVolumeDivider, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView recyclerMarketInfo, @NonNull RecyclerView recyclerRange,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textEmptyWatchlist, @NonNull TextView textSortChange,
      @NonNull TextView textSortCoin, @NonNull TextView textSortMarketCap,
      @NonNull TextView textSortPrice, @NonNull TextView textSortVolume) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
    this.imageSortChange = imageSortChange;
    this.imageSortCoin = imageSortCoin;
    this.imageSortPrice = imageSortPrice;
    this.imageSortVolume = imageSortVolume;
    this.layoutAllHeader = layoutAllHeader;
    this.layoutFooter = layoutFooter;
    this.layoutHeader = layoutHeader;
    this.layoutMarketInfo = layoutMarketInfo;
    this.layoutSortCenter = layoutSortCenter;
    this.layoutSortCenter2 = layoutSortCenter2;
    this.layoutSortChange = layoutSortChange;
    this.layoutSortCoin = layoutSortCoin;
    this.layoutSortMarketCap = layoutSortMarketCap;
    this.layoutSortPrice = layoutSortPrice;
    this.layoutSortRight = layoutSortRight;
    this.layoutSortVolume = layoutSortVolume;
    this.layoutSortVolumeDivider = layoutSortVolumeDivider;
    this.mainContent = mainContent;
    this.recyclerMarketInfo = recyclerMarketInfo;
    this.recyclerRange = recyclerRange;
    this.recyclerView = recyclerView;
    this.swipeContainer = swipeContainer;
    this.textEmptyWatchlist = textEmptyWatchlist;
    this.textSortChange = textSortChange;
    this.textSortCoin = textSortCoin;
    this.textSortMarketCap = textSortMarketCap;
    this.textSortPrice = textSortPrice;
    this.textSortVolume = textSortVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters have no container to resolve against,
    // and false keeps the overload below from calling addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs; with
    // true and a parent, the parent would be returned and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_coins, parent, false);
    // The caller must pass a non-null parent whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView and all its descendants, so a matching id anywhere in the
      // tree passes the check; if an id appears twice, only one of those views is returned.
      id = R.id.edittextSearch;
      TextView edittextSearch = rootView.findViewById(id);
      if (edittextSearch == null) {
        break missingId;
      }

      id = R.id.imageSortChange;
      ImageView imageSortChange = rootView.findViewById(id);
      if (imageSortChange == null) {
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

      id = R.id.layoutAllHeader;
      LinearLayout layoutAllHeader = rootView.findViewById(id);
      if (layoutAllHeader == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      RelativeLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      LinearLayout layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutMarketInfo;
      LinearLayout layoutMarketInfo = rootView.findViewById(id);
      if (layoutMarketInfo == null) {
        break missingId;
      }

      // The lookups from here through layoutSortVolumeDivider resolve the sort header containers;
      // each must exist even if the screen later hides some of them.
      id = R.id.layoutSortCenter;
      LinearLayout layoutSortCenter = rootView.findViewById(id);
      if (layoutSortCenter == null) {
        break missingId;
      }

      id = R.id.layoutSortCenter2;
      LinearLayout layoutSortCenter2 = rootView.findViewById(id);
      if (layoutSortCenter2 == null) {
        break missingId;
      }

      id = R.id.layoutSortChange;
      LinearLayout layoutSortChange = rootView.findViewById(id);
      if (layoutSortChange == null) {
        break missingId;
      }

      id = R.id.layoutSortCoin;
      LinearLayout layoutSortCoin = rootView.findViewById(id);
      if (layoutSortCoin == null) {
        break missingId;
      }

      id = R.id.layoutSortMarketCap;
      LinearLayout layoutSortMarketCap = rootView.findViewById(id);
      if (layoutSortMarketCap == null) {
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

      id = R.id.layoutSortVolumeDivider;
      LinearLayout layoutSortVolumeDivider = rootView.findViewById(id);
      if (layoutSortVolumeDivider == null) {
        break missingId;
      }

      // The one lookup whose id name differs from its field name, so if it is missing the error
      // names main_content rather than mainContent.
      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerMarketInfo;
      RecyclerView recyclerMarketInfo = rootView.findViewById(id);
      if (recyclerMarketInfo == null) {
        break missingId;
      }

      id = R.id.recyclerRange;
      RecyclerView recyclerRange = rootView.findViewById(id);
      if (recyclerRange == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The swipe-refresh container is required like every other child here, so a layout variant
      // without it fails the whole bind.
      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textEmptyWatchlist;
      TextView textEmptyWatchlist = rootView.findViewById(id);
      if (textEmptyWatchlist == null) {
        break missingId;
      }

      id = R.id.textSortChange;
      TextView textSortChange = rootView.findViewById(id);
      if (textSortChange == null) {
        break missingId;
      }

      id = R.id.textSortCoin;
      TextView textSortCoin = rootView.findViewById(id);
      if (textSortCoin == null) {
        break missingId;
      }

      id = R.id.textSortMarketCap;
      TextView textSortMarketCap = rootView.findViewById(id);
      if (textSortMarketCap == null) {
        break missingId;
      }

      id = R.id.textSortPrice;
      TextView textSortPrice = rootView.findViewById(id);
      if (textSortPrice == null) {
        break missingId;
      }

      // Last of the 29 checks; reaching the return below means every id resolved to a view of the
      // declared type.
      id = R.id.textSortVolume;
      TextView textSortVolume = rootView.findViewById(id);
      if (textSortVolume == null) {
        break missingId;
      }

      // The root cast happens only after all 29 lookups succeed, and throws ClassCastException
      // instead of the missing-view error if the root is not a LinearLayout.
      return new FragmentCoinsBinding((LinearLayout) rootView, edittextSearch, imageSortChange,
          imageSortCoin, imageSortPrice, imageSortVolume, layoutAllHeader, layoutFooter, layoutHeader,
          layoutMarketInfo, layoutSortCenter, layoutSortCenter2, layoutSortChange, layoutSortCoin,
          layoutSortMarketCap, layoutSortPrice, layoutSortRight, layoutSortVolume,
          layoutSortVolumeDivider, mainContent, recyclerMarketInfo, recyclerRange, recyclerView,
          swipeContainer, textEmptyWatchlist, textSortChange, textSortCoin, textSortMarketCap,
          textSortPrice, textSortVolume);
    }
    // getResourceName turns the numeric id into a package:type/entry name; e.g. if swipeContainer
    // is absent after 22 successful lookups, the message ends in id/swipeContainer and the six
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
