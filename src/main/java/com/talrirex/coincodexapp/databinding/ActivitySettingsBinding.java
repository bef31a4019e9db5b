/*
 * Binds the settings screen's layout to typed view references, so callers reach each row, label,
 * switch and the toolbar without repeated lookups. Either inflate overload inflates
 * R.layout.activity_settings and passes its root to bind, which can also be called on a root
 * inflated elsewhere. bind looks up every required id in a fixed order and then calls the private
 * constructor with all the results. One missing id stops the lookups and throws a
 * NullPointerException naming that id, so an instance exists only when every view was found. The
 * pin-code region is wrapped by a nested ActivityPinCodeBinding built over its own subtree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

/**
 * Instances are immutable holders: every field is final and set once, and because the constructor
 * is private, bind (directly or through inflate) is the only way to get one.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type is narrowed to RelativeLayout;
   * bind casts the given root to that type, so a root of any other class fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * None of the public view fields can be null after construction, because bind returns only after
   * every lookup has passed its null check, so code using these fields needs no null guards.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutChangePasscode;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final LinearLayout layoutDefaultCurrency;

  @NonNull
  public final LinearLayout layoutDefaultScreen;

  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutGoPremium;

  @NonNull
  public final LinearLayout layoutLanguage;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutNotifications;

  /**
   * Unlike the other fields this holds a binding, not a view: the pin-code views are reached
   * through its own fields, which were resolved within the layoutPin subtree rather than the whole
   * screen.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final LinearLayout layoutReview;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout layoutSecurity;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutTelegram;

  @NonNull
  public final LinearLayout layoutTermsAndConditions;

  @NonNull
  public final LinearLayout layoutTrustedExchanges;

  @NonNull
  public final LinearLayout layoutTwitter;

  /**
   * Typed as the framework android.widget.Switch, so the view with this id must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Switch switchLockScreen;

  @NonNull
  public final TextView textChangePasscode;

  @NonNull
  public final TextView textContact;

  @NonNull
  public final TextView textCurrencySymbol;

  @NonNull
  public final TextView textCurrentUser;

  @NonNull
  public final TextView textDefaultCurrency;

  @NonNull
  public final TextView textDefaultHomepage;

  @NonNull
  public final TextView textDefaultLanguage;

  @NonNull
  public final TextView textDefaultScreen;

  @NonNull
  public final TextView textFacebook;

  @NonNull
  public final TextView textGoPremium;

  @NonNull
  public final TextView textGoPremiumDate;

  @NonNull
  public final TextView textLanguage;

  @NonNull
  public final TextView textLockScreen;

  @NonNull
  public final TextView textLogin;

  @NonNull
  public final TextView textLogout;

  @NonNull
  public final TextView textNotifications;

  @NonNull
  public final TextView textPrivacyPolicy;

  @NonNull
  public final TextView textRegister;

  @NonNull
  public final TextView textReview;

  @NonNull
  public final TextView textTelegram;

  @NonNull
  public final TextView textTermsAndConditions;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textTrustedExchanges;

  @NonNull
  public final TextView textTwitter;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textView2;

  /**
   * This is the androidx.appcompat Toolbar, not the framework one; the view with this id must be
   * an instance of it for bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes each view in exactly the order bind passes them; many neighbouring parameters share a
   * type, so swapping two TextView or LinearLayout arguments would still compile but would point
   * fields at the wrong views.
   */
  private ActivitySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageToolbarBack,
      @NonNull LinearLayout layoutChangePasscode, @NonNull LinearLayout layoutContact,
      @NonNull LinearLayout layoutDefaultCurrency, @NonNull LinearLayout layoutDefaultScreen,
      @NonNull LinearLayout layoutFacebook, @NonNull LinearLayout layoutGoPremium,
      @NonNull LinearLayout layoutLanguage, @NonNull LinearLayout layoutLeftButton,
      @NonNull LinearLayout layoutLogin, @NonNull LinearLayout layoutLogout,
      @NonNull LinearLayout layoutNotifications, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutRegister,
      @NonNull LinearLayout layoutReview, @NonNull LinearLayout layoutRightButton,
      @NonNull LinearLayout layoutSecurity, @NonNull LinearLayout layoutSettings,
      @NonNull LinearLayout layoutTelegram, @NonNull LinearLayout layoutTermsAndConditions,
      @NonNull LinearLayout layoutTrustedExchanges, @NonNull LinearLayout layoutTwitter,
      @NonNull Switch switchLockScreen, @NonNull TextView textChangePasscode,
      @NonNull TextView textContact, @NonNull TextView textCurrencySymbol,
      @NonNull TextView textCurrentUser, @NonNull TextView textDefaultCurrency,
      @NonNull TextView textDefaultHomepage, @NonNull TextView textDefaultLanguage,
      @NonNull TextView textDefaultScreen, @NonNull TextView textFacebook,
      @NonNull TextView textGoPremium, @NonNull TextView textGoPremiumDate,
      @NonNull TextView textLanguage, @NonNull TextView textLockScreen, @NonNull TextView textLogin,
      @NonNull TextView textLogout, @NonNull TextView textNotifications,
      @NonNull TextView textPrivacyPolicy, @NonNull TextView textRegister,
      @NonNull TextView textReview, @NonNull TextView textTelegram,
      @NonNull TextView textTermsAndConditions, @NonNull TextView textToolbarTitle,
      @NonNull TextView textTrustedExchanges, @NonNull TextView textTwitter,
      @NonNull TextView textVersion, @NonNull TextView textView2, @NonNull Toolbar toolbar) {
    // Stores references only, with no checks; the non-null guarantee comes entirely from bind.
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutChangePasscode = layoutChangePasscode;
    this.layoutContact = layoutContact;
    this.layoutDefaultCurrency = layoutDefaultCurrency;
    this.layoutDefaultScreen = layoutDefaultScreen;
    this.layoutFacebook = layoutFacebook;
    this.layoutGoPremium = layoutGoPremium;
    this.layoutLanguage = layoutLanguage;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutLogin = layoutLogin;
    this.layoutLogout = layoutLogout;
    this.layoutNotifications = layoutNotifications;
    this.layoutPin = layoutPin;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutRegister = layoutRegister;
    this.layoutReview = layoutReview;
    this.layoutRightButton = layoutRightButton;
    this.layoutSecurity = layoutSecurity;
    this.layoutSettings = layoutSettings;
    this.layoutTelegram = layoutTelegram;
    this.layoutTermsAndConditions = layoutTermsAndConditions;
    this.layoutTrustedExchanges = layoutTrustedExchanges;
    this.layoutTwitter = layoutTwitter;
    this.switchLockScreen = switchLockScreen;
    this.textChangePasscode = textChangePasscode;
    this.textContact = textContact;
    this.textCurrencySymbol = textCurrencySymbol;
    this.textCurrentUser = textCurrentUser;
    this.textDefaultCurrency = textDefaultCurrency;
    this.textDefaultHomepage = textDefaultHomepage;
    this.textDefaultLanguage = textDefaultLanguage;
    this.textDefaultScreen = textDefaultScreen;
    this.textFacebook = textFacebook;
    this.textGoPremium = textGoPremium;
    this.textGoPremiumDate = textGoPremiumDate;
    this.textLanguage = textLanguage;
    this.textLockScreen = textLockScreen;
    this.textLogin = textLogin;
    this.textLogout = textLogout;
    this.textNotifications = textNotifications;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textRegister = textRegister;
    this.textReview = textReview;
    this.textTelegram = textTelegram;
    this.textTermsAndConditions = textTermsAndConditions;
    this.textToolbarTitle = textToolbarTitle;
    this.textTrustedExchanges = textTrustedExchanges;
    this.textTwitter = textTwitter;
    this.textVersion = textVersion;
    this.textView2 = textView2;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same view that bind received, which on the inflate paths is the root of the
   * inflated layout, not the parent it may have been added to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent works only because attachToParent is false, so the addView call in the
    // other overload is never reached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is used directly for addView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params, and it
    // makes inflate return the layout's own root; with true it would return the parent, and bind
    // would then cast and search from the wrong view.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching is done here afterwards so that the returned view stays the layout root either
    // way.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree contains these ids; findViewById searches rootView and its
   * descendants and returns the first match it reaches, so a duplicated id resolves to the
   * earliest one in the tree.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // The first missing view's id is recorded and reported after leaving the block.
    int id;
    // Every break assigns id before leaving, which is what lets Java accept the read of id after
    // the block; falling through to the return means every view was found.
    missingId: {
      // Each lookup result is cast to the declared type at its assignment, so a view that exists
      // but has the wrong class throws ClassCastException instead of taking the missing-id path.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
      if (coordinatorLayout == null) {
        id = R.id.coordinatorLayout;
        break missingId;
      }

      // Checks run top to bottom and stop at the first null: if both imageToolbarBack and toolbar
      // are absent, only imageToolbarBack is reported, and fixing it exposes the next one.
      ImageView imageToolbarBack = rootView.findViewById(R.id.imageToolbarBack);
      if (imageToolbarBack == null) {
        id = R.id.imageToolbarBack;
        break missingId;
      }

      LinearLayout layoutChangePasscode = rootView.findViewById(R.id.layoutChangePasscode);
      if (layoutChangePasscode == null) {
        id = R.id.layoutChangePasscode;
        break missingId;
      }

      LinearLayout layoutContact = rootView.findViewById(R.id.layoutContact);
      if (layoutContact == null) {
        id = R.id.layoutContact;
        break missingId;
      }

      LinearLayout layoutDefaultCurrency = rootView.findViewById(R.id.layoutDefaultCurrency);
      if (layoutDefaultCurrency == null) {
        id = R.id.layoutDefaultCurrency;
        break missingId;
      }

      LinearLayout layoutDefaultScreen = rootView.findViewById(R.id.layoutDefaultScreen);
      if (layoutDefaultScreen == null) {
        id = R.id.layoutDefaultScreen;
        break missingId;
      }

      LinearLayout layoutFacebook = rootView.findViewById(R.id.layoutFacebook);
      if (layoutFacebook == null) {
        id = R.id.layoutFacebook;
        break missingId;
      }

      LinearLayout layoutGoPremium = rootView.findViewById(R.id.layoutGoPremium);
      if (layoutGoPremium == null) {
        id = R.id.layoutGoPremium;
        break missingId;
      }

      LinearLayout layoutLanguage = rootView.findViewById(R.id.layoutLanguage);
      if (layoutLanguage == null) {
        id = R.id.layoutLanguage;
        break missingId;
      }

      LinearLayout layoutLeftButton = rootView.findViewById(R.id.layoutLeftButton);
      if (layoutLeftButton == null) {
        id = R.id.layoutLeftButton;
        break missingId;
      }

      LinearLayout layoutLogin = rootView.findViewById(R.id.layoutLogin);
      if (layoutLogin == null) {
        id = R.id.layoutLogin;
        break missingId;
      }

      LinearLayout layoutLogout = rootView.findViewById(R.id.layoutLogout);
      if (layoutLogout == null) {
        id = R.id.layoutLogout;
        break missingId;
      }

      LinearLayout layoutNotifications = rootView.findViewById(R.id.layoutNotifications);
      if (layoutNotifications == null) {
        id = R.id.layoutNotifications;
        break missingId;
      }

      // Fetched as a plain View because it is not stored directly; a missing layoutPin is reported
      // like any other id, before the nested binding is attempted.
      View layoutPin = rootView.findViewById(R.id.layoutPin);
      if (layoutPin == null) {
        id = R.id.layoutPin;
        break missingId;
      }
      // Built right away, before the remaining lookups, so any exception from the nested bind
      // surfaces ahead of a later missing id; if a later id turns out to be missing, this nested
      // binding is dropped.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      LinearLayout layoutPrivacyPolicy = rootView.findViewById(R.id.layoutPrivacyPolicy);
      if (layoutPrivacyPolicy == null) {
        id = R.id.layoutPrivacyPolicy;
        break missingId;
      }

      LinearLayout layoutRegister = rootView.findViewById(R.id.layoutRegister);
      if (layoutRegister == null) {
        id = R.id.layoutRegister;
        break missingId;
      }

      LinearLayout layoutReview = rootView.findViewById(R.id.layoutReview);
      if (layoutReview == null) {
        id = R.id.layoutReview;
        break missingId;
      }

      LinearLayout layoutRightButton = rootView.findViewById(R.id.layoutRightButton);
      if (layoutRightButton == null) {
        id = R.id.layoutRightButton;
        break missingId;
      }

      LinearLayout layoutSecurity = rootView.findViewById(R.id.layoutSecurity);
      if (layoutSecurity == null) {
        id = R.id.layoutSecurity;
        break missingId;
      }

      LinearLayout layoutSettings = rootView.findViewById(R.id.layoutSettings);
      if (layoutSettings == null) {
        id = R.id.layoutSettings;
        break missingId;
      }

      LinearLayout layoutTelegram = rootView.findViewById(R.id.layoutTelegram);
      if (layoutTelegram == null) {
        id = R.id.layoutTelegram;
        break missingId;
      }

      LinearLayout layoutTermsAndConditions = rootView.findViewById(R.id.layoutTermsAndConditions);
      if (layoutTermsAndConditions == null) {
        id = R.id.layoutTermsAndConditions;
        break missingId;
      }

      LinearLayout layoutTrustedExchanges = rootView.findViewById(R.id.layoutTrustedExchanges);
      if (layoutTrustedExchanges == null) {
        id = R.id.layoutTrustedExchanges;
        break missingId;
      }

      LinearLayout layoutTwitter = rootView.findViewById(R.id.layoutTwitter);
      if (layoutTwitter == null) {
        id = R.id.layoutTwitter;
        break missingId;
      }

      Switch switchLockScreen = rootView.findViewById(R.id.switchLockScreen);
      if (switchLockScreen == null) {
        id = R.id.switchLockScreen;
        break missingId;
      }

      TextView textChangePasscode = rootView.findViewById(R.id.textChangePasscode);
      if (textChangePasscode == null) {
        id = R.id.textChangePasscode;
        break missingId;
      }

      TextView textContact = rootView.findViewById(R.id.textContact);
      if (textContact == null) {
        id = R.id.textContact;
        break missingId;
      }

      TextView textCurrencySymbol = rootView.findViewById(R.id.textCurrencySymbol);
      if (textCurrencySymbol == null) {
        id = R.id.textCurrencySymbol;
        break missingId;
      }

      TextView textCurrentUser = rootView.findViewById(R.id.textCurrentUser);
      if (textCurrentUser == null) {
        id = R.id.textCurrentUser;
        break missingId;
      }

      TextView textDefaultCurrency = rootView.findViewById(R.id.textDefaultCurrency);
      if (textDefaultCurrency == null) {
        id = R.id.textDefaultCurrency;
        break missingId;
      }

      TextView textDefaultHomepage = rootView.findViewById(R.id.textDefaultHomepage);
      if (textDefaultHomepage == null) {
        id = R.id.textDefaultHomepage;
        break missingId;
      }

      TextView textDefaultLanguage = rootView.findViewById(R.id.textDefaultLanguage);
      if (textDefaultLanguage == null) {
        id = R.id.textDefaultLanguage;
        break missingId;
      }

      TextView textDefaultScreen = rootView.findViewById(R.id.textDefaultScreen);
      if (textDefaultScreen == null) {
        id = R.id.textDefaultScreen;
        break missingId;
      }

      TextView textFacebook = rootView.findViewById(R.id.textFacebook);
      if (textFacebook == null) {
        id = R.id.textFacebook;
        break missingId;
      }

      TextView textGoPremium = rootView.findViewById(R.id.textGoPremium);
      if (textGoPremium == null) {
        id = R.id.textGoPremium;
        break missingId;
      }

      TextView textGoPremiumDate = rootView.findViewById(R.id.textGoPremiumDate);
      if (textGoPremiumDate == null) {
        id = R.id.textGoPremiumDate;
        break missingId;
      }

      TextView textLanguage = rootView.findViewById(R.id.textLanguage);
      if (textLanguage == null) {
        id = R.id.textLanguage;
        break missingId;
      }

      TextView textLockScreen = rootView.findViewById(R.id.textLockScreen);
      if (textLockScreen == null) {
        id = R.id.textLockScreen;
        break missingId;
      }

      TextView textLogin = rootView.findViewById(R.id.textLogin);
      if (textLogin == null) {
        id = R.id.textLogin;
        break missingId;
      }

      TextView textLogout = rootView.findViewById(R.id.textLogout);
      if (textLogout == null) {
        id = R.id.textLogout;
        break missingId;
      }

      TextView textNotifications = rootView.findViewById(R.id.textNotifications);
      if (textNotifications == null) {
        id = R.id.textNotifications;
        break missingId;
      }

      TextView textPrivacyPolicy = rootView.findViewById(R.id.textPrivacyPolicy);
      if (textPrivacyPolicy == null) {
        id = R.id.textPrivacyPolicy;
        break missingId;
      }

      TextView textRegister = rootView.findViewById(R.id.textRegister);
      if (textRegister == null) {
        id = R.id.textRegister;
        break missingId;
      }

      TextView textReview = rootView.findViewById(R.id.textReview);
      if (textReview == null) {
        id = R.id.textReview;
        break missingId;
      }

      TextView textTelegram = rootView.findViewById(R.id.textTelegram);
      if (textTelegram == null) {
        id = R.id.textTelegram;
        break missingId;
      }

      TextView textTermsAndConditions = rootView.findViewById(R.id.textTermsAndConditions);
      if (textTermsAndConditions == null) {
        id = R.id.textTermsAndConditions;
        break missingId;
      }

      TextView textToolbarTitle = rootView.findViewById(R.id.textToolbarTitle);
      if (textToolbarTitle == null) {
        id = R.id.textToolbarTitle;
        break missingId;
      }

      TextView textTrustedExchanges = rootView.findViewById(R.id.textTrustedExchanges);
      if (textTrustedExchanges == null) {
        id = R.id.textTrustedExchanges;
        break missingId;
      }

      TextView textTwitter = rootView.findViewById(R.id.textTwitter);
      if (textTwitter == null) {
        id = R.id.textTwitter;
        break missingId;
      }

      // Every id in this block is required and none is optional, so removing any one of them from
      // the layout makes every bind call throw.
      TextView textVersion = rootView.findViewById(R.id.textVersion);
      if (textVersion == null) {
        id = R.id.textVersion;
        break missingId;
      }

      TextView textView2 = rootView.findViewById(R.id.textView2);
      if (textView2 == null) {
        id = R.id.textView2;
        break missingId;
      }

      // This is the last check; passing it means the block ends in the return rather than falling
      // through to the throw.
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }

      // The cast assumes the layout's root element is a RelativeLayout. Arguments must mirror the
      // constructor's parameter list one for one, with the nested binding rather than the raw
      // layoutPin view in its slot.
      return new ActivitySettingsBinding((RelativeLayout) rootView, coordinatorLayout,
          imageToolbarBack, layoutChangePasscode, layoutContact, layoutDefaultCurrency,
          layoutDefaultScreen, layoutFacebook, layoutGoPremium, layoutLanguage, layoutLeftButton,
          layoutLogin, layoutLogout, layoutNotifications, binding_layoutPin, layoutPrivacyPolicy,
          layoutRegister, layoutReview, layoutRightButton, layoutSecurity, layoutSettings,
          layoutTelegram, layoutTermsAndConditions, layoutTrustedExchanges, layoutTwitter,
          switchLockScreen, textChangePasscode, textContact, textCurrencySymbol, textCurrentUser,
          textDefaultCurrency, textDefaultHomepage, textDefaultLanguage, textDefaultScreen,
          textFacebook, textGoPremium, textGoPremiumDate, textLanguage, textLockScreen, textLogin,
          textLogout, textNotifications, textPrivacyPolicy, textRegister, textReview, textTelegram,
          textTermsAndConditions, textToolbarTitle, textTrustedExchanges, textTwitter, textVersion,
          textView2, toolbar);
    }
    // Reached only through a break; getResourceName turns the int into the package:type/entry
    // form, so a missing toolbar yields a message ending in ":id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch by type must expect a NullPointerException here, not a resource
    // exception, with the resource name appended to the fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
