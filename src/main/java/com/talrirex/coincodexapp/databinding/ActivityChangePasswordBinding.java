/*
 * Binds the change-password screen. inflate builds the tree from the activity_change_password
 * layout, and bind finds fourteen views under its root. These include three EditText fields, each
 * paired with a TextInputLayout, plus the toolbar pieces, and lookup stops at the first id that is
 * absent. The layoutPin view is passed to ActivityPinCodeBinding.bind and kept as that nested
 * binding. Only bind calls the private constructor, so a returned instance has every field filled.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonChange;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final EditText editTextPassword;

  @NonNull
  public final EditText editTextPasswordConfirm;

  @NonNull
  public final EditText editTextPasswordOld;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  /**
   * The three TextInputLayout fields come from snake_case ids such as text_input_layout_password,
   * not the camelCase field names. Searches in the layout resource must use the ids shown in bind.
   */
  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPasswordConfirm;

  @NonNull
  public final TextInputLayout textInputLayoutPasswordOld;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only from bind after all fourteen lookups have succeeded, so no argument is null.
   */
  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonChange, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull EditText editTextPassword, @NonNull EditText editTextPasswordConfirm,
      @NonNull EditText editTextPasswordOld, @NonNull ImageView imageToolbarBack,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull TextInputLayout textInputLayoutPassword,
      @NonNull TextInputLayout textInputLayoutPasswordConfirm,
      @NonNull TextInputLayout textInputLayoutPasswordOld, @NonNull TextView textToolbarTitle,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonChange = buttonChange;
    this.coordinatorLayout = coordinatorLayout;
    this.editTextPassword = editTextPassword;
    this.editTextPasswordConfirm = editTextPasswordConfirm;
    this.editTextPasswordOld = editTextPasswordOld;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textInputLayoutPassword = textInputLayoutPassword;
    this.textInputLayoutPasswordConfirm = textInputLayoutPasswordConfirm;
    this.textInputLayoutPasswordOld = textInputLayoutPasswordOld;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. The XML root's layout_ attributes therefore
    // produce no layout params until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that the returned View is the inflated root, not the parent.
    // The parent, when present, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that the break hands the failing id to the message below.
    // For example, if the three EditText views are found but imageToolbarBack is not, id ends as
    // R.id.imageToolbarBack and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.buttonChange;
      Button buttonChange = rootView.findViewById(id);
      if (buttonChange == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.editTextPassword;
      EditText editTextPassword = rootView.findViewById(id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.editTextPasswordConfirm;
      EditText editTextPasswordConfirm = rootView.findViewById(id);
      if (editTextPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.editTextPasswordOld;
      EditText editTextPasswordOld = rootView.findViewById(id);
      if (editTextPasswordOld == null) {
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
      // Found as a plain View and wrapped right away by ActivityPinCodeBinding.bind, before
      // layoutRightButton and the later ids are searched.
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

      // findViewById casts its result to the declared type. A view with this id that is not a
      // TextInputLayout throws ClassCastException rather than taking the missing-id path.
      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = rootView.findViewById(id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password_confirm;
      TextInputLayout textInputLayoutPasswordConfirm = rootView.findViewById(id);
      if (textInputLayoutPasswordConfirm == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password_old;
      TextInputLayout textInputLayoutPasswordOld = rootView.findViewById(id);
      if (textInputLayoutPasswordOld == null) {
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

      // Arguments follow the constructor's parameter order, which differs from nothing but must be
      // kept aligned by hand. Swapping two EditText arguments would compile and silently mix up
      // the old, new and confirm fields.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, buttonChange,
          coordinatorLayout, editTextPassword, editTextPasswordConfirm, editTextPasswordOld,
          imageToolbarBack, layoutLeftButton, binding_layoutPin, layoutRightButton,
          textInputLayoutPassword, textInputLayoutPasswordConfirm, textInputLayoutPasswordOld,
          textToolbarTitle, toolbar);
    }
    // Reached only through a break. getResourceName resolves the stored int id into a name, so the
    // message says which required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
