/*
 * Wraps the toggle_range_loosers_rounded layout: a LinearLayout root holding six TextViews with
 * IDs textButton1l to textButton6l. Both inflate overloads build the tree and hand it to bind.
 * bind finds the six views in order, throws at the first missing one with its resource name, and
 * otherwise stores them with the root in final fields. The root is kept as both rootView and
 * toggleRange.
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

public final class ToggleRangeLoosersRoundedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textButton1l;

    @NonNull
    public final TextView textButton2l;

    @NonNull
    public final TextView textButton3l;

    @NonNull
    public final TextView textButton4l;

    @NonNull
    public final TextView textButton5l;

    @NonNull
    public final TextView textButton6l;

    /**
     * This is the same LinearLayout as rootView and getRoot, because bind passes the cast root for
     * both arguments.
     */
    @NonNull
    public final LinearLayout toggleRange;

    private ToggleRangeLoosersRoundedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textButton1l, @NonNull TextView textButton2l,
            @NonNull TextView textButton3l, @NonNull TextView textButton4l,
            @NonNull TextView textButton5l, @NonNull TextView textButton6l,
            @NonNull LinearLayout toggleRange) {
        this.rootView = rootView;
        this.textButton1l = textButton1l;
        this.textButton2l = textButton2l;
        this.textButton3l = textButton3l;
        this.textButton4l = textButton4l;
        this.textButton5l = textButton5l;
        this.textButton6l = textButton6l;
        this.toggleRange = toggleRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleRangeLoosersRoundedBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with no parent builds no LayoutParams for the root, so its layout attributes
        // apply only once the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleRangeLoosersRoundedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the parent only shapes the LayoutParams. The view is added
        // below when attachToParent is true, and then parent must be non-null.
        View root = inflater.inflate(R.layout.toggle_range_loosers_rounded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleRangeLoosersRoundedBinding bind(@NonNull View rootView) {
        int id;
        // id is updated before every lookup, so the break leaves it naming the first view that was
        // not found. For example, if textButton6l is absent, five lookups succeed, id becomes
        // R.id.textButton6l, the constructor is skipped, and the exception ends with that resource
        // name.
        missingId: {
            id = R.id.textButton1l;
            TextView textButton1l = (TextView) rootView.findViewById(id);
            if (textButton1l == null) {
                break missingId;
            }

            id = R.id.textButton2l;
            TextView textButton2l = (TextView) rootView.findViewById(id);
            if (textButton2l == null) {
                break missingId;
            }

            id = R.id.textButton3l;
            TextView textButton3l = (TextView) rootView.findViewById(id);
            if (textButton3l == null) {
                break missingId;
            }

            id = R.id.textButton4l;
            TextView textButton4l = (TextView) rootView.findViewById(id);
            if (textButton4l == null) {
                break missingId;
            }

            id = R.id.textButton5l;
            TextView textButton5l = (TextView) rootView.findViewById(id);
            if (textButton5l == null) {
                break missingId;
            }

            id = R.id.textButton6l;
            TextView textButton6l = (TextView) rootView.findViewById(id);
            if (textButton6l == null) {
                break missingId;
            }

            // toggleRange is the root itself, taken by a cast without a search, so a root that is
            // not a LinearLayout throws ClassCastException here.
            LinearLayout toggleRange = (LinearLayout) rootView;

            return new ToggleRangeLoosersRoundedBinding((LinearLayout) rootView, textButton1l,
                    textButton2l, textButton3l, textButton4l, textButton5l, textButton6l,
                    toggleRange);
        }
        // This line is reached only by a break from the block. getResourceName turns the integer
        // ID into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
