/*
 * Keeps typed references to the thirteen child views of the item_news layout, which has an ad
 * section (imageAd, layoutAd, textAd*) and a news section (imageNews, layoutNews, textAuthor,
 * textTitle). Both inflate overloads inflate the layout and pass its root to bind. bind looks up
 * every child by id and fails on the first one it cannot find, so a binding exists only when all
 * thirteen are present. getRoot returns the inflated root, and none of the child fields is the
 * root.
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

public final class ItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final LinearLayout layoutAd;

  @NonNull
  public final LinearLayout layoutAdDivider;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final LinearLayout layoutNews;

  @NonNull
  public final TextView textAdAuthor;

  @NonNull
  public final TextView textAdCoins;

  @NonNull
  public final TextView textAdTitle;

  @NonNull
  public final TextView textAuthor;

  /**
   * Although its name begins with text, this is typed and looked up as a LinearLayout, so code
   * filling it must treat it as a container rather than call setText.
   */
  @NonNull
  public final LinearLayout textCoins;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textView10;

  /**
   * Reached only from bind after all lookups have succeeded. The argument order here must match
   * the order used at the return in bind, because most parameters share a type and a swap would
   * compile without error.
   */
  private ItemNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAd,
      @NonNull ImageView imageNews, @NonNull LinearLayout layoutAd,
      @NonNull LinearLayout layoutAdDivider, @NonNull LinearLayout layoutDivider,
      @NonNull LinearLayout layoutNews, @NonNull TextView textAdAuthor,
      @NonNull TextView textAdCoins, @NonNull TextView textAdTitle, @NonNull TextView textAuthor,
      @NonNull LinearLayout textCoins, @NonNull TextView textTitle, @NonNull TextView textView10) {
    this.rootView = rootView;
    this.imageAd = imageAd;
    this.imageNews = imageNews;
    this.layoutAd = layoutAd;
    this.layoutAdDivider = layoutAdDivider;
    this.layoutDivider = layoutDivider;
    this.layoutNews = layoutNews;
    this.textAdAuthor = textAdAuthor;
    this.textAdCoins = textAdCoins;
    this.textAdTitle = textAdTitle;
    this.textAuthor = textAuthor;
    this.textCoins = textCoins;
    this.textTitle = textTitle;
    this.textView10 = textView10;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no container-specific layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params. Attaching
    // happens in addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewsBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps to the throw below with id still set to the view
    // that was missing. For example, if both textAuthor and textTitle are absent, the message
    // names textAuthor because it is checked first.
    missingId: {
      id = R.id.imageAd;
      ImageView imageAd = rootView.findViewById(id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.imageNews;
      ImageView imageNews = rootView.findViewById(id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.layoutAd;
      LinearLayout layoutAd = rootView.findViewById(id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layoutAdDivider;
      LinearLayout layoutAdDivider = rootView.findViewById(id);
      if (layoutAdDivider == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      LinearLayout layoutDivider = rootView.findViewById(id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layoutNews;
      LinearLayout layoutNews = rootView.findViewById(id);
      if (layoutNews == null) {
        break missingId;
      }

      id = R.id.textAdAuthor;
      TextView textAdAuthor = rootView.findViewById(id);
      if (textAdAuthor == null) {
        break missingId;
      }

      id = R.id.textAdCoins;
      TextView textAdCoins = rootView.findViewById(id);
      if (textAdCoins == null) {
        break missingId;
      }

      id = R.id.textAdTitle;
      TextView textAdTitle = rootView.findViewById(id);
      if (textAdTitle == null) {
        break missingId;
      }

      id = R.id.textAuthor;
      TextView textAuthor = rootView.findViewById(id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.textCoins;
      LinearLayout textCoins = rootView.findViewById(id);
      if (textCoins == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing view is reported
      // before a root of the wrong type would cause a ClassCastException.
      return new ItemNewsBinding((LinearLayout) rootView, imageAd, imageNews, layoutAd,
          layoutAdDivider, layoutDivider, layoutNews, textAdAuthor, textAdCoins, textAdTitle,
          textAuthor, textCoins, textTitle, textView10);
    }
    // Resolves the numeric id to its resource name so the message says which view is missing
    // rather than giving only a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
