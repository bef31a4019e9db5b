/*
 * Exposes the item_featured_news layout as typed fields. Inflating goes through bind, which looks
 * up five descendants of the root by id in a fixed order. The root is kept only as rootView, with
 * no field aliasing it. The first lookup that returns null aborts construction with a
 * NullPointerException naming that id, so no partly bound instance is ever returned.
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

public final class ItemFeaturedNewsBinding implements ViewBinding {
  /**
   * Unlike the exchange bindings, no public field aliases this root; it is reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textTitle;

  private ItemFeaturedNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageNews,
      @NonNull LinearLayout layoutDivider, @NonNull LinearLayout layoutNews,
      @NonNull TextView textAuthor, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageNews = imageNews;
    this.layoutDivider = layoutDivider;
    this.layoutNews = layoutNews;
    this.textAuthor = textAuthor;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the root keeps whatever layout params
    // the inflater gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeaturedNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent but not attached by the inflater, so this call returns the
    // new root itself. parent.addView below then attaches it, which needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_featured_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeaturedNewsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageNews;
      ImageView imageNews = rootView.findViewById(id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      // findViewById searches the root and its descendants, so this id must exist somewhere in
      // that tree, not necessarily as a direct child.
      LinearLayout layoutDivider = rootView.findViewById(id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layoutNews;
      LinearLayout layoutNews = rootView.findViewById(id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.textAuthor;
      TextView textAuthor = rootView.findViewById(id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout gets through all five
      // lookups and then fails with ClassCastException.
      return new ItemFeaturedNewsBinding((LinearLayout) rootView, imageNews, layoutDivider,
          layoutNews, textAuthor, textTitle);
    }
    // Example: if imageNews and layoutDivider resolve but layoutNews is absent, the break leaves
    // id at R.id.layoutNews and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
