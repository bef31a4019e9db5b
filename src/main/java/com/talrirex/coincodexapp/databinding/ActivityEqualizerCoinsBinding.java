/*
 * Gives typed access to the views of the activity_equalizer_coins layout. These include a toolbar,
 * several image, text, switch and LinearLayout views (many named in six numbered groups) and an
 * included pin layout. inflate builds the view tree and passes its root to bind. bind finds each
 * required view by id in a fixed order and, only if all are present, stores them in the final
 * fields of a new instance. Callers then use those fields and getRoot instead of searching the
 * tree again. A missing view makes bind throw rather than return a partial binding.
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
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityEqualizerCoinsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; kept private so that getRoot is the only way to reach it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageButtonBack;

  @NonNull
  public final ImageView imageButtonRevert;

  /**
   * imageShow1 to imageShow6 pair by number with layoutShow1 to layoutShow6 and textShow1 to
   * textShow6. Each of these eighteen is a separate required id, so dropping one numbered view
   * from the layout makes bind fail for the whole screen.
   */
  @NonNull
  public final ImageView imageShow1;

  @NonNull
  public final ImageView imageShow2;

  @NonNull
  public final ImageView imageShow3;

  @NonNull
  public final ImageView imageShow4;

  @NonNull
  public final ImageView imageShow5;

  @NonNull
  public final ImageView imageShow6;

  @NonNull
  public final LinearLayout layoutCoinsSettings;

  @NonNull
  public final LinearLayout layoutHideLowVolume;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Held as the ActivityPinCodeBinding built from the included layout's root, not as a raw View,
   * so code reaching the pin views goes through this field.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout layoutShow1;

  @NonNull
  public final LinearLayout layoutShow2;

  @NonNull
  public final LinearLayout layoutShow3;

  @NonNull
  public final LinearLayout layoutShow4;

  @NonNull
  public final LinearLayout layoutShow5;

  @NonNull
  public final LinearLayout layoutShow6;

  @NonNull
  public final LinearLayout layoutShowBtcPrice;

  @NonNull
  public final LinearLayout layoutShowVolume;

  @NonNull
  public final Switch switchHideLowVolume;

  @NonNull
  public final Switch switchShowBtcPrice;

  @NonNull
  public final Switch switchShowVolume;

  @NonNull
  public final TextView textHideLowVolume;

  @NonNull
  public final TextView textShow1;

  @NonNull
  public final TextView textShow2;

  @NonNull
  public final TextView textShow3;

  @NonNull
  public final TextView textShow4;

  @NonNull
  public final TextView textShow5;

  @NonNull
  public final TextView textShow6;

  @NonNull
  public final TextView textShowBtcPrice;

  @NonNull
  public final TextView textShowVolume;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * textView4 and textView5 are required like every other field, even though no other field shares
   * a name pattern with them.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind, so every argument has passed a null check. The parameter
   * order must match the argument list at the end of bind: many neighbours share a type, so a swap
   * would still compile but bind the wrong views.
   */
  private ActivityEqualizerCoinsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageButtonBack, @NonNull ImageView imageButtonRevert,
      @NonNull ImageView imageShow1, @NonNull ImageView imageShow2, @NonNull ImageView imageShow3,
      @NonNull ImageView imageShow4, @NonNull ImageView imageShow5, @NonNull ImageView imageShow6,
      @NonNull LinearLayout layoutCoinsSettings, @NonNull LinearLayout layoutHideLowVolume,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull LinearLayout layoutShow1,
      @NonNull LinearLayout layoutShow2, @NonNull LinearLayout layoutShow3,
      @NonNull LinearLayout layoutShow4, @NonNull LinearLayout layoutShow5,
      @NonNull LinearLayout layoutShow6, @NonNull LinearLayout layoutShowBtcPrice,
      @NonNull LinearLayout layoutShowVolume, @NonNull Switch switchHideLowVolume,
      @NonNull Switch switchShowBtcPrice, @NonNull Switch switchShowVolume,
      @NonNull TextView textHideLowVolume, @NonNull TextView textShow1,
      @NonNull TextView textShow2, @NonNull TextView textShow3, @NonNull TextView textShow4,
      @NonNull TextView textShow5, @NonNull TextView textShow6, @NonNull TextView textShowBtcPrice,
      @NonNull TextView textShowVolume, @NonNull TextView textToolbarTitle,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.imageButtonBack = imageButtonBack;
    this.imageButtonRevert = imageButtonRevert;
    this.imageShow1 = imageShow1;
    this.imageShow2 = imageShow2;
    this.imageShow3 = imageShow3;
    this.imageShow4 = imageShow4;
    this.imageShow5 = imageShow5;
    this.imageShow6 = imageShow6;
    this.layoutCoinsSettings = layoutCoinsSettings;
    this.layoutHideLowVolume = layoutHideLowVolume;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.layoutShow1 = layoutShow1;
    this.layoutShow2 = layoutShow2;
    this.layoutShow3 = layoutShow3;
    this.layoutShow4 = layoutShow4;
    this.layoutShow5 = layoutShow5;
    this.layoutShow6 = layoutShow6;
    this.layoutShowBtcPrice = layoutShowBtcPrice;
    this.layoutShowVolume = layoutShowVolume;
    this.switchHideLowVolume = switchHideLowVolume;
    this.switchShowBtcPrice = switchShowBtcPrice;
    this.switchShowVolume = switchShowVolume;
    this.textHideLowVolume = textHideLowVolume;
    this.textShow1 = textShow1;
    this.textShow2 = textShow2;
    this.textShow3 = textShow3;
    this.textShow4 = textShow4;
    this.textShow5 = textShow5;
    this.textShow6 = textShow6;
    this.textShowBtcPrice = textShowBtcPrice;
    this.textShowVolume = textShowVolume;
    this.textToolbarTitle = textToolbarTitle;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.toolbar = toolbar;
  }

  /**
   * Narrows ViewBinding's getRoot to RelativeLayout, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEqualizerCoinsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEqualizerCoinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still lets parent, when given, supply layout params for the
    // root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_equalizer_coins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Checks the views in declaration order against the root and its descendants, stopping at the
   * first id that finds nothing.
   */
  @NonNull
  public static ActivityEqualizerCoinsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this block to the throw, so the return at its end runs only
    // after all thirty-seven lookups succeed.
    missingId: {
      // Each findViewById result is cast to the variable's type on assignment. A view with the
      // right id but an incompatible class therefore throws ClassCastException instead of reaching
      // the null check.
      id = R.id.imageButtonBack;
      ImageView imageButtonBack = rootView.findViewById(id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageButtonRevert;
      ImageView imageButtonRevert = rootView.findViewById(id);
      if (imageButtonRevert == null) {
        break missingId;
      }

      id = R.id.imageShow1;
      ImageView imageShow1 = rootView.findViewById(id);
      if (imageShow1 == null) {
        break missingId;
      }

      id = R.id.imageShow2;
      ImageView imageShow2 = rootView.findViewById(id);
      if (imageShow2 == null) {
        break missingId;
      }

      id = R.id.imageShow3;
      ImageView imageShow3 = rootView.findViewById(id);
      if (imageShow3 == null) {
        break missingId;
      }

      id = R.id.imageShow4;
      ImageView imageShow4 = rootView.findViewById(id);
      if (imageShow4 == null) {
        break missingId;
      }

      id = R.id.imageShow5;
      ImageView imageShow5 = rootView.findViewById(id);
      if (imageShow5 == null) {
        break missingId;
      }

      id = R.id.imageShow6;
      ImageView imageShow6 = rootView.findViewById(id);
      if (imageShow6 == null) {
        break missingId;
      }

      id = R.id.layoutCoinsSettings;
      LinearLayout layoutCoinsSettings = rootView.findViewById(id);
      if (layoutCoinsSettings == null) {
        break missingId;
      }

      id = R.id.layoutHideLowVolume;
      LinearLayout layoutHideLowVolume = rootView.findViewById(id);
      if (layoutHideLowVolume == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      // The include's root is fetched as a plain View, because only ActivityPinCodeBinding.bind
      // needs it.
      id = R.id.layoutPin;
      View layoutPinView = rootView.findViewById(id);
      if (layoutPinView == null) {
        break missingId;
      }
      // Reached only once layoutPinView is non-null; the returned binding, not the view, becomes
      // layoutPin.
      ActivityPinCodeBinding layoutPin = ActivityPinCodeBinding.bind(layoutPinView);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.layoutShow1;
      LinearLayout layoutShow1 = rootView.findViewById(id);
      if (layoutShow1 == null) {
        break missingId;
      }

      id = R.id.layoutShow2;
      LinearLayout layoutShow2 = rootView.findViewById(id);
      if (layoutShow2 == null) {
        break missingId;
      }

      id = R.id.layoutShow3;
      LinearLayout layoutShow3 = rootView.findViewById(id);
      if (layoutShow3 == null) {
        break missingId;
      }

      id = R.id.layoutShow4;
      LinearLayout layoutShow4 = rootView.findViewById(id);
      if (layoutShow4 == null) {
        break missingId;
      }

      id = R.id.layoutShow5;
      LinearLayout layoutShow5 = rootView.findViewById(id);
      if (layoutShow5 == null) {
        break missingId;
      }

      id = R.id.layoutShow6;
      LinearLayout layoutShow6 = rootView.findViewById(id);
      if (layoutShow6 == null) {
        break missingId;
      }

      id = R.id.layoutShowBtcPrice;
      LinearLayout layoutShowBtcPrice = rootView.findViewById(id);
      if (layoutShowBtcPrice == null) {
        break missingId;
      }

      id = R.id.layoutShowVolume;
      LinearLayout layoutShowVolume = rootView.findViewById(id);
      if (layoutShowVolume == null) {
        break missingId;
      }

      // If every view before this one exists but switchHideLowVolume does not, id equals
      // R.id.switchHideLowVolume at the break and the exception names that view. The later text
      // views and toolbar are never searched.
      id = R.id.switchHideLowVolume;
      Switch switchHideLowVolume = rootView.findViewById(id);
      if (switchHideLowVolume == null) {
        break missingId;
      }

      id = R.id.switchShowBtcPrice;
      Switch switchShowBtcPrice = rootView.findViewById(id);
      if (switchShowBtcPrice == null) {
        break missingId;
      }

      id = R.id.switchShowVolume;
      Switch switchShowVolume = rootView.findViewById(id);
      if (switchShowVolume == null) {
        break missingId;
      }

      id = R.id.textHideLowVolume;
      TextView textHideLowVolume = rootView.findViewById(id);
      if (textHideLowVolume == null) {
        break missingId;
      }

      id = R.id.textShow1;
      TextView textShow1 = rootView.findViewById(id);
      if (textShow1 == null) {
        break missingId;
      }

      id = R.id.textShow2;
      TextView textShow2 = rootView.findViewById(id);
      if (textShow2 == null) {
        break missingId;
      }

      id = R.id.textShow3;
      TextView textShow3 = rootView.findViewById(id);
      if (textShow3 == null) {
        break missingId;
      }

      id = R.id.textShow4;
      TextView textShow4 = rootView.findViewById(id);
      if (textShow4 == null) {
        break missingId;
      }

      id = R.id.textShow5;
      TextView textShow5 = rootView.findViewById(id);
      if (textShow5 == null) {
        break missingId;
      }

      id = R.id.textShow6;
      TextView textShow6 = rootView.findViewById(id);
      if (textShow6 == null) {
        break missingId;
      }

      id = R.id.textShowBtcPrice;
      TextView textShowBtcPrice = rootView.findViewById(id);
      if (textShowBtcPrice == null) {
        break missingId;
      }

      id = R.id.textShowVolume;
      TextView textShowVolume = rootView.findViewById(id);
      if (textShowVolume == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // Last lookup: only when toolbar is also found does control fall through to the constructor
      // call.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so a layout with another root type throws
      // ClassCastException here even after every lookup has passed.
      return new ActivityEqualizerCoinsBinding((RelativeLayout) rootView, imageButtonBack,
          imageButtonRevert, imageShow1, imageShow2, imageShow3, imageShow4, imageShow5, imageShow6,
          layoutCoinsSettings, layoutHideLowVolume, layoutLeftButton, layoutPin, layoutRightButton,
          layoutShow1, layoutShow2, layoutShow3, layoutShow4, layoutShow5, layoutShow6,
          layoutShowBtcPrice, layoutShowVolume, switchHideLowVolume, switchShowBtcPrice,
          switchShowVolume, textHideLowVolume, textShow1, textShow2, textShow3, textShow4,
          textShow5, textShow6, textShowBtcPrice, textShowVolume, textToolbarTitle, textView4,
          textView5, toolbar);
    }
    // Uses whichever id was set last before the break and turns it into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the view's resource name, so a missing view
    // fails at bind time rather than surfacing later through a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
