/*
 * Binds the item_viewpager_widget_how_to layout, which needs an ImageView imageViewMain and a
 * TextView textViewMain under a LinearLayout root. inflate creates the tree and passes its root to
 * bind. bind checks both ids in order and throws on the first one absent, naming it; otherwise it
 * returns an immutable holder of the root and both views.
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

public final class ItemViewpagerWidgetHowToBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewMain;

  @NonNull
  public final TextView textViewMain;

  private ItemViewpagerWidgetHowToBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewMain, @NonNull TextView textViewMain) {
    this.rootView = rootView;
    this.imageViewMain = imageViewMain;
    this.textViewMain = textViewMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewpagerWidgetHowToBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewpagerWidgetHowToBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the parent is used only for layout params. The
    // addView below attaches when requested, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_viewpager_widget_how_to, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewpagerWidgetHowToBinding bind(@NonNull View rootView) {
    // Tracks which lookup is in progress, so the error below reports the right id.
    int id;
    missingId: {
      // Checked before textViewMain, so if both are missing the message names imageViewMain.
      id = R.id.imageViewMain;
      ImageView imageViewMain = rootView.findViewById(id);
      if (imageViewMain == null) {
        break missingId;
      }

      id = R.id.textViewMain;
      TextView textViewMain = rootView.findViewById(id);
      if (textViewMain == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a wrong root type with both children
      // present gives ClassCastException rather than the missing-view error.
      return new ItemViewpagerWidgetHowToBinding((LinearLayout) rootView, imageViewMain,
          textViewMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
