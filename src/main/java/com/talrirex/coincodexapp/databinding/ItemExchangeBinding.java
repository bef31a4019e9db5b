/*
 * Wraps the item_exchange layout so callers reach its views through typed final fields instead of
 * repeated id lookups. Both inflate overloads lead into bind. bind resolves six views by id under
 * the root, reuses the root itself as layoutCard, and only then calls the private constructor, so
 * an instance exists only when every field is non-null. A layout that lacks any of those ids ends
 * in a NullPointerException naming the first absent id in lookup order.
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

public final class ItemExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageExchange;

  @NonNull
  public final ImageView imageTrusted;

  /**
   * The same object as rootView: bind casts the root to LinearLayout for this field rather than
   * searching for a child id.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutCoin;

  @NonNull
  public final TextView textNumber;

  @NonNull
  public final TextView textSymbol;

  @NonNull
  public final TextView textVolume;

  private ItemExchangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageExchange,
      @NonNull ImageView imageTrusted, @NonNull LinearLayout layoutCard,
      @NonNull RelativeLayout layoutCoin, @NonNull TextView textNumber,
      @NonNull TextView textSymbol, @NonNull TextView textVolume) {
    this.rootView = rootView;
    this.imageExchange = imageExchange;
    this.imageTrusted = imageTrusted;
    this.layoutCard = layoutCard;
    this.layoutCoin = layoutCoin;
    this.textNumber = textNumber;
    this.textSymbol = textSymbol;
    this.textVolume = textVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that match it. Attaching
    // is done separately below because with true the inflater would return the parent instead of
    // the new root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExchangeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageExchange;
      ImageView imageExchange = rootView.findViewById(id);
      if (imageExchange == null) {
        break missingId;
      }

      id = R.id.imageTrusted;
      ImageView imageTrusted = rootView.findViewById(id);
      if (imageTrusted == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type fails here with
      // ClassCastException rather than the missing-view exception.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layoutCoin;
      RelativeLayout layoutCoin = rootView.findViewById(id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.textNumber;
      TextView textNumber = rootView.findViewById(id);
      if (textNumber == null) {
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

      return new ItemExchangeBinding((LinearLayout) rootView, imageExchange, imageTrusted,
          layoutCard, layoutCoin, textNumber, textSymbol, textVolume);
    }
    // Example: if both images resolve but layoutCoin does not, id still holds R.id.layoutCoin at
    // the break, so the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
