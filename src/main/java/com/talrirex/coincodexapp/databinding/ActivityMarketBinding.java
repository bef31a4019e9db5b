/*
 * Turns the activity_market layout into an object whose final fields hold typed references to its
 * named views, so callers read views as fields instead of looking them up by id. Control enters
 * through inflate, which builds the view tree from R.layout.activity_market, optionally attaches
 * it, and passes the root to bind. bind can also be called directly on a tree inflated elsewhere.
 * It resolves every id under the root in a fixed order and stops at the first one not found,
 * throwing a NullPointerException that names that id; otherwise it hands all references to the
 * private constructor. The view under layoutPin is wrapped in its own ActivityPinCodeBinding
 * rather than stored as a plain view, and no field changes after construction.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.talrirex.coincodexapp.views.LockableScrollView;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

/**
 * ViewBinding asks only for getRoot. Instances come solely from bind, because the constructor is
 * private.
 */
public final class ActivityMarketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the root to RelativeLayout, so a
   * layout whose top element is another type fails with ClassCastException, and only after every
   * lookup has succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is final and set once by the constructor, from a lookup that bind has
   * already checked for null, so the NonNull annotations hold for the life of the instance.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imageButtonBack;

  /**
   * The imageSort, layoutSort and textSort fields, like recyclerRange, come in triples suffixed G,
   * L and N. Each member of a triple is found by its own id, so code that updates one set leaves
   * the other two untouched and must name the suffix it means.
   */
  @NonNull
  public final ImageView imageSortChangeG;

  @NonNull
  public final ImageView imageSortChangeL;

  @NonNull
  public final ImageView imageSortChangeN;

  @NonNull
  public final ImageView imageSortCoinG;

  @NonNull
  public final ImageView imageSortCoinL;

  @NonNull
  public final ImageView imageSortCoinN;

  @NonNull
  public final ImageView imageSortPriceG;

  @NonNull
  public final ImageView imageSortPriceL;

  @NonNull
  public final ImageView imageSortPriceN;

  @NonNull
  public final ImageView imageSortVolumeG;

  @NonNull
  public final ImageView imageSortVolumeL;

  @NonNull
  public final ImageView imageSortVolumeN;

  @NonNull
  public final LinearLayout layoutGlobalCharts;

  @NonNull
  public final LinearLayout layoutLeftButton;

  /**
   * findViewById returns its result through a generic cast, so if the layout declares this id with
   * a class that is not a SlideInMenuLayout, the assignment in bind throws ClassCastException
   * instead of producing the missing-view message.
   */
  @NonNull
  public final SlideInMenuLayout layoutMenuThatSlidesIn;

  /**
   * Holds a binding, not a view. bind finds the view with id layoutPin and passes it to
   * ActivityPinCodeBinding.bind, so that tree's inner views are reached as fields of this object
   * rather than through lookups here.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final LinearLayout layoutSortCenter2G;

  @NonNull
  public final LinearLayout layoutSortCenter2L;

  @NonNull
  public final LinearLayout layoutSortCenter2N;

  @NonNull
  public final LinearLayout layoutSortCenterG;

  @NonNull
  public final LinearLayout layoutSortCenterL;

  @NonNull
  public final LinearLayout layoutSortCenterN;

  @NonNull
  public final LinearLayout layoutSortChangeG;

  @NonNull
  public final LinearLayout layoutSortChangeL;

  @NonNull
  public final LinearLayout layoutSortChangeN;

  @NonNull
  public final LinearLayout layoutSortCoinG;

  @NonNull
  public final LinearLayout layoutSortCoinL;

  @NonNull
  public final LinearLayout layoutSortCoinN;

  @NonNull
  public final LinearLayout layoutSortMarketCapG;

  @NonNull
  public final LinearLayout layoutSortMarketCapL;

  @NonNull
  public final LinearLayout layoutSortMarketCapN;

  @NonNull
  public final LinearLayout layoutSortPriceG;

  @NonNull
  public final LinearLayout layoutSortPriceL;

  @NonNull
  public final LinearLayout layoutSortPriceN;

  @NonNull
  public final LinearLayout layoutSortRightG;

  @NonNull
  public final LinearLayout layoutSortRightL;

  @NonNull
  public final LinearLayout layoutSortRightN;

  @NonNull
  public final LinearLayout layoutSortVolumeDividerG;

  @NonNull
  public final LinearLayout layoutSortVolumeDividerL;

  @NonNull
  public final LinearLayout layoutSortVolumeDividerN;

  @NonNull
  public final LinearLayout layoutSortVolumeG;

  @NonNull
  public final LinearLayout layoutSortVolumeL;

  @NonNull
  public final LinearLayout layoutSortVolumeN;

  /**
   * The layoutTop, layoutViewTop, lineTop, textTop and recyclerTop fields form sets named
   * TopGainers, TopLosers and TopNew. The GlobalCharts set has layout, layoutView, line and text
   * members but no recycler.
   */
  @NonNull
  public final LinearLayout layoutTopGainers;

  @NonNull
  public final LinearLayout layoutTopLosers;

  @NonNull
  public final LinearLayout layoutTopNew;

  /**
   * Unlike the layoutViewTop fields, which are LinearLayouts, this one is a LockableScrollView.
   * The layout must declare this id with that class or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final LockableScrollView layoutViewGlobalCharts;

  @NonNull
  public final LinearLayout layoutViewTopGainers;

  @NonNull
  public final LinearLayout layoutViewTopLosers;

  @NonNull
  public final LinearLayout layoutViewTopNew;

  @NonNull
  public final LinearLayout lineGlobalCharts;

  @NonNull
  public final LinearLayout lineTopGainers;

  @NonNull
  public final LinearLayout lineTopLosers;

  @NonNull
  public final LinearLayout lineTopNew;

  /**
   * Bound from R.id.recyclerRange_g, not recyclerRangeG; the L and N fields likewise use ids
   * ending in _l and _n. Renaming either the field or the layout id needs the matching edit in
   * bind.
   */
  @NonNull
  public final RecyclerView recyclerRangeG;

  @NonNull
  public final RecyclerView recyclerRangeL;

  @NonNull
  public final RecyclerView recyclerRangeN;

  @NonNull
  public final RecyclerView recyclerTopGainers;

  @NonNull
  public final RecyclerView recyclerTopLosers;

  @NonNull
  public final RecyclerView recyclerTopNew;

  @NonNull
  public final TextView textGlobalCharts;

  @NonNull
  public final TextView textSortChangeG;

  @NonNull
  public final TextView textSortChangeL;

  @NonNull
  public final TextView textSortChangeN;

  @NonNull
  public final TextView textSortCoinG;

  @NonNull
  public final TextView textSortCoinL;

  @NonNull
  public final TextView textSortCoinN;

  @NonNull
  public final TextView textSortMarketCapG;

  @NonNull
  public final TextView textSortMarketCapL;

  @NonNull
  public final TextView textSortMarketCapN;

  @NonNull
  public final TextView textSortPriceG;

  @NonNull
  public final TextView textSortPriceL;

  @NonNull
  public final TextView textSortPriceN;

  @NonNull
  public final TextView textSortVolumeG;

  @NonNull
  public final TextView textSortVolumeL;

  @NonNull
  public final TextView textSortVolumeN;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final TextView textTopGainers;

  @NonNull
  public final TextView textTopLosers;

  @NonNull
  public final TextView textTopNew;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * the toolbar id with the appcompat class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind, after every argument has been checked non-null. Argument
   * order must match the call in bind exactly. Many parameters share a type, so a swapped pair
   * would still compile and put a view in the wrong field.
   */
  private ActivityMarketBinding(@NonNull RelativeLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull ImageView imageButtonBack,
      @NonNull ImageView imageSortChangeG, @NonNull ImageView imageSortChangeL,
      @NonNull ImageView imageSortChangeN, @NonNull ImageView imageSortCoinG,
      @NonNull ImageView imageSortCoinL, @NonNull ImageView imageSortCoinN,
      @NonNull ImageView imageSortPriceG, @NonNull ImageView imageSortPriceL,
      @NonNull ImageView imageSortPriceN, @NonNull ImageView imageSortVolumeG,
      @NonNull ImageView imageSortVolumeL, @NonNull ImageView imageSortVolumeN,
      @NonNull LinearLayout layoutGlobalCharts, @NonNull LinearLayout layoutLeftButton,
      @NonNull SlideInMenuLayout layoutMenuThatSlidesIn, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull LinearLayout layoutSortCenter2G,
      @NonNull LinearLayout layoutSortCenter2L, @NonNull LinearLayout layoutSortCenter2N,
      @NonNull LinearLayout layoutSortCenterG, @NonNull LinearLayout layoutSortCenterL,
      @NonNull LinearLayout layoutSortCenterN, @NonNull LinearLayout layoutSortChangeG,
      @NonNull LinearLayout layoutSortChangeL, @NonNull LinearLayout layoutSortChangeN,
      @NonNull LinearLayout layoutSortCoinG, @NonNull LinearLayout layoutSortCoinL,
      @NonNull LinearLayout layoutSortCoinN, @NonNull LinearLayout layoutSortMarketCapG,
      @NonNull LinearLayout layoutSortMarketCapL, @NonNull LinearLayout layoutSortMarketCapN,
      @NonNull LinearLayout layoutSortPriceG, @NonNull LinearLayout layoutSortPriceL,
      @NonNull LinearLayout layoutSortPriceN, @NonNull LinearLayout layoutSortRightG,
      @NonNull LinearLayout layoutSortRightL, @NonNull LinearLayout layoutSortRightN,
      @NonNull LinearLayout layoutSortVolumeDividerG,
      @NonNull LinearLayout layoutSortVolumeDividerL,
      @NonNull LinearLayout layoutSortVolumeDividerN, @NonNull LinearLayout layoutSortVolumeG,
      @NonNull LinearLayout layoutSortVolumeL, @NonNull LinearLayout layoutSortVolumeN,
      @NonNull LinearLayout layoutTopGainers, @NonNull LinearLayout layoutTopLosers,
      @NonNull LinearLayout layoutTopNew, @NonNull LockableScrollView layoutViewGlobalCharts,
      @NonNull LinearLayout layoutViewTopGainers, @NonNull LinearLayout layoutViewTopLosers,
      @NonNull LinearLayout layoutViewTopNew, @NonNull LinearLayout lineGlobalCharts,
      @NonNull LinearLayout lineTopGainers, @NonNull LinearLayout lineTopLosers,
      @NonNull LinearLayout lineTopNew, @NonNull RecyclerView recyclerRangeG,
      @NonNull RecyclerView recyclerRangeL, @NonNull RecyclerView recyclerRangeN,
      @NonNull RecyclerView recyclerTopGainers, @NonNull RecyclerView recyclerTopLosers,
      @NonNull RecyclerView recyclerTopNew, @NonNull TextView textGlobalCharts,
      @NonNull TextView textSortChangeG, @NonNull TextView textSortChangeL,
      @NonNull TextView textSortChangeN, @NonNull TextView textSortCoinG,
      @NonNull TextView textSortCoinL, @NonNull TextView textSortCoinN,
      @NonNull TextView textSortMarketCapG, @NonNull TextView textSortMarketCapL,
      @NonNull TextView textSortMarketCapN, @NonNull TextView textSortPriceG,
      @NonNull TextView textSortPriceL, @NonNull TextView textSortPriceN,
      @NonNull TextView textSortVolumeG, @NonNull TextView textSortVolumeL,
      @NonNull TextView textSortVolumeN, @NonNull TextView textToolbarTitle,
      @NonNull TextView textTopGainers, @NonNull TextView textTopLosers,
      @NonNull TextView textTopNew, @NonNull Toolbar toolbar) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // bind.
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.imageButtonBack = imageButtonBack;
    this.imageSortChangeG = imageSortChangeG;
    this.imageSortChangeL = imageSortChangeL;
    this.imageSortChangeN = imageSortChangeN;
    this.imageSortCoinG = imageSortCoinG;
    this.imageSortCoinL = imageSortCoinL;
    this.imageSortCoinN = imageSortCoinN;
    this.imageSortPriceG = imageSortPriceG;
    this.imageSortPriceL = imageSortPriceL;
    this.imageSortPriceN = imageSortPriceN;
    this.imageSortVolumeG = imageSortVolumeG;
    this.imageSortVolumeL = imageSortVolumeL;
    this.imageSortVolumeN = imageSortVolumeN;
    this.layoutGlobalCharts = layoutGlobalCharts;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutMenuThatSlidesIn = layoutMenuThatSlidesIn;
    // Receives the nested binding that bind already built, so no lookup into that included tree
    // happens here.
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.layoutSortCenter2G = layoutSortCenter2G;
    this.layoutSortCenter2L = layoutSortCenter2L;
    this.layoutSortCenter2N = layoutSortCenter2N;
    this.layoutSortCenterG = layoutSortCenterG;
    this.layoutSortCenterL = layoutSortCenterL;
    this.layoutSortCenterN = layoutSortCenterN;
    this.layoutSortChangeG = layoutSortChangeG;
    this.layoutSortChangeL = layoutSortChangeL;
    this.layoutSortChangeN = layoutSortChangeN;
    this.layoutSortCoinG = layoutSortCoinG;
    this.layoutSortCoinL = layoutSortCoinL;
    this.layoutSortCoinN = layoutSortCoinN;
    this.layoutSortMarketCapG = layoutSortMarketCapG;
    this.layoutSortMarketCapL = layoutSortMarketCapL;
    this.layoutSortMarketCapN = layoutSortMarketCapN;
    this.layoutSortPriceG = layoutSortPriceG;
    this.layoutSortPriceL = layoutSortPriceL;
    this.layoutSortPriceN = layoutSortPriceN;
    this.layoutSortRightG = layoutSortRightG;
    this.layoutSortRightL = layoutSortRightL;
    this.layoutSortRightN = layoutSortRightN;
    this.layoutSortVolumeDividerG = layoutSortVolumeDividerG;
    this.layoutSortVolumeDividerL = layoutSortVolumeDividerL;
    this.layoutSortVolumeDividerN = layoutSortVolumeDividerN;
    this.layoutSortVolumeG = layoutSortVolumeG;
    this.layoutSortVolumeL = layoutSortVolumeL;
    this.layoutSortVolumeN = layoutSortVolumeN;
    this.layoutTopGainers = layoutTopGainers;
    this.layoutTopLosers = layoutTopLosers;
    this.layoutTopNew = layoutTopNew;
    this.layoutViewGlobalCharts = layoutViewGlobalCharts;
    this.layoutViewTopGainers = layoutViewTopGainers;
    this.layoutViewTopLosers = layoutViewTopLosers;
    this.layoutViewTopNew = layoutViewTopNew;
    this.lineGlobalCharts = lineGlobalCharts;
    this.lineTopGainers = lineTopGainers;
    this.lineTopLosers = lineTopLosers;
    this.lineTopNew = lineTopNew;
    this.recyclerRangeG = recyclerRangeG;
    this.recyclerRangeL = recyclerRangeL;
    this.recyclerRangeN = recyclerRangeN;
    this.recyclerTopGainers = recyclerTopGainers;
    this.recyclerTopLosers = recyclerTopLosers;
    this.recyclerTopNew = recyclerTopNew;
    this.textGlobalCharts = textGlobalCharts;
    this.textSortChangeG = textSortChangeG;
    this.textSortChangeL = textSortChangeL;
    this.textSortChangeN = textSortChangeN;
    this.textSortCoinG = textSortCoinG;
    this.textSortCoinL = textSortCoinL;
    this.textSortCoinN = textSortCoinN;
    this.textSortMarketCapG = textSortMarketCapG;
    this.textSortMarketCapL = textSortMarketCapL;
    this.textSortMarketCapN = textSortMarketCapN;
    this.textSortPriceG = textSortPriceG;
    this.textSortPriceL = textSortPriceL;
    this.textSortPriceN = textSortPriceN;
    this.textSortVolumeG = textSortVolumeG;
    this.textSortVolumeL = textSortVolumeL;
    this.textSortVolumeN = textSortVolumeN;
    this.textToolbarTitle = textToolbarTitle;
    this.textTopGainers = textTopGainers;
    this.textTopLosers = textTopLosers;
    this.textTopNew = textTopNew;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to RelativeLayout, so callers can use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object that was passed to bind, so repeated calls give one instance rather
    // than a new lookup.
    return rootView;
  }

  /**
   * Shorthand for inflate with a null parent and no attach. The tree has no parent, so the
   * inflater does not turn the root element's layout_ attributes into LayoutParams, and the caller
   * must place getRoot() into a window or container itself.
   */
  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly. When false, parent only supplies the LayoutParams type during inflation and may be
   * null.
   */
  @NonNull
  public static ActivityMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching is asked for. That way the
    // returned View is the layout's own root rather than parent, and bind needs that root to find
    // ids beneath it and to cast it to RelativeLayout. Passing parent still lets the inflater
    // build LayoutParams of the parent's type from the root element's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_market, parent, false);
    // addView with a single argument keeps the LayoutParams the child already carries from
    // inflation, so attaching by hand here gives the same params that inflating with attachToRoot
    // true would.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind reads only the subtree under root, so whether root was attached first does not change
    // which views are found.
    return bind(root);
  }

  /**
   * Works on any tree whose top view is a RelativeLayout holding every required id. Both inflate
   * overloads end here, and it can also bind a tree built by other means.
   */
  @NonNull
  public static ActivityMarketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump to the error code after it with a single
    // break; the block itself never ends normally, because its last statement is a return. The
    // label has the same name as the String declared after the block, which Java allows because
    // labels and variables live in separate namespaces.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so when several ids are absent
      // only the earliest one in this order is reported. Adding that view may expose the next
      // missing one on the following run.
      id = R.id.coordinatorLayout;
      // findViewById searches rootView itself and all its descendants and returns the first match
      // it meets. If an id appears more than once in the tree, which view is bound depends on that
      // traversal, not on anything in this method.
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      // Each break leaves the whole block, not just this step, so none of the locals declared so
      // far reach the constructor call on failure.
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.imageButtonBack;
      ImageView imageButtonBack = rootView.findViewById(id);
      if (imageButtonBack == null) {
        break missingId;
      }

      id = R.id.imageSortChangeG;
      ImageView imageSortChangeG = rootView.findViewById(id);
      if (imageSortChangeG == null) {
        break missingId;
      }

      id = R.id.imageSortChangeL;
      ImageView imageSortChangeL = rootView.findViewById(id);
      if (imageSortChangeL == null) {
        break missingId;
      }

      id = R.id.imageSortChangeN;
      ImageView imageSortChangeN = rootView.findViewById(id);
      if (imageSortChangeN == null) {
        break missingId;
      }

      id = R.id.imageSortCoinG;
      ImageView imageSortCoinG = rootView.findViewById(id);
      if (imageSortCoinG == null) {
        break missingId;
      }

      id = R.id.imageSortCoinL;
      ImageView imageSortCoinL = rootView.findViewById(id);
      if (imageSortCoinL == null) {
        break missingId;
      }

      id = R.id.imageSortCoinN;
      ImageView imageSortCoinN = rootView.findViewById(id);
      if (imageSortCoinN == null) {
        break missingId;
      }

      id = R.id.imageSortPriceG;
      ImageView imageSortPriceG = rootView.findViewById(id);
      if (imageSortPriceG == null) {
        break missingId;
      }

      id = R.id.imageSortPriceL;
      ImageView imageSortPriceL = rootView.findViewById(id);
      if (imageSortPriceL == null) {
        break missingId;
      }

      id = R.id.imageSortPriceN;
      ImageView imageSortPriceN = rootView.findViewById(id);
      if (imageSortPriceN == null) {
        break missingId;
      }

      id = R.id.imageSortVolumeG;
      ImageView imageSortVolumeG = rootView.findViewById(id);
      if (imageSortVolumeG == null) {
        break missingId;
      }

      id = R.id.imageSortVolumeL;
      ImageView imageSortVolumeL = rootView.findViewById(id);
      if (imageSortVolumeL == null) {
        break missingId;
      }

      id = R.id.imageSortVolumeN;
      ImageView imageSortVolumeN = rootView.findViewById(id);
      if (imageSortVolumeN == null) {
        break missingId;
      }

      id = R.id.layoutGlobalCharts;
      LinearLayout layoutGlobalCharts = rootView.findViewById(id);
      if (layoutGlobalCharts == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutMenuThatSlidesIn;
      SlideInMenuLayout layoutMenuThatSlidesIn = rootView.findViewById(id);
      if (layoutMenuThatSlidesIn == null) {
        break missingId;
      }

      // Looked up as a plain View because the value stored is the nested binding, not this view;
      // any type requirement on it is left to ActivityPinCodeBinding.bind.
      id = R.id.layoutPin;
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      // The nested tree is bound in the middle of the sequence, before the lookups that follow.
      // Nothing thrown by ActivityPinCodeBinding.bind is caught here, so such an exception leaves
      // this method without reaching the missing-id message below.
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.layoutSortCenter2G;
      LinearLayout layoutSortCenter2G = rootView.findViewById(id);
      if (layoutSortCenter2G == null) {
        break missingId;
      }

      id = R.id.layoutSortCenter2L;
      LinearLayout layoutSortCenter2L = rootView.findViewById(id);
      if (layoutSortCenter2L == null) {
        break missingId;
      }

      id = R.id.layoutSortCenter2N;
      LinearLayout layoutSortCenter2N = rootView.findViewById(id);
      if (layoutSortCenter2N == null) {
        break missingId;
      }

      id = R.id.layoutSortCenterG;
      LinearLayout layoutSortCenterG = rootView.findViewById(id);
      if (layoutSortCenterG == null) {
        break missingId;
      }

      id = R.id.layoutSortCenterL;
      LinearLayout layoutSortCenterL = rootView.findViewById(id);
      if (layoutSortCenterL == null) {
        break missingId;
      }

      id = R.id.layoutSortCenterN;
      LinearLayout layoutSortCenterN = rootView.findViewById(id);
      if (layoutSortCenterN == null) {
        break missingId;
      }

      id = R.id.layoutSortChangeG;
      LinearLayout layoutSortChangeG = rootView.findViewById(id);
      if (layoutSortChangeG == null) {
        break missingId;
      }

      id = R.id.layoutSortChangeL;
      LinearLayout layoutSortChangeL = rootView.findViewById(id);
      if (layoutSortChangeL == null) {
        break missingId;
      }

      id = R.id.layoutSortChangeN;
      LinearLayout layoutSortChangeN = rootView.findViewById(id);
      if (layoutSortChangeN == null) {
        break missingId;
      }

      id = R.id.layoutSortCoinG;
      LinearLayout layoutSortCoinG = rootView.findViewById(id);
      if (layoutSortCoinG == null) {
        break missingId;
      }

      id = R.id.layoutSortCoinL;
      LinearLayout layoutSortCoinL = rootView.findViewById(id);
      if (layoutSortCoinL == null) {
        break missingId;
      }

      id = R.id.layoutSortCoinN;
      LinearLayout layoutSortCoinN = rootView.findViewById(id);
      if (layoutSortCoinN == null) {
        break missingId;
      }

      id = R.id.layoutSortMarketCapG;
      LinearLayout layoutSortMarketCapG = rootView.findViewById(id);
      if (layoutSortMarketCapG == null) {
        break missingId;
      }

      id = R.id.layoutSortMarketCapL;
      LinearLayout layoutSortMarketCapL = rootView.findViewById(id);
      if (layoutSortMarketCapL == null) {
        break missingId;
      }

      id = R.id.layoutSortMarketCapN;
      LinearLayout layoutSortMarketCapN = rootView.findViewById(id);
      if (layoutSortMarketCapN == null) {
        break missingId;
      }

      id = R.id.layoutSortPriceG;
      LinearLayout layoutSortPriceG = rootView.findViewById(id);
      if (layoutSortPriceG == null) {
        break missingId;
      }

      id = R.id.layoutSortPriceL;
      LinearLayout layoutSortPriceL = rootView.findViewById(id);
      if (layoutSortPriceL == null) {
        break missingId;
      }

      id = R.id.layoutSortPriceN;
      LinearLayout layoutSortPriceN = rootView.findViewById(id);
      if (layoutSortPriceN == null) {
        break missingId;
      }

      id = R.id.layoutSortRightG;
      LinearLayout layoutSortRightG = rootView.findViewById(id);
      if (layoutSortRightG == null) {
        break missingId;
      }

      id = R.id.layoutSortRightL;
      LinearLayout layoutSortRightL = rootView.findViewById(id);
      if (layoutSortRightL == null) {
        break missingId;
      }

      id = R.id.layoutSortRightN;
      LinearLayout layoutSortRightN = rootView.findViewById(id);
      if (layoutSortRightN == null) {
        break missingId;
      }

      id = R.id.layoutSortVolumeDividerG;
      LinearLayout layoutSortVolumeDividerG = rootView.findViewById(id);
      if (layoutSortVolumeDividerG == null) {
        break missingId;
      }

      id = R.id.layoutSortVolumeDividerL;
      LinearLayout layoutSortVolumeDividerL = rootView.findViewById(id);
      if (layoutSortVolumeDividerL == null) {
        break missingId;
      }

      id = R.id.layoutSortVolumeDividerN;
      LinearLayout layoutSortVolumeDividerN = rootView.findViewById(id);
      if (layoutSortVolumeDividerN == null) {
        break missingId;
      }

      id = R.id.layoutSortVolumeG;
      LinearLayout layoutSortVolumeG = rootView.findViewById(id);
      if (layoutSortVolumeG == null) {
        break missingId;
      }

      id = R.id.layoutSortVolumeL;
      LinearLayout layoutSortVolumeL = rootView.findViewById(id);
      if (layoutSortVolumeL == null) {
        break missingId;
      }

      id = R.id.layoutSortVolumeN;
      LinearLayout layoutSortVolumeN = rootView.findViewById(id);
      if (layoutSortVolumeN == null) {
        break missingId;
      }

      id = R.id.layoutTopGainers;
      LinearLayout layoutTopGainers = rootView.findViewById(id);
      if (layoutTopGainers == null) {
        break missingId;
      }

      id = R.id.layoutTopLosers;
      LinearLayout layoutTopLosers = rootView.findViewById(id);
      if (layoutTopLosers == null) {
        break missingId;
      }

      id = R.id.layoutTopNew;
      LinearLayout layoutTopNew = rootView.findViewById(id);
      if (layoutTopNew == null) {
        break missingId;
      }

      id = R.id.layoutViewGlobalCharts;
      LockableScrollView layoutViewGlobalCharts = rootView.findViewById(id);
      if (layoutViewGlobalCharts == null) {
        break missingId;
      }

      id = R.id.layoutViewTopGainers;
      LinearLayout layoutViewTopGainers = rootView.findViewById(id);
      if (layoutViewTopGainers == null) {
        break missingId;
      }

      id = R.id.layoutViewTopLosers;
      LinearLayout layoutViewTopLosers = rootView.findViewById(id);
      if (layoutViewTopLosers == null) {
        break missingId;
      }

      id = R.id.layoutViewTopNew;
      LinearLayout layoutViewTopNew = rootView.findViewById(id);
      if (layoutViewTopNew == null) {
        break missingId;
      }

      id = R.id.lineGlobalCharts;
      LinearLayout lineGlobalCharts = rootView.findViewById(id);
      if (lineGlobalCharts == null) {
        break missingId;
      }

      id = R.id.lineTopGainers;
      LinearLayout lineTopGainers = rootView.findViewById(id);
      if (lineTopGainers == null) {
        break missingId;
      }

      id = R.id.lineTopLosers;
      LinearLayout lineTopLosers = rootView.findViewById(id);
      if (lineTopLosers == null) {
        break missingId;
      }

      id = R.id.lineTopNew;
      LinearLayout lineTopNew = rootView.findViewById(id);
      if (lineTopNew == null) {
        break missingId;
      }

      // Example: if no view in the tree has id recyclerRange_g, findViewById returns null here.
      // The break then skips the remaining lookups and the constructor call, and the message names
      // recyclerRange_g.
      id = R.id.recyclerRange_g;
      RecyclerView recyclerRangeG = rootView.findViewById(id);
      if (recyclerRangeG == null) {
        break missingId;
      }

      id = R.id.recyclerRange_l;
      RecyclerView recyclerRangeL = rootView.findViewById(id);
      if (recyclerRangeL == null) {
        break missingId;
      }

      id = R.id.recyclerRange_n;
      RecyclerView recyclerRangeN = rootView.findViewById(id);
      if (recyclerRangeN == null) {
        break missingId;
      }

      id = R.id.recyclerTopGainers;
      RecyclerView recyclerTopGainers = rootView.findViewById(id);
      if (recyclerTopGainers == null) {
        break missingId;
      }

      id = R.id.recyclerTopLosers;
      RecyclerView recyclerTopLosers = rootView.findViewById(id);
      if (recyclerTopLosers == null) {
        break missingId;
      }

      id = R.id.recyclerTopNew;
      RecyclerView recyclerTopNew = rootView.findViewById(id);
      if (recyclerTopNew == null) {
        break missingId;
      }

      id = R.id.textGlobalCharts;
      TextView textGlobalCharts = rootView.findViewById(id);
      if (textGlobalCharts == null) {
        break missingId;
      }

      id = R.id.textSortChangeG;
      TextView textSortChangeG = rootView.findViewById(id);
      if (textSortChangeG == null) {
        break missingId;
      }

      id = R.id.textSortChangeL;
      TextView textSortChangeL = rootView.findViewById(id);
      if (textSortChangeL == null) {
        break missingId;
      }

      id = R.id.textSortChangeN;
      TextView textSortChangeN = rootView.findViewById(id);
      if (textSortChangeN == null) {
        break missingId;
      }

      id = R.id.textSortCoinG;
      TextView textSortCoinG = rootView.findViewById(id);
      if (textSortCoinG == null) {
        break missingId;
      }

      id = R.id.textSortCoinL;
      TextView textSortCoinL = rootView.findViewById(id);
      if (textSortCoinL == null) {
        break missingId;
      }

      id = R.id.textSortCoinN;
      TextView textSortCoinN = rootView.findViewById(id);
      if (textSortCoinN == null) {
        break missingId;
      }

      id = R.id.textSortMarketCapG;
      TextView textSortMarketCapG = rootView.findViewById(id);
      if (textSortMarketCapG == null) {
        break missingId;
      }

      id = R.id.textSortMarketCapL;
      TextView textSortMarketCapL = rootView.findViewById(id);
      if (textSortMarketCapL == null) {
        break missingId;
      }

      id = R.id.textSortMarketCapN;
      TextView textSortMarketCapN = rootView.findViewById(id);
      if (textSortMarketCapN == null) {
        break missingId;
      }

      id = R.id.textSortPriceG;
      TextView textSortPriceG = rootView.findViewById(id);
      if (textSortPriceG == null) {
        break missingId;
      }

      id = R.id.textSortPriceL;
      TextView textSortPriceL = rootView.findViewById(id);
      if (textSortPriceL == null) {
        break missingId;
      }

      id = R.id.textSortPriceN;
      TextView textSortPriceN = rootView.findViewById(id);
      if (textSortPriceN == null) {
        break missingId;
      }

      id = R.id.textSortVolumeG;
      TextView textSortVolumeG = rootView.findViewById(id);
      if (textSortVolumeG == null) {
        break missingId;
      }

      id = R.id.textSortVolumeL;
      TextView textSortVolumeL = rootView.findViewById(id);
      if (textSortVolumeL == null) {
        break missingId;
      }

      id = R.id.textSortVolumeN;
      TextView textSortVolumeN = rootView.findViewById(id);
      if (textSortVolumeN == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.textTopGainers;
      TextView textTopGainers = rootView.findViewById(id);
      if (textTopGainers == null) {
        break missingId;
      }

      id = R.id.textTopLosers;
      TextView textTopLosers = rootView.findViewById(id);
      if (textTopLosers == null) {
        break missingId;
      }

      id = R.id.textTopNew;
      TextView textTopNew = rootView.findViewById(id);
      if (textTopNew == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required id resolved to a view of the declared
      // type.
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups, so a root of another type
      // runs every lookup before failing with ClassCastException. Arguments follow the
      // constructor's parameter order, which matches the order the fields are declared in.
      return new ActivityMarketBinding((RelativeLayout) rootView, coordinatorLayout,
          imageButtonBack, imageSortChangeG, imageSortChangeL, imageSortChangeN, imageSortCoinG,
          imageSortCoinL, imageSortCoinN, imageSortPriceG, imageSortPriceL, imageSortPriceN,
          imageSortVolumeG, imageSortVolumeL, imageSortVolumeN, layoutGlobalCharts,
          layoutLeftButton, layoutMenuThatSlidesIn, binding_layoutPin, layoutRightButton,
          layoutSortCenter2G, layoutSortCenter2L, layoutSortCenter2N, layoutSortCenterG,
          layoutSortCenterL, layoutSortCenterN, layoutSortChangeG, layoutSortChangeL,
          layoutSortChangeN, layoutSortCoinG, layoutSortCoinL, layoutSortCoinN, layoutSortMarketCapG,
          layoutSortMarketCapL, layoutSortMarketCapN, layoutSortPriceG, layoutSortPriceL,
          layoutSortPriceN, layoutSortRightG, layoutSortRightL, layoutSortRightN,
          layoutSortVolumeDividerG, layoutSortVolumeDividerL, layoutSortVolumeDividerN,
          layoutSortVolumeG, layoutSortVolumeL, layoutSortVolumeN, layoutTopGainers,
          layoutTopLosers, layoutTopNew, layoutViewGlobalCharts, layoutViewTopGainers,
          layoutViewTopLosers, layoutViewTopNew, lineGlobalCharts, lineTopGainers, lineTopLosers,
          lineTopNew, recyclerRangeG, recyclerRangeL, recyclerRangeN, recyclerTopGainers,
          recyclerTopLosers, recyclerTopNew, textGlobalCharts, textSortChangeG, textSortChangeL,
          textSortChangeN, textSortCoinG, textSortCoinL, textSortCoinN, textSortMarketCapG,
          textSortMarketCapL, textSortMarketCapN, textSortPriceG, textSortPriceL, textSortPriceN,
          textSortVolumeG, textSortVolumeL, textSortVolumeN, textToolbarTitle, textTopGainers,
          textTopLosers, textTopNew, toolbar);
    }
    // Reached only through a break, with id still holding the last value assigned, which is the id
    // whose lookup returned null. getResourceName gives the full package:type/entry form, so a
    // missing recyclerRange_g yields a message ending in id/recyclerRange_g.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an unchecked NullPointerException rather than a checked
    // exception, so callers of bind or inflate that want to handle it must catch it explicitly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
