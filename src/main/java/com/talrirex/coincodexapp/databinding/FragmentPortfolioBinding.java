/*
 * Wraps the fragment_portfolio layout: inflate builds the view tree from
 * R.layout.fragment_portfolio and hands its root to bind. bind looks up each required child by id
 * and passes them, with the root, to the private constructor. Callers then reach the children
 * through the public final fields and the root through getRoot. A binding is created only after
 * every lookup in bind succeeds; otherwise bind throws a NullPointerException naming the first
 * missing id, so a partly filled binding is never returned.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

/**
 * View binding for the fragment_portfolio layout.
 */
public final class FragmentPortfolioBinding implements ViewBinding {
  /**
   * This is the root of the inflated tree. bind casts the passed view to LinearLayout, so the top
   * element of the layout has to be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so one binding always refers to
   * the views of a single inflated tree.
   */
  @NonNull
  public final Button buttonAddHoldings;

  @NonNull
  public final ImageView imageLoadingPortfolio;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final LinearLayout layoutDataPortfolio;

  @NonNull
  public final LinearLayout layoutEmptyPortfolio;

  @NonNull
  public final LinearLayout layoutLoadingPortfolio;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView9;

  private FragmentPortfolioBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonAddHoldings, @NonNull ImageView imageLoadingPortfolio,
      @NonNull ImageView imageView12, @NonNull LinearLayout layoutDataPortfolio,
      @NonNull LinearLayout layoutEmptyPortfolio, @NonNull LinearLayout layoutLoadingPortfolio,
      @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonAddHoldings = buttonAddHoldings;
    this.imageLoadingPortfolio = imageLoadingPortfolio;
    this.imageView12 = imageView12;
    this.layoutDataPortfolio = layoutDataPortfolio;
    this.layoutEmptyPortfolio = layoutEmptyPortfolio;
    this.layoutLoadingPortfolio = layoutLoadingPortfolio;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout params
    // without attaching it; attaching is done separately below and only when asked. attachToParent
    // set to true needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id still holds
    // the id that failed. For example, if only imageView12 is absent, the first two lookups
    // succeed, id becomes R.id.imageView12, and the break skips the constructor, so the message
    // names imageView12.
    missingId: {
      id = R.id.buttonAddHoldings;
      Button buttonAddHoldings = rootView.findViewById(id);
      if (buttonAddHoldings == null) {
        break missingId;
      }

      id = R.id.imageLoadingPortfolio;
      ImageView imageLoadingPortfolio = rootView.findViewById(id);
      if (imageLoadingPortfolio == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = rootView.findViewById(id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.layoutDataPortfolio;
      LinearLayout layoutDataPortfolio = rootView.findViewById(id);
      if (layoutDataPortfolio == null) {
        break missingId;
      }

      id = R.id.layoutEmptyPortfolio;
      LinearLayout layoutEmptyPortfolio = rootView.findViewById(id);
      if (layoutEmptyPortfolio == null) {
        break missingId;
      }

      id = R.id.layoutLoadingPortfolio;
      LinearLayout layoutLoadingPortfolio = rootView.findViewById(id);
      if (layoutLoadingPortfolio == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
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

      // This is reached only when every lookup found a view. The cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new FragmentPortfolioBinding((LinearLayout) rootView, buttonAddHoldings,
          imageLoadingPortfolio, imageView12, layoutDataPortfolio, layoutEmptyPortfolio,
          layoutLoadingPortfolio, textView6, textView7, textView9);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
