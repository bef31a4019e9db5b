/*
 * Gives typed, final references to the views of the item_select_currency layout, which has the
 * same children as the coin item plus an imageCheck view. Both inflate methods create the view
 * tree and send its root to bind. bind checks the required ids one at a time, in a fixed order,
 * and throws on the first one it cannot find, naming that id. When all are found, it returns an
 * immutable instance. The root has to be a RelativeLayout, because bind casts it to that type for
 * the root and again for layoutCoin.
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

public final class ItemSelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Checked first in bind, so a layout missing both imageCheck and another child reports
   * imageCheck.
   */
  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imageCoin;

  /**
   * Refers to the root view itself, not to a separate child found by id.
   */
  @NonNull
  public final RelativeLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutCoinDescription;

  @NonNull
  public final LinearLayout layoutMargin;

  @NonNull
  public final LinearLayout layoutMarginBottom;

  @NonNull
  public final TextView textCoinDescription;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSymbol;

  /**
   * Private, so the only way to get an instance is through bind, which passes only non-null views.
   */
  private ItemSelectCurrencyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCheck,
      @NonNull ImageView imageCoin, @NonNull RelativeLayout layoutCoin,
      @NonNull LinearLayout layoutCoinDescription, @NonNull LinearLayout layoutMargin,
      @NonNull LinearLayout layoutMarginBottom, @NonNull TextView textCoinDescription,
      @NonNull TextView textName, @NonNull TextView textSymbol) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imageCoin = imageCoin;
    this.layoutCoin = layoutCoin;
    this.layoutCoinDescription = layoutCoinDescription;
    this.layoutMargin = layoutMargin;
    this.layoutMarginBottom = layoutMarginBottom;
    this.textCoinDescription = textCoinDescription;
    this.textName = textName;
    this.textSymbol = textSymbol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates detached, with no parent supplying layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. parent, if given, only shapes the layout params. The
    // explicit addView then attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCurrencyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, skipping the constructor call and
    // reaching the throw.
    missingId: {
      id = R.id.imageCheck;
      ImageView imageCheck = rootView.findViewById(id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      // Cast instead of a lookup. A non-RelativeLayout root throws ClassCastException at this
      // point, after imageCheck and imageCoin have been checked.
      RelativeLayout layoutCoin = (RelativeLayout) rootView;

      id = R.id.layoutCoinDescription;
      LinearLayout layoutCoinDescription = rootView.findViewById(id);
      if (layoutCoinDescription == null) {
        break missingId;
      }

      id = R.id.layoutMargin;
      LinearLayout layoutMargin = rootView.findViewById(id);
      if (layoutMargin == null) {
        break missingId;
      }

      id = R.id.layoutMarginBottom;
      LinearLayout layoutMarginBottom = rootView.findViewById(id);
      if (layoutMarginBottom == null) {
        break missingId;
      }

      id = R.id.textCoinDescription;
      TextView textCoinDescription = rootView.findViewById(id);
      if (textCoinDescription == null) {
        break missingId;
      }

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

      // Casting the root again is safe here, because the same cast has already succeeded for
      // layoutCoin.
      return new ItemSelectCurrencyBinding((RelativeLayout) rootView, imageCheck, imageCoin,
          layoutCoin, layoutCoinDescription, layoutMargin, layoutMarginBottom, textCoinDescription,
          textName, textSymbol);
    }
    // id is still the failed lookup's id. For example, a missing textSymbol yields a message
    // ending in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
