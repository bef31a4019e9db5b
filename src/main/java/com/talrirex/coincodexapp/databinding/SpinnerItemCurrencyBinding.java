/*
 * Wraps the spinner_item_currency layout, whose root is itself a TextView, so bind looks up no
 * children. rootView and customSpinnerItemTextView end up as the same object. inflate builds the
 * view and delegates to bind like the other bindings.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class SpinnerItemCurrencyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView customSpinnerItemTextView;

  private SpinnerItemCurrencyBinding(@NonNull TextView rootView,
      @NonNull TextView customSpinnerItemTextView) {
    this.rootView = rootView;
    this.customSpinnerItemTextView = customSpinnerItemTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_item_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemCurrencyBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail first, a null root is caught explicitly and reported with
    // the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the only view, so it is cast rather than looked up; a root that is not a
    // TextView throws ClassCastException here.
    TextView customSpinnerItemTextView = (TextView) rootView;

    return new SpinnerItemCurrencyBinding((TextView) rootView, customSpinnerItemTextView);
  }
}
