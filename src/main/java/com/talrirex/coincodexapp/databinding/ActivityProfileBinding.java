/*
 * Maps the activity_profile layout onto fourteen typed fields, one for each id that the layout
 * must contain. Inflation always goes through bind. bind checks each id in a fixed order, from
 * coordinatorLayout through toolbar, and stops at the first one it cannot find. The layoutPin view
 * becomes a nested pin-code binding, while every other field holds the view itself. Because the
 * constructor is private and called only after all fourteen lookups succeed, an instance never
 * exists for a partial tree.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final LinearLayout layoutDivider;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutLogout;

  /**
   * A nested binding built from the view with id layoutPin, giving access to that included
   * screen's children without separate lookups.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textChangePassword;

  @NonNull
  public final TextView textLogout;

  @NonNull
  public final TextView textToolbarTitle;

  /**
   * textView3 is one of the fourteen required ids, so a layout without it makes bind throw like
   * any other missing view.
   */
  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textViewPasswordTitle;

  @NonNull
  public final Toolbar toolbar;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageToolbarBack,
      @NonNull LinearLayout layoutChangePassword, @NonNull LinearLayout layoutDivider,
      @NonNull LinearLayout layoutLeftButton, @NonNull LinearLayout layoutLogout,
      @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutRightButton,
      @NonNull TextView textChangePassword, @NonNull TextView textLogout,
      @NonNull TextView textToolbarTitle, @NonNull TextView textView3,
      @NonNull TextView textViewPasswordTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageToolbarBack = imageToolbarBack;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutDivider = layoutDivider;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutLogout = layoutLogout;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textChangePassword = textChangePassword;
    this.textLogout = textLogout;
    this.textToolbarTitle = textToolbarTitle;
    this.textView3 = textView3;
    this.textViewPasswordTitle = textViewPasswordTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container: the returned root is detached and has no
    // parent-supplied layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the profile layout's root itself, which bind needs;
    // passing true would return parent instead. parent is still used to build layout params for
    // the root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent with attachToParent true fails here, so callers passing true
      // must supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.coordinatorLayout;
      // The generic findViewById casts at this assignment, so a view with the right id but the
      // wrong class throws ClassCastException instead of reaching the named-id exception.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.layoutChangePassword;
      LinearLayout layoutChangePassword = rootView.findViewById(id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layoutDivider;
      LinearLayout layoutDivider = rootView.findViewById(id);
      if (layoutDivider == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutLogout;
      LinearLayout layoutLogout = rootView.findViewById(id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // Only the presence of the layoutPin view is tested in this method; checking its inner views
      // is left to the nested bind call.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textChangePassword;
      TextView textChangePassword = rootView.findViewById(id);
      if (textChangePassword == null) {
        break missingId;
      }

      id = R.id.textLogout;
      TextView textLogout = rootView.findViewById(id);
      if (textLogout == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textViewPasswordTitle;
      TextView textViewPasswordTitle = rootView.findViewById(id);
      if (textViewPasswordTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other root class throws
      // ClassCastException here.
      return new ActivityProfileBinding((RelativeLayout) rootView, coordinatorLayout,
          imageToolbarBack, layoutChangePassword, layoutDivider, layoutLeftButton, layoutLogout,
          binding_layoutPin, layoutRightButton, textChangePassword, textLogout, textToolbarTitle,
          textView3, textViewPasswordTitle, toolbar);
    }
    // Reached only by a break, with id set to the lookup that failed. For example, if layoutLogout
    // is absent, the first five lookups pass, id holds R.id.layoutLogout, and the message names
    // that entry in package:id/layoutLogout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
