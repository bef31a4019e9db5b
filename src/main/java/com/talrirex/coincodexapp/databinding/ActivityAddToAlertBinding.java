/*
 * Holds typed references to the views of the add-to-alert layout, so callers reach them through
 * final fields instead of repeated lookups. inflate builds the tree from
 * R.layout.activity_add_to_alert and passes its root to bind. bind looks up each required id in a
 * fixed order and either builds the binding or throws for the first id it cannot find. The
 * pin-code section is wrapped in its own ActivityPinCodeBinding and exposed as a nested binding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddToAlertBinding implements ViewBinding {
  /**
   * Layout root; bind casts the view it receives to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSet;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditTextV2 editValue;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final ImageView imageToolbarDelete;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Nested binding for the pin-code section, built by ActivityPinCodeBinding.bind on the view
   * whose id is layoutPin.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextView textInfoAlert;

  @NonNull
  public final TextInputLayout textInputLayoutValue;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances only come from bind, which has already rejected a null result for every
   * lookup before calling this.
   */
  private ActivityAddToAlertBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSet,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditTextV2 editValue,
      @NonNull ImageView imageClear, @NonNull ImageView imageCoin,
      @NonNull ImageView imageToolbarBack, @NonNull ImageView imageToolbarDelete,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull LinearLayout layoutToolbar,
      @NonNull TextView textInfoAlert, @NonNull TextInputLayout textInputLayoutValue,
      @NonNull TextView textPercent, @NonNull TextView textPrice,
      @NonNull TextView textToolbarTitle, @NonNull TextView textView14,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSet = buttonSet;
    this.coordinatorLayout = coordinatorLayout;
    this.editValue = editValue;
    this.imageClear = imageClear;
    this.imageCoin = imageCoin;
    this.imageToolbarBack = imageToolbarBack;
    this.imageToolbarDelete = imageToolbarDelete;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.layoutToolbar = layoutToolbar;
    this.textInfoAlert = textInfoAlert;
    this.textInputLayoutValue = textInputLayoutValue;
    this.textPercent = textPercent;
    this.textPrice = textPrice;
    this.textToolbarTitle = textToolbarTitle;
    this.textView14 = textView14;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the same view bind received, now typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddToAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root afterwards, so bind gets the layout's
    // own root and not the parent that an attaching inflate returns. Callers must pass a non-null
    // parent whenever attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_to_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddToAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Labelled block: a failed lookup breaks past the return with id still holding the missing
    // view's id, and the code after the block turns that id into the exception.
    missingId: {
      id = R.id.buttonSet;
      Button buttonSet = rootView.findViewById(id);
      if (buttonSet == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.editValue;
      EditTextV2 editValue = rootView.findViewById(id);
      if (editValue == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = rootView.findViewById(id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.imageToolbarDelete;
      ImageView imageToolbarDelete = rootView.findViewById(id);
      if (imageToolbarDelete == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Looked up as a plain View because the field keeps the nested ActivityPinCodeBinding built
      // from it, not the view itself.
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

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.textInfoAlert;
      TextView textInfoAlert = rootView.findViewById(id);
      if (textInfoAlert == null) {
        break missingId;
      }

      // The XML id is the underscored text_input_layout_value, while the field is the camel-cased
      // textInputLayoutValue.
      id = R.id.text_input_layout_value;
      TextInputLayout textInputLayoutValue = rootView.findViewById(id);
      if (textInputLayoutValue == null) {
        break missingId;
      }

      id = R.id.textPercent;
      TextView textPercent = rootView.findViewById(id);
      if (textPercent == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textView14;
      TextView textView14 = rootView.findViewById(id);
      if (textView14 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityAddToAlertBinding((RelativeLayout) rootView, buttonSet, coordinatorLayout,
          editValue, imageClear, imageCoin, imageToolbarBack, imageToolbarDelete, layoutLeftButton,
          binding_layoutPin, layoutRightButton, layoutToolbar, textInfoAlert, textInputLayoutValue,
          textPercent, textPrice, textToolbarTitle, textView14, toolbar);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar is reported
    // with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
