/*
 * Holds typed references to the views of the item_alert layout so callers can reach them without
 * repeated lookups. Callers either use one of the inflate methods, which inflate the layout and
 * hand its root to bind, or call bind directly on a view that already has this layout. bind looks
 * up each required child by id in field order and builds the holder only when all of them are
 * found. The first missing child ends the lookups with an exception naming its id. The fields are
 * final and set once, so a holder stays tied to one view tree.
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

public final class ItemAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBelowAbove;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageRemove;

  /**
   * Not a child view: bind takes this from the root by a cast, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final LinearLayout layoutCoin;

  @NonNull
  public final LinearLayout layoutPastAlerts;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView textBelowAbove;

  @NonNull
  public final TextView textCreated;

  @NonNull
  public final TextView textCurrentPrice;

  @NonNull
  public final TextView textFilled;

  @NonNull
  public final TextView textPastAlerts;

  private ItemAlertBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBelowAbove,
      @NonNull ImageView imageCoin, @NonNull ImageView imageRemove,
      @NonNull LinearLayout layoutCard, @NonNull LinearLayout layoutCoin,
      @NonNull LinearLayout layoutPastAlerts, @NonNull LinearLayout layoutRight,
      @NonNull TextView textBelowAbove, @NonNull TextView textCreated,
      @NonNull TextView textCurrentPrice, @NonNull TextView textFilled,
      @NonNull TextView textPastAlerts) {
    this.rootView = rootView;
    this.imageBelowAbove = imageBelowAbove;
    this.imageCoin = imageCoin;
    this.imageRemove = imageRemove;
    this.layoutCard = layoutCard;
    this.layoutCoin = layoutCoin;
    this.layoutPastAlerts = layoutPastAlerts;
    this.layoutRight = layoutRight;
    this.textBelowAbove = textBelowAbove;
    this.textCreated = textCreated;
    this.textCurrentPrice = textCurrentPrice;
    this.textFilled = textFilled;
    this.textPastAlerts = textPastAlerts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is done
    // separately because inflating with attach set to true would return the parent instead of the
    // layout's root. When attachToParent is true the parent must not be null, since addView is
    // then called on it.
    View root = inflater.inflate(R.layout.item_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.imageBelowAbove;
      ImageView imageBelowAbove = rootView.findViewById(id);
      if (imageBelowAbove == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imageRemove;
      ImageView imageRemove = rootView.findViewById(id);
      if (imageRemove == null) {
        break missingId;
      }

      // No lookup happens for the card: it is the root itself. A root that is not a LinearLayout
      // therefore throws ClassCastException here, after the three image lookups and before the
      // remaining ones.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layoutCoin;
      LinearLayout layoutCoin = rootView.findViewById(id);
      if (layoutCoin == null) {
        break missingId;
      }

      id = R.id.layoutPastAlerts;
      LinearLayout layoutPastAlerts = rootView.findViewById(id);
      if (layoutPastAlerts == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.textBelowAbove;
      TextView textBelowAbove = rootView.findViewById(id);
      if (textBelowAbove == null) {
        break missingId;
      }

      id = R.id.textCreated;
      TextView textCreated = rootView.findViewById(id);
      if (textCreated == null) {
        break missingId;
      }

      id = R.id.textCurrentPrice;
      TextView textCurrentPrice = rootView.findViewById(id);
      if (textCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textFilled;
      TextView textFilled = rootView.findViewById(id);
      if (textFilled == null) {
        break missingId;
      }

      id = R.id.textPastAlerts;
      TextView textPastAlerts = rootView.findViewById(id);
      if (textPastAlerts == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the root is cast again to serve as the
      // holder's own root.
      return new ItemAlertBinding((LinearLayout) rootView, imageBelowAbove, imageCoin, imageRemove,
          layoutCard, layoutCoin, layoutPastAlerts, layoutRight, textBelowAbove, textCreated,
          textCurrentPrice, textFilled, textPastAlerts);
    }
    // Runs only after a break, with id still holding the id whose lookup returned null. For
    // example, if textCreated is absent the message names textCreated's resource, and the lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
