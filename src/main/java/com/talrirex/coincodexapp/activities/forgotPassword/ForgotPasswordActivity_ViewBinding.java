/*
 * Copies views from a source view into the activity's bound fields, and findRequiredViewAsType
 * fails when an id is missing or has another type. unbind nulls those same fields and forgets the
 * target, so a second call throws IllegalStateException.
 */
package com.talrirex.coincodexapp.activities.forgotPassword;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.google.android.material.textfield.TextInputLayout;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
      // Without an explicit source view, lookups run against the window's decor view, which holds
      // the whole content layout.
      this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target, View source) {
    this.target = target;

    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.editTextUsername = Utils.findRequiredViewAsType(source, R.id.editTextUsername, "field 'editTextUsername'", EditTextV2.class);
    target.buttonRecover = Utils.findRequiredViewAsType(source, R.id.buttonRecover, "field 'buttonRecover'", Button.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.text_input_layout_username = Utils.findRequiredViewAsType(source, R.id.text_input_layout_username, "field 'text_input_layout_username'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // The target doubles as the bound flag, and clearing it first means a repeated unbind is
    // caught at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutLeftButton = null;
    target.editTextUsername = null;
    target.buttonRecover = null;
    target.coordinatorLayout = null;
    target.text_input_layout_username = null;
  }
}
