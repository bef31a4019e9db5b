/*
 * Wraps the toggle_range_bitcoin_dominance layout: a LinearLayout root holding a nested
 * LinearLayout and seven TextViews, all with the _bd suffix. Both inflate overloads build the tree
 * and hand it to bind. bind looks up the eight views in a fixed order and throws on the first one
 * missing. Otherwise it stores all eight in final fields with the root, which is kept as both
 * rootView and toggleRange.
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

public final class ToggleRangeBitcoinDominanceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This container is looked up first, so a layout missing both it and textButton1_bd reports
     * layoutButton1_bd. The cast also requires the view to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutButton1Bd;

    @NonNull
    public final TextView textButton1Bd;

    @NonNull
    public final TextView textButton2Bd;

    @NonNull
    public final TextView textButton3Bd;

    @NonNull
    public final TextView textButton4Bd;

    @NonNull
    public final TextView textButton5Bd;

    @NonNull
    public final TextView textButton6Bd;

    @NonNull
    public final TextView textButton7Bd;

    /**
     * This is the same instance as rootView, because bind passes the cast root for both arguments.
     */
    @NonNull
    public final LinearLayout toggleRange;

    private ToggleRangeBitcoinDominanceBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutButton1Bd, @NonNull TextView textButton1Bd,
            @NonNull TextView textButton2Bd, @NonNull TextView textButton3Bd,
            @NonNull TextView textButton4Bd, @NonNull TextView textButton5Bd,
            @NonNull TextView textButton6Bd, @NonNull TextView textButton7Bd,
            @NonNull LinearLayout toggleRange) {
        this.rootView = rootView;
        this.layoutButton1Bd = layoutButton1Bd;
        this.textButton1Bd = textButton1Bd;
        this.textButton2Bd = textButton2Bd;
        this.textButton3Bd = textButton3Bd;
        this.textButton4Bd = textButton4Bd;
        this.textButton5Bd = textButton5Bd;
        this.textButton6Bd = textButton6Bd;
        this.textButton7Bd = textButton7Bd;
        this.toggleRange = toggleRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleRangeBitcoinDominanceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent leaves the root without LayoutParams from any container until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleRangeBitcoinDominanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives the parent only for LayoutParams, with attachToRoot false. The
        // view is attached below only when attachToParent is true, and then parent must be
        // non-null.
        View root = inflater.inflate(R.layout.toggle_range_bitcoin_dominance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleRangeBitcoinDominanceBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being searched, so a break exits with the culprit's ID.
        // For example, if textButton5_bd is absent, the container and buttons 1 to 4 are found, id
        // becomes R.id.textButton5_bd, the block is left, and the exception names that resource.
        // Each cast also requires the found view to be of the declared type, or it throws
        // ClassCastException.
        missingId: {
            id = R.id.layoutButton1_bd;
            LinearLayout layoutButton1Bd = (LinearLayout) rootView.findViewById(id);
            if (layoutButton1Bd == null) {
                break missingId;
            }

            id = R.id.textButton1_bd;
            TextView textButton1Bd = (TextView) rootView.findViewById(id);
            if (textButton1Bd == null) {
                break missingId;
            }

            id = R.id.textButton2_bd;
            TextView textButton2Bd = (TextView) rootView.findViewById(id);
            if (textButton2Bd == null) {
                break missingId;
            }

            id = R.id.textButton3_bd;
            TextView textButton3Bd = (TextView) rootView.findViewById(id);
            if (textButton3Bd == null) {
                break missingId;
            }

            id = R.id.textButton4_bd;
            TextView textButton4Bd = (TextView) rootView.findViewById(id);
            if (textButton4Bd == null) {
                break missingId;
            }

            id = R.id.textButton5_bd;
            TextView textButton5Bd = (TextView) rootView.findViewById(id);
            if (textButton5Bd == null) {
                break missingId;
            }

            id = R.id.textButton6_bd;
            TextView textButton6Bd = (TextView) rootView.findViewById(id);
            if (textButton6Bd == null) {
                break missingId;
            }

            id = R.id.textButton7_bd;
            TextView textButton7Bd = (TextView) rootView.findViewById(id);
            if (textButton7Bd == null) {
                break missingId;
            }

            // toggleRange is not looked up, since it is the root itself. A root that is not a
            // LinearLayout throws ClassCastException here.
            LinearLayout toggleRange = (LinearLayout) rootView;

            return new ToggleRangeBitcoinDominanceBinding((LinearLayout) rootView,
                    layoutButton1Bd, textButton1Bd, textButton2Bd, textButton3Bd, textButton4Bd,
                    textButton5Bd, textButton6Bd, textButton7Bd, toggleRange);
        }
        // This line is reached only by breaking out of the block. getResourceName turns the stored
        // integer into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
