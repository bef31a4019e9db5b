/*
 * Binds the eight views of the view_bottom_sheet layout to final public fields: a cancel button,
 * two images, four text views and a title container, all under a RelativeLayout root. inflate
 * creates the layout and delegates to bind, and bind can also be used on a view tree built
 * elsewhere. bind searches for each id in turn and stops at the first one that is absent, throwing
 * with that id's resource name. A binding therefore exists only when all eight views were found.
 * Callers then read or change the views through the fields and get the top view from getRoot.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ViewBottomSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgFingerprint;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemStatus;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout titleView;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ViewBottomSheetBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView imgFingerprint, @NonNull ImageView imgLogo,
      @NonNull TextView itemDescription, @NonNull TextView itemStatus,
      @NonNull TextView itemSubtitle, @NonNull TextView itemTitle, @NonNull LinearLayout titleView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgFingerprint = imgFingerprint;
    this.imgLogo = imgLogo;
    this.itemDescription = itemDescription;
    this.itemStatus = itemStatus;
    this.itemSubtitle = itemSubtitle;
    this.itemTitle = itemTitle;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root. Attaching, if requested, happens
    // next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // Lookups run in field order, and only the first failure is named. Reordering them changes
    // which id is reported when several views are missing.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.img_fingerprint;
      ImageView imgFingerprint = rootView.findViewById(id);
      if (imgFingerprint == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = rootView.findViewById(id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = rootView.findViewById(id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_status;
      TextView itemStatus = rootView.findViewById(id);
      if (itemStatus == null) {
        break missingId;
      }

      id = R.id.item_subtitle;
      TextView itemSubtitle = rootView.findViewById(id);
      if (itemSubtitle == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.title_view;
      LinearLayout titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a different root type throws here
      // even when every child was found.
      return new ViewBottomSheetBinding((RelativeLayout) rootView, btnCancel, imgFingerprint,
          imgLogo, itemDescription, itemStatus, itemSubtitle, itemTitle, titleView);
    }
    // id still holds the value set just before the failing findViewById. For example, it is
    // R.id.item_status if only that view is absent and the first four lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
