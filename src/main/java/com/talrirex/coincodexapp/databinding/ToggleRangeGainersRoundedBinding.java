/*
 * Wraps the toggle_range_gainers_rounded layout: a LinearLayout root holding six TextViews with
 * IDs textButton1g to textButton6g. Both inflate overloads create the view tree and pass it to
 * bind. bind looks up the six views in order, throws at the first missing one with its resource
 * name, and otherwise keeps all six plus the root in final fields. The root is stored as both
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

public final class ToggleRangeGainersRoundedBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textButton1g;

    @NonNull
    public final TextView textButton2g;

    @NonNull
    public final TextView textButton3g;

    @NonNull
    public final TextView textButton4g;

    @NonNull
    public final TextView textButton5g;

    @NonNull
    public final TextView textButton6g;

    /**
     * This is the same LinearLayout as rootView, because bind assigns the cast root to both.
     */
    @NonNull
    public final LinearLayout toggleRange;

    private ToggleRangeGainersRoundedBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textButton1g, @NonNull TextView textButton2g,
            @NonNull TextView textButton3g, @NonNull TextView textButton4g,
            @NonNull TextView textButton5g, @NonNull TextView textButton6g,
            @NonNull LinearLayout toggleRange) {
        this.rootView = rootView;
        this.textButton1g = textButton1g;
        this.textButton2g = textButton2g;
        this.textButton3g = textButton3g;
        this.textButton4g = textButton4g;
        this.textButton5g = textButton5g;
        this.textButton6g = textButton6g;
        this.toggleRange = toggleRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleRangeGainersRoundedBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no LayoutParams until the caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleRangeGainersRoundedBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for LayoutParams, since attachToRoot is false. The view is
        // attached below on request, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.toggle_range_gainers_rounded, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleRangeGainersRoundedBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores the ID it is about to search in id, so breaking out carries the failing
        // ID to the exception. For example, if textButton3g is missing, the first two lookups
        // succeed, id becomes R.id.textButton3g, and the message names that resource. A found view
        // that is not a TextView throws ClassCastException at its cast instead.
        missingId: {
            id = R.id.textButton1g;
            TextView textButton1g = (TextView) rootView.findViewById(id);
            if (textButton1g == null) {
                break missingId;
            }

            id = R.id.textButton2g;
            TextView textButton2g = (TextView) rootView.findViewById(id);
            if (textButton2g == null) {
                break missingId;
            }

            id = R.id.textButton3g;
            TextView textButton3g = (TextView) rootView.findViewById(id);
            if (textButton3g == null) {
                break missingId;
            }

            id = R.id.textButton4g;
            TextView textButton4g = (TextView) rootView.findViewById(id);
            if (textButton4g == null) {
                break missingId;
            }

            id = R.id.textButton5g;
            TextView textButton5g = (TextView) rootView.findViewById(id);
            if (textButton5g == null) {
                break missingId;
            }

            id = R.id.textButton6g;
            TextView textButton6g = (TextView) rootView.findViewById(id);
            if (textButton6g == null) {
                break missingId;
            }

            // The root itself is the toggleRange, so no lookup is done. The cast requires the
            // inflated root to be a LinearLayout.
            LinearLayout toggleRange = (LinearLayout) rootView;

            return new ToggleRangeGainersRoundedBinding((LinearLayout) rootView, textButton1g,
                    textButton2g, textButton3g, textButton4g, textButton5g, textButton6g,
                    toggleRange);
        }
        // This line is reached only through a break. getResourceName gives the package:type/entry
        // form of the stored ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
