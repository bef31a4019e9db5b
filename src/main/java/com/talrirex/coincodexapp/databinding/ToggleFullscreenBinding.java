/*
 * Wraps the toggle_fullscreen layout, whose LinearLayout root must contain one ImageView. Both
 * inflate overloads build the tree and pass it to bind. bind finds the image by ID and throws if
 * it is absent, then stores it along with the root, which serves as both rootView and toggleRange.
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

public final class ToggleFullscreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageFullscreenGraph;

    @NonNull
    public final LinearLayout toggleRange;

    private ToggleFullscreenBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageFullscreenGraph, @NonNull LinearLayout toggleRange) {
        this.rootView = rootView;
        this.imageFullscreenGraph = imageFullscreenGraph;
        this.toggleRange = toggleRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleFullscreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams here, since attachToRoot is false. Adding the view
        // is done below when attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.toggle_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleFullscreenBinding bind(@NonNull View rootView) {
        // The search covers the root and its descendants. When the ID is absent, the exception
        // names the resource instead of returning a binding with a null field.
        ImageView imageFullscreenGraph = (ImageView) rootView.findViewById(R.id.imageFullscreenGraph);
        if (imageFullscreenGraph == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.imageFullscreenGraph)));
        }

        // The root view itself is cast, so toggleRange and getRoot refer to the same LinearLayout,
        // and a root of another type fails with ClassCastException.
        LinearLayout toggleRange = (LinearLayout) rootView;

        return new ToggleFullscreenBinding((LinearLayout) rootView, imageFullscreenGraph, toggleRange);
    }
}
