/*
 * Binds the coin search-and-return screen to typed view fields: a search box, a back button and
 * its container, a slide-in menu, a nested pin-code binding and a list. inflate builds
 * R.layout.activity_search_coin_and_return and passes it to bind, which checks six child views in
 * order and throws on the first absent one. Instances hold only these final references.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

public final class ActivitySearchCoinAndReturnBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditTextV2 edittextSearch;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final SlideInMenuLayout layoutMenuThatSlidesIn;

  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Reached only through bind, so no field can hold null.
   */
  private ActivitySearchCoinAndReturnBinding(@NonNull RelativeLayout rootView,
      @NonNull EditTextV2 edittextSearch, @NonNull ImageView imageToolbarBack,
      @NonNull LinearLayout layoutLeftButton, @NonNull SlideInMenuLayout layoutMenuThatSlidesIn,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.edittextSearch = edittextSearch;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutMenuThatSlidesIn = layoutMenuThatSlidesIn;
    this.layoutPin = layoutPin;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCoinAndReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCoinAndReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes layout parameters; attaching happens in the next step,
    // and only when asked.
    View root = inflater.inflate(R.layout.activity_search_coin_and_return, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCoinAndReturnBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, so the constructor call at its end runs only
    // when all six views were found.
    missingId: {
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

      id = R.id.layoutMenuThatSlidesIn;
      SlideInMenuLayout layoutMenuThatSlidesIn = rootView.findViewById(id);
      if (layoutMenuThatSlidesIn == null) {
        break missingId;
      }

      // Found as a plain View and only then passed to ActivityPinCodeBinding.bind, so an absent
      // include is reported under layoutPin before that call is reached.
      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitySearchCoinAndReturnBinding((RelativeLayout) rootView, edittextSearch,
          imageToolbarBack, layoutLeftButton, layoutMenuThatSlidesIn, binding_layoutPin,
          recyclerView);
    }
    // Example: if recyclerView is absent, the five earlier lookups succeed and id stays
    // R.id.recyclerView. The message then names that resource in package:id/recyclerView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
