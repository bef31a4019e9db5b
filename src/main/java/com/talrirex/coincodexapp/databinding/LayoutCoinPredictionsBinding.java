/*
 * Binds the coin predictions layout. The inflate overloads inflate it and pass the root to bind,
 * which fetches three required children by id and returns them with the root in one instance. If a
 * child is missing, bind throws and names the first absent id. The root LinearLayout serves as
 * both rootView and layoutPredictions.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.LockableScrollView;

public final class LayoutCoinPredictionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPredictions;

  @NonNull
  public final LinearLayout layoutPredictionsData;

  @NonNull
  public final LockableScrollView layoutPredictionsScrollview;

  @NonNull
  public final SwipeRefreshLayout swipeContainerPrediction;

  private LayoutCoinPredictionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPredictions, @NonNull LinearLayout layoutPredictionsData,
      @NonNull LockableScrollView layoutPredictionsScrollview,
      @NonNull SwipeRefreshLayout swipeContainerPrediction) {
    this.rootView = rootView;
    this.layoutPredictions = layoutPredictions;
    this.layoutPredictionsData = layoutPredictionsData;
    this.layoutPredictionsScrollview = layoutPredictionsScrollview;
    this.swipeContainerPrediction = swipeContainerPrediction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoinPredictionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoinPredictionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand after inflating, and bind still receives the root in either case.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_coin_predictions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoinPredictionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any id lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException even when all three children exist.
      LinearLayout layoutPredictions = (LinearLayout) rootView;

      id = R.id.layoutPredictionsData;
      LinearLayout layoutPredictionsData = rootView.findViewById(id);
      if (layoutPredictionsData == null) {
        break missingId;
      }

      id = R.id.layoutPredictionsScrollview;
      LockableScrollView layoutPredictionsScrollview = rootView.findViewById(id);
      if (layoutPredictionsScrollview == null) {
        break missingId;
      }

      id = R.id.swipeContainerPrediction;
      SwipeRefreshLayout swipeContainerPrediction = rootView.findViewById(id);
      if (swipeContainerPrediction == null) {
        break missingId;
      }

      return new LayoutCoinPredictionsBinding((LinearLayout) rootView, layoutPredictions,
          layoutPredictionsData, layoutPredictionsScrollview, swipeContainerPrediction);
    }
    // id holds the last id assigned before the break. Example: if only swipeContainerPrediction is
    // missing, id equals R.id.swipeContainerPrediction, and that resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
