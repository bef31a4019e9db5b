/*
 * Wraps the inflated layout_menu_description layout so callers reach its root LinearLayout and its
 * description TextView through typed fields instead of repeated id lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks up the one required child, throws
 * if it is absent, and otherwise stores the references in a new instance whose fields cannot be
 * reassigned.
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

public final class LayoutMenuDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself into this field rather than looking it up
   * by id.
   */
  @NonNull
  public final LinearLayout layoutButton;

  @NonNull
  public final TextView textDescription;

  private LayoutMenuDescriptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutButton, @NonNull TextView textDescription) {
    this.rootView = rootView;
    this.layoutButton = layoutButton;
    this.textDescription = textDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only supplies layout params; attaching happens
    // below through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_menu_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    LinearLayout layoutButton = (LinearLayout) rootView;

    int id;
    missingId: {
      TextView textDescription = rootView.findViewById(R.id.textDescription);
      if (textDescription == null) {
        id = R.id.textDescription;
        break missingId;
      }

      return new LayoutMenuDescriptionBinding((LinearLayout) rootView, layoutButton, textDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
