/*
 * Gives typed, final references to the views of the activity_pin_code layout, including its digit
 * buttons and four pin image views. inflate builds the tree from that layout and passes its root
 * to bind. bind can also be called on a view taken from another layout, as
 * ActivityNotificationsBinding does with its layoutPin view. bind checks each required id in a
 * fixed order, throws on the first one missing, and otherwise creates the object through the
 * private constructor.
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

public final class ActivityPinCodeBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts its argument to LinearLayout, so any view passed to bind,
   * including one nested in another layout, must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button0;

  @NonNull
  public final Button button0L;

  @NonNull
  public final Button button0R;

  /**
   * Unlike the buttons around it this is an ImageView, and bind looks it up with that type, so the
   * layout must declare it as an ImageView.
   */
  @NonNull
  public final ImageView button0RFingerprint;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final Button button9;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ImageView imageToolbarBackPin;

  @NonNull
  public final ImageView imageView1Pin;

  @NonNull
  public final ImageView imageView2Pin;

  @NonNull
  public final ImageView imageView3Pin;

  @NonNull
  public final ImageView imageView4Pin;

  @NonNull
  public final ImageView imageViewLogo;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textPasscodeTitle;

  @NonNull
  public final TextView textViewPrompt;

  /**
   * Reached only from bind once every lookup has found its view, so all stored references are
   * non-null.
   */
  private ActivityPinCodeBinding(@NonNull LinearLayout rootView, @NonNull Button button0,
      @NonNull Button button0L, @NonNull Button button0R,
      @NonNull ImageView button0RFingerprint, @NonNull Button button1, @NonNull Button button2,
      @NonNull Button button3, @NonNull Button button4, @NonNull Button button5,
      @NonNull Button button6, @NonNull Button button7, @NonNull Button button8,
      @NonNull Button button9, @NonNull Button buttonOk, @NonNull ImageView imageToolbarBackPin,
      @NonNull ImageView imageView1Pin, @NonNull ImageView imageView2Pin,
      @NonNull ImageView imageView3Pin, @NonNull ImageView imageView4Pin,
      @NonNull ImageView imageViewLogo, @NonNull LinearLayout layoutLeftButton,
      @NonNull LinearLayout layoutRightButton, @NonNull TextView textPasscodeTitle,
      @NonNull TextView textViewPrompt) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button0L = button0L;
    this.button0R = button0R;
    this.button0RFingerprint = button0RFingerprint;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonOk = buttonOk;
    this.imageToolbarBackPin = imageToolbarBackPin;
    this.imageView1Pin = imageView1Pin;
    this.imageView2Pin = imageView2Pin;
    this.imageView3Pin = imageView3Pin;
    this.imageView4Pin = imageView4Pin;
    this.imageViewLogo = imageViewLogo;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutRightButton = layoutRightButton;
    this.textPasscodeTitle = textPasscodeTitle;
    this.textViewPrompt = textViewPrompt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Binds a detached tree: with no parent, layout parameters are not resolved against a
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's root rather than the parent, which
    // bind needs. The parent only lends layout parameters, and the add, if requested, is done by
    // hand.
    View root = inflater.inflate(R.layout.activity_pin_code, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks to the throw after this block; only the return leaves the block with
    // a result.
    missingId: {
      id = R.id.button0;
      // Each findViewById looks only in this root and its descendants and casts to the declared
      // type, so a view of a different class fails with ClassCastException instead of the
      // missing-view message.
      Button button0 = rootView.findViewById(id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button0L;
      Button button0L = rootView.findViewById(id);
      if (button0L == null) {
        break missingId;
      }

      id = R.id.button0R;
      Button button0R = rootView.findViewById(id);
      if (button0R == null) {
        break missingId;
      }

      id = R.id.button0RFingerprint;
      ImageView button0RFingerprint = rootView.findViewById(id);
      if (button0RFingerprint == null) {
        break missingId;
      }

      id = R.id.button1;
      Button button1 = rootView.findViewById(id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      Button button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      Button button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      Button button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button6;
      Button button6 = rootView.findViewById(id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button7;
      Button button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button8;
      Button button8 = rootView.findViewById(id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button9;
      Button button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.buttonOk;
      Button buttonOk = rootView.findViewById(id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.imageToolbarBackPin;
      ImageView imageToolbarBackPin = rootView.findViewById(id);
      if (imageToolbarBackPin == null) {
        break missingId;
      }

      id = R.id.imageView1Pin;
      ImageView imageView1Pin = rootView.findViewById(id);
      if (imageView1Pin == null) {
        break missingId;
      }

      id = R.id.imageView2Pin;
      ImageView imageView2Pin = rootView.findViewById(id);
      if (imageView2Pin == null) {
        break missingId;
      }

      id = R.id.imageView3Pin;
      ImageView imageView3Pin = rootView.findViewById(id);
      if (imageView3Pin == null) {
        break missingId;
      }

      id = R.id.imageView4Pin;
      ImageView imageView4Pin = rootView.findViewById(id);
      if (imageView4Pin == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = rootView.findViewById(id);
      if (imageViewLogo == null) {
        break missingId;
      }

      // Because the search starts at this root, the layoutLeftButton and layoutRightButton views
      // found here are the ones inside this subtree, even when the same ids appear elsewhere in an
      // enclosing layout such as the notifications one.
      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textPasscodeTitle;
      TextView textPasscodeTitle = rootView.findViewById(id);
      if (textPasscodeTitle == null) {
        break missingId;
      }

      id = R.id.textViewPrompt;
      TextView textViewPrompt = rootView.findViewById(id);
      if (textViewPrompt == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups. So when this is called with
      // ActivityNotificationsBinding's layoutPin view, a missing inner view is reported first, and
      // a root that is not a LinearLayout fails here with ClassCastException.
      return new ActivityPinCodeBinding((LinearLayout) rootView, button0, button0L, button0R,
          button0RFingerprint, button1, button2, button3, button4, button5, button6, button7,
          button8, button9, buttonOk, imageToolbarBackPin, imageView1Pin, imageView2Pin,
          imageView3Pin, imageView4Pin, imageViewLogo, layoutLeftButton, layoutRightButton,
          textPasscodeTitle, textViewPrompt);
    }
    // id still holds the id whose lookup returned null. For example, with imageView4Pin absent but
    // all earlier views present, the message ends with a name of the form
    // package:id/imageView4Pin, and the exception propagates out of any outer bind that called
    // this one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
