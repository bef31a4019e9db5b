/*
 * Gives typed, ready-made references to the views of the menu_drawer layout, so callers can reach
 * them without repeated id lookups. An instance comes from inflate, which builds the view tree
 * from R.layout.menu_drawer and passes its root to bind, or from calling bind directly on a tree
 * the caller already holds. bind looks up twenty-five child views by id in a fixed order and
 * constructs the binding only once every one is found. The first view that is absent ends the
 * search with a NullPointerException that names that id's resource. The root itself must be a
 * LinearLayout, because bind casts it to one.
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
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

/**
 * All public fields are final and set once in the private constructor, so a binding keeps pointing
 * at the same view instances for its whole life, even if the tree around them changes later.
 */
public final class MenuDrawerBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonMenuLogin;

  /**
   * The color, image, text and layout fields come in groups that share a suffix (Currency,
   * Settings, TradeNow, User, Widgets); bind finds each of them by its own id, and nothing here
   * ties the members of a group to one another.
   */
  @NonNull
  public final RelativeLayout colorMenuButtonCurrency;

  @NonNull
  public final RelativeLayout colorMenuButtonSettings;

  @NonNull
  public final RelativeLayout colorMenuButtonTradeNow;

  @NonNull
  public final RelativeLayout colorMenuButtonUser;

  @NonNull
  public final RelativeLayout colorMenuButtonWidgets;

  @NonNull
  public final ImageView imageMenuButtonCurrency;

  @NonNull
  public final ImageView imageMenuButtonSettings;

  @NonNull
  public final ImageView imageMenuButtonTradeNow;

  @NonNull
  public final ImageView imageMenuButtonUser;

  @NonNull
  public final ImageView imageMenuButtonWidgets;

  /**
   * Required like every other field: if the layout lacks this id, bind fails before any binding
   * exists.
   */
  @NonNull
  public final ImageView imageView11;

  /**
   * Converter, MarketOverview and PriceAlerts have only a layout field, with no matching color,
   * image or text field.
   */
  @NonNull
  public final LinearLayout layoutMenuButtonConverter;

  @NonNull
  public final LinearLayout layoutMenuButtonCurrency;

  @NonNull
  public final LinearLayout layoutMenuButtonMarketOverview;

  @NonNull
  public final LinearLayout layoutMenuButtonPriceAlerts;

  @NonNull
  public final LinearLayout layoutMenuButtonSettings;

  @NonNull
  public final LinearLayout layoutMenuButtonTradeNow;

  @NonNull
  public final LinearLayout layoutMenuButtonUser;

  @NonNull
  public final LinearLayout layoutMenuButtonWidgets;

  @NonNull
  public final TextView textMenuButtonCurrency;

  @NonNull
  public final TextView textMenuButtonSettings;

  @NonNull
  public final TextView textMenuButtonTradeNow;

  @NonNull
  public final TextView textMenuButtonUser;

  @NonNull
  public final TextView textMenuButtonWidgets;

  /**
   * Private, so bind is the only path to an instance, and an instance never exists with a missing
   * view; the argument order must match the call at the end of bind, which passes values
   * positionally.
   */
  private MenuDrawerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonMenuLogin,
      @NonNull RelativeLayout colorMenuButtonCurrency,
      @NonNull RelativeLayout colorMenuButtonSettings,
      @NonNull RelativeLayout colorMenuButtonTradeNow,
      @NonNull RelativeLayout colorMenuButtonUser,
      @NonNull RelativeLayout colorMenuButtonWidgets,
      @NonNull ImageView imageMenuButtonCurrency, @NonNull ImageView imageMenuButtonSettings,
      @NonNull ImageView imageMenuButtonTradeNow, @NonNull ImageView imageMenuButtonUser,
      @NonNull ImageView imageMenuButtonWidgets, @NonNull ImageView imageView11,
      @NonNull LinearLayout layoutMenuButtonConverter,
      @NonNull LinearLayout layoutMenuButtonCurrency,
      @NonNull LinearLayout layoutMenuButtonMarketOverview,
      @NonNull LinearLayout layoutMenuButtonPriceAlerts,
      @NonNull LinearLayout layoutMenuButtonSettings,
      @NonNull LinearLayout layoutMenuButtonTradeNow,
      @NonNull LinearLayout layoutMenuButtonUser,
      @NonNull LinearLayout layoutMenuButtonWidgets,
      @NonNull TextView textMenuButtonCurrency, @NonNull TextView textMenuButtonSettings,
      @NonNull TextView textMenuButtonTradeNow, @NonNull TextView textMenuButtonUser,
      @NonNull TextView textMenuButtonWidgets) {
    this.rootView = rootView;
    this.buttonMenuLogin = buttonMenuLogin;
    this.colorMenuButtonCurrency = colorMenuButtonCurrency;
    this.colorMenuButtonSettings = colorMenuButtonSettings;
    this.colorMenuButtonTradeNow = colorMenuButtonTradeNow;
    this.colorMenuButtonUser = colorMenuButtonUser;
    this.colorMenuButtonWidgets = colorMenuButtonWidgets;
    this.imageMenuButtonCurrency = imageMenuButtonCurrency;
    this.imageMenuButtonSettings = imageMenuButtonSettings;
    this.imageMenuButtonTradeNow = imageMenuButtonTradeNow;
    this.imageMenuButtonUser = imageMenuButtonUser;
    this.imageMenuButtonWidgets = imageMenuButtonWidgets;
    this.imageView11 = imageView11;
    this.layoutMenuButtonConverter = layoutMenuButtonConverter;
    this.layoutMenuButtonCurrency = layoutMenuButtonCurrency;
    this.layoutMenuButtonMarketOverview = layoutMenuButtonMarketOverview;
    this.layoutMenuButtonPriceAlerts = layoutMenuButtonPriceAlerts;
    this.layoutMenuButtonSettings = layoutMenuButtonSettings;
    this.layoutMenuButtonTradeNow = layoutMenuButtonTradeNow;
    this.layoutMenuButtonUser = layoutMenuButtonUser;
    this.layoutMenuButtonWidgets = layoutMenuButtonWidgets;
    this.textMenuButtonCurrency = textMenuButtonCurrency;
    this.textMenuButtonSettings = textMenuButtonSettings;
    this.textMenuButtonTradeNow = textMenuButtonTradeNow;
    this.textMenuButtonUser = textMenuButtonUser;
    this.textMenuButtonWidgets = textMenuButtonWidgets;
  }

  /**
   * Returns the exact root that was given to bind; after inflate with attachToParent set, this is
   * the child that was added to the parent, not the parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree gets no layout params from a container and is not
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asks to attach. LayoutInflater would
    // otherwise return the parent rather than the inflated root, and bind needs the root. A
    // non-null parent is still used to build layout params for the root.
    View root = inflater.inflate(R.layout.menu_drawer, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null; a null parent throws a
      // NullPointerException at this call before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a tree inflated elsewhere, provided it has the menu_drawer structure.
   */
  @NonNull
  public static MenuDrawerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path,
    // with id still holding the id that failed.
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both
      // buttonMenuLogin and textMenuButtonWidgets are missing, the message names buttonMenuLogin,
      // because the search stops at the first.
      id = R.id.buttonMenuLogin;
      // findViewById searches rootView and its descendants. Assigning the result to Button inserts
      // a cast, so a view with this id but a different type throws ClassCastException instead of
      // taking the null path.
      Button buttonMenuLogin = rootView.findViewById(id);
      if (buttonMenuLogin == null) {
        break missingId;
      }

      id = R.id.colorMenuButtonCurrency;
      RelativeLayout colorMenuButtonCurrency = rootView.findViewById(id);
      if (colorMenuButtonCurrency == null) {
        break missingId;
      }

      id = R.id.colorMenuButtonSettings;
      RelativeLayout colorMenuButtonSettings = rootView.findViewById(id);
      if (colorMenuButtonSettings == null) {
        break missingId;
      }

      id = R.id.colorMenuButtonTradeNow;
      RelativeLayout colorMenuButtonTradeNow = rootView.findViewById(id);
      if (colorMenuButtonTradeNow == null) {
        break missingId;
      }

      id = R.id.colorMenuButtonUser;
      RelativeLayout colorMenuButtonUser = rootView.findViewById(id);
      if (colorMenuButtonUser == null) {
        break missingId;
      }

      id = R.id.colorMenuButtonWidgets;
      RelativeLayout colorMenuButtonWidgets = rootView.findViewById(id);
      if (colorMenuButtonWidgets == null) {
        break missingId;
      }

      id = R.id.imageMenuButtonCurrency;
      ImageView imageMenuButtonCurrency = rootView.findViewById(id);
      if (imageMenuButtonCurrency == null) {
        break missingId;
      }

      id = R.id.imageMenuButtonSettings;
      ImageView imageMenuButtonSettings = rootView.findViewById(id);
      if (imageMenuButtonSettings == null) {
        break missingId;
      }

      id = R.id.imageMenuButtonTradeNow;
      ImageView imageMenuButtonTradeNow = rootView.findViewById(id);
      if (imageMenuButtonTradeNow == null) {
        break missingId;
      }

      id = R.id.imageMenuButtonUser;
      ImageView imageMenuButtonUser = rootView.findViewById(id);
      if (imageMenuButtonUser == null) {
        break missingId;
      }

      id = R.id.imageMenuButtonWidgets;
      ImageView imageMenuButtonWidgets = rootView.findViewById(id);
      if (imageMenuButtonWidgets == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = rootView.findViewById(id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.layoutMenuButtonConverter;
      LinearLayout layoutMenuButtonConverter = rootView.findViewById(id);
      if (layoutMenuButtonConverter == null) {
        break missingId;
      }

      id = R.id.layoutMenuButtonCurrency;
      LinearLayout layoutMenuButtonCurrency = rootView.findViewById(id);
      if (layoutMenuButtonCurrency == null) {
        break missingId;
      }

      id = R.id.layoutMenuButtonMarketOverview;
      LinearLayout layoutMenuButtonMarketOverview = rootView.findViewById(id);
      if (layoutMenuButtonMarketOverview == null) {
        break missingId;
      }

      id = R.id.layoutMenuButtonPriceAlerts;
      LinearLayout layoutMenuButtonPriceAlerts = rootView.findViewById(id);
      if (layoutMenuButtonPriceAlerts == null) {
        break missingId;
      }

      id = R.id.layoutMenuButtonSettings;
      LinearLayout layoutMenuButtonSettings = rootView.findViewById(id);
      if (layoutMenuButtonSettings == null) {
        break missingId;
      }

      id = R.id.layoutMenuButtonTradeNow;
      LinearLayout layoutMenuButtonTradeNow = rootView.findViewById(id);
      if (layoutMenuButtonTradeNow == null) {
        break missingId;
      }

      id = R.id.layoutMenuButtonUser;
      LinearLayout layoutMenuButtonUser = rootView.findViewById(id);
      if (layoutMenuButtonUser == null) {
        break missingId;
      }

      id = R.id.layoutMenuButtonWidgets;
      LinearLayout layoutMenuButtonWidgets = rootView.findViewById(id);
      if (layoutMenuButtonWidgets == null) {
        break missingId;
      }

      id = R.id.textMenuButtonCurrency;
      TextView textMenuButtonCurrency = rootView.findViewById(id);
      if (textMenuButtonCurrency == null) {
        break missingId;
      }

      id = R.id.textMenuButtonSettings;
      TextView textMenuButtonSettings = rootView.findViewById(id);
      if (textMenuButtonSettings == null) {
        break missingId;
      }

      id = R.id.textMenuButtonTradeNow;
      TextView textMenuButtonTradeNow = rootView.findViewById(id);
      if (textMenuButtonTradeNow == null) {
        break missingId;
      }

      id = R.id.textMenuButtonUser;
      TextView textMenuButtonUser = rootView.findViewById(id);
      if (textMenuButtonUser == null) {
        break missingId;
      }

      id = R.id.textMenuButtonWidgets;
      TextView textMenuButtonWidgets = rootView.findViewById(id);
      if (textMenuButtonWidgets == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new MenuDrawerBinding((LinearLayout) rootView, buttonMenuLogin,
          colorMenuButtonCurrency, colorMenuButtonSettings, colorMenuButtonTradeNow,
          colorMenuButtonUser, colorMenuButtonWidgets, imageMenuButtonCurrency, imageMenuButtonSettings,
          imageMenuButtonTradeNow, imageMenuButtonUser, imageMenuButtonWidgets, imageView11, layoutMenuButtonConverter,
          layoutMenuButtonCurrency, layoutMenuButtonMarketOverview, layoutMenuButtonPriceAlerts,
          layoutMenuButtonSettings, layoutMenuButtonTradeNow, layoutMenuButtonUser,
          layoutMenuButtonWidgets, textMenuButtonCurrency, textMenuButtonSettings, textMenuButtonTradeNow,
          textMenuButtonUser, textMenuButtonWidgets);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/entry
    // name, so the message reads as a resource name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
