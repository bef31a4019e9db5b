/*
 * Binds the fragment_exchanges layout to typed fields for a search field, loading image, coin and
 * volume sort columns, the exchanges RecyclerView and its swipe-refresh container. inflate creates
 * the tree, attaches it only on request and passes it to bind. bind resolves each child by id in
 * order and throws on the first absent one, naming it. The root LinearLayout is exposed twice,
 * through getRoot and as layoutExchanges.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;

public final class FragmentExchangesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as EditTextV2, so the assignment from findViewById casts implicitly; a different view
   * class under this id would make bind throw ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final EditTextV2 edittextSearchExchanges;

  @NonNull
  public final ImageView imageLoadingExchanges;

  @NonNull
  public final ImageView imageSortCoin;

  @NonNull
  public final ImageView imageSortVolume;

  /**
   * Same object as rootView, so a change made through either reference affects one view.
   */
  @NonNull
  public final LinearLayout layoutExchanges;

  @NonNull
  public final LinearLayout layoutSortCoin;

  @NonNull
  public final LinearLayout layoutSortRight;

  @NonNull
  public final LinearLayout layoutSortVolume;

  @NonNull
  public final RecyclerView recyclerViewExchanges;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView textSortCoin;

  @NonNull
  public final TextView textSortVolume;

  /**
   * Receives rootView and layoutExchanges as separate arguments although bind passes the same view
   * for both.
   */
  private FragmentExchangesBinding(@NonNull LinearLayout rootView,
      @NonNull EditTextV2 edittextSearchExchanges, @NonNull ImageView imageLoadingExchanges,
      @NonNull ImageView imageSortCoin, @NonNull ImageView imageSortVolume,
      @NonNull LinearLayout layoutExchanges, @NonNull LinearLayout layoutSortCoin,
      @NonNull LinearLayout layoutSortRight, @NonNull LinearLayout layoutSortVolume,
      @NonNull RecyclerView recyclerViewExchanges, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView textSortCoin, @NonNull TextView textSortVolume) {
    this.rootView = rootView;
    this.edittextSearchExchanges = edittextSearchExchanges;
    this.imageLoadingExchanges = imageLoadingExchanges;
    this.imageSortCoin = imageSortCoin;
    this.imageSortVolume = imageSortVolume;
    this.layoutExchanges = layoutExchanges;
    this.layoutSortCoin = layoutSortCoin;
    this.layoutSortRight = layoutSortRight;
    this.layoutSortVolume = layoutSortVolume;
    this.recyclerViewExchanges = recyclerViewExchanges;
    this.swipeContainer = swipeContainer;
    this.textSortCoin = textSortCoin;
    this.textSortVolume = textSortVolume;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExchangesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExchangesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back for bind; addView then attaches
    // it and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_exchanges, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExchangesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.edittextSearchExchanges;
      EditTextV2 edittextSearchExchanges = rootView.findViewById(id);
      if (edittextSearchExchanges == null) {
        break missingId;
      }

      id = R.id.imageLoadingExchanges;
      ImageView imageLoadingExchanges = rootView.findViewById(id);
      if (imageLoadingExchanges == null) {
        break missingId;
      }

      id = R.id.imageSortCoin;
      ImageView imageSortCoin = rootView.findViewById(id);
      if (imageSortCoin == null) {
        break missingId;
      }

      id = R.id.imageSortVolume;
      ImageView imageSortVolume = rootView.findViewById(id);
      if (imageSortVolume == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it can never trigger the missing-view error; it
      // does require the root to be a LinearLayout, and the same cast is repeated for the
      // constructor.
      LinearLayout layoutExchanges = (LinearLayout) rootView;

      id = R.id.layoutSortCoin;
      LinearLayout layoutSortCoin = rootView.findViewById(id);
      if (layoutSortCoin == null) {
        break missingId;
      }

      id = R.id.layoutSortRight;
      LinearLayout layoutSortRight = rootView.findViewById(id);
      if (layoutSortRight == null) {
        break missingId;
      }

      id = R.id.layoutSortVolume;
      LinearLayout layoutSortVolume = rootView.findViewById(id);
      if (layoutSortVolume == null) {
        break missingId;
      }

      id = R.id.recyclerViewExchanges;
      RecyclerView recyclerViewExchanges = rootView.findViewById(id);
      if (recyclerViewExchanges == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.textSortCoin;
      TextView textSortCoin = rootView.findViewById(id);
      if (textSortCoin == null) {
        break missingId;
      }

      id = R.id.textSortVolume;
      TextView textSortVolume = rootView.findViewById(id);
      if (textSortVolume == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the first constructor argument and
      // layoutExchanges are the same root view.
      return new FragmentExchangesBinding((LinearLayout) rootView, edittextSearchExchanges,
          imageLoadingExchanges, imageSortCoin, imageSortVolume, layoutExchanges, layoutSortCoin,
          layoutSortRight, layoutSortVolume, recyclerViewExchanges, swipeContainer, textSortCoin,
          textSortVolume);
    }
    // id holds the lookup that failed; e.g. if recyclerViewExchanges is absent, swipeContainer,
    // textSortCoin and textSortVolume are never checked, so the message names only
    // recyclerViewExchanges even if those are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
