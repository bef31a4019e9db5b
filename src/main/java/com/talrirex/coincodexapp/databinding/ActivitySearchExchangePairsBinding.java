/*
 * Holds typed references to the views of the activity_search_exchange_pairs layout, so callers use
 * fields instead of repeated id lookups. Instances come only from the static methods. inflate
 * builds the tree from the layout resource and passes its root to bind. bind looks up every
 * required id in a fixed order and builds the object only when all eighteen lookups succeed. The
 * included pin layout is wrapped in its own ActivityPinCodeBinding rather than exposed as a plain
 * View, and every field is final, so a binding never changes after bind returns.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

/**
 * One instance matches one inflated tree; to get views from another tree, call inflate or bind
 * again.
 */
public final class ActivitySearchExchangePairsBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to RelativeLayout, and getRoot returns
   * it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextV2 edittextSearch;

  @NonNull
  public final ImageView imageSortCoin;

  @NonNull
  public final ImageView imageSortPrice;

  @NonNull
  public final ImageView imageSortVolume;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutExchanges;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Held as a nested binding, so the pin screen's views are reached through that object's fields,
   * not through this class.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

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

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSortCoin;

  @NonNull
  public final TextView textSortPrice;

  @NonNull
  public final TextView textSortVolume;

  /**
   * Private so that every instance goes through bind, which has already rejected a null for each
   * argument.
   */
  private ActivitySearchExchangePairsBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextV2 edittextSearch, @NonNull ImageView imageSortCoin,
      @NonNull ImageView imageSortPrice, @NonNull ImageView imageSortVolume,
      @NonNull ImageView imageToolbarBack, @NonNull LinearLayout layoutExchanges,
      @NonNull LinearLayout layoutLeftButton, @NonNull LinearLayout layoutMain,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutSortCenter,
      @NonNull LinearLayout layoutSortCoin, @NonNull LinearLayout layoutSortPrice,
      @NonNull LinearLayout layoutSortRight, @NonNull LinearLayout layoutSortVolume,
      @NonNull RecyclerView recyclerView, @NonNull TextView textSortCoin,
      @NonNull TextView textSortPrice, @NonNull TextView textSortVolume) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
    this.imageSortCoin = imageSortCoin;
    this.imageSortPrice = imageSortPrice;
    this.imageSortVolume = imageSortVolume;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutExchanges = layoutExchanges;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutMain = layoutMain;
    this.layoutPin = layoutPin;
    this.layoutSortCenter = layoutSortCenter;
    this.layoutSortCoin = layoutSortCoin;
    this.layoutSortPrice = layoutSortPrice;
    this.layoutSortRight = layoutSortRight;
    this.layoutSortVolume = layoutSortVolume;
    this.recyclerView = recyclerView;
    this.textSortCoin = textSortCoin;
    this.textSortPrice = textSortPrice;
    this.textSortVolume = textSortVolume;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not build layout params for the returned root from any
   * container, and the root is left unattached.
   */
  @NonNull
  public static ActivitySearchExchangePairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchExchangePairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root's layout params
    // for that parent while keeping root equal to the layout's own top view, which bind needs.
    View root = inflater.inflate(R.layout.activity_search_exchange_pairs, parent, false);
    // A true attachToParent requires a non-null parent, since parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view throws even though the root may already sit
    // in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchExchangePairsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // A successful lookup falls through to the return at the end of the block, so only a break
    // reaches the throw below.
    missingId: {
      id = R.id.edittextSearch;
      EditTextV2 edittextSearch = rootView.findViewById(id);
      if (edittextSearch == null) {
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

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutExchanges;
      LinearLayout layoutExchanges = rootView.findViewById(id);
      if (layoutExchanges == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Kept as a plain View because it is only handed to ActivityPinCodeBinding.bind as the root
      // of the included layout.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // The nested binding is built before the sort and list views are checked, so anything it
      // throws comes ahead of a missing id further down the list.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The cast requires bind's argument to be a RelativeLayout; any other root type fails here
      // with ClassCastException, after every id was found.
      return new ActivitySearchExchangePairsBinding((RelativeLayout) rootView, edittextSearch,
          imageSortCoin, imageSortPrice, imageSortVolume, imageToolbarBack, layoutExchanges,
          layoutLeftButton, layoutMain, binding_layoutPin, layoutSortCenter, layoutSortCoin,
          layoutSortPrice, layoutSortRight, layoutSortVolume, recyclerView, textSortCoin,
          textSortPrice, textSortVolume);
    }
    // For example, if textSortPrice is absent, id is left at R.id.textSortPrice, and
    // getResourceName turns it into a full package:id/textSortPrice name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
