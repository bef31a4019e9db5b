/*
 * Holds typed references to the views of the exchange pairs screen, so callers can reach each
 * widget without their own findViewById calls. The inflate overloads load the
 * activity_exchange_pairs layout and pass its root to bind. bind looks up twenty-one children by
 * id in a fixed order and wraps the included pin layout in an ActivityPinCodeBinding. It then
 * hands every result to the private constructor, so every view field ends up non-null. If any
 * lookup fails, no binding is returned and bind throws a NullPointerException naming the missing
 * id.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityExchangePairsBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it receives to RelativeLayout, so the layout
   * root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonBuy;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imagePercentArrow;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final ImageView imageTrusted;

  @NonNull
  public final LinearLayout layoutGoToExchanges;

  @NonNull
  public final LinearLayout layoutGoToGeneral;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * This is not a plain view but the binding for the included pin code layout. Its child views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout lineExhanges;

  @NonNull
  public final LinearLayout lineGeneral;

  @NonNull
  public final TextView textChangePercent;

  @NonNull
  public final TextView textCurrentPrice;

  @NonNull
  public final TextView textGoToExchanges;

  @NonNull
  public final TextView textGoToGeneral;

  @NonNull
  public final TextView textLastPeriod;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textTrusted;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null; the constructor itself only stores the references.
   */
  private ActivityExchangePairsBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonBuy,
      @NonNull ImageView imageCoin, @NonNull ImageView imagePercentArrow,
      @NonNull ImageView imageToolbarBack, @NonNull ImageView imageTrusted,
      @NonNull LinearLayout layoutGoToExchanges, @NonNull LinearLayout layoutGoToGeneral,
      @NonNull LinearLayout layoutLeftButton, @NonNull LinearLayout layoutMain,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutRightButton,
      @NonNull LinearLayout lineExhanges, @NonNull LinearLayout lineGeneral,
      @NonNull TextView textChangePercent, @NonNull TextView textCurrentPrice,
      @NonNull TextView textGoToExchanges, @NonNull TextView textGoToGeneral,
      @NonNull TextView textLastPeriod, @NonNull TextView textToolbarTitle,
      @NonNull TextView textTrusted, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonBuy = buttonBuy;
    this.imageCoin = imageCoin;
    this.imagePercentArrow = imagePercentArrow;
    this.imageToolbarBack = imageToolbarBack;
    this.imageTrusted = imageTrusted;
    this.layoutGoToExchanges = layoutGoToExchanges;
    this.layoutGoToGeneral = layoutGoToGeneral;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutMain = layoutMain;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.lineExhanges = lineExhanges;
    this.lineGeneral = lineGeneral;
    this.textChangePercent = textChangePercent;
    this.textCurrentPrice = textCurrentPrice;
    this.textGoToExchanges = textGoToExchanges;
    this.textGoToGeneral = textGoToGeneral;
    this.textLastPeriod = textLastPeriod;
    this.textToolbarTitle = textToolbarTitle;
    this.textTrusted = textTrusted;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and comes back
   * detached.
   */
  @NonNull
  public static ActivityExchangePairsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExchangePairsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root from the parent's type. Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_exchange_pairs, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExchangePairsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block: a failed lookup breaks out to the throw after the block, while full success
    // returns from inside it. The code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.buttonBuy;
      // findViewById searches the root and all its descendants, so a view nested at any depth in
      // the layout is found.
      Button buttonBuy = rootView.findViewById(id);
      if (buttonBuy == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imagePercentArrow;
      ImageView imagePercentArrow = rootView.findViewById(id);
      if (imagePercentArrow == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.imageTrusted;
      ImageView imageTrusted = rootView.findViewById(id);
      if (imageTrusted == null) {
        break missingId;
      }

      id = R.id.layoutGoToExchanges;
      LinearLayout layoutGoToExchanges = rootView.findViewById(id);
      if (layoutGoToExchanges == null) {
        break missingId;
      }

      id = R.id.layoutGoToGeneral;
      LinearLayout layoutGoToGeneral = rootView.findViewById(id);
      if (layoutGoToGeneral == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      // The pin include is looked up as a plain View and only then wrapped. A missing include is
      // therefore reported under its own id before ActivityPinCodeBinding.bind runs, and any
      // exception that call throws passes straight out of this method.
      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.lineExhanges;
      LinearLayout lineExhanges = rootView.findViewById(id);
      if (lineExhanges == null) {
        break missingId;
      }

      id = R.id.lineGeneral;
      LinearLayout lineGeneral = rootView.findViewById(id);
      if (lineGeneral == null) {
        break missingId;
      }

      id = R.id.textChangePercent;
      TextView textChangePercent = rootView.findViewById(id);
      if (textChangePercent == null) {
        break missingId;
      }

      id = R.id.textCurrentPrice;
      TextView textCurrentPrice = rootView.findViewById(id);
      if (textCurrentPrice == null) {
        break missingId;
      }

      id = R.id.textGoToExchanges;
      TextView textGoToExchanges = rootView.findViewById(id);
      if (textGoToExchanges == null) {
        break missingId;
      }

      id = R.id.textGoToGeneral;
      TextView textGoToGeneral = rootView.findViewById(id);
      if (textGoToGeneral == null) {
        break missingId;
      }

      id = R.id.textLastPeriod;
      TextView textLastPeriod = rootView.findViewById(id);
      if (textLastPeriod == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textTrusted;
      TextView textTrusted = rootView.findViewById(id);
      if (textTrusted == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // the given root is not a RelativeLayout.
      return new ActivityExchangePairsBinding((RelativeLayout) rootView, buttonBuy, imageCoin,
          imagePercentArrow, imageToolbarBack, imageTrusted, layoutGoToExchanges, layoutGoToGeneral,
          layoutLeftButton, layoutMain, binding_layoutPin, layoutRightButton, lineExhanges,
          lineGeneral, textChangePercent, textCurrentPrice, textGoToExchanges, textGoToGeneral,
          textLastPeriod, textToolbarTitle, textTrusted, toolbar);
    }
    // Here id still holds the last id tried, which is the first missing one in lookup order. For
    // example, if buttonBuy and imageCoin are found but imagePercentArrow is not, id is
    // R.id.imagePercentArrow and the message ends with a name of the form
    // package:id/imagePercentArrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
