/*
 * Gives typed, final references to the views of the activity_notifications layout, so callers do
 * not need their own lookups. Both inflate methods build the tree from that layout and pass its
 * root to bind, which is the only path to the private constructor. bind looks views up one by one
 * in a fixed order. It throws at the first id it cannot find, and otherwise wraps the root and
 * every found view in one object. The view with id layoutPin is handed to
 * ActivityPinCodeBinding.bind, so the whole pin layout inside it must also be complete.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

public final class ActivityNotificationsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and returned by getRoot; bind casts the view it is given
   * to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageButtonBack;

  @NonNull
  public final ImageView imageGeneral;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final ImageView imageSuddenMovements;

  @NonNull
  public final LinearLayout layoutBreakingNews;

  @NonNull
  public final LinearLayout layoutCoinsSettings;

  @NonNull
  public final LinearLayout layoutDailyRecap;

  @NonNull
  public final LinearLayout layoutGeneral;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Declared as the app's SlideInMenuLayout, so the view with this id in the layout must be of
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final SlideInMenuLayout layoutMenuThatSlidesIn;

  @NonNull
  public final LinearLayout layoutNews;

  /**
   * Holds a nested binding rather than a view; the included view itself is reached through
   * layoutPin.getRoot().
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout layoutShowBtcPrice;

  @NonNull
  public final LinearLayout layoutSuddenMovements;

  @NonNull
  public final LinearLayout layoutTop3Coins;

  @NonNull
  public final Switch switchBitcoin;

  @NonNull
  public final Switch switchBreakingNews;

  @NonNull
  public final Switch switchDailyRecap;

  @NonNull
  public final Switch switchTop3Coins;

  @NonNull
  public final TextView textBitcoin;

  @NonNull
  public final TextView textBreakingNews;

  @NonNull
  public final TextView textDailyRecap;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textTop3Coins;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, after every lookup has returned non-null, so none of the stored
   * references is null.
   */
  private ActivityNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageButtonBack, @NonNull ImageView imageGeneral,
      @NonNull ImageView imageNews, @NonNull ImageView imageSuddenMovements,
      @NonNull LinearLayout layoutBreakingNews, @NonNull LinearLayout layoutCoinsSettings,
      @NonNull LinearLayout layoutDailyRecap, @NonNull LinearLayout layoutGeneral,
      @NonNull LinearLayout layoutLeftButton,
      @NonNull SlideInMenuLayout layoutMenuThatSlidesIn, @NonNull LinearLayout layoutNews,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutRightButton,
      @NonNull LinearLayout layoutShowBtcPrice, @NonNull LinearLayout layoutSuddenMovements,
      @NonNull LinearLayout layoutTop3Coins, @NonNull Switch switchBitcoin,
      @NonNull Switch switchBreakingNews, @NonNull Switch switchDailyRecap,
      @NonNull Switch switchTop3Coins, @NonNull TextView textBitcoin,
      @NonNull TextView textBreakingNews, @NonNull TextView textDailyRecap,
      @NonNull TextView textToolbarTitle, @NonNull TextView textTop3Coins,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageButtonBack = imageButtonBack;
    this.imageGeneral = imageGeneral;
    this.imageNews = imageNews;
    this.imageSuddenMovements = imageSuddenMovements;
    this.layoutBreakingNews = layoutBreakingNews;
    this.layoutCoinsSettings = layoutCoinsSettings;
    this.layoutDailyRecap = layoutDailyRecap;
    this.layoutGeneral = layoutGeneral;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutMenuThatSlidesIn = layoutMenuThatSlidesIn;
    this.layoutNews = layoutNews;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.layoutShowBtcPrice = layoutShowBtcPrice;
    this.layoutSuddenMovements = layoutSuddenMovements;
    this.layoutTop3Coins = layoutTop3Coins;
    this.switchBitcoin = switchBitcoin;
    this.switchBreakingNews = switchBreakingNews;
    this.switchDailyRecap = switchDailyRecap;
    this.switchTop3Coins = switchTop3Coins;
    this.textBitcoin = textBitcoin;
    this.textBreakingNews = textBreakingNews;
    this.textDailyRecap = textDailyRecap;
    this.textToolbarTitle = textToolbarTitle;
    this.textTop3Coins = textTop3Coins;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a detached tree: with no parent, layout parameters on the layout's root element are
    // not resolved against a container, and nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of the
    // parent. The parent, if given, only supplies layout parameters, and the add is done by hand
    // below so that bind still receives the right view.
    View root = inflater.inflate(R.layout.activity_notifications, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw at the end; the block is left normally
    // only through the return, once all views are found.
    missingId: {
      id = R.id.imageButtonBack;
      // findViewById searches the view and its descendants and casts the result to the declared
      // type, so a view of the wrong class raises ClassCastException here rather than the
      // missing-view error.
      ImageView imageButtonBack = rootView.findViewById(id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageGeneral;
      ImageView imageGeneral = rootView.findViewById(id);
      if (imageGeneral == null) {
        break missingId;
      }

      id = R.id.imageNews;
      ImageView imageNews = rootView.findViewById(id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.imageSuddenMovements;
      ImageView imageSuddenMovements = rootView.findViewById(id);
      if (imageSuddenMovements == null) {
        break missingId;
      }

      id = R.id.layoutBreakingNews;
      LinearLayout layoutBreakingNews = rootView.findViewById(id);
      if (layoutBreakingNews == null) {
        break missingId;
      }

      id = R.id.layoutCoinsSettings;
      LinearLayout layoutCoinsSettings = rootView.findViewById(id);
      if (layoutCoinsSettings == null) {
        break missingId;
      }

      id = R.id.layoutDailyRecap;
      LinearLayout layoutDailyRecap = rootView.findViewById(id);
      if (layoutDailyRecap == null) {
        break missingId;
      }

      id = R.id.layoutGeneral;
      LinearLayout layoutGeneral = rootView.findViewById(id);
      if (layoutGeneral == null) {
        break missingId;
      }

      // The pin layout inside layoutPin also has views with ids layoutLeftButton and
      // layoutRightButton. findViewById returns the first match in depth-first child order, so
      // which one this finds depends on where each sits in the tree.
      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutMenuThatSlidesIn;
      SlideInMenuLayout layoutMenuThatSlidesIn = rootView.findViewById(id);
      if (layoutMenuThatSlidesIn == null) {
        break missingId;
      }

      id = R.id.layoutNews;
      LinearLayout layoutNews = rootView.findViewById(id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Looked up as a plain View because its type is checked by the nested bind, not here.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // The nested bind searches only inside layoutPin. If one of its own views is missing, it
      // throws its own exception naming that inner id instead of breaking out here.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.layoutShowBtcPrice;
      LinearLayout layoutShowBtcPrice = rootView.findViewById(id);
      if (layoutShowBtcPrice == null) {
        break missingId;
      }

      id = R.id.layoutSuddenMovements;
      LinearLayout layoutSuddenMovements = rootView.findViewById(id);
      if (layoutSuddenMovements == null) {
        break missingId;
      }

      id = R.id.layoutTop3Coins;
      LinearLayout layoutTop3Coins = rootView.findViewById(id);
      if (layoutTop3Coins == null) {
        break missingId;
      }

      id = R.id.switchBitcoin;
      Switch switchBitcoin = rootView.findViewById(id);
      if (switchBitcoin == null) {
        break missingId;
      }

      id = R.id.switchBreakingNews;
      Switch switchBreakingNews = rootView.findViewById(id);
      if (switchBreakingNews == null) {
        break missingId;
      }

      id = R.id.switchDailyRecap;
      Switch switchDailyRecap = rootView.findViewById(id);
      if (switchDailyRecap == null) {
        break missingId;
      }

      id = R.id.switchTop3Coins;
      Switch switchTop3Coins = rootView.findViewById(id);
      if (switchTop3Coins == null) {
        break missingId;
      }

      id = R.id.textBitcoin;
      TextView textBitcoin = rootView.findViewById(id);
      if (textBitcoin == null) {
        break missingId;
      }

      id = R.id.textBreakingNews;
      TextView textBreakingNews = rootView.findViewById(id);
      if (textBreakingNews == null) {
        break missingId;
      }

      id = R.id.textDailyRecap;
      TextView textDailyRecap = rootView.findViewById(id);
      if (textDailyRecap == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textTop3Coins;
      TextView textTop3Coins = rootView.findViewById(id);
      if (textTop3Coins == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after every lookup has succeeded, so a missing view is
      // reported before a wrong root type, which fails with ClassCastException.
      return new ActivityNotificationsBinding((RelativeLayout) rootView, imageButtonBack,
          imageGeneral, imageNews, imageSuddenMovements, layoutBreakingNews, layoutCoinsSettings,
          layoutDailyRecap, layoutGeneral, layoutLeftButton, layoutMenuThatSlidesIn, layoutNews,
          binding_layoutPin, layoutRightButton, layoutShowBtcPrice, layoutSuddenMovements,
          layoutTop3Coins, switchBitcoin, switchBreakingNews, switchDailyRecap, switchTop3Coins,
          textBitcoin, textBreakingNews, textDailyRecap, textToolbarTitle, textTop3Coins, toolbar);
    }
    // At this point id holds the first id that was not found. For example, if the toolbar were
    // absent, id is R.id.toolbar and getResourceName yields a name of the form package:id/toolbar,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
