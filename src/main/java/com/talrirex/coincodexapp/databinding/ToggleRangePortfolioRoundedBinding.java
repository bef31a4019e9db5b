/*
 * Binds the toggle_range_portfolio_rounded layout, a LinearLayout holding seven text buttons, to
 * final typed fields. A caller inflates through either inflate method or passes an existing view
 * to bind, and every path ends in bind. bind checks the buttons in order from textButton1 to
 * textButton7 and throws on the first one that is missing. getRoot and toggleRange return the same
 * view.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ToggleRangePortfolioRoundedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textButton1;

  @NonNull
  public final TextView textButton2;

  @NonNull
  public final TextView textButton3;

  @NonNull
  public final TextView textButton4;

  @NonNull
  public final TextView textButton5;

  @NonNull
  public final TextView textButton6;

  @NonNull
  public final TextView textButton7;

  /**
   * Not a separate child: bind assigns the cast root here, so this is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout toggleRange;

  private ToggleRangePortfolioRoundedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textButton1, @NonNull TextView textButton2, @NonNull TextView textButton3,
      @NonNull TextView textButton4, @NonNull TextView textButton5, @NonNull TextView textButton6,
      @NonNull TextView textButton7, @NonNull LinearLayout toggleRange) {
    this.rootView = rootView;
    this.textButton1 = textButton1;
    this.textButton2 = textButton2;
    this.textButton3 = textButton3;
    this.textButton4 = textButton4;
    this.textButton5 = textButton5;
    this.textButton6 = textButton6;
    this.textButton7 = textButton7;
    this.toggleRange = toggleRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is returned
   * detached.
   */
  @NonNull
  public static ToggleRangePortfolioRoundedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the parent while telling the inflater not to attach lets the root's layout params
   * follow the parent. addView then attaches the root only when requested, which requires a
   * non-null parent.
   */
  @NonNull
  public static ToggleRangePortfolioRoundedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toggle_range_portfolio_rounded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToggleRangePortfolioRoundedBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the error code below, with id still set to the view
    // that failed. Example: if only textButton5 is absent, the first four buttons are found and
    // the message names textButton5.
    missingId: {
      id = R.id.textButton1;
      TextView textButton1 = rootView.findViewById(R.id.textButton1);
      if (textButton1 == null) {
        break missingId;
      }

      id = R.id.textButton2;
      TextView textButton2 = rootView.findViewById(R.id.textButton2);
      if (textButton2 == null) {
        break missingId;
      }

      id = R.id.textButton3;
      TextView textButton3 = rootView.findViewById(R.id.textButton3);
      if (textButton3 == null) {
        break missingId;
      }

      id = R.id.textButton4;
      TextView textButton4 = rootView.findViewById(R.id.textButton4);
      if (textButton4 == null) {
        break missingId;
      }

      id = R.id.textButton5;
      TextView textButton5 = rootView.findViewById(R.id.textButton5);
      if (textButton5 == null) {
        break missingId;
      }

      id = R.id.textButton6;
      TextView textButton6 = rootView.findViewById(R.id.textButton6);
      if (textButton6 == null) {
        break missingId;
      }

      id = R.id.textButton7;
      TextView textButton7 = rootView.findViewById(R.id.textButton7);
      if (textButton7 == null) {
        break missingId;
      }

      LinearLayout toggleRange = (LinearLayout) rootView;

      return new ToggleRangePortfolioRoundedBinding((LinearLayout) rootView, textButton1,
          textButton2, textButton3, textButton4, textButton5, textButton6, textButton7,
          toggleRange);
    }
    // Reached only after a break; getResourceName gives the ID's package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
