/*
 * Keeps typed references to the views of the item_portfolio layout: coin details (image, symbol,
 * price, volume, holdings, change), an ad block, an add-to-portfolio button area, and
 * layoutGraphInflate. Both inflate overloads inflate the layout and pass its root to bind. bind
 * checks each child in a fixed order and throws on the first missing one. The one exception is
 * layoutCard, which is not looked up at all: it is the root view cast to LinearLayout. Callers
 * therefore get the card container both from layoutCard and from getRoot().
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

public final class ItemPortfolioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddToPortfolioFromList;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imageAdClear;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageCoinMenu;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutAddToPortfolioFromList;

  /**
   * Holds the same object as rootView; it is never found by id.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutGraphInflate;

  @NonNull
  public final TextView textAdNumber;

  @NonNull
  public final TextView textAdText;

  @NonNull
  public final TextView textChangePercent;

  @NonNull
  public final TextView textCoinNumber;

  @NonNull
  public final TextView textHoldings;

  @NonNull
  public final TextView textLoss;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textSymbol;

  @NonNull
  public final TextView textVolume;

  /**
   * Only bind calls this, and only once every required view is non-null. Many parameters share a
   * type, so the argument order at the call in bind must match this list exactly.
   */
  private ItemPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddToPortfolioFromList, @NonNull ImageView imageAd,
      @NonNull ImageView imageAdClear, @NonNull ImageView imageCoin, @NonNull ImageView imageCoinMenu,
      @NonNull LinearLayout layoutAd, @NonNull LinearLayout layoutAddToPortfolioFromList,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutCoin,
      @NonNull LinearLayout layoutGraphInflate, @NonNull TextView textAdNumber,
      @NonNull TextView textAdText, @NonNull TextView textChangePercent,
      @NonNull TextView textCoinNumber, @NonNull TextView textHoldings, @NonNull TextView textLoss,
      @NonNull TextView textPrice, @NonNull TextView textSymbol, @NonNull TextView textVolume) {
    this.rootView = rootView;
    this.buttonAddToPortfolioFromList = buttonAddToPortfolioFromList;
    this.imageAd = imageAd;
    this.imageAdClear = imageAdClear;
    this.imageCoin = imageCoin;
    this.imageCoinMenu = imageCoinMenu;
    this.layoutAd = layoutAd;
    this.layoutAddToPortfolioFromList = layoutAddToPortfolioFromList;
    this.layoutCard = layoutCard;
    this.layoutCoin = layoutCoin;
    this.layoutGraphInflate = layoutGraphInflate;
    this.textAdNumber = textAdNumber;
    this.textAdText = textAdText;
    this.textChangePercent = textChangePercent;
    this.textCoinNumber = textCoinNumber;
    this.textHoldings = textHoldings;
    this.textLoss = textLoss;
    this.textPrice = textPrice;
    this.textSymbol = textSymbol;
    this.textVolume = textVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent while forcing attach to false keeps the parent's layout params, and
    // attaching is done explicitly. Calling with attachToParent true and a null parent makes
    // addView throw.
    View root = inflater.inflate(R.layout.item_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPortfolioBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so on a break it identifies the first view not found. For
    // example, if textHoldings and textVolume are both missing, only textHoldings is reported
    // because it is checked earlier.
    missingId: {
      id = R.id.buttonAddToPortfolioFromList;
      Button buttonAddToPortfolioFromList = rootView.findViewById(id);
      if (buttonAddToPortfolioFromList == null) {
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

      id = R.id.layoutAd;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutAddToPortfolioFromList;
      LinearLayout layoutAddToPortfolioFromList = rootView.findViewById(id);
      if (layoutAddToPortfolioFromList == null) {
        break missingId;
      }

      // Casting the root here, in the middle of the lookups, means a root that is not a
      // LinearLayout throws ClassCastException before layoutCoin and the views after it are
      // checked. Views up to layoutAddToPortfolioFromList are still reported as missing first.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layoutCoin;
      LinearLayout layoutCoin = rootView.findViewById(id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layoutGraphInflate;
      LinearLayout layoutGraphInflate = rootView.findViewById(id);
      if (layoutGraphInflate == null) {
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

      id = R.id.textHoldings;
      TextView textHoldings = rootView.findViewById(id);
      if (textHoldings == null) {
        break missingId;
      }

      id = R.id.textLoss;
      TextView textLoss = rootView.findViewById(id);
      if (textLoss == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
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

      // The second argument chain repeats rootView as layoutCard, so both fields reference one
      // view.
      return new ItemPortfolioBinding((LinearLayout) rootView, buttonAddToPortfolioFromList,
          imageAd, imageAdClear, imageCoin, imageCoinMenu, layoutAd, layoutAddToPortfolioFromList,
          layoutCard, layoutCoin, layoutGraphInflate, textAdNumber, textAdText, textChangePercent,
          textCoinNumber, textHoldings, textLoss, textPrice, textSymbol, textVolume);
    }
    // Turns the numeric id into its resource name for the message, so a layout edit that drops or
    // renames a view shows up by name at bind time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
