/*
 * Finds the registration screen's views by id and assigns them to the activity's fields. These are
 * the sign-up and sign-in buttons, the terms and privacy links, the subscribe and agree check
 * boxes, the username and two password inputs with their TextInputLayout wrappers, the toolbar
 * back controls and the root CoordinatorLayout. Construction binds all twenty fields at once.
 * Unbind sets the same twenty back to null and drops the activity reference. Each lookup is
 * required, so a missing id or a view of another type throws an IllegalStateException naming the
 * field.
 */
package com.talrirex.coincodexapp.activities.register;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Searches the window's decor view, so setContentView must already have run; otherwise every
   * required lookup fails.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
    this.target = target;

    target.loginFacebook = Utils.findRequiredViewAsType(source, R.id.loginFacebook, "field 'loginFacebook'", Button.class);
    // Two Facebook views are bound, a plain Button and the Facebook SDK's LoginButton, and the
    // layout must contain both.
    target.loginFacebookHide = Utils.findRequiredViewAsType(source, R.id.loginFacebookHide, "field 'loginFacebookHide'", LoginButton.class);
    target.loginGoogle = Utils.findRequiredViewAsType(source, R.id.loginGoogle, "field 'loginGoogle'", Button.class);
    target.registerEmail = Utils.findRequiredViewAsType(source, R.id.registerEmail, "field 'registerEmail'", Button.class);
    target.textTermsOfServiceLink = Utils.findRequiredViewAsType(source, R.id.textTermsOfServiceLink, "field 'textTermsOfServiceLink'", TextView.class);
    target.textAnd = Utils.findRequiredViewAsType(source, R.id.textAnd, "field 'textAnd'", TextView.class);
    target.textPrivacyPolicyLink = Utils.findRequiredViewAsType(source, R.id.textPrivacyPolicyLink, "field 'textPrivacyPolicyLink'", TextView.class);
    target.checkBoxSubscribe = Utils.findRequiredViewAsType(source, R.id.checkBoxSubscribe, "field 'checkBoxSubscribe'", CheckBox.class);
    target.checkBoxAgree = Utils.findRequiredViewAsType(source, R.id.checkBoxAgree, "field 'checkBoxAgree'", CheckBox.class);
    target.textIAgree = Utils.findRequiredViewAsType(source, R.id.textIAgree, "field 'textIAgree'", TextView.class);
    target.buttonAlreadyAMember = Utils.findRequiredViewAsType(source, R.id.buttonAlreadyAMember, "field 'buttonAlreadyAMember'", Button.class);
    // The three text inputs are looked up as EditTextV2, so the layout must declare that class for
    // these ids; a plain EditText would fail the type check.
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditTextV2.class);
    target.editTextReenterPassword = Utils.findRequiredViewAsType(source, R.id.editTextReenterPassword, "field 'editTextReenterPassword'", EditTextV2.class);
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editTextUsername, "field 'editTextUsername'", EditTextV2.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.imageToolbarBack = Utils.findRequiredViewAsType(source, R.id.imageToolbarBack, "field 'imageToolbarBack'", ImageView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // Each input wrapper is bound separately from the input inside it, so a layout change must
    // keep both ids.
    target.text_input_layout_username = Utils.findRequiredViewAsType(source, R.id.text_input_layout_username, "field 'text_input_layout_username'", TextInputLayout.class);
    target.text_input_layout_password = Utils.findRequiredViewAsType(source, R.id.text_input_layout_password, "field 'text_input_layout_password'", TextInputLayout.class);
    target.text_input_layout_reenter_password = Utils.findRequiredViewAsType(source, R.id.text_input_layout_reenter_password, "field 'text_input_layout_reenter_password'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // The activity reference is cleared on the first unbind, so a repeated call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means this binder no longer holds the
    // activity once unbind returns.
    this.target = null;

    target.loginFacebook = null;
    target.loginFacebookHide = null;
    target.loginGoogle = null;
    target.registerEmail = null;
    target.textTermsOfServiceLink = null;
    target.textAnd = null;
    target.textPrivacyPolicyLink = null;
    target.checkBoxSubscribe = null;
    target.checkBoxAgree = null;
    target.textIAgree = null;
    target.buttonAlreadyAMember = null;
    target.editTextPassword = null;
    target.editTextReenterPassword = null;
    target.editTextUsername = null;
    target.layoutLeftButton = null;
    target.imageToolbarBack = null;
    target.coordinatorLayout = null;
    target.text_input_layout_username = null;
    target.text_input_layout_password = null;
    target.text_input_layout_reenter_password = null;
  }
}
