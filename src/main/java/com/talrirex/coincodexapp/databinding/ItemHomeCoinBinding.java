/*
 * Binds the item_home_coin layout to typed fields for a row holding two SparkView charts, an image
 * and three text views. The inflate overloads create the root and call bind. bind finds seven
 * descendants by id in alphabetical order and builds the instance only when all are present. The
 * first missing id stops the sequence and becomes the subject of a NullPointerException built from
 * its resource name.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.robinhood.spark.SparkView;

public final class ItemHomeCoinBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A SparkView found under R.id.chartCoin; the assignment cast in bind throws ClassCastException
   * if that view is of another class.
   */
  @NonNull
  public final SparkView chartCoin;

  /**
   * A second, separate SparkView with its own id; bind requires both chart views to exist, so a
   * layout with only one of them fails the lookup.
   */
  @NonNull
  public final SparkView chartCoinFill;

  @NonNull
  public final ImageView imageCoin;

  /**
   * Here layoutCoin is a LinearLayout found by id beneath the root, unlike the exchange bindings
   * where the same id name is read as a RelativeLayout, so each binding's cast must match its own
   * layout.
   */
  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final TextView textChangePercent;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textPrice;

  private ItemHomeCoinBinding(@NonNull LinearLayout rootView, @NonNull SparkView chartCoin,
      @NonNull SparkView chartCoinFill, @NonNull ImageView imageCoin,
      @NonNull LinearLayout layoutCoin, @NonNull TextView textChangePercent,
      @NonNull TextView textName, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.chartCoin = chartCoin;
    this.chartCoinFill = chartCoinFill;
    this.imageCoin = imageCoin;
    this.layoutCoin = layoutCoin;
    this.textChangePercent = textChangePercent;
    this.textName = textName;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the root as the return value; addView then
    // attaches it only on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_home_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeCoinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.chartCoin;
      SparkView chartCoin = rootView.findViewById(id);
      if (chartCoin == null) {
        break missingId;
      }

      id = R.id.chartCoinFill;
      SparkView chartCoinFill = rootView.findViewById(id);
      if (chartCoinFill == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.layoutCoin;
      // The check for null catches only an absent id; a view with this id of another class fails
      // earlier, in the cast of the assignment.
      LinearLayout layoutCoin = rootView.findViewById(id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.textChangePercent;
      TextView textChangePercent = rootView.findViewById(id);
      if (textChangePercent == null) {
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

      // rootView is cast only here, so a root that is not a LinearLayout gets through all seven
      // lookups before failing with ClassCastException.
      return new ItemHomeCoinBinding((LinearLayout) rootView, chartCoin, chartCoinFill, imageCoin,
          layoutCoin, textChangePercent, textName, textPrice);
    }
    // Example: if both charts resolve but imageCoin is absent, the break leaves id at
    // R.id.imageCoin, and its resource name ends up in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
