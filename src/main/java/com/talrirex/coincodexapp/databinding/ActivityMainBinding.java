/*
 * Binds the views of the activity_main layout to typed fields, so callers reach each one without
 * looking it up themselves. Either inflate the layout through inflate, which hands the new tree to
 * bind, or pass an existing tree to bind directly. bind looks up every required id under the root
 * in a fixed order and wraps the two included sub-layouts in their own binding classes. It builds
 * the object only when all lookups succeed, and otherwise throws naming the first id it did not
 * find. The fields are final, so a binding reflects the tree it was built from and is never
 * refreshed.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.CustomViewPager;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

/**
 * Instances come only from bind, since the constructor is private; each field holds a view found
 * under the same root.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to DrawerLayout; getRoot returns it, and it is also stored as
   * myDrawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout layoutHideButton;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutMarketButton;

  /**
   * Not a view but the binding of the included layout found at the layoutMenu id, built by
   * MenuDrawerBinding.bind on that included view.
   */
  @NonNull
  public final MenuDrawerBinding layoutMenu;

  @NonNull
  public final SlideInMenuLayout layoutMenuThatSlidesIn;

  @NonNull
  public final LinearLayout layoutNewsFeedButton;

  @NonNull
  public final LinearLayout layoutPieButton;

  /**
   * Binding of the included view at the layoutPin id, built by ActivityPinCodeBinding.bind; its
   * own views are reached through it.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutPlusButton;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout layoutSearchAll;

  @NonNull
  public final LinearLayout layoutUnhideButton;

  @NonNull
  public final LinearLayout layoutUserSettings;

  /**
   * The same object as rootView: bind does not search for it but casts the root itself.
   */
  @NonNull
  public final DrawerLayout myDrawerLayout;

  @NonNull
  public final NavigationView navigation;

  @NonNull
  public final ProgressBar progressBarSearch;

  @NonNull
  public final Spinner spinnerToolbarCurrency;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CustomViewPager viewpager;

  /**
   * Only stores what bind has already checked; no lookup or null check happens here.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout layoutHideButton,
      @NonNull LinearLayout layoutLeftButton, @NonNull LinearLayout layoutMarketButton,
      @NonNull MenuDrawerBinding layoutMenu, @NonNull SlideInMenuLayout layoutMenuThatSlidesIn,
      @NonNull LinearLayout layoutNewsFeedButton, @NonNull LinearLayout layoutPieButton,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutPlusButton,
      @NonNull LinearLayout layoutRightButton, @NonNull LinearLayout layoutSearchAll,
      @NonNull LinearLayout layoutUnhideButton, @NonNull LinearLayout layoutUserSettings,
      @NonNull DrawerLayout myDrawerLayout, @NonNull NavigationView navigation,
      @NonNull ProgressBar progressBarSearch, @NonNull Spinner spinnerToolbarCurrency,
      @NonNull TabLayout tabs, @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull CustomViewPager viewpager) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.layoutHideButton = layoutHideButton;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutMarketButton = layoutMarketButton;
    this.layoutMenu = layoutMenu;
    this.layoutMenuThatSlidesIn = layoutMenuThatSlidesIn;
    this.layoutNewsFeedButton = layoutNewsFeedButton;
    this.layoutPieButton = layoutPieButton;
    this.layoutPin = layoutPin;
    this.layoutPlusButton = layoutPlusButton;
    this.layoutRightButton = layoutRightButton;
    this.layoutSearchAll = layoutSearchAll;
    this.layoutUnhideButton = layoutUnhideButton;
    this.layoutUserSettings = layoutUserSettings;
    this.myDrawerLayout = myDrawerLayout;
    this.navigation = navigation;
    this.progressBarSearch = progressBarSearch;
    this.spinnerToolbarCurrency = spinnerToolbarCurrency;
    this.tabs = tabs;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given, so the call returns the
    // layout's own top view rather than the parent, which bind needs as a DrawerLayout; the parent
    // only supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a layout missing a required id is still added to the parent
    // before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id first, so after any break id names the view that was not found; for
    // example, if no tabs view exists, every earlier lookup has passed and the message names the
    // tabs id.
    missingId: {
      id = R.id.coordinatorLayout;
      // findViewById searches the whole subtree under rootView, including rootView itself, so a
      // view nested at any depth satisfies the check.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.layoutHideButton;
      LinearLayout layoutHideButton = rootView.findViewById(id);
      if (layoutHideButton == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutMarketButton;
      LinearLayout layoutMarketButton = rootView.findViewById(id);
      if (layoutMarketButton == null) {
        break missingId;
      }

      id = R.id.layoutMenu;
      // Looked up as a plain View and handed to MenuDrawerBinding.bind; only that binding is
      // stored in the field.
      View layoutMenu = rootView.findViewById(id);
      if (layoutMenu == null) {
        break missingId;
      }
      MenuDrawerBinding binding_layoutMenu = MenuDrawerBinding.bind(layoutMenu);

      id = R.id.layoutMenuThatSlidesIn;
      SlideInMenuLayout layoutMenuThatSlidesIn = rootView.findViewById(id);
      if (layoutMenuThatSlidesIn == null) {
        break missingId;
      }

      id = R.id.layoutNewsFeedButton;
      LinearLayout layoutNewsFeedButton = rootView.findViewById(id);
      if (layoutNewsFeedButton == null) {
        break missingId;
      }

      id = R.id.layoutPieButton;
      LinearLayout layoutPieButton = rootView.findViewById(id);
      if (layoutPieButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Same pattern as layoutMenu: the found view is wrapped by ActivityPinCodeBinding.bind and
      // only the binding is kept.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutPlusButton;
      LinearLayout layoutPlusButton = rootView.findViewById(id);
      if (layoutPlusButton == null) {
        break missingId;
      }

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.layoutSearchAll;
      LinearLayout layoutSearchAll = rootView.findViewById(id);
      if (layoutSearchAll == null) {
        break missingId;
      }

      id = R.id.layoutUnhideButton;
      LinearLayout layoutUnhideButton = rootView.findViewById(id);
      if (layoutUnhideButton == null) {
        break missingId;
      }

      id = R.id.layoutUserSettings;
      LinearLayout layoutUserSettings = rootView.findViewById(id);
      if (layoutUserSettings == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a DrawerLayout fails here
      // with a ClassCastException instead of the missing-view exception, after the earlier lookups
      // have passed.
      DrawerLayout myDrawerLayout = (DrawerLayout) rootView;

      id = R.id.navigation;
      NavigationView navigation = rootView.findViewById(id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.progressBarSearch;
      ProgressBar progressBarSearch = rootView.findViewById(id);
      if (progressBarSearch == null) {
        break missingId;
      }

      id = R.id.spinnerToolbarCurrency;
      Spinner spinnerToolbarCurrency = rootView.findViewById(id);
      if (spinnerToolbarCurrency == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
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

      id = R.id.viewpager;
      CustomViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for the private
      // rootView field and also passed as myDrawerLayout, so both fields refer to one object.
      return new ActivityMainBinding((DrawerLayout) rootView, coordinatorLayout, layoutHideButton,
          layoutLeftButton, layoutMarketButton, binding_layoutMenu, layoutMenuThatSlidesIn,
          layoutNewsFeedButton, layoutPieButton, binding_layoutPin, layoutPlusButton,
          layoutRightButton, layoutSearchAll, layoutUnhideButton, layoutUserSettings,
          myDrawerLayout, navigation, progressBarSearch, spinnerToolbarCurrency, tabs,
          textToolbarTitle, toolbar, viewpager);
    }
    // Turns the numeric id into its full resource name for the message, so a missing toolbar
    // reports the toolbar id by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null; an absent view always ends in this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
