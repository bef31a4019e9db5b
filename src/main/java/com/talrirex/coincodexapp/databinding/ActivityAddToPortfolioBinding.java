/*
 * Holds typed references to the views of the add-to-portfolio layout, so callers reach them
 * through final fields. inflate builds the tree from R.layout.activity_add_to_portfolio and passes
 * the root to bind. bind resolves twenty-three required ids one after another; any that is absent
 * aborts the whole binding with an exception naming it. The included pin-code layout becomes a
 * nested ActivityPinCodeBinding. No state is shared between instances, and each binding stays tied
 * to the single view tree it was built from.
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
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddToPortfolioBinding implements ViewBinding {
  /**
   * Layout root; bind casts its argument to RelativeLayout, so the layout must have one at the
   * top.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonAddToPortfolio;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed TextView despite the editText name; the generic findViewById result is cast to TextView,
   * so the layout view must be a TextView or a subclass.
   */
  @NonNull
  public final TextView editTextInitialInvestment;

  @NonNull
  public final TextView editTextInvestmentDate;

  @NonNull
  public final TextView editTextName;

  @NonNull
  public final TextView editTextOptional;

  /**
   * The only field typed as the project's EditTextV2; a view of another class under this id makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final EditTextV2 editTextQuantity;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final ImageView imageCoin;

  @NonNull
  public final ImageView imageInitialInvestment;

  @NonNull
  public final ImageView imageInvestmentDate;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final ImageView imageToolbarDelete;

  @NonNull
  public final LinearLayout layoutCoinsSettings;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * Nested binding created by ActivityPinCodeBinding.bind from the view with id layoutPin, giving
   * access to the pin-code views through one field.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutPortfolioOptional;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final TextInputLayout textInputLayoutValue;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textViewHoldings;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so every instance comes through bind, after each of the twenty-three views has been
   * found.
   */
  private ActivityAddToPortfolioBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAddToPortfolio, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView editTextInitialInvestment, @NonNull TextView editTextInvestmentDate,
      @NonNull TextView editTextName, @NonNull TextView editTextOptional,
      @NonNull EditTextV2 editTextQuantity, @NonNull ImageView imageClear,
      @NonNull ImageView imageCoin, @NonNull ImageView imageInitialInvestment,
      @NonNull ImageView imageInvestmentDate, @NonNull ImageView imageToolbarBack,
      @NonNull ImageView imageToolbarDelete, @NonNull LinearLayout layoutCoinsSettings,
      @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutPortfolioOptional, @NonNull LinearLayout layoutRightButton,
      @NonNull LinearLayout layoutToolbar, @NonNull TextInputLayout textInputLayoutValue,
      @NonNull TextView textToolbarTitle, @NonNull TextView textViewHoldings,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonAddToPortfolio = buttonAddToPortfolio;
    this.coordinatorLayout = coordinatorLayout;
    this.editTextInitialInvestment = editTextInitialInvestment;
    this.editTextInvestmentDate = editTextInvestmentDate;
    this.editTextName = editTextName;
    this.editTextOptional = editTextOptional;
    this.editTextQuantity = editTextQuantity;
    this.imageClear = imageClear;
    this.imageCoin = imageCoin;
    this.imageInitialInvestment = imageInitialInvestment;
    this.imageInvestmentDate = imageInvestmentDate;
    this.imageToolbarBack = imageToolbarBack;
    this.imageToolbarDelete = imageToolbarDelete;
    this.layoutCoinsSettings = layoutCoinsSettings;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutPin = layoutPin;
    this.layoutPortfolioOptional = layoutPortfolioOptional;
    this.layoutRightButton = layoutRightButton;
    this.layoutToolbar = layoutToolbar;
    this.textInputLayoutValue = textInputLayoutValue;
    this.textToolbarTitle = textToolbarTitle;
    this.textViewHoldings = textViewHoldings;
    this.toolbar = toolbar;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    // Returns the exact view passed to bind, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAddToPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate: the root's layout_ attributes are not resolved against a container, and
    // the caller attaches the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddToPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater and attaches by hand, so bind always gets the layout root
    // rather than the parent. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_add_to_portfolio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so the views are already in the parent when the binding is
    // built.
    return bind(root);
  }

  @NonNull
  public static ActivityAddToPortfolioBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null lookup breaks out of this block before the return, leaving id set to the first
    // missing view. Only the code after the block reads that id. For example, with only imageCoin
    // absent, the lookups stop at its id and the exception names it.
    missingId: {
      id = R.id.buttonAddToPortfolio;
      Button buttonAddToPortfolio = rootView.findViewById(id);
      if (buttonAddToPortfolio == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.editTextInitialInvestment;
      TextView editTextInitialInvestment = rootView.findViewById(id);
      if (editTextInitialInvestment == null) {
        break missingId;
      }

      id = R.id.editTextInvestmentDate;
      TextView editTextInvestmentDate = rootView.findViewById(id);
      if (editTextInvestmentDate == null) {
        break missingId;
      }

      id = R.id.editTextName;
      TextView editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editTextOptional;
      TextView editTextOptional = rootView.findViewById(id);
      if (editTextOptional == null) {
        break missingId;
      }

      id = R.id.editTextQuantity;
      EditTextV2 editTextQuantity = rootView.findViewById(id);
      if (editTextQuantity == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = rootView.findViewById(id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.imageCoin;
      ImageView imageCoin = rootView.findViewById(id);
      if (imageCoin == null) {
        break missingId;
      }

      id = R.id.imageInitialInvestment;
      ImageView imageInitialInvestment = rootView.findViewById(id);
      if (imageInitialInvestment == null) {
        break missingId;
      }

      id = R.id.imageInvestmentDate;
      ImageView imageInvestmentDate = rootView.findViewById(id);
      if (imageInvestmentDate == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.imageToolbarDelete;
      ImageView imageToolbarDelete = rootView.findViewById(id);
      if (imageToolbarDelete == null) {
        break missingId;
      }

      id = R.id.layoutCoinsSettings;
      LinearLayout layoutCoinsSettings = rootView.findViewById(id);
      if (layoutCoinsSettings == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Fetched as a plain View because only the nested binding built from it is stored, not the
      // view itself.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If layoutPin exists but ActivityPinCodeBinding.bind
      // throws, the error comes from the nested binding and not from this method's missing-id
      // report.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutPortfolioOptional;
      LinearLayout layoutPortfolioOptional = rootView.findViewById(id);
      if (layoutPortfolioOptional == null) {
        break missingId;
      }

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      LinearLayout layoutToolbar = rootView.findViewById(id);
      if (layoutToolbar == null) {
        break missingId;
      }

      // Underscored XML id text_input_layout_value feeds the camel-cased field
      // textInputLayoutValue.
      id = R.id.text_input_layout_value;
      TextInputLayout textInputLayoutValue = rootView.findViewById(id);
      if (textInputLayoutValue == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textViewHoldings;
      TextView textViewHoldings = rootView.findViewById(id);
      if (textViewHoldings == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. Arguments follow the constructor's parameter
      // order, so reordering fields means updating both places together.
      return new ActivityAddToPortfolioBinding((RelativeLayout) rootView, buttonAddToPortfolio,
          coordinatorLayout, editTextInitialInvestment, editTextInvestmentDate, editTextName,
          editTextOptional, editTextQuantity, imageClear, imageCoin, imageInitialInvestment,
          imageInvestmentDate, imageToolbarBack, imageToolbarDelete, layoutCoinsSettings,
          layoutLeftButton, binding_layoutPin, layoutPortfolioOptional, layoutRightButton,
          layoutToolbar, textInputLayoutValue, textToolbarTitle, textViewHoldings, toolbar);
    }
    // Resolves the numeric id to its package:type/entry name so the message identifies the missing
    // view, for example one ending in id/textViewHoldings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
