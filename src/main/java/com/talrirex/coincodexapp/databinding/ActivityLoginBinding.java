/*
 * Gives typed references to the views of the activity_login layout, so callers reach each widget
 * through a field instead of looking it up by id. Both inflate overloads lead into bind. bind
 * looks up each required view under the root, stops at the first one that is absent and throws
 * with its resource name, and otherwise passes every reference to the private constructor. The
 * included pin area is wrapped in its own ActivityPinCodeBinding rather than kept as a plain View.
 * Fields are final and are set once from the single view tree whose root getRoot returns.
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
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implementing ViewBinding lets code that only knows the interface obtain the root view through
 * getRoot without knowing this concrete layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDoNotHaveAccount;

  @NonNull
  public final Button buttonForgotPassword;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditTextV2 editTextPassword;

  @NonNull
  public final EditTextV2 editTextUsername;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Holds a nested binding built in bind from the view with id layoutPin, so the pin layout's
   * children are reached as fields of this object rather than through another findViewById.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout layoutUpper;

  @NonNull
  public final Button loginEmail;

  @NonNull
  public final Button loginFacebook;

  /**
   * Typed as the Facebook SDK LoginButton, unlike loginFacebook, which is a plain Button; bind
   * requires both to be present.
   */
  @NonNull
  public final LoginButton loginFacebookHide;

  @NonNull
  public final Button loginGoogle;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutUsername;

  @NonNull
  public final TextView textPleaseLogin;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final Toolbar toolbar;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonDoNotHaveAccount, @NonNull Button buttonForgotPassword,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull EditTextV2 editTextPassword,
      @NonNull EditTextV2 editTextUsername, @NonNull ImageView imageToolbarBack,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull LinearLayout layoutUpper,
      @NonNull Button loginEmail, @NonNull Button loginFacebook,
      @NonNull LoginButton loginFacebookHide, @NonNull Button loginGoogle,
      @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutUsername, @NonNull TextView textPleaseLogin,
      @NonNull TextView textToolbarTitle, @NonNull TextView textView13, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonDoNotHaveAccount = buttonDoNotHaveAccount;
    this.buttonForgotPassword = buttonForgotPassword;
    this.coordinatorLayout = coordinatorLayout;
    this.editTextPassword = editTextPassword;
    this.editTextUsername = editTextUsername;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.layoutUpper = layoutUpper;
    this.loginEmail = loginEmail;
    this.loginFacebook = loginFacebook;
    this.loginFacebookHide = loginFacebookHide;
    this.loginGoogle = loginGoogle;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutUsername = textInputLayoutUsername;
    this.textPleaseLogin = textPleaseLogin;
    this.textToolbarTitle = textToolbarTitle;
    this.textView13 = textView13;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind received, already cast to RelativeLayout; this is the view to
   * hand to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and the caller must place
   * getRoot() itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return parent
    // instead of the new layout root; parent here only supplies layout params, and the addView
    // below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order and stop at the first absent view, so only that one is reported even
   * if several are missing. findViewById searches rootView and its descendants, and rootView must
   * itself be a RelativeLayout or the cast in the constructor call throws ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name below.
    int id;
    missingId: {
      id = R.id.buttonDoNotHaveAccount;
      Button buttonDoNotHaveAccount = rootView.findViewById(id);
      if (buttonDoNotHaveAccount == null) {
        break missingId;
      }

      id = R.id.buttonForgotPassword;
      Button buttonForgotPassword = rootView.findViewById(id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditTextV2 editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextUsername;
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

      id = R.id.layoutPin;
      // Fetched as a plain View and checked for null here, before ActivityPinCodeBinding.bind
      // receives it.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding bindingLayoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.layoutUpper;
      LinearLayout layoutUpper = rootView.findViewById(id);
      if (layoutUpper == null) {
        break missingId;
      }

      id = R.id.loginEmail;
      Button loginEmail = rootView.findViewById(id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.loginFacebook;
      Button loginFacebook = rootView.findViewById(id);
      if (loginFacebook == null) {
        break missingId;
      }

      id = R.id.loginFacebookHide;
      LoginButton loginFacebookHide = rootView.findViewById(id);
      if (loginFacebookHide == null) {
        break missingId;
      }

      id = R.id.loginGoogle;
      Button loginGoogle = rootView.findViewById(id);
      if (loginGoogle == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_username;
      TextInputLayout textInputLayoutUsername = rootView.findViewById(id);
      if (textInputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.textPleaseLogin;
      TextView textPleaseLogin = rootView.findViewById(id);
      if (textPleaseLogin == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = rootView.findViewById(id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so no argument here is null.
      return new ActivityLoginBinding((RelativeLayout) rootView, buttonDoNotHaveAccount,
          buttonForgotPassword, coordinatorLayout, editTextPassword, editTextUsername,
          imageToolbarBack, layoutLeftButton, bindingLayoutPin, layoutRightButton, layoutUpper,
          loginEmail, loginFacebook, loginFacebookHide, loginGoogle, textInputLayoutPassword,
          textInputLayoutUsername, textPleaseLogin, textToolbarTitle, textView13, toolbar);
    }
    // id still holds the id of the lookup that failed. For example, a missing editTextPassword
    // gives a message ending in "id/editTextPassword", because getResourceName returns the
    // "package:type/entry" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
