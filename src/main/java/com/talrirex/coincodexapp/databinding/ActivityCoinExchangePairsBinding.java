/*
 * Binds the activity_coin_exchange_pairs layout to typed fields, including the list view, the sort
 * header controls and the toolbar. Both inflate overloads build the view tree from that layout and
 * pass it to bind, which looks up each required id in turn and builds the binding through the
 * private constructor. A null lookup ends the search and raises a NullPointerException naming the
 * first missing id, so no field is ever left null. The view with id layoutPin is wrapped in an
 * ActivityPinCodeBinding instead of being stored as a View.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

/**
 * Fields are final and filled once, so a binding always describes the single view tree it was
 * built from.
 */
public final class ActivityCoinExchangePairsBinding implements ViewBinding {
    /**
     * The root given to bind, cast to RelativeLayout; callers reach it only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonBuy;

    @NonNull
    public final ImageView imageCoin;

    @NonNull
    public final ImageView imageSortCoin;

    @NonNull
    public final ImageView imageSortPrice;

    @NonNull
    public final ImageView imageSortVolume;

    @NonNull
    public final ImageView imageToolbarBack;

    @NonNull
    public final LinearLayout layoutLeftButton;

    @NonNull
    public final LinearLayout layoutMain;

    /**
     * A nested binding built from the view with id layoutPin, not the view itself.
     */
    @NonNull
    public final ActivityPinCodeBinding layoutPin;

    @NonNull
    public final LinearLayout layoutRightButton;

    @NonNull
    public final LinearLayout layoutSortCenter;

    @NonNull
    public final LinearLayout layoutSortCoin;

    @NonNull
    public final LinearLayout layoutSortPrice;

    @NonNull
    public final LinearLayout layoutSortRight;

    @NonNull
    public final LinearLayout layoutSortVolume;

    /**
     * Only the RecyclerView is referenced here; its adapter and layout manager must be set by the
     * code that uses this binding.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textSortCoin;

    @NonNull
    public final TextView textSortPrice;

    @NonNull
    public final TextView textSortVolume;

    @NonNull
    public final TextView textToolbarTitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Only bind calls this, after checking each view for null, so the constructor just stores what
     * it is given.
     */
    private ActivityCoinExchangePairsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button buttonBuy, @NonNull ImageView imageCoin,
            @NonNull ImageView imageSortCoin, @NonNull ImageView imageSortPrice,
            @NonNull ImageView imageSortVolume, @NonNull ImageView imageToolbarBack,
            @NonNull LinearLayout layoutLeftButton, @NonNull LinearLayout layoutMain,
            @NonNull ActivityPinCodeBinding layoutPin, @NonNull LinearLayout layoutRightButton,
            @NonNull LinearLayout layoutSortCenter, @NonNull LinearLayout layoutSortCoin,
            @NonNull LinearLayout layoutSortPrice, @NonNull LinearLayout layoutSortRight,
            @NonNull LinearLayout layoutSortVolume, @NonNull RecyclerView recyclerView,
            @NonNull TextView textSortCoin, @NonNull TextView textSortPrice,
            @NonNull TextView textSortVolume, @NonNull TextView textToolbarTitle,
            @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonBuy = buttonBuy;
        this.imageCoin = imageCoin;
        this.imageSortCoin = imageSortCoin;
        this.imageSortPrice = imageSortPrice;
        this.imageSortVolume = imageSortVolume;
        this.imageToolbarBack = imageToolbarBack;
        this.layoutLeftButton = layoutLeftButton;
        this.layoutMain = layoutMain;
        this.layoutPin = layoutPin;
        this.layoutRightButton = layoutRightButton;
        this.layoutSortCenter = layoutSortCenter;
        this.layoutSortCoin = layoutSortCoin;
        this.layoutSortPrice = layoutSortPrice;
        this.layoutSortRight = layoutSortRight;
        this.layoutSortVolume = layoutSortVolume;
        this.recyclerView = recyclerView;
        this.textSortCoin = textSortCoin;
        this.textSortPrice = textSortPrice;
        this.textSortVolume = textSortVolume;
        this.textToolbarTitle = textToolbarTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns the root given to bind on every call, never the parent it may have been added to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCoinExchangePairsBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attachment, so the caller must add getRoot() to the
        // screen itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoinExchangePairsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept false here so the inflater returns the layout's own root, while the
        // parent, when given, still shapes its layout parameters.
        View root = inflater.inflate(R.layout.activity_coin_exchange_pairs, parent, false);
        // A null parent with attachToParent true makes addView throw before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires a RelativeLayout root holding every id below; it only looks views up and inflates
     * nothing.
     */
    @NonNull
    public static ActivityCoinExchangePairsBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so its last value tells the error path which lookup
        // failed.
        int id;
        missingId: {
            // Writing the id before each findViewById means a break leaves id pointing at the view
            // that was not found, for example R.id.imageSortPrice when that is the first absent
            // one.
            id = R.id.buttonBuy;
            Button buttonBuy = (Button) rootView.findViewById(id);
            if (buttonBuy == null) {
                break missingId;
            }

            id = R.id.imageCoin;
            ImageView imageCoin = (ImageView) rootView.findViewById(id);
            if (imageCoin == null) {
                break missingId;
            }

            id = R.id.imageSortCoin;
            ImageView imageSortCoin = (ImageView) rootView.findViewById(id);
            if (imageSortCoin == null) {
                break missingId;
            }

            id = R.id.imageSortPrice;
            ImageView imageSortPrice = (ImageView) rootView.findViewById(id);
            if (imageSortPrice == null) {
                break missingId;
            }

            id = R.id.imageSortVolume;
            ImageView imageSortVolume = (ImageView) rootView.findViewById(id);
            if (imageSortVolume == null) {
                break missingId;
            }

            id = R.id.imageToolbarBack;
            ImageView imageToolbarBack = (ImageView) rootView.findViewById(id);
            if (imageToolbarBack == null) {
                break missingId;
            }

            id = R.id.layoutLeftButton;
            LinearLayout layoutLeftButton = (LinearLayout) rootView.findViewById(id);
            if (layoutLeftButton == null) {
                break missingId;
            }

            id = R.id.layoutMain;
            LinearLayout layoutMain = (LinearLayout) rootView.findViewById(id);
            if (layoutMain == null) {
                break missingId;
            }

            id = R.id.layoutPin;
            // Looked up as a plain View since it is only wrapped by the nested binding below.
            View layoutPin = rootView.findViewById(id);
            if (layoutPin == null) {
                break missingId;
            }
            // Exceptions from the nested bind surface here, before the lookups of later ids run.
            ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

            id = R.id.layoutRightButton;
            LinearLayout layoutRightButton = (LinearLayout) rootView.findViewById(id);
            if (layoutRightButton == null) {
                break missingId;
            }

            id = R.id.layoutSortCenter;
            LinearLayout layoutSortCenter = (LinearLayout) rootView.findViewById(id);
            if (layoutSortCenter == null) {
                break missingId;
            }

            id = R.id.layoutSortCoin;
            LinearLayout layoutSortCoin = (LinearLayout) rootView.findViewById(id);
            if (layoutSortCoin == null) {
                break missingId;
            }

            id = R.id.layoutSortPrice;
            LinearLayout layoutSortPrice = (LinearLayout) rootView.findViewById(id);
            if (layoutSortPrice == null) {
                break missingId;
            }

            id = R.id.layoutSortRight;
            LinearLayout layoutSortRight = (LinearLayout) rootView.findViewById(id);
            if (layoutSortRight == null) {
                break missingId;
            }

            id = R.id.layoutSortVolume;
            LinearLayout layoutSortVolume = (LinearLayout) rootView.findViewById(id);
            if (layoutSortVolume == null) {
                break missingId;
            }

            // The cast fails with ClassCastException, not the missing-id error, if this id belongs
            // to a view that is not a RecyclerView.
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.textSortCoin;
            TextView textSortCoin = (TextView) rootView.findViewById(id);
            if (textSortCoin == null) {
                break missingId;
            }

            id = R.id.textSortPrice;
            TextView textSortPrice = (TextView) rootView.findViewById(id);
            if (textSortPrice == null) {
                break missingId;
            }

            id = R.id.textSortVolume;
            TextView textSortVolume = (TextView) rootView.findViewById(id);
            if (textSortVolume == null) {
                break missingId;
            }

            id = R.id.textToolbarTitle;
            TextView textToolbarTitle = (TextView) rootView.findViewById(id);
            if (textToolbarTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; a root of another class than
            // RelativeLayout still fails here with ClassCastException.
            return new ActivityCoinExchangePairsBinding((RelativeLayout) rootView, buttonBuy,
                    imageCoin, imageSortCoin, imageSortPrice, imageSortVolume, imageToolbarBack,
                    layoutLeftButton, layoutMain, binding_layoutPin, layoutRightButton,
                    layoutSortCenter, layoutSortCoin, layoutSortPrice, layoutSortRight,
                    layoutSortVolume, recyclerView, textSortCoin, textSortPrice, textSortVolume,
                    textToolbarTitle, toolbar);
        }
        // Only breaks lead here; the numeric id becomes its package:type/entry resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing keeps callers from receiving a half-filled binding; the message names the first
        // missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
