/*
 * Holds typed references to the views of layout_menu_item: a root LinearLayout that also serves as
 * layoutButton, an icon ImageView and a title TextView. The inflate overloads create the tree and
 * pass it to bind. bind resolves each child by id in a fixed order and fails fast on the first one
 * missing, so any instance it returns has every field set.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class LayoutMenuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageButtonIcon;

  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView textButtonTitle;

  private LayoutMenuItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageButtonIcon,
      @NonNull LinearLayout layoutButton, @NonNull TextView textButtonTitle) {
    this.rootView = rootView;
    this.imageButtonIcon = imageButtonIcon;
    this.layoutButton = layoutButton;
    this.textButtonTitle = textButtonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before each lookup so that, after a break, it holds the id that failed; for
    // example, a layout that has imageButtonIcon but lacks textButtonTitle leaves id equal to
    // R.id.textButtonTitle, and the message names that resource.
    missingId: {
      id = R.id.imageButtonIcon;
      ImageView imageButtonIcon = rootView.findViewById(id);
      if (imageButtonIcon == null) {
        break missingId;
      }

      // Throws ClassCastException, not the missing-view exception, if the root is not a
      // LinearLayout.
      LinearLayout layoutButton = (LinearLayout) rootView;

      id = R.id.textButtonTitle;
      TextView textButtonTitle = rootView.findViewById(id);
      if (textButtonTitle == null) {
        break missingId;
      }

      return new LayoutMenuItemBinding((LinearLayout) rootView, imageButtonIcon, layoutButton,
          textButtonTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
