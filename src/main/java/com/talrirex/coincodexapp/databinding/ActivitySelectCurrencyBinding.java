/*
 * Binds the views of the activity_select_currency layout to typed fields so callers can use them
 * without their own lookups. Both inflate methods end in bind, and a caller can also pass an
 * already inflated root to bind directly. bind looks up each required id under the root and builds
 * the binding only when every view is found. The PIN view is exposed as its own nested binding,
 * and getRoot returns the root.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivitySelectCurrencyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appbarCoins;

  @NonNull
  public final EditTextV2 edittextSearch;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutMain;

  /**
   * Holds a nested binding built from the view with id layoutPin, so that view's children are
   * reached through this object rather than through a plain View.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Toolbar toolbarSearch;

  /**
   * Private so that instances come only from bind, which has already checked every view for null.
   */
  private ActivitySelectCurrencyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appbarCoins, @NonNull EditTextV2 edittextSearch,
      @NonNull ImageView imageToolbarBack, @NonNull LinearLayout layoutLeftButton,
      @NonNull LinearLayout layoutMain, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull RecyclerView recyclerView,
      @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar,
      @NonNull Toolbar toolbarSearch) {
    this.rootView = rootView;
    this.appbarCoins = appbarCoins;
    this.edittextSearch = edittextSearch;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutMain = layoutMain;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.recyclerView = recyclerView;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
    this.toolbarSearch = toolbarSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent; the root
    // is attached by hand when asked, so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.activity_select_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCurrencyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block and skips the return, leaving id set to the view
    // that was missing; for example, if textToolbarTitle is absent, id holds R.id.textToolbarTitle
    // and the exception reports that name. Lookups run in a fixed order, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.appbarCoins;
      AppBarLayout appbarCoins = rootView.findViewById(id);
      if (appbarCoins == null) {
        break missingId;
      }

      id = R.id.edittextSearch;
      EditTextV2 edittextSearch = rootView.findViewById(id);
      if (edittextSearch == null) {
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

      id = R.id.layoutMain;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Fetched as a plain View because it is handed to ActivityPinCodeBinding.bind, which builds
      // the nested binding from it.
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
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

      id = R.id.toolbarSearch;
      Toolbar toolbarSearch = rootView.findViewById(id);
      if (toolbarSearch == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivitySelectCurrencyBinding((RelativeLayout) rootView, appbarCoins,
          edittextSearch, imageToolbarBack, layoutLeftButton, layoutMain, binding_layoutPin,
          layoutRightButton, recyclerView, textToolbarTitle, toolbar, toolbarSearch);
    }
    // Converts the numeric id recorded at the failed step into its resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
