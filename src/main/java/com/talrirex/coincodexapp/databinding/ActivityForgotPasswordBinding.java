/*
 * Binds the forgot password screen's views. inflate turns the activity_forgot_password layout into
 * views and hands the root to bind, which finds ten children by id and builds the binding from
 * them. The included pin layout is wrapped in an ActivityPinCodeBinding, and the username field is
 * looked up as the custom EditTextV2 type. A missing child makes bind throw a NullPointerException
 * that names it rather than return a partial binding.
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

public final class ActivityForgotPasswordBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts its argument to RelativeLayout, so passing a view of another
   * type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonRecover;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditTextV2 editTextUsername;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  /**
   * Bound from the id text_input_layout_username; the field name is the camel case form of that
   * id.
   */
  @NonNull
  public final TextInputLayout textInputLayoutUsername;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonRecover, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditTextV2 editTextUsername, @NonNull ImageView imageToolbarBack,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull TextInputLayout textInputLayoutUsername,
      @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonRecover = buttonRecover;
    this.coordinatorLayout = coordinatorLayout;
    this.editTextUsername = editTextUsername;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textInputLayoutUsername = textInputLayoutUsername;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only supplies layout params. The view is attached by addView below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Lookups run in the order listed, and the first missing one ends the block, so later views
    // are not searched.
    missingId: {
      id = R.id.buttonRecover;
      Button buttonRecover = rootView.findViewById(id);
      if (buttonRecover == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
      // findViewById infers EditTextV2 from the assignment target, so a view with this id of any
      // other class fails with ClassCastException rather than yielding null.
      EditTextV2 editTextUsername = rootView.findViewById(id);
      if (editTextUsername == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      // Found as a plain View so that its absence is reported by this id before the pin binding is
      // built from it.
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

      id = R.id.text_input_layout_username;
      TextInputLayout textInputLayoutUsername = rootView.findViewById(id);
      if (textInputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all ten lookups returned non-null views, which is why the constructor
      // can take them as NonNull.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, buttonRecover,
          coordinatorLayout, editTextUsername, imageToolbarBack, layoutLeftButton,
          binding_layoutPin, layoutRightButton, textInputLayoutUsername, textToolbarTitle, toolbar);
    }
    // id holds the id of the lookup that broke out, and getResourceName turns it into a readable
    // package:id/name string. For example, if the first lookup fails, the string ends in
    // id/buttonRecover.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
