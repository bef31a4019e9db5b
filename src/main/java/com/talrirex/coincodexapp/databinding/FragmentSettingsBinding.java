/*
 * Wraps the fragment_settings layout. inflate builds the view tree from R.layout.fragment_settings
 * and passes its root to bind, which finds each required child by id in a fixed order and hands
 * them, with the root, to the private constructor. The result exposes the children through public
 * final fields and the root through getRoot. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException carrying its resource name, so a caller either gets a binding
 * with every field filled or an exception and nothing else.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

/**
 * View binding for the fragment_settings layout.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the passed view to LinearLayout, so the top element of
   * fragment_settings has to be one, or bind fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The LinearLayout fields from here through layoutTwitter are filled by bind in the order they
   * are declared, and bind reports the first of them it cannot find.
   */
  @NonNull
  public final LinearLayout layoutChangePasscode;

  @NonNull
  public final LinearLayout layoutDefaultCurrency;

  @NonNull
  public final LinearLayout layoutDefaultScreen;

  @NonNull
  public final LinearLayout layoutFacebook;

  @NonNull
  public final LinearLayout layoutGoPremium;

  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final LinearLayout layoutLogout;

  @NonNull
  public final LinearLayout layoutNotifications;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutRegister;

  @NonNull
  public final LinearLayout layoutReview;

  /**
   * This field is found by its own id in bind, not taken from the root cast that fills rootView.
   */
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
   * The view with id switchLockScreen must be a Switch. The generic findViewById result is cast on
   * assignment in bind, so any other widget type under that id fails with ClassCastException.
   */
  @NonNull
  public final Switch switchLockScreen;

  /**
   * The TextView fields from here on are looked up after the switch, so a missing text view is
   * reported only when every layout and the switch were found.
   */
  @NonNull
  public final TextView textChangePasscode;

  @NonNull
  public final TextView textCurrencySymbol;

  @NonNull
  public final TextView textCurrentUser;

  @NonNull
  public final TextView textDefaultCurrency;

  @NonNull
  public final TextView textDefaultHomepage;

  @NonNull
  public final TextView textDefaultScreen;

  @NonNull
  public final TextView textFacebook;

  @NonNull
  public final TextView textGoPremium;

  @NonNull
  public final TextView textGoPremiumDate;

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
  public final TextView textTrustedExchanges;

  @NonNull
  public final TextView textTwitter;

  @NonNull
  public final TextView textVersion;

  @NonNull
  public final TextView textView2;

  /**
   * The constructor is private, so instances come only from bind, which passes views it has
   * already checked for null.
   */
  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutChangePasscode, @NonNull LinearLayout layoutDefaultCurrency,
      @NonNull LinearLayout layoutDefaultScreen, @NonNull LinearLayout layoutFacebook,
      @NonNull LinearLayout layoutGoPremium, @NonNull LinearLayout layoutLogin,
      @NonNull LinearLayout layoutLogout, @NonNull LinearLayout layoutNotifications,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutRegister,
      @NonNull LinearLayout layoutReview, @NonNull LinearLayout layoutSecurity,
      @NonNull LinearLayout layoutSettings, @NonNull LinearLayout layoutTelegram,
      @NonNull LinearLayout layoutTermsAndConditions, @NonNull LinearLayout layoutTrustedExchanges,
      @NonNull LinearLayout layoutTwitter, @NonNull Switch switchLockScreen,
      @NonNull TextView textChangePasscode, @NonNull TextView textCurrencySymbol,
      @NonNull TextView textCurrentUser, @NonNull TextView textDefaultCurrency,
      @NonNull TextView textDefaultHomepage, @NonNull TextView textDefaultScreen,
      @NonNull TextView textFacebook, @NonNull TextView textGoPremium,
      @NonNull TextView textGoPremiumDate, @NonNull TextView textLockScreen,
      @NonNull TextView textLogin, @NonNull TextView textLogout,
      @NonNull TextView textNotifications, @NonNull TextView textPrivacyPolicy,
      @NonNull TextView textRegister, @NonNull TextView textReview,
      @NonNull TextView textTelegram, @NonNull TextView textTermsAndConditions,
      @NonNull TextView textTrustedExchanges, @NonNull TextView textTwitter,
      @NonNull TextView textVersion, @NonNull TextView textView2) {
    // Each parameter is stored unchanged. Most parameters share the type LinearLayout or TextView,
    // so the argument order in bind must follow this parameter list exactly: swapped arguments of
    // the same type still compile and silently put the wrong view in a field.
    this.rootView = rootView;
    this.layoutChangePasscode = layoutChangePasscode;
    this.layoutDefaultCurrency = layoutDefaultCurrency;
    this.layoutDefaultScreen = layoutDefaultScreen;
    this.layoutFacebook = layoutFacebook;
    this.layoutGoPremium = layoutGoPremium;
    this.layoutLogin = layoutLogin;
    this.layoutLogout = layoutLogout;
    this.layoutNotifications = layoutNotifications;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutRegister = layoutRegister;
    this.layoutReview = layoutReview;
    this.layoutSecurity = layoutSecurity;
    this.layoutSettings = layoutSettings;
    this.layoutTelegram = layoutTelegram;
    this.layoutTermsAndConditions = layoutTermsAndConditions;
    this.layoutTrustedExchanges = layoutTrustedExchanges;
    this.layoutTwitter = layoutTwitter;
    this.switchLockScreen = switchLockScreen;
    this.textChangePasscode = textChangePasscode;
    this.textCurrencySymbol = textCurrencySymbol;
    this.textCurrentUser = textCurrentUser;
    this.textDefaultCurrency = textDefaultCurrency;
    this.textDefaultHomepage = textDefaultHomepage;
    this.textDefaultScreen = textDefaultScreen;
    this.textFacebook = textFacebook;
    this.textGoPremium = textGoPremium;
    this.textGoPremiumDate = textGoPremiumDate;
    this.textLockScreen = textLockScreen;
    this.textLogin = textLogin;
    this.textLogout = textLogout;
    this.textNotifications = textNotifications;
    this.textPrivacyPolicy = textPrivacyPolicy;
    this.textRegister = textRegister;
    this.textReview = textReview;
    this.textTelegram = textTelegram;
    this.textTermsAndConditions = textTermsAndConditions;
    this.textTrustedExchanges = textTrustedExchanges;
    this.textTwitter = textTwitter;
    this.textVersion = textVersion;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from the parent without
    // attaching the root; attaching is handled below only when asked. attachToParent set to true
    // needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs. If bind then throws for a missing view, the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // The labeled block turns every failed lookup into a break that skips the constructor call.
    // For example, if layoutLogout is absent, the lookups from layoutChangePasscode through
    // layoutLogin succeed, id becomes R.id.layoutLogout, and the null check breaks out. The
    // exception below then names layoutLogout, and the later views are never looked up.
    missingId: {
      // Setting id before each findViewById is what keeps the reported id right. A new lookup
      // added without its own id assignment would report the previous view's id when it fails.
      id = R.id.layoutChangePasscode;
      LinearLayout layoutChangePasscode = rootView.findViewById(id);
      if (layoutChangePasscode == null) {
        break missingId;
      }

      id = R.id.layoutDefaultCurrency;
      LinearLayout layoutDefaultCurrency = rootView.findViewById(id);
      if (layoutDefaultCurrency == null) {
        break missingId;
      }

      id = R.id.layoutDefaultScreen;
      LinearLayout layoutDefaultScreen = rootView.findViewById(id);
      if (layoutDefaultScreen == null) {
        break missingId;
      }

      id = R.id.layoutFacebook;
      LinearLayout layoutFacebook = rootView.findViewById(id);
      if (layoutFacebook == null) {
        break missingId;
      }

      id = R.id.layoutGoPremium;
      LinearLayout layoutGoPremium = rootView.findViewById(id);
      if (layoutGoPremium == null) {
        break missingId;
      }

      id = R.id.layoutLogin;
      LinearLayout layoutLogin = rootView.findViewById(id);
      if (layoutLogin == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutNotifications;
      LinearLayout layoutNotifications = rootView.findViewById(id);
      if (layoutNotifications == null) {
        break missingId;
      }

      id = R.id.layoutPrivacyPolicy;
      LinearLayout layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layoutRegister;
      LinearLayout layoutRegister = rootView.findViewById(id);
      if (layoutRegister == null) {
        break missingId;
      }

      id = R.id.layoutReview;
      LinearLayout layoutReview = rootView.findViewById(id);
      if (layoutReview == null) {
        break missingId;
      }

      id = R.id.layoutSecurity;
      LinearLayout layoutSecurity = rootView.findViewById(id);
      if (layoutSecurity == null) {
        break missingId;
      }

      id = R.id.layoutSettings;
      LinearLayout layoutSettings = rootView.findViewById(id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layoutTelegram;
      LinearLayout layoutTelegram = rootView.findViewById(id);
      if (layoutTelegram == null) {
        break missingId;
      }

      id = R.id.layoutTermsAndConditions;
      LinearLayout layoutTermsAndConditions = rootView.findViewById(id);
      if (layoutTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.layoutTrustedExchanges;
      LinearLayout layoutTrustedExchanges = rootView.findViewById(id);
      if (layoutTrustedExchanges == null) {
        break missingId;
      }

      id = R.id.layoutTwitter;
      LinearLayout layoutTwitter = rootView.findViewById(id);
      if (layoutTwitter == null) {
        break missingId;
      }

      // This is the only lookup typed as Switch; the rest of the block uses LinearLayout or
      // TextView.
      id = R.id.switchLockScreen;
      Switch switchLockScreen = rootView.findViewById(id);
      if (switchLockScreen == null) {
        break missingId;
      }

      id = R.id.textChangePasscode;
      TextView textChangePasscode = rootView.findViewById(id);
      if (textChangePasscode == null) {
        break missingId;
      }

      id = R.id.textCurrencySymbol;
      TextView textCurrencySymbol = rootView.findViewById(id);
      if (textCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.textCurrentUser;
      TextView textCurrentUser = rootView.findViewById(id);
      if (textCurrentUser == null) {
        break missingId;
      }

      id = R.id.textDefaultCurrency;
      TextView textDefaultCurrency = rootView.findViewById(id);
      if (textDefaultCurrency == null) {
        break missingId;
      }

      id = R.id.textDefaultHomepage;
      TextView textDefaultHomepage = rootView.findViewById(id);
      if (textDefaultHomepage == null) {
        break missingId;
      }

      id = R.id.textDefaultScreen;
      TextView textDefaultScreen = rootView.findViewById(id);
      if (textDefaultScreen == null) {
        break missingId;
      }

      id = R.id.textFacebook;
      TextView textFacebook = rootView.findViewById(id);
      if (textFacebook == null) {
        break missingId;
      }

      id = R.id.textGoPremium;
      TextView textGoPremium = rootView.findViewById(id);
      if (textGoPremium == null) {
        break missingId;
      }

      id = R.id.textGoPremiumDate;
      TextView textGoPremiumDate = rootView.findViewById(id);
      if (textGoPremiumDate == null) {
        break missingId;
      }

      id = R.id.textLockScreen;
      TextView textLockScreen = rootView.findViewById(id);
      if (textLockScreen == null) {
        break missingId;
      }

      id = R.id.textLogin;
      TextView textLogin = rootView.findViewById(id);
      if (textLogin == null) {
        break missingId;
      }

      id = R.id.textLogout;
      TextView textLogout = rootView.findViewById(id);
      if (textLogout == null) {
        break missingId;
      }

      id = R.id.textNotifications;
      TextView textNotifications = rootView.findViewById(id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.textPrivacyPolicy;
      TextView textPrivacyPolicy = rootView.findViewById(id);
      if (textPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.textRegister;
      TextView textRegister = rootView.findViewById(id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.textReview;
      TextView textReview = rootView.findViewById(id);
      if (textReview == null) {
        break missingId;
      }

      id = R.id.textTelegram;
      TextView textTelegram = rootView.findViewById(id);
      if (textTelegram == null) {
        break missingId;
      }

      id = R.id.textTermsAndConditions;
      TextView textTermsAndConditions = rootView.findViewById(id);
      if (textTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.textTrustedExchanges;
      TextView textTrustedExchanges = rootView.findViewById(id);
      if (textTrustedExchanges == null) {
        break missingId;
      }

      id = R.id.textTwitter;
      TextView textTwitter = rootView.findViewById(id);
      if (textTwitter == null) {
        break missingId;
      }

      id = R.id.textVersion;
      TextView textVersion = rootView.findViewById(id);
      if (textVersion == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // This is reached only when every lookup returned a view. The arguments must stay in the
      // constructor's parameter order, because most neighbours share a type and a swap would not
      // be caught at compile time.
      return new FragmentSettingsBinding((LinearLayout) rootView, layoutChangePasscode,
          layoutDefaultCurrency, layoutDefaultScreen, layoutFacebook, layoutGoPremium, layoutLogin,
          layoutLogout, layoutNotifications, layoutPrivacyPolicy, layoutRegister, layoutReview,
          layoutSecurity, layoutSettings, layoutTelegram, layoutTermsAndConditions,
          layoutTrustedExchanges, layoutTwitter, switchLockScreen, textChangePasscode,
          textCurrencySymbol, textCurrentUser, textDefaultCurrency, textDefaultHomepage,
          textDefaultScreen, textFacebook, textGoPremium, textGoPremiumDate, textLockScreen,
          textLogin, textLogout, textNotifications, textPrivacyPolicy, textRegister, textReview,
          textTelegram, textTermsAndConditions, textTrustedExchanges, textTwitter, textVersion,
          textView2);
    }
    // Only the break path reaches here, with id holding the view that was not found.
    // getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends bind with this exception; bind never returns null or a binding with
    // empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
