/*
 * Binds the item_exchange_pair layout to typed fields. The inflate overloads create the root and
 * pass it to bind. bind runs eight id lookups in alphabetical field order, taking the root itself
 * as layoutCard. The private constructor runs only after all lookups succeed, so a returned
 * binding never holds a null view. A missing id stops the sequence at the first gap and is
 * reported by its resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ItemExchangePairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageExchangePair;

  /**
   * Not a separate child: it refers to the root view, so changes made through it and through
   * getRoot affect the same LinearLayout.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutMargin;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textPrice;

  /**
   * Must be a TextView with its own id, distinct from textPrice; if both ids pointed at one view,
   * both fields would refer to it.
   */
  @NonNull
  public final TextView textPriceNative;

  @NonNull
  public final TextView textSymbol;

  @NonNull
  public final TextView textVolume;

  private ItemExchangePairBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageExchangePair, @NonNull LinearLayout layoutCard,
      @NonNull RelativeLayout layoutCoin, @NonNull LinearLayout layoutMargin,
      @NonNull TextView textNumber, @NonNull TextView textPrice, @NonNull TextView textPriceNative,
      @NonNull TextView textSymbol, @NonNull TextView textVolume) {
    this.rootView = rootView;
    this.imageExchangePair = imageExchangePair;
    this.layoutCard = layoutCard;
    this.layoutCoin = layoutCoin;
    this.layoutMargin = layoutMargin;
    this.textNumber = textNumber;
    this.textPrice = textPrice;
    this.textPriceNative = textPriceNative;
    this.textSymbol = textSymbol;
    this.textVolume = textVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the call returns the inflated root and not the parent. The
    // parent still supplies layout params, and adding to it happens only when the caller asks.
    View root = inflater.inflate(R.layout.item_exchange_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangePairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageExchangePair;
      ImageView imageExchangePair = rootView.findViewById(id);
      if (imageExchangePair == null) {
        break missingId;
      }

      // Requires the inflated or supplied root to be a LinearLayout, otherwise a
      // ClassCastException is thrown at this cast.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layoutCoin;
      RelativeLayout layoutCoin = rootView.findViewById(id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layoutMargin;
      // The type comes from the assignment cast, so a view with this id that is not a LinearLayout
      // throws ClassCastException instead of reaching the null check.
      LinearLayout layoutMargin = rootView.findViewById(id);
      if (layoutMargin == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textPriceNative;
      TextView textPriceNative = rootView.findViewById(id);
      if (textPriceNative == null) {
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

      // The constructor takes its arguments positionally and several share a type, so swapping two
      // TextView arguments would still compile but bind the wrong views.
      return new ItemExchangePairBinding((LinearLayout) rootView, imageExchangePair, layoutCard,
          layoutCoin, layoutMargin, textNumber, textPrice, textPriceNative, textSymbol, textVolume);
    }
    // Reached only through a break, with id set to the lookup that returned null; getResourceName
    // turns that integer into a readable package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
