/*
 * Binds R.layout.custom_tab, whose LinearLayout root contains an ImageView with ID imageView and a
 * TextView with ID tab. bind looks them up in that order and throws NullPointerException naming
 * the first ID not found; otherwise it returns a binding holding both views and the root.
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

public final class CustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * Looked up after imageView, so it is only checked once imageView was found.
   */
  @NonNull
  public final TextView tab;

  /**
   * Private, so instances only come from bind, after both lookups have succeeded.
   */
  private CustomTabBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tab) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent for layout parameters but does not attach; with attachToParent true and a null
    // parent, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabBinding bind(@NonNull View rootView) {
    // Tracks the ID being searched, so the message names the missing view; if neither view exists,
    // it names imageView.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new CustomTabBinding((LinearLayout) rootView, imageView, tab);
    }
    // getResourceName gives the full name, such as com.talrirex.coincodexapp:id/tab, for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
