/*
 * Wraps the toggle_exchanges_trusted layout, whose LinearLayout root must contain one ImageView.
 * Both inflate overloads build the tree and hand it to bind. bind finds the image by ID and throws
 * if it is absent, then stores it along with the root, which it keeps as both rootView and
 * toggleRange.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ToggleExchangesTrustedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageToggleExchangesTrusted;

    @NonNull
    public final LinearLayout toggleRange;

    private ToggleExchangesTrustedBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageToggleExchangesTrusted, @NonNull LinearLayout toggleRange) {
        this.rootView = rootView;
        this.imageToggleExchangesTrusted = imageToggleExchangesTrusted;
        this.toggleRange = toggleRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleExchangesTrustedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleExchangesTrustedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create fitting LayoutParams. The view is
        // added on the next lines when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.toggle_exchanges_trusted, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleExchangesTrustedBinding bind(@NonNull View rootView) {
        // findViewById searches the root and its descendants. A null result means the layout lacks
        // this ID, and the exception message then gives the ID's resource name rather than its raw
        // integer value.
        ImageView imageToggleExchangesTrusted = (ImageView) rootView.findViewById(R.id.imageToggleExchangesTrusted);
        if (imageToggleExchangesTrusted == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageToggleExchangesTrusted)));
        }

        // The root is cast rather than looked up, so a root that is not a LinearLayout throws
        // ClassCastException here, before any binding object exists.
        LinearLayout toggleRange = (LinearLayout) rootView;

        return new ToggleExchangesTrustedBinding((LinearLayout) rootView, imageToggleExchangesTrusted, toggleRange);
    }
}
