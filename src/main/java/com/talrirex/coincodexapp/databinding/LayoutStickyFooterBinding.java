/*
 * Binds the layout_sticky_footer layout, exposing its root LinearLayout and seven children: two
 * ImageViews, three LinearLayouts and two TextViews. inflate builds the tree and calls bind. bind
 * finds each child by id in a fixed order, stops at the first one absent and reports it by
 * resource name; otherwise it returns an instance whose fields stay fixed for its lifetime.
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

public final class LayoutStickyFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imageAdClear;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutAdClear;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final TextView textAdAuthor;

  @NonNull
  public final TextView textAdTitle;

  private LayoutStickyFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAd,
      @NonNull ImageView imageAdClear, @NonNull LinearLayout layoutAd,
      @NonNull LinearLayout layoutAdClear, @NonNull LinearLayout layoutDivider,
      @NonNull TextView textAdAuthor, @NonNull TextView textAdTitle) {
    this.rootView = rootView;
    this.imageAd = imageAd;
    this.imageAdClear = imageAdClear;
    this.layoutAd = layoutAd;
    this.layoutAdClear = layoutAdClear;
    this.layoutDivider = layoutDivider;
    this.textAdAuthor = textAdAuthor;
    this.textAdTitle = textAdTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStickyFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching, so the root is created detached
    // and no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStickyFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sticky_footer, parent, false);
    // Attaching is done here rather than by the inflater, so bind receives the layout's own root;
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStickyFooterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Seven lookups each set id first; if, say, imageAd and imageAdClear exist but layoutAd does
    // not, the block breaks with id equal to R.id.layoutAd, and the remaining four views are not
    // searched.
    missingId: {
      id = R.id.imageAd;
      ImageView imageAd = rootView.findViewById(id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.imageAdClear;
      ImageView imageAdClear = rootView.findViewById(id);
      if (imageAdClear == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutAdClear;
      LinearLayout layoutAdClear = rootView.findViewById(id);
      if (layoutAdClear == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      LinearLayout layoutDivider = rootView.findViewById(id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.textAdAuthor;
      TextView textAdAuthor = rootView.findViewById(id);
      if (textAdAuthor == null) {
        break missingId;
      }

      id = R.id.textAdTitle;
      TextView textAdTitle = rootView.findViewById(id);
      if (textAdTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has passed; a root that is not a LinearLayout
      // surfaces as ClassCastException here.
      return new LayoutStickyFooterBinding((LinearLayout) rootView, imageAd, imageAdClear, layoutAd,
          layoutAdClear, layoutDivider, textAdAuthor, textAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
