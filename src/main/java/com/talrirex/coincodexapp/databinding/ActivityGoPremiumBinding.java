/*
 * Gives typed access to the go premium screen, whose root is a LinearLayout. inflate loads
 * activity_go_premium and passes its root to bind, which checks seven children in order, wraps the
 * pin include in an ActivityPinCodeBinding and constructs the binding. The first missing child
 * stops the lookups with a NullPointerException naming its id.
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

public final class ActivityGoPremiumBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. Because bind casts to that type, the layout's top view
   * must be a LinearLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonTryForFree;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final ImageView imageView13;

  /**
   * A binding for the included pin code layout rather than a view; its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final TextView textGetPremium;

  @NonNull
  public final TextView textGoPremium;

  @NonNull
  public final TextView textLearnMore;

  /**
   * Only bind calls this, after confirming every view argument is non-null.
   */
  private ActivityGoPremiumBinding(@NonNull LinearLayout rootView, @NonNull Button buttonTryForFree,
      @NonNull ImageView imageClose, @NonNull ImageView imageView13,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull TextView textGetPremium,
      @NonNull TextView textGoPremium, @NonNull TextView textLearnMore) {
    this.rootView = rootView;
    this.buttonTryForFree = buttonTryForFree;
    this.imageClose = imageClose;
    this.imageView13 = imageView13;
    this.layoutPin = layoutPin;
    this.textGetPremium = textGetPremium;
    this.textGoPremium = textGoPremium;
    this.textLearnMore = textLearnMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the root stays detached. With true it is added to parent, which
    // must then be non-null.
    View root = inflater.inflate(R.layout.activity_go_premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGoPremiumBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.buttonTryForFree;
      Button buttonTryForFree = rootView.findViewById(id);
      if (buttonTryForFree == null) {
        break missingId;
      }

      id = R.id.imageClose;
      ImageView imageClose = rootView.findViewById(id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView imageView13 = rootView.findViewById(id);
      if (imageView13 == null) {
        break missingId;
      }

      // Checked for null before ActivityPinCodeBinding.bind is called, so a missing include is
      // reported under layoutPin's own id.
      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.textGetPremium;
      TextView textGetPremium = rootView.findViewById(id);
      if (textGetPremium == null) {
        break missingId;
      }

      id = R.id.textGoPremium;
      TextView textGoPremium = rootView.findViewById(id);
      if (textGoPremium == null) {
        break missingId;
      }

      id = R.id.textLearnMore;
      TextView textLearnMore = rootView.findViewById(id);
      if (textLearnMore == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new ActivityGoPremiumBinding((LinearLayout) rootView, buttonTryForFree, imageClose,
          imageView13, binding_layoutPin, textGetPremium, textGoPremium, textLearnMore);
    }
    // For example, if textGetPremium exists but textGoPremium does not, id is R.id.textGoPremium
    // here. The exception message then ends with its resource name, id/textGoPremium.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
