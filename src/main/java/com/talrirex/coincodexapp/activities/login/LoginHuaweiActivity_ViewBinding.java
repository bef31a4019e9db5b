/*
 * Looks up fourteen views of the login screen by id and stores each one in a field of the given
 * LoginHuaweiActivity, then sets those same fields back to null when unbind is called. Every
 * lookup is required, so the constructor fails at the first id that is missing or that holds a
 * different view class. The binding can be unbound only once.
 */
package com.talrirex.coincodexapp.activities.login;

import android.view.View;
import android.widget.Button;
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

public class LoginHuaweiActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null; that null is how a second
   * unbind is detected.
   */
  private LoginHuaweiActivity target;

  public LoginHuaweiActivity_ViewBinding(LoginHuaweiActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public LoginHuaweiActivity_ViewBinding(LoginHuaweiActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or its view is not the given class, and
    // the quoted text names the field in that error. Fields assigned before a failing lookup stay
    // assigned.
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.buttonDoNotHaveAccount = Utils.findRequiredViewAsType(source, R.id.buttonDoNotHaveAccount, "field 'buttonDoNotHaveAccount'", Button.class);
    target.buttonForgotPassword = Utils.findRequiredViewAsType(source, R.id.buttonForgotPassword, "field 'buttonForgotPassword'", Button.class);
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editTextUsername, "field 'editTextUsername'", EditTextV2.class);
    target.editTextPassword = Utils.findRequiredViewAsType(source, R.id.editTextPassword, "field 'editTextPassword'", EditTextV2.class);
    target.loginEmail = Utils.findRequiredViewAsType(source, R.id.loginEmail, "field 'loginEmail'", Button.class);
    target.loginHuawei= Utils.findRequiredViewAsType(source, R.id.loginHuawei, "field 'loginHuawei'", Button.class);
    target.loginFacebook = Utils.findRequiredViewAsType(source, R.id.loginFacebook, "field 'loginFacebook'", Button.class);
    // Typed as the Facebook SDK's LoginButton, so the layout must hold that class, or a subclass,
    // at this id.
    target.loginFacebookHide = Utils.findRequiredViewAsType(source, R.id.loginFacebookHide, "field 'loginFacebookHide'", LoginButton.class);
    target.coordinatorLayout =  Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.textPleaseLogin = Utils.findRequiredViewAsType(source, R.id.textPleaseLogin, "field 'textPleaseLogin'", TextView.class);
    target.text_input_layout_username = Utils.findRequiredViewAsType(source, R.id.text_input_layout_username, "field 'text_input_layout_username'", TextInputLayout.class);
    target.text_input_layout_password = Utils.findRequiredViewAsType(source, R.id.text_input_layout_password, "field 'text_input_layout_password'", TextInputLayout.class);
    target.imageToolbarBack = Utils.findRequiredViewAsType(source, R.id.imageToolbarBack, "field 'imageToolbarBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    LoginHuaweiActivity target = this.target;
    // A second unbind ends here, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is set to null here, so the activity holds no view
    // references after unbind; a field added above needs a matching line here.
    target.layoutLeftButton = null;
    target.buttonDoNotHaveAccount = null;
    target.buttonForgotPassword = null;
    target.editTextUsername = null;
    target.editTextPassword = null;
    target.loginEmail = null;
    target.loginHuawei = null;
    target.loginFacebook = null;
    target.loginFacebookHide = null;
    target.coordinatorLayout = null;
    target.textPleaseLogin = null;
    target.text_input_layout_username = null;
    target.text_input_layout_password = null;
    target.imageToolbarBack = null;
  }
}
