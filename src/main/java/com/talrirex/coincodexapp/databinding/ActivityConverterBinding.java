/*
 * Holds typed references to the views of the converter screen layout, so callers reach the numeric
 * keys, coin rows, value texts and toolbar without searching the view tree again. inflate builds
 * R.layout.activity_converter and passes its root to bind. bind looks up each id under that root
 * in a fixed order and stops at the first one it cannot find; otherwise it hands every view to the
 * private constructor. The view with id layoutPin is wrapped in its own ActivityPinCodeBinding, so
 * its children are reached through that nested object. Every field is assigned once, in the
 * constructor, and is final.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

/**
 * Once bind returns, every public field holds a non-null view, so callers need no null checks; a
 * layout that lacks any of these ids fails inside bind and never yields an instance.
 */
public final class ActivityConverterBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the view it receives to RelativeLayout, so the layout's top
   * element must be a RelativeLayout or a subclass of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ten Buttons buttonConverter0 to buttonConverter9 are required one by one and are looked up
   * in numeric order in bind.
   */
  @NonNull
  public final Button buttonConverter0;

  @NonNull
  public final Button buttonConverter1;

  @NonNull
  public final Button buttonConverter2;

  @NonNull
  public final Button buttonConverter3;

  @NonNull
  public final Button buttonConverter4;

  @NonNull
  public final Button buttonConverter5;

  @NonNull
  public final Button buttonConverter6;

  @NonNull
  public final Button buttonConverter7;

  @NonNull
  public final Button buttonConverter8;

  @NonNull
  public final Button buttonConverter9;

  @NonNull
  public final Button buttonConverterDecimal;

  /**
   * Declared as ImageButton, not Button like the other keys, so the element with this id must be
   * an ImageButton for the assignment in bind to succeed.
   */
  @NonNull
  public final ImageButton buttonConverterDelete;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageCoin1;

  @NonNull
  public final ImageView imageCoin2;

  @NonNull
  public final ImageView imageInvert;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutCoin1;

  @NonNull
  public final LinearLayout layoutCoin2;

  @NonNull
  public final LinearLayout layoutInvert;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Holds a nested binding rather than a View: its child views are fields of that object and come
   * from ActivityPinCodeBinding.bind run on the view with id layoutPin.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textCoin1;

  @NonNull
  public final TextView textCoin2;

  @NonNull
  public final TextView textConverterValueOfBoth;

  @NonNull
  public final TextView textName1;

  @NonNull
  public final TextView textName2;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textValue1;

  @NonNull
  public final TextView textValue2;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * it only stores references.
   */
  private ActivityConverterBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConverter0, @NonNull Button buttonConverter1,
      @NonNull Button buttonConverter2, @NonNull Button buttonConverter3,
      @NonNull Button buttonConverter4, @NonNull Button buttonConverter5,
      @NonNull Button buttonConverter6, @NonNull Button buttonConverter7,
      @NonNull Button buttonConverter8, @NonNull Button buttonConverter9,
      @NonNull Button buttonConverterDecimal, @NonNull ImageButton buttonConverterDelete,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageCoin1,
      @NonNull ImageView imageCoin2, @NonNull ImageView imageInvert,
      @NonNull ImageView imageToolbarBack, @NonNull LinearLayout layoutCoin1,
      @NonNull LinearLayout layoutCoin2, @NonNull LinearLayout layoutInvert,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull TextView textCoin1,
      @NonNull TextView textCoin2, @NonNull TextView textConverterValueOfBoth,
      @NonNull TextView textName1, @NonNull TextView textName2, @NonNull TextView textToolbarTitle,
      @NonNull TextView textValue1, @NonNull TextView textValue2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonConverter0 = buttonConverter0;
    this.buttonConverter1 = buttonConverter1;
    this.buttonConverter2 = buttonConverter2;
    this.buttonConverter3 = buttonConverter3;
    this.buttonConverter4 = buttonConverter4;
    this.buttonConverter5 = buttonConverter5;
    this.buttonConverter6 = buttonConverter6;
    this.buttonConverter7 = buttonConverter7;
    this.buttonConverter8 = buttonConverter8;
    this.buttonConverter9 = buttonConverter9;
    this.buttonConverterDecimal = buttonConverterDecimal;
    this.buttonConverterDelete = buttonConverterDelete;
    this.coordinatorLayout = coordinatorLayout;
    this.imageCoin1 = imageCoin1;
    this.imageCoin2 = imageCoin2;
    this.imageInvert = imageInvert;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutCoin1 = layoutCoin1;
    this.layoutCoin2 = layoutCoin2;
    this.layoutInvert = layoutInvert;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textCoin1 = textCoin1;
    this.textCoin2 = textCoin2;
    this.textConverterValueOfBoth = textConverterValueOfBoth;
    this.textName1 = textName1;
    this.textName2 = textName2;
    this.textToolbarTitle = textToolbarTitle;
    this.textValue1 = textValue1;
    this.textValue2 = textValue2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout_* attributes of the root element, because
    // there is no container to build layout params from, and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConverterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root and not the parent; a
    // non-null parent here only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_converter, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConverterBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so code after it runs only after a break; at that point id holds
    // the first id that could not be found.
    missingId: {
      // If several ids are absent, the error names the first one in this order; for example, with
      // both buttonConverter3 and toolbar absent, the message names buttonConverter3.
      id = R.id.buttonConverter0;
      // findViewById checks rootView itself and its descendants and returns the first match, so if
      // an id appears twice, the first copy found is the one bound.
      Button buttonConverter0 = rootView.findViewById(id);
      if (buttonConverter0 == null) {
        break missingId;
      }

      id = R.id.buttonConverter1;
      Button buttonConverter1 = rootView.findViewById(id);
      if (buttonConverter1 == null) {
        break missingId;
      }

      id = R.id.buttonConverter2;
      Button buttonConverter2 = rootView.findViewById(id);
      if (buttonConverter2 == null) {
        break missingId;
      }

      id = R.id.buttonConverter3;
      Button buttonConverter3 = rootView.findViewById(id);
      if (buttonConverter3 == null) {
        break missingId;
      }

      id = R.id.buttonConverter4;
      Button buttonConverter4 = rootView.findViewById(id);
      if (buttonConverter4 == null) {
        break missingId;
      }

      id = R.id.buttonConverter5;
      Button buttonConverter5 = rootView.findViewById(id);
      if (buttonConverter5 == null) {
        break missingId;
      }

      id = R.id.buttonConverter6;
      Button buttonConverter6 = rootView.findViewById(id);
      if (buttonConverter6 == null) {
        break missingId;
      }

      id = R.id.buttonConverter7;
      Button buttonConverter7 = rootView.findViewById(id);
      if (buttonConverter7 == null) {
        break missingId;
      }

      id = R.id.buttonConverter8;
      Button buttonConverter8 = rootView.findViewById(id);
      if (buttonConverter8 == null) {
        break missingId;
      }

      id = R.id.buttonConverter9;
      Button buttonConverter9 = rootView.findViewById(id);
      if (buttonConverter9 == null) {
        break missingId;
      }

      id = R.id.buttonConverterDecimal;
      Button buttonConverterDecimal = rootView.findViewById(id);
      if (buttonConverterDecimal == null) {
        break missingId;
      }

      id = R.id.buttonConverterDelete;
      ImageButton buttonConverterDelete = rootView.findViewById(id);
      if (buttonConverterDelete == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageCoin1;
      ImageView imageCoin1 = rootView.findViewById(id);
      if (imageCoin1 == null) {
        break missingId;
      }

      id = R.id.imageCoin2;
      ImageView imageCoin2 = rootView.findViewById(id);
      if (imageCoin2 == null) {
        break missingId;
      }

      id = R.id.imageInvert;
      ImageView imageInvert = rootView.findViewById(id);
      if (imageInvert == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutCoin1;
      LinearLayout layoutCoin1 = rootView.findViewById(id);
      if (layoutCoin1 == null) {
        break missingId;
      }

      id = R.id.layoutCoin2;
      LinearLayout layoutCoin2 = rootView.findViewById(id);
      if (layoutCoin2 == null) {
        break missingId;
      }

      id = R.id.layoutInvert;
      LinearLayout layoutInvert = rootView.findViewById(id);
      if (layoutInvert == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Looked up as a plain View because it is wrapped in a binding object rather than stored as
      // a widget type.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // The nested bind runs before the ids that follow layoutPin are checked; if it throws, that
      // exception propagates and those ids are never looked up.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textCoin1;
      TextView textCoin1 = rootView.findViewById(id);
      if (textCoin1 == null) {
        break missingId;
      }

      id = R.id.textCoin2;
      TextView textCoin2 = rootView.findViewById(id);
      if (textCoin2 == null) {
        break missingId;
      }

      id = R.id.textConverterValueOfBoth;
      TextView textConverterValueOfBoth = rootView.findViewById(id);
      if (textConverterValueOfBoth == null) {
        break missingId;
      }

      id = R.id.textName1;
      TextView textName1 = rootView.findViewById(id);
      if (textName1 == null) {
        break missingId;
      }

      id = R.id.textName2;
      TextView textName2 = rootView.findViewById(id);
      if (textName2 == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textValue1;
      TextView textValue1 = rootView.findViewById(id);
      if (textValue1 == null) {
        break missingId;
      }

      id = R.id.textValue2;
      TextView textValue2 = rootView.findViewById(id);
      if (textValue2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root of the wrong type with all
      // ids present fails here with ClassCastException, not with the missing-view message.
      return new ActivityConverterBinding((RelativeLayout) rootView, buttonConverter0,
          buttonConverter1, buttonConverter2, buttonConverter3, buttonConverter4, buttonConverter5,
          buttonConverter6, buttonConverter7, buttonConverter8, buttonConverter9,
          buttonConverterDecimal, buttonConverterDelete, coordinatorLayout, imageCoin1, imageCoin2,
          imageInvert, imageToolbarBack, layoutCoin1, layoutCoin2, layoutInvert, layoutLeftButton,
          binding_layoutPin, layoutRightButton, textCoin1, textCoin2, textConverterValueOfBoth,
          textName1, textName2, textToolbarTitle, textValue1, textValue2, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for an absent
    // toolbar, the name ends in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
