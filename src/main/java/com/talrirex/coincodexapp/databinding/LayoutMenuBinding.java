/*
 * Binds the menu layout. The inflate overloads inflate it and hand the root to bind. bind finds
 * seven children by id (two ImageViews, four LinearLayouts and one TextView) and uses the root
 * LinearLayout itself as layoutSlideInMenu. It returns all of them in one immutable instance, or
 * throws naming the first id not found. Because the root is stored as both rootView and
 * layoutSlideInMenu, both refer to the same view.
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

public final class LayoutMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageBackIcon;

  @NonNull
  public final ImageView imageMenuIcon;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutBackgroundOfMenu;

  @NonNull
  public final LinearLayout layoutButtons;

  @NonNull
  public final LinearLayout layoutMenuContent;

  @NonNull
  public final LinearLayout layoutSlideInMenu;

  @NonNull
  public final TextView textMenuTitle;

  /**
   * The private constructor is reached only from bind. The order of its LinearLayout arguments
   * must match that call, since swapping two of them still compiles.
   */
  private LayoutMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageBackIcon,
      @NonNull ImageView imageMenuIcon, @NonNull LinearLayout layoutBack,
      @NonNull LinearLayout layoutBackgroundOfMenu, @NonNull LinearLayout layoutButtons,
      @NonNull LinearLayout layoutMenuContent, @NonNull LinearLayout layoutSlideInMenu,
      @NonNull TextView textMenuTitle) {
    this.rootView = rootView;
    this.imageBackIcon = imageBackIcon;
    this.imageMenuIcon = imageMenuIcon;
    this.layoutBack = layoutBack;
    this.layoutBackgroundOfMenu = layoutBackgroundOfMenu;
    this.layoutButtons = layoutButtons;
    this.layoutMenuContent = layoutMenuContent;
    this.layoutSlideInMenu = layoutSlideInMenu;
    this.textMenuTitle = textMenuTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container, and the caller must attach
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater. A given parent still shapes the root's
    // layout params. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageBackIcon;
      ImageView imageBackIcon = rootView.findViewById(id);
      if (imageBackIcon == null) {
        break missingId;
      }

      id = R.id.imageMenuIcon;
      ImageView imageMenuIcon = rootView.findViewById(id);
      if (imageMenuIcon == null) {
        break missingId;
      }

      id = R.id.layoutBack;
      LinearLayout layoutBack = rootView.findViewById(id);
      if (layoutBack == null) {
        break missingId;
      }

      id = R.id.layoutBackgroundOfMenu;
      LinearLayout layoutBackgroundOfMenu = rootView.findViewById(id);
      if (layoutBackgroundOfMenu == null) {
        break missingId;
      }

      id = R.id.layoutButtons;
      LinearLayout layoutButtons = rootView.findViewById(id);
      if (layoutButtons == null) {
        break missingId;
      }

      id = R.id.layoutMenuContent;
      LinearLayout layoutMenuContent = rootView.findViewById(id);
      if (layoutMenuContent == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so a root that is not a LinearLayout fails here
      // only after the six ids above are found. A missing earlier id is reported first.
      LinearLayout layoutSlideInMenu = (LinearLayout) rootView;

      id = R.id.textMenuTitle;
      TextView textMenuTitle = rootView.findViewById(id);
      if (textMenuTitle == null) {
        break missingId;
      }

      return new LayoutMenuBinding((LinearLayout) rootView, imageBackIcon, imageMenuIcon,
          layoutBack, layoutBackgroundOfMenu, layoutButtons, layoutMenuContent, layoutSlideInMenu,
          textMenuTitle);
    }
    // Example: if imageMenuIcon is absent, bind breaks at that check, id stays R.id.imageMenuIcon,
    // and the exception names it. Nothing after that check, including the root cast, runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
