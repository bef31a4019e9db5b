/*
 * Keeps typed references to the three views of the item_range_with_divider layout: a divider, the
 * range container and its text. Both inflate overloads inflate that layout and hand the root to
 * bind. bind checks the ids layoutDivider, layoutRange and textRange and returns a binding only
 * when all three are present. bind does not check which layout the root came from, so any
 * LinearLayout root holding those three ids is accepted.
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

public final class ItemRangeWithDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final LinearLayout layoutRange;

  @NonNull
  public final TextView textRange;

  /**
   * Called only from bind after every lookup has succeeded, which is why no field can be null.
   */
  private ItemRangeWithDividerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDivider, @NonNull LinearLayout layoutRange,
      @NonNull TextView textRange) {
    this.rootView = rootView;
    this.layoutDivider = layoutDivider;
    this.layoutRange = layoutRange;
    this.textRange = textRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRangeWithDividerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRangeWithDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while attach is false keeps parent-specific layout params.
    // Attaching is left to addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_range_with_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRangeWithDividerBinding bind(@NonNull View rootView) {
    int id;
    // The id is set before each search, so breaking out leaves the id of the first missing view
    // for the exception message. A root missing only textRange gets past the first two checks and
    // reports textRange.
    missingId: {
      id = R.id.layoutDivider;
      LinearLayout layoutDivider = rootView.findViewById(id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layoutRange;
      LinearLayout layoutRange = rootView.findViewById(id);
      if (layoutRange == null) {
        break missingId;
      }

      id = R.id.textRange;
      TextView textRange = rootView.findViewById(id);
      if (textRange == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing view is reported before a non-LinearLayout
      // root would fail here.
      return new ItemRangeWithDividerBinding((LinearLayout) rootView, layoutDivider, layoutRange,
          textRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
