/*
 * Keeps typed references to the views of the item_market_info layout so a market card can be
 * filled without looking views up again. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves each child by id and builds the instance, and it can also wrap a
 * view that was inflated elsewhere. All fields are set once in the private constructor and never
 * change afterwards.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ItemMarketInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutInfo;

  @NonNull
  public final TextView textPercent;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textValue;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field holds null.
   */
  private ItemMarketInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutCard,
      @NonNull RelativeLayout layoutInfo, @NonNull TextView textPercent,
      @NonNull TextView textTitle, @NonNull TextView textValue) {
    this.rootView = rootView;
    this.layoutCard = layoutCard;
    this.layoutInfo = layoutInfo;
    this.textPercent = textPercent;
    this.textTitle = textTitle;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false still lets the inflater build layout params for
    // that parent, and addView below then does the attaching. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_market_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id naming the
    // first view that was not found, and that view is the one the exception reports.
    missingId: {
      // layoutCard is the root itself rather than a looked-up child, so it is the same object
      // getRoot() returns. A root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout layoutCard = (LinearLayout) rootView;

      id = R.id.layoutInfo;
      RelativeLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.textPercent;
      TextView textPercent = rootView.findViewById(id);
      if (textPercent == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      return new ItemMarketInfoBinding((LinearLayout) rootView, layoutCard, layoutInfo, textPercent,
          textTitle, textValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
