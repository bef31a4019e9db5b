/*
 * Gives typed access to the views of the widget coin picker screen, built from the
 * activity_search_coin_list_for_widget layout. The inflate overloads create the view tree and hand
 * its root to bind, which finds each required view by id in a fixed order and checks it for null.
 * The PIN section is looked up as a plain View and wrapped in an ActivityPinCodeBinding. Once all
 * lookups succeed, bind passes everything to the private constructor; the first failed lookup
 * instead aborts with that view's resource name. Callers then read the public final fields and get
 * the RelativeLayout root from getRoot.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

public final class ActivitySearchCoinListForWidgetBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as RelativeLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextV2 edittextSearch;

  @NonNull
  public final ImageView imageSortChange;

  @NonNull
  public final ImageView imageSortCoin;

  @NonNull
  public final ImageView imageSortPrice;

  @NonNull
  public final ImageView imageSortVolume;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final SlideInMenuLayout layoutMenuThatSlidesIn;

  @NonNull
  public final LinearLayout layoutNoResults;

  /**
   * A nested binding rather than a View; reach the PIN section's children through its own fields.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutSortCenter;

  @NonNull
  public final LinearLayout layoutSortCenter2;

  @NonNull
  public final LinearLayout layoutSortChange;

  @NonNull
  public final LinearLayout layoutSortCoin;

  @NonNull
  public final LinearLayout layoutSortMarketCap;

  @NonNull
  public final LinearLayout layoutSortPrice;

  @NonNull
  public final LinearLayout layoutSortRight;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textSortChange;

  @NonNull
  public final TextView textSortCoin;

  @NonNull
  public final TextView textSortMarketCap;

  @NonNull
  public final TextView textSortPrice;

  /**
   * Private constructor: instances come only from bind, after it has confirmed that each view
   * argument was found.
   */
  private ActivitySearchCoinListForWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextV2 edittextSearch, @NonNull ImageView imageSortChange,
      @NonNull ImageView imageSortCoin, @NonNull ImageView imageSortPrice,
      @NonNull ImageView imageSortVolume, @NonNull ImageView imageToolbarBack,
      @NonNull LinearLayout layoutLeftButton,
      @NonNull SlideInMenuLayout layoutMenuThatSlidesIn, @NonNull LinearLayout layoutNoResults,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutSortCenter,
      @NonNull LinearLayout layoutSortCenter2, @NonNull LinearLayout layoutSortChange,
      @NonNull LinearLayout layoutSortCoin, @NonNull LinearLayout layoutSortMarketCap,
      @NonNull LinearLayout layoutSortPrice, @NonNull LinearLayout layoutSortRight,
      @NonNull ProgressBar progressBarSearch, @NonNull RecyclerView recyclerView,
      @NonNull TextView textSortChange, @NonNull TextView textSortCoin,
      @NonNull TextView textSortMarketCap, @NonNull TextView textSortPrice) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
    this.imageSortChange = imageSortChange;
    this.imageSortCoin = imageSortCoin;
    this.imageSortPrice = imageSortPrice;
    this.imageSortVolume = imageSortVolume;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutMenuThatSlidesIn = layoutMenuThatSlidesIn;
    this.layoutNoResults = layoutNoResults;
    this.layoutPin = layoutPin;
    this.layoutSortCenter = layoutSortCenter;
    this.layoutSortCenter2 = layoutSortCenter2;
    this.layoutSortChange = layoutSortChange;
    this.layoutSortCoin = layoutSortCoin;
    this.layoutSortMarketCap = layoutSortMarketCap;
    this.layoutSortPrice = layoutSortPrice;
    this.layoutSortRight = layoutSortRight;
    this.progressBarSearch = progressBarSearch;
    this.recyclerView = recyclerView;
    this.textSortChange = textSortChange;
    this.textSortCoin = textSortCoin;
    this.textSortMarketCap = textSortMarketCap;
    this.textSortPrice = textSortPrice;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use RelativeLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCoinListForWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes cannot be turned into layout params and
    // the returned tree is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCoinListForWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only lets the inflater create
    // matching layout params, and the optional attach happens on the next lines.
    View root = inflater.inflate(R.layout.activity_search_coin_list_for_widget, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException from addView,
    // before any view lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById used inside bind searches the whole subtree under root, so attaching first or
    // not does not change which views are found.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCoinListForWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Locals declared inside the block are visible only here. A break carries control straight to
    // the throw below with id still set to the lookup that failed; otherwise the block ends by
    // returning the new binding.
    missingId: {
      id = R.id.edittextSearch;
      EditTextV2 edittextSearch = rootView.findViewById(id);
      if (edittextSearch == null) {
        break missingId;
      }

      // Example: if imageSortChange and textSortPrice are both missing, the break happens here
      // with id set to R.id.imageSortChange, and only that name reaches the message, because
      // checks stop at the first miss.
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

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutMenuThatSlidesIn;
      SlideInMenuLayout layoutMenuThatSlidesIn = rootView.findViewById(id);
      if (layoutMenuThatSlidesIn == null) {
        break missingId;
      }

      id = R.id.layoutNoResults;
      LinearLayout layoutNoResults = rootView.findViewById(id);
      if (layoutNoResults == null) {
        break missingId;
      }

      // Only checked for presence here; ActivityPinCodeBinding.bind on the next line handles the
      // PIN section's own children, and any failure there is reported by that method, not through
      // this block's id.
      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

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

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = rootView.findViewById(id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      // The RelativeLayout cast assumes the inflated layout's root has that type; binding a root
      // of another type that holds all these views throws ClassCastException instead of the
      // missing-view message.
      return new ActivitySearchCoinListForWidgetBinding((RelativeLayout) rootView, edittextSearch,
          imageSortChange, imageSortCoin, imageSortPrice, imageSortVolume, imageToolbarBack,
          layoutLeftButton, layoutMenuThatSlidesIn, layoutNoResults, binding_layoutPin,
          layoutSortCenter, layoutSortCenter2, layoutSortChange, layoutSortCoin, layoutSortMarketCap,
          layoutSortPrice, layoutSortRight, progressBarSearch, recyclerView, textSortChange,
          textSortCoin, textSortMarketCap, textSortPrice);
    }
    // getResourceName produces the package:id/entry form of the failing id, which names the exact
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any absent required view ends binding here; no partially filled binding object is ever
    // returned to the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
