/*
 * Binds the activity_alerts screen. inflate turns the layout resource into a view tree, and bind
 * searches under its root for eighteen ids in a fixed order, stopping at the first one that is
 * absent. The view found for layoutPin is handed on to ActivityPinCodeBinding.bind, so callers
 * reach that included layout's children through a second binding object rather than through fields
 * here. Because only bind calls the private constructor, each public field of a returned instance
 * is either a view found in the tree or the binding wrapped around one.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityAlertsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSetAlert;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout layoutAlerts;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final LinearLayout layoutLineNoAlerts;

  @NonNull
  public final LinearLayout layoutNoAlerts;

  @NonNull
  public final LinearLayout layoutPastAlerts;

  /**
   * Holds a binding object, not a View. The included layout's views are reached through it, for
   * example layoutPin.getRoot() for its root.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutPlusButton;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final RecyclerView recyclerPastAlerts;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, once every lookup has returned non-null, which is what backs the
   * NonNull marks on the fields.
   */
  private ActivityAlertsBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSetAlert,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageToolbarBack,
      @NonNull ImageView imageView12, @NonNull LinearLayout layoutAlerts,
      @NonNull RelativeLayout layoutFooter, @NonNull LinearLayout layoutLeftButton,
      @NonNull LinearLayout layoutLineNoAlerts, @NonNull LinearLayout layoutNoAlerts,
      @NonNull LinearLayout layoutPastAlerts, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutPlusButton, @NonNull LinearLayout layoutRightButton,
      @NonNull RecyclerView recyclerPastAlerts, @NonNull TextView textToolbarTitle,
      @NonNull TextView textView7, @NonNull TextView textView9, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonSetAlert = buttonSetAlert;
    this.coordinatorLayout = coordinatorLayout;
    this.imageToolbarBack = imageToolbarBack;
    this.imageView12 = imageView12;
    this.layoutAlerts = layoutAlerts;
    this.layoutFooter = layoutFooter;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutLineNoAlerts = layoutLineNoAlerts;
    this.layoutNoAlerts = layoutNoAlerts;
    this.layoutPastAlerts = layoutPastAlerts;
    this.layoutPin = layoutPin;
    this.layoutPlusButton = layoutPlusButton;
    this.layoutRightButton = layoutRightButton;
    this.recyclerPastAlerts = recyclerPastAlerts;
    this.textToolbarTitle = textToolbarTitle;
    this.textView7 = textView7;
    this.textView9 = textView9;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout root, which is what bind
    // needs. When a parent is given, it is used only to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_alerts, parent, false);
    if (attachToParent) {
      // This manual add replaces the inflater's own attach. With attachToParent true and a null
      // parent, the call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id before its search, so a break carries the failing id out of the block.
    // For example, if the first nine views are found but layoutPastAlerts is not, id ends as
    // R.id.layoutPastAlerts and no later lookup runs. findViewById casts to the declared type, so
    // an id found on a view of another type throws ClassCastException instead of taking this path.
    missingId: {
      id = R.id.buttonSetAlert;
      Button buttonSetAlert = rootView.findViewById(id);
      if (buttonSetAlert == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.layoutAlerts;
      LinearLayout layoutAlerts = rootView.findViewById(id);
      if (layoutAlerts == null) {
        break missingId;
      }

      id = R.id.layoutFooter;
      RelativeLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutLineNoAlerts;
      LinearLayout layoutLineNoAlerts = rootView.findViewById(id);
      if (layoutLineNoAlerts == null) {
        break missingId;
      }

      id = R.id.layoutNoAlerts;
      LinearLayout layoutNoAlerts = rootView.findViewById(id);
      if (layoutNoAlerts == null) {
        break missingId;
      }

      id = R.id.layoutPastAlerts;
      LinearLayout layoutPastAlerts = rootView.findViewById(id);
      if (layoutPastAlerts == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Looked up as a plain View because its type is handled by the nested binding. It is wrapped
      // before the remaining lookups run, so anything thrown from that bind surfaces ahead of the
      // checks on layoutPlusButton and later.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutPlusButton;
      LinearLayout layoutPlusButton = rootView.findViewById(id);
      if (layoutPlusButton == null) {
        break missingId;
      }

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.recyclerPastAlerts;
      RecyclerView recyclerPastAlerts = rootView.findViewById(id);
      if (recyclerPastAlerts == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityAlertsBinding((RelativeLayout) rootView, buttonSetAlert, coordinatorLayout,
          imageToolbarBack, imageView12, layoutAlerts, layoutFooter, layoutLeftButton,
          layoutLineNoAlerts, layoutNoAlerts, layoutPastAlerts, binding_layoutPin,
          layoutPlusButton, layoutRightButton, recyclerPastAlerts, textToolbarTitle, textView7,
          textView9, toolbar);
    }
    // Reached only through a break. The id is still a valid resource even though no view carries
    // it, so getResourceName can turn it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
