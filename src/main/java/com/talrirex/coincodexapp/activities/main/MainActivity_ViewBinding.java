/*
 * Binds thirty-eight views of the main screen to fields of a MainActivity and sets the same fields
 * back to null on unbind. The views include the drawer and its menu rows, the toolbar with its
 * spinner, title and progress bar, a tab layout and pager, and a set of button layouts. Every
 * lookup is required, so the constructor stops with an exception at the first id that is missing
 * from the view tree or that holds a view of another class. The layout must be inflated before the
 * binding is created. unbind may be called only once per binding.
 */
package com.talrirex.coincodexapp.activities.main;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.CustomViewPager;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null state is the only guard against a double
   * unbind.
   */
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    // Assigned before the lookups, so if one of them throws, the fields bound so far stay set on
    // the activity and the later ones stay untouched.
    this.target = target;

    // The id and the field name differ here (my_drawer_layout for drawerLayout). When the lookup
    // fails, the quoted text reports the field name, not the id.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.my_drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigation'", NavigationView.class);
    target.buttonMenuLogin = Utils.findRequiredViewAsType(source, R.id.buttonMenuLogin, "field 'buttonMenuLogin'", Button.class);
    target.layoutMenuButtonUser = Utils.findRequiredViewAsType(source, R.id.layoutMenuButtonUser, "field 'layoutMenuButtonUser'", LinearLayout.class);
    target.layoutMenuButtonCurrency = Utils.findRequiredViewAsType(source, R.id.layoutMenuButtonCurrency, "field 'layoutMenuButtonCurrency'", LinearLayout.class);
    target.layoutMenuButtonPriceAlerts = Utils.findRequiredViewAsType(source, R.id.layoutMenuButtonPriceAlerts, "field 'layoutMenuButtonPriceAlerts'", LinearLayout.class);
    target.layoutMenuButtonConverter = Utils.findRequiredViewAsType(source, R.id.layoutMenuButtonConverter, "field 'layoutMenuButtonConverter'", LinearLayout.class);
    target.layoutMenuButtonMarketOverview = Utils.findRequiredViewAsType(source, R.id.layoutMenuButtonMarketOverview, "field 'layoutMenuButtonMarketOverview'", LinearLayout.class);
    target.layoutMenuButtonTradeNow = Utils.findRequiredViewAsType(source, R.id.layoutMenuButtonTradeNow, "field 'layoutMenuButtonTradeNow'", LinearLayout.class);
    target.layoutMenuButtonSettings = Utils.findRequiredViewAsType(source, R.id.layoutMenuButtonSettings, "field 'layoutMenuButtonSettings'", LinearLayout.class);
    target.layoutMenuButtonWidgets = Utils.findRequiredViewAsType(source, R.id.layoutMenuButtonWidgets, "field 'layoutMenuButtonWidgets'", LinearLayout.class);
    // The TradeNow, Currency and User rows each bind three views under parallel ids: an ImageView,
    // a TextView and a RelativeLayout. Each group of three must match the layout.
    target.imageMenuButtonTradeNow = Utils.findRequiredViewAsType(source, R.id.imageMenuButtonTradeNow, "field 'imageMenuButtonTradeNow'", ImageView.class);
    target.textMenuButtonTradeNow = Utils.findRequiredViewAsType(source, R.id.textMenuButtonTradeNow, "field 'textMenuButtonTradeNow'", TextView.class);
    target.colorMenuButtonTradeNow = Utils.findRequiredViewAsType(source, R.id.colorMenuButtonTradeNow, "field 'colorMenuButtonTradeNow'", RelativeLayout.class);
    target.imageMenuButtonCurrency = Utils.findRequiredViewAsType(source, R.id.imageMenuButtonCurrency, "field 'imageMenuButtonCurrency'", ImageView.class);
    target.textMenuButtonCurrency = Utils.findRequiredViewAsType(source, R.id.textMenuButtonCurrency, "field 'textMenuButtonCurrency'", TextView.class);
    target.colorMenuButtonCurrency = Utils.findRequiredViewAsType(source, R.id.colorMenuButtonCurrency, "field 'colorMenuButtonCurrency'", RelativeLayout.class);
    target.imageMenuButtonUser = Utils.findRequiredViewAsType(source, R.id.imageMenuButtonUser, "field 'imageMenuButtonUser'", ImageView.class);
    target.textMenuButtonUser = Utils.findRequiredViewAsType(source, R.id.textMenuButtonUser, "field 'textMenuButtonUser'", TextView.class);
    target.colorMenuButtonUser = Utils.findRequiredViewAsType(source, R.id.colorMenuButtonUser, "field 'colorMenuButtonUser'", RelativeLayout.class);
    // SlideInMenuLayout is an app view class. The layout must place that class, or a subclass, at
    // this id, or the type check fails.
    target.layoutMenuThatSlidesIn = Utils.findRequiredViewAsType(source, R.id.layoutMenuThatSlidesIn, "field 'layoutMenuThatSlidesIn'", SlideInMenuLayout.class);
    target.spinnerToolbarCurrency =  Utils.findRequiredViewAsType(source, R.id.spinnerToolbarCurrency, "field 'spinnerToolbarCurrency'", Spinner.class);
    target.textToolbarTitle =  Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    target.progressBarSearch =  Utils.findRequiredViewAsType(source, R.id.progressBarSearch, "field 'progressBarSearch'", ProgressBar.class);
    target.coordinatorLayout =  Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Like drawerLayout, tabLayout and viewPager come from ids named differently from their fields
    // (tabs, viewpager). Renaming either id means changing these lines, not the field names.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    // The view at this id must be a CustomViewPager or a subclass of it, or the lookup throws.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", CustomViewPager.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.layoutRightButton = Utils.findRequiredViewAsType(source, R.id.layoutRightButton, "field 'layoutRightButton'", LinearLayout.class);
    target.layoutMarketButton = Utils.findRequiredViewAsType(source, R.id.layoutMarketButton, "field 'layoutMarketButton'", LinearLayout.class);
    target.layoutNewsFeedButton = Utils.findRequiredViewAsType(source, R.id.layoutNewsFeedButton, "field 'layoutNewsFeedButton'", LinearLayout.class);
    target.layoutPlusButton = Utils.findRequiredViewAsType(source, R.id.layoutPlusButton, "field 'layoutPlusButton'", LinearLayout.class);
    target.layoutPieButton = Utils.findRequiredViewAsType(source, R.id.layoutPieButton, "field 'layoutPieButton'", LinearLayout.class);
    target.layoutHideButton = Utils.findRequiredViewAsType(source, R.id.layoutHideButton, "field 'layoutHideButton'", LinearLayout.class);
    target.layoutUnhideButton = Utils.findRequiredViewAsType(source, R.id.layoutUnhideButton, "field 'layoutUnhideButton'", LinearLayout.class);
    target.layoutUserSettings = Utils.findRequiredViewAsType(source, R.id.layoutUserSettings, "field 'layoutUserSettings'", LinearLayout.class);
    target.layoutSearchAll = Utils.findRequiredViewAsType(source, R.id.layoutSearchAll, "field 'layoutSearchAll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind ends here, because the first one already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null the same thirty-eight fields the constructor assigned, in the same order. Any
    // field added above needs its line here too. Code in MainActivity that reads these fields
    // after unbind will see null.
    target.drawerLayout = null;
    target.navigation = null;
    target.buttonMenuLogin = null;
    target.layoutMenuButtonUser = null;
    target.layoutMenuButtonCurrency = null;
    target.layoutMenuButtonPriceAlerts = null;
    target.layoutMenuButtonConverter = null;
    target.layoutMenuButtonMarketOverview = null;
    target.layoutMenuButtonTradeNow = null;
    target.layoutMenuButtonSettings = null;
    target.layoutMenuButtonWidgets = null;
    target.imageMenuButtonTradeNow = null;
    target.textMenuButtonTradeNow = null;
    target.colorMenuButtonTradeNow = null;
    target.imageMenuButtonCurrency = null;
    target.textMenuButtonCurrency = null;
    target.colorMenuButtonCurrency = null;
    target.imageMenuButtonUser = null;
    target.textMenuButtonUser = null;
    target.colorMenuButtonUser = null;
    target.layoutMenuThatSlidesIn = null;
    target.spinnerToolbarCurrency = null;
    target.textToolbarTitle = null;
    target.progressBarSearch = null;
    target.coordinatorLayout = null;
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.layoutLeftButton = null;
    target.layoutRightButton = null;
    target.layoutMarketButton = null;
    target.layoutNewsFeedButton = null;
    target.layoutPlusButton = null;
    target.layoutPieButton = null;
    target.layoutHideButton = null;
    target.layoutUnhideButton = null;
    target.layoutUserSettings = null;
    target.layoutSearchAll = null;
  }
}
