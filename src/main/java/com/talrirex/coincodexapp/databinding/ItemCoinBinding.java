/*
 * Keeps typed references to the views of the item_coin layout, including two SparkView charts, a
 * load-more button and the views of an ad block. The inflate methods inflate the layout and pass
 * its root to bind; bind can also be called on an existing view of this layout. bind looks up each
 * of the twenty-two children by id, in field order, and builds the holder only after every lookup
 * succeeds. The first id with no view stops the lookups and raises an exception naming it. All
 * fields are final and set once in the constructor.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.robinhood.spark.SparkView;

public final class ItemCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonLoadMore;

  /**
   * This chart and chartCoinFill are separate SparkView instances, each required under its own id,
   * so a layout holding only one of them fails in bind.
   */
  @NonNull
  public final SparkView chartCoin;

  @NonNull
  public final SparkView chartCoinFill;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imageAdClear;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageCoinMenu;

  @NonNull
  public final ImageView imageFavorite;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutLoadMore;

  @NonNull
  public final LinearLayout layoutMarginBottom;

  @NonNull
  public final TextView textAdNumber;

  @NonNull
  public final TextView textAdText;

  @NonNull
  public final TextView textCap;

  @NonNull
  public final TextView textChangePercent;

  @NonNull
  public final TextView textCoinNumber;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textPriceBTC;

  @NonNull
  public final TextView textSymbol;

  @NonNull
  public final TextView textVolume;

  private ItemCoinBinding(@NonNull LinearLayout rootView, @NonNull Button buttonLoadMore,
      @NonNull SparkView chartCoin, @NonNull SparkView chartCoinFill, @NonNull ImageView imageAd,
      @NonNull ImageView imageAdClear, @NonNull ImageView imageCoin,
      @NonNull ImageView imageCoinMenu, @NonNull ImageView imageFavorite,
      @NonNull LinearLayout layoutAd, @NonNull LinearLayout layoutCoin,
      @NonNull LinearLayout layoutLoadMore, @NonNull LinearLayout layoutMarginBottom,
      @NonNull TextView textAdNumber, @NonNull TextView textAdText, @NonNull TextView textCap,
      @NonNull TextView textChangePercent, @NonNull TextView textCoinNumber,
      @NonNull TextView textName, @NonNull TextView textPrice, @NonNull TextView textPriceBTC,
      @NonNull TextView textSymbol, @NonNull TextView textVolume) {
    this.rootView = rootView;
    this.buttonLoadMore = buttonLoadMore;
    this.chartCoin = chartCoin;
    this.chartCoinFill = chartCoinFill;
    this.imageAd = imageAd;
    this.imageAdClear = imageAdClear;
    this.imageCoin = imageCoin;
    this.imageCoinMenu = imageCoinMenu;
    this.imageFavorite = imageFavorite;
    this.layoutAd = layoutAd;
    this.layoutCoin = layoutCoin;
    this.layoutLoadMore = layoutLoadMore;
    this.layoutMarginBottom = layoutMarginBottom;
    this.textAdNumber = textAdNumber;
    this.textAdText = textAdText;
    this.textCap = textCap;
    this.textChangePercent = textChangePercent;
    this.textCoinNumber = textCoinNumber;
    this.textName = textName;
    this.textPrice = textPrice;
    this.textPriceBTC = textPriceBTC;
    this.textSymbol = textSymbol;
    this.textVolume = textVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is not placed in any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching through addView afterwards keeps the
    // returned view as the layout's own root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonLoadMore;
      // The lookup order decides which id the exception names when several are missing. For
      // example, with both imageAd and textName absent, imageAd's id is checked first and is the
      // only one reported.
      Button buttonLoadMore = rootView.findViewById(id);
      if (buttonLoadMore == null) {
        break missingId;
      }

      id = R.id.chartCoin;
      // findViewById is generic, so its result is cast to SparkView by this assignment. A view
      // with this id but of another type throws ClassCastException instead of taking the
      // missing-view path.
      SparkView chartCoin = rootView.findViewById(id);
      if (chartCoin == null) {
        break missingId;
      }

      id = R.id.chartCoinFill;
      SparkView chartCoinFill = rootView.findViewById(id);
      if (chartCoinFill == null) {
        break missingId;
      }

      id = R.id.imageAd;
      ImageView imageAd = rootView.findViewById(id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.imageAdClear;
      ImageView imageAdClear = rootView.findViewById(id);
      if (imageAdClear == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imageCoinMenu;
      ImageView imageCoinMenu = rootView.findViewById(id);
      if (imageCoinMenu == null) {
        break missingId;
      }

      id = R.id.imageFavorite;
      ImageView imageFavorite = rootView.findViewById(id);
      if (imageFavorite == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutCoin;
      LinearLayout layoutCoin = rootView.findViewById(id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layoutLoadMore;
      LinearLayout layoutLoadMore = rootView.findViewById(id);
      if (layoutLoadMore == null) {
        break missingId;
      }

      id = R.id.layoutMarginBottom;
      LinearLayout layoutMarginBottom = rootView.findViewById(id);
      if (layoutMarginBottom == null) {
        break missingId;
      }

      id = R.id.textAdNumber;
      TextView textAdNumber = rootView.findViewById(id);
      if (textAdNumber == null) {
        break missingId;
      }

      id = R.id.textAdText;
      TextView textAdText = rootView.findViewById(id);
      if (textAdText == null) {
        break missingId;
      }

      id = R.id.textCap;
      TextView textCap = rootView.findViewById(id);
      if (textCap == null) {
        break missingId;
      }

      id = R.id.textChangePercent;
      TextView textChangePercent = rootView.findViewById(id);
      if (textChangePercent == null) {
        break missingId;
      }

      id = R.id.textCoinNumber;
      TextView textCoinNumber = rootView.findViewById(id);
      if (textCoinNumber == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceBTC;
      TextView textPriceBTC = rootView.findViewById(id);
      if (textPriceBTC == null) {
        break missingId;
      }

      id = R.id.textSymbol;
      TextView textSymbol = rootView.findViewById(id);
      if (textSymbol == null) {
        break missingId;
      }

      id = R.id.textVolume;
      TextView textVolume = rootView.findViewById(id);
      if (textVolume == null) {
        break missingId;
      }

      // The root is cast only here, after all twenty-two lookups succeeded. A root of another type
      // fails with a ClassCastException rather than the missing-view message.
      return new ItemCoinBinding((LinearLayout) rootView, buttonLoadMore, chartCoin, chartCoinFill,
          imageAd, imageAdClear, imageCoin, imageCoinMenu, imageFavorite, layoutAd, layoutCoin,
          layoutLoadMore, layoutMarginBottom, textAdNumber, textAdText, textCap, textChangePercent,
          textCoinNumber, textName, textPrice, textPriceBTC, textSymbol, textVolume);
    }
    // Runs only after a break. id still holds the last value assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
