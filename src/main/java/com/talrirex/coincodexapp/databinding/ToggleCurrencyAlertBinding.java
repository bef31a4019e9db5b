/*
 * Wraps the toggle_currency_alert layout so callers get its three text views as typed fields
 * instead of looking them up by ID each time. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each TextView under the root, throws if any is absent, and stores them
 * with the root in final fields. The root LinearLayout is kept twice, as rootView and as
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

public final class ToggleCurrencyAlertBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textButton1Tv;

    @NonNull
    public final TextView textButton2Tv;

    @NonNull
    public final TextView textButton3Tv;

    /**
     * This is the same LinearLayout instance that getRoot returns, because bind passes the cast
     * root for both arguments.
     */
    @NonNull
    public final LinearLayout toggleRange;

    private ToggleCurrencyAlertBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textButton1Tv, @NonNull TextView textButton2Tv,
            @NonNull TextView textButton3Tv, @NonNull LinearLayout toggleRange) {
        this.rootView = rootView;
        this.textButton1Tv = textButton1Tv;
        this.textButton2Tv = textButton2Tv;
        this.textButton3Tv = textButton3Tv;
        this.toggleRange = toggleRange;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToggleCurrencyAlertBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build LayoutParams for the root, so the
        // root's layout attributes take effect only once the caller adds it to a view group.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToggleCurrencyAlertBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build matching LayoutParams, and attachToRoot is
        // false so it does not add the view. Attaching happens on the next lines and only on
        // request, and in that case parent must not be null.
        View root = inflater.inflate(R.layout.toggle_currency_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToggleCurrencyAlertBinding bind(@NonNull View rootView) {
        int id;
        // id holds the lookup currently being tried, so the first null result breaks out with id
        // still naming that view. For example, if textButton2_tv is absent, the first lookup
        // succeeds, id becomes R.id.textButton2_tv, the block exits, and the exception message
        // ends with that ID's resource name.
        missingId: {
            id = R.id.textButton1_tv;
            TextView textButton1Tv = (TextView) rootView.findViewById(id);
            if (textButton1Tv == null) {
                break missingId;
            }

            id = R.id.textButton2_tv;
            TextView textButton2Tv = (TextView) rootView.findViewById(id);
            if (textButton2Tv == null) {
                break missingId;
            }

            id = R.id.textButton3_tv;
            TextView textButton3Tv = (TextView) rootView.findViewById(id);
            if (textButton3Tv == null) {
                break missingId;
            }

            // The root is cast rather than searched for, so a root that is not a LinearLayout
            // throws ClassCastException here instead of the missing-view message.
            LinearLayout toggleRange = (LinearLayout) rootView;

            return new ToggleCurrencyAlertBinding((LinearLayout) rootView, textButton1Tv,
                    textButton2Tv, textButton3Tv, toggleRange);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
