/*
 * Holds typed references to the views of the item_coin_widget_search layout. Its RelativeLayout
 * root also serves as layoutCoin. inflate builds the view tree and hands its root to bind. bind
 * finds the image and the two text views by id and then builds the holder, or throws naming the
 * first id it cannot find.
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

public final class ItemCoinWidgetSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCoin;

  /**
   * Same object as rootView: bind casts the root instead of looking up a child.
   */
  @NonNull
  public final RelativeLayout layoutCoin;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSymbol;

  private ItemCoinWidgetSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCoin, @NonNull RelativeLayout layoutCoin, @NonNull TextView textName,
      @NonNull TextView textSymbol) {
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
  public static ItemCoinWidgetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinWidgetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches the root afterwards, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_coin_widget_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinWidgetSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException after imageCoin is found and before textName is checked.
      RelativeLayout layoutCoin = (RelativeLayout) rootView;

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

      return new ItemCoinWidgetSearchBinding((RelativeLayout) rootView, imageCoin, layoutCoin,
          textName, textSymbol);
    }
    // Only reached by a break, with id holding the lookup that returned null. For example, a
    // missing textSymbol means textName was already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
