/*
 * Holds the DoubleValueSeekBarView of the item_doubleseekbar layout together with its LinearLayout
 * root. inflate inflates the layout and hands the root to bind. bind looks up the seek bar by id
 * and either builds the holder or throws with that id's resource name.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.mohammedalaa.seekbar.DoubleValueSeekBarView;

public final class ItemDoubleseekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child bind requires; if it is absent, no holder is built.
   */
  @NonNull
  public final DoubleValueSeekBarView progressBarDouble;

  private ItemDoubleseekbarBinding(@NonNull LinearLayout rootView,
      @NonNull DoubleValueSeekBarView progressBarDouble) {
    this.rootView = rootView;
    this.progressBarDouble = progressBarDouble;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoubleseekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoubleseekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens through addView afterwards.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doubleseekbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoubleseekbarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.progressBarDouble;
      DoubleValueSeekBarView progressBarDouble = rootView.findViewById(id);
      if (progressBarDouble == null) {
        break missingId;
      }

      // The root is cast only after the seek bar was found, so a root of another type throws
      // ClassCastException here.
      return new ItemDoubleseekbarBinding((LinearLayout) rootView, progressBarDouble);
    }
    // Reached only by the break above, so the message always names progressBarDouble.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
