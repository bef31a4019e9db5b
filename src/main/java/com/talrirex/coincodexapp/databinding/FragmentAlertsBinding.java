/*
 * Wraps the fragment_alerts layout so callers reach its views through typed final fields instead
 * of repeated lookups. Either inflate overload builds the view tree and passes it to bind, which
 * resolves each required child by id in a fixed order and hands the results to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. The binding only
 * holds references, so its fields are meaningful only while that tree is in use, and getRoot
 * returns the same root LinearLayout that bind received.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class FragmentAlertsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSetAlert;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout layoutAlerts;

  @NonNull
  public final RelativeLayout layoutFooter;

  @NonNull
  public final LinearLayout layoutLineNoAlerts;

  @NonNull
  public final LinearLayout layoutNoAlerts;

  @NonNull
  public final LinearLayout layoutPastAlerts;

  @NonNull
  public final RecyclerView recyclerPastAlerts;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null
   * before calling here.
   */
  private FragmentAlertsBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSetAlert,
      @NonNull ImageView imageView12, @NonNull LinearLayout layoutAlerts,
      @NonNull RelativeLayout layoutFooter, @NonNull LinearLayout layoutLineNoAlerts,
      @NonNull LinearLayout layoutNoAlerts, @NonNull LinearLayout layoutPastAlerts,
      @NonNull RecyclerView recyclerPastAlerts, @NonNull TextView textView7,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonSetAlert = buttonSetAlert;
    this.imageView12 = imageView12;
    this.layoutAlerts = layoutAlerts;
    this.layoutFooter = layoutFooter;
    this.layoutLineNoAlerts = layoutLineNoAlerts;
    this.layoutNoAlerts = layoutNoAlerts;
    this.layoutPastAlerts = layoutPastAlerts;
    this.recyclerPastAlerts = recyclerPastAlerts;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's XML layout parameters
    // against, and attachToParent false keeps the null parent from being touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAlertsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout parameters
    // and the layout's own root is returned; addView then attaches it, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_alerts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAlertsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.buttonSetAlert;
      Button buttonSetAlert = rootView.findViewById(id);
      if (buttonSetAlert == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      // No lookup here: the root itself becomes layoutAlerts, so this entry can never cause the
      // missing-view error, but the inflated root must be a LinearLayout or this cast throws
      // ClassCastException.
      LinearLayout layoutAlerts = (LinearLayout) rootView;

      id = R.id.layoutFooter;
      RelativeLayout layoutFooter = rootView.findViewById(id);
      if (layoutFooter == null) {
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

      id = R.id.recyclerPastAlerts;
      RecyclerView recyclerPastAlerts = rootView.findViewById(id);
      if (recyclerPastAlerts == null) {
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

      return new FragmentAlertsBinding((LinearLayout) rootView, buttonSetAlert, imageView12,
          layoutAlerts, layoutFooter, layoutLineNoAlerts, layoutNoAlerts, layoutPastAlerts,
          recyclerPastAlerts, textView7, textView9);
    }
    // Reached only through a break, with id holding the last id assigned; e.g. if buttonSetAlert
    // and imageView12 are found but layoutFooter is not, id is R.id.layoutFooter and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
