/*
 * Binds the item_add_coin layout: inflate builds the tree from R.layout.item_add_coin and hands
 * its root to bind. bind looks up imageCoin, textName and textSymbol by id, while layoutCoin is
 * the root itself cast to RelativeLayout. If any of the three lookups fails, bind throws a
 * NullPointerException naming that id instead of returning a binding.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

/**
 * View binding for the item_add_coin layout.
 */
public final class ItemAddCoinBinding implements ViewBinding {
  /**
   * rootView and layoutCoin refer to the same object, since bind passes the root for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final RelativeLayout layoutCoin;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSymbol;

  private ItemAddCoinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCoin,
      @NonNull RelativeLayout layoutCoin, @NonNull TextView textName, @NonNull TextView textSymbol) {
    this.rootView = rootView;
    this.imageCoin = imageCoin;
    this.layoutCoin = layoutCoin;
    this.textName = textName;
    this.textSymbol = textSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the root; attachToParent set to true needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.item_add_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCoinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    missingId: {
      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      // The root view itself is the coin layout.
      RelativeLayout layoutCoin = (RelativeLayout) rootView;

      // Because layoutCoin needs no lookup, id is not changed there. If textName is missing, id
      // moves straight from R.id.imageCoin to R.id.textName, and the message names textName. If
      // the root is not a RelativeLayout, the cast above fails with ClassCastException before this
      // lookup runs.
      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textSymbol;
      TextView textSymbol = rootView.findViewById(id);
      if (textSymbol == null) {
        break missingId;
      }

      return new ItemAddCoinBinding((RelativeLayout) rootView, imageCoin, layoutCoin, textName,
          textSymbol);
    }
    // getResourceName turns the id of the failed lookup into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
