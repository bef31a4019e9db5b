/*
 * Binds the views of the custom info layout, which holds an open button, a close image, an image,
 * a title, a subtitle and a nested pin layout. inflate builds R.layout.activity_custom_info and
 * passes its root to bind. bind checks six ids in turn, wraps the pin view in
 * ActivityPinCodeBinding, and throws on the first id it cannot find.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityCustomInfoBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonOpen;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding built from the view with id layoutPin; the pin layout's children are fields
   * of this object.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  private ActivityCustomInfoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonOpen,
      @NonNull ImageView imageClose, @NonNull ImageView imageView,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull TextView textSubtitle,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.buttonOpen = buttonOpen;
    this.imageClose = imageClose;
    this.imageView = imageView;
    this.layoutPin = layoutPin;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; when attachToParent is set, the root is added to parent
    // afterward, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_custom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomInfoBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Reaching the lines after this block means a break was taken, and id names the view that was
    // not found.
    missingId: {
      id = R.id.buttonOpen;
      Button buttonOpen = rootView.findViewById(id);
      if (buttonOpen == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // Runs before textSubtitle and textTitle are checked, so an exception here hides any problem
      // with those two ids.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.textSubtitle;
      TextView textSubtitle = rootView.findViewById(id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups have succeeded, so a wrong root type
      // surfaces here as ClassCastException.
      return new ActivityCustomInfoBinding((LinearLayout) rootView, buttonOpen, imageClose,
          imageView, binding_layoutPin, textSubtitle, textTitle);
    }
    // The resource name of the first absent id, in package:type/entry form, goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
