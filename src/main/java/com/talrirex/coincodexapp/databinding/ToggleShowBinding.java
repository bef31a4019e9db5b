/*
 * Wraps the toggle_show layout, a root LinearLayout holding four text buttons, in an object with
 * final typed fields. Both inflate methods delegate to bind. bind looks the buttons up in order
 * from textButtonShow1 to textButtonShow4 and throws on the first one that is missing. toggleShow
 * and getRoot refer to the same view.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ToggleShowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textButtonShow1;

  @NonNull
  public final TextView textButtonShow2;

  @NonNull
  public final TextView textButtonShow3;

  @NonNull
  public final TextView textButtonShow4;

  /**
   * Set from the cast root in bind, not from a child lookup.
   */
  @NonNull
  public final LinearLayout toggleShow;

  private ToggleShowBinding(@NonNull LinearLayout rootView, @NonNull TextView textButtonShow1,
      @NonNull TextView textButtonShow2, @NonNull TextView textButtonShow3,
      @NonNull TextView textButtonShow4, @NonNull LinearLayout toggleShow) {
    this.rootView = rootView;
    this.textButtonShow1 = textButtonShow1;
    this.textButtonShow2 = textButtonShow2;
    this.textButtonShow3 = textButtonShow3;
    this.textButtonShow4 = textButtonShow4;
    this.toggleShow = toggleShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned root has no parent.
   */
  @NonNull
  public static ToggleShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToggleShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleShowBinding bind(@NonNull View rootView) {
    int id;
    // A null from findViewById breaks out of the block and skips the return. Example: if
    // textButtonShow2 is missing, id still holds its ID when the block ends, so the message names
    // it and the last two buttons are never searched.
    missingId: {
      id = R.id.textButtonShow1;
      TextView textButtonShow1 = rootView.findViewById(R.id.textButtonShow1);
      if (textButtonShow1 == null) {
        break missingId;
      }

      id = R.id.textButtonShow2;
      TextView textButtonShow2 = rootView.findViewById(R.id.textButtonShow2);
      if (textButtonShow2 == null) {
        break missingId;
      }

      id = R.id.textButtonShow3;
      TextView textButtonShow3 = rootView.findViewById(R.id.textButtonShow3);
      if (textButtonShow3 == null) {
        break missingId;
      }

      id = R.id.textButtonShow4;
      TextView textButtonShow4 = rootView.findViewById(R.id.textButtonShow4);
      if (textButtonShow4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      LinearLayout toggleShow = (LinearLayout) rootView;

      return new ToggleShowBinding((LinearLayout) rootView, textButtonShow1, textButtonShow2,
          textButtonShow3, textButtonShow4, toggleShow);
    }
    // Runs only after a break. The NullPointerException signals a layout that lacks a required
    // view, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
