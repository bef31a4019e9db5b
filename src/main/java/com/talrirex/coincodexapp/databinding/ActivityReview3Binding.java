/*
 * Binds the third review prompt's layout to typed, final fields: a feedback button, a later
 * button, two images, a title, a subtitle and a nested pin-code binding. inflate creates the view
 * tree from resources and passes its root to bind, and callers with an existing tree can call bind
 * directly. An instance exists only if every lookup succeeds; the first absent id ends the binding
 * with an exception that names it.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityReview3Binding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout when constructing, so the layout's top element has
     * to be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonFeedback;

    @NonNull
    public final Button buttonLater;

    @NonNull
    public final ImageView imageClose;

    @NonNull
    public final ImageView imageView;

    /**
     * A nested binding wrapped around the included container by ActivityPinCodeBinding.bind,
     * giving typed access to that layout's widgets.
     */
    @NonNull
    public final ActivityPinCodeBinding layoutPin;

    @NonNull
    public final TextView textSubtitle;

    @NonNull
    public final TextView textTitle;

    /**
     * Private, so bind is the only caller, and it passes only found views.
     */
    private ActivityReview3Binding(@NonNull LinearLayout rootView, @NonNull Button buttonFeedback,
        @NonNull Button buttonLater, @NonNull ImageView imageClose, @NonNull ImageView imageView,
        @NonNull ActivityPinCodeBinding layoutPin, @NonNull TextView textSubtitle,
        @NonNull TextView textTitle) {
        this.rootView = rootView;
        this.buttonFeedback = buttonFeedback;
        this.buttonLater = buttonLater;
        this.imageClose = imageClose;
        this.imageView = imageView;
        this.layoutPin = layoutPin;
        this.textSubtitle = textSubtitle;
        this.textTitle = textTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReview3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReview3Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_review3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReview3Binding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.buttonFeedback;
            Button buttonFeedback = (Button) rootView.findViewById(id);
            if (buttonFeedback == null) {
                break missingId;
            }

            id = R.id.buttonLater;
            Button buttonLater = (Button) rootView.findViewById(id);
            if (buttonLater == null) {
                break missingId;
            }

            id = R.id.imageClose;
            ImageView imageClose = (ImageView) rootView.findViewById(id);
            if (imageClose == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) rootView.findViewById(id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.layoutPin;
            // Taken as a plain View and checked for null before the nested bind, so its absence is
            // reported under its own id. Errors from inside the nested bind propagate unchanged.
            View layoutPin = rootView.findViewById(id);
            if (layoutPin == null) {
                break missingId;
            }
            ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

            id = R.id.textSubtitle;
            TextView textSubtitle = (TextView) rootView.findViewById(id);
            if (textSubtitle == null) {
                break missingId;
            }

            id = R.id.textTitle;
            TextView textTitle = (TextView) rootView.findViewById(id);
            if (textTitle == null) {
                break missingId;
            }

            // Casting the root this late means a non-LinearLayout root passes every lookup and
            // then throws ClassCastException here.
            return new ActivityReview3Binding((LinearLayout) rootView, buttonFeedback, buttonLater,
                imageClose, imageView, binding_layoutPin, textSubtitle, textTitle);
        }
        // getResourceName turns the failed id into a readable resource name for the message, or
        // throws Resources.NotFoundException if it cannot resolve it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
