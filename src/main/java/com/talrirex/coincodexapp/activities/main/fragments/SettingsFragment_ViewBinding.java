/*
 * Does the view injection for SettingsFragment: the constructor looks up each view id under the
 * inflated root and assigns it, cast to the declared widget type, into the fragment's
 * package-visible fields. unbind() reverses this by nulling every one of those fields and
 * forgetting the fragment, so the instance is single-use.
 */
package com.talrirex.coincodexapp.activities.main.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); null afterward marks the bindings as cleared.
   */
  private SettingsFragment target;

  /**
   * source is the inflated fragment_settings root that onCreateView passes to ButterKnife.bind.
   */
  public SettingsFragment_ViewBinding(SettingsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted field name appears in that error.
    target.textCurrencySymbol = Utils.findRequiredViewAsType(source, R.id.textCurrencySymbol, "field 'textCurrencySymbol'", TextView.class);
    target.textDefaultHomepage = Utils.findRequiredViewAsType(source, R.id.textDefaultHomepage, "field 'textDefaultHomepage'", TextView.class);
    target.layoutLogout = Utils.findRequiredViewAsType(source, R.id.layoutLogout, "field 'layoutLogout'", LinearLayout.class);
    target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layoutLogin, "field 'layoutLogin'", LinearLayout.class);
    target.layoutRegister = Utils.findRequiredViewAsType(source, R.id.layoutRegister, "field 'layoutRegister'", LinearLayout.class);
    target.layoutNotifications = Utils.findRequiredViewAsType(source, R.id.layoutNotifications, "field 'layoutNotifications'", LinearLayout.class);
    target.layoutDefaultCurrency = Utils.findRequiredViewAsType(source, R.id.layoutDefaultCurrency, "field 'layoutDefaultCurrency'", LinearLayout.class);
    target.layoutDefaultScreen = Utils.findRequiredViewAsType(source, R.id.layoutDefaultScreen, "field 'layoutDefaultScreen'", LinearLayout.class);
    target.layoutTrustedExchanges = Utils.findRequiredViewAsType(source, R.id.layoutTrustedExchanges, "field 'layoutTrustedExchanges'", LinearLayout.class);
    target.layoutReview = Utils.findRequiredViewAsType(source, R.id.layoutReview, "field 'layoutReview'", LinearLayout.class);
    target.layoutFacebook = Utils.findRequiredViewAsType(source, R.id.layoutFacebook, "field 'layoutFacebook'", LinearLayout.class);
    target.layoutTwitter = Utils.findRequiredViewAsType(source, R.id.layoutTwitter, "field 'layoutTwitter'", LinearLayout.class);
    target.layoutTelegram = Utils.findRequiredViewAsType(source, R.id.layoutTelegram, "field 'layoutTelegram'", LinearLayout.class);
    target.layoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.layoutPrivacyPolicy, "field 'layoutPrivacyPolicy'", LinearLayout.class);
    target.layoutTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.layoutTermsAndConditions, "field 'layoutTermsAndConditions'", LinearLayout.class);
    target.layoutChangePasscode = Utils.findRequiredViewAsType(source, R.id.layoutChangePasscode, "field 'layoutChangePasscode'", LinearLayout.class);
    target.layoutGoPremium = Utils.findRequiredViewAsType(source, R.id.layoutGoPremium, "field 'layoutGoPremium'", LinearLayout.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.textVersion, "field 'textVersion'", TextView.class);
    target.switchLockScreen = Utils.findRequiredViewAsType(source, R.id.switchLockScreen, "field 'switchLockScreen'", Switch.class);
    target.textGoPremiumDate = Utils.findRequiredViewAsType(source, R.id.textGoPremiumDate, "field 'textGoPremiumDate'", TextView.class);
    target.textCurrentUser = Utils.findRequiredViewAsType(source, R.id.textCurrentUser, "field 'textCurrentUser'", TextView.class);
  }

  /**
   * Called from SettingsFragment.onDestroyView to release the view references.
   */
  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind() finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so even this call leaves the binding unusable
    // for another unbind.
    this.target = null;

    // Every field the constructor assigned is nulled here; a new bound field must be added to both
    // lists.
    target.textCurrencySymbol = null;
    target.textDefaultHomepage = null;
    target.layoutLogout = null;
    target.layoutLogin = null;
    target.layoutRegister = null;
    target.layoutNotifications = null;
    target.layoutDefaultCurrency = null;
    target.layoutDefaultScreen = null;
    target.layoutTrustedExchanges = null;
    target.layoutReview = null;
    target.layoutFacebook = null;
    target.layoutTwitter = null;
    target.layoutTelegram = null;
    target.layoutPrivacyPolicy = null;
    target.layoutTermsAndConditions = null;
    target.layoutChangePasscode = null;
    target.layoutGoPremium = null;
    target.textVersion = null;
    target.switchLockScreen = null;
    target.textGoPremiumDate = null;
    target.textCurrentUser = null;
  }
}
