/*
 * Binds the registration screen's layout to typed, final view fields so callers reach its widgets
 * without repeated lookups. Callers get an instance either from inflate, which builds the layout
 * from resources and hands its root to bind, or by calling bind directly on a tree that is already
 * inflated. bind looks up every required view by id in a fixed order and calls the private
 * constructor only when all of them are found. The first absent id stops the whole binding with an
 * exception that names it. The nested pin layout is exposed as its own binding object, not as a
 * raw view.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances can be made only through bind, which passes the constructor nothing but non-null
 * lookups, so a live instance has every field set.
 */
public final class ActivityRegisterHuaweiBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind gets this value by casting the view it was
     * given, so the layout's top element must be a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonAlreadyAMember;

    @NonNull
    public final CheckBox checkBoxAgree;

    @NonNull
    public final CheckBox checkBoxSubscribe;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final EditTextV2 editTextPassword;

    @NonNull
    public final EditTextV2 editTextReenterPassword;

    @NonNull
    public final EditTextV2 editTextUsername;

    @NonNull
    public final ImageView imageToolbarBack;

    @NonNull
    public final LinearLayout layoutLeftButton;

    /**
     * Holds a nested binding, not a View. bind finds the included container by id and wraps it
     * with ActivityPinCodeBinding.bind, so its inner widgets are reached through this object.
     */
    @NonNull
    public final ActivityPinCodeBinding layoutPin;

    @NonNull
    public final LinearLayout layoutRightButton;

    @NonNull
    public final LinearLayout layoutUpper;

    @NonNull
    public final Button loginFacebook;

    /**
     * Typed as the Facebook SDK's LoginButton, unlike loginFacebook, which is a plain Button. The
     * cast in bind fails if the element with this id is of an unrelated class.
     */
    @NonNull
    public final LoginButton loginFacebookHide;

    @NonNull
    public final Button loginHuawei;

    @NonNull
    public final Button registerEmail;

    @NonNull
    public final TextView textAnd;

    @NonNull
    public final TextView textIAgree;

    @NonNull
    public final TextInputLayout textInputLayoutPassword;

    @NonNull
    public final TextInputLayout textInputLayoutReenterPassword;

    @NonNull
    public final TextInputLayout textInputLayoutUsername;

    @NonNull
    public final TextView textPrivacyPolicyLink;

    @NonNull
    public final TextView textTermsOfServiceLink;

    @NonNull
    public final TextView textToolbarTitle;

    @NonNull
    public final TextView textView13;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only creator. It stores each argument as given and does no checks of
     * its own.
     */
    private ActivityRegisterHuaweiBinding(@NonNull RelativeLayout rootView,
        @NonNull Button buttonAlreadyAMember, @NonNull CheckBox checkBoxAgree,
        @NonNull CheckBox checkBoxSubscribe, @NonNull CoordinatorLayout coordinatorLayout,
        @NonNull EditTextV2 editTextPassword, @NonNull EditTextV2 editTextReenterPassword,
        @NonNull EditTextV2 editTextUsername, @NonNull ImageView imageToolbarBack,
        @NonNull LinearLayout layoutLeftButton, @NonNull ActivityPinCodeBinding layoutPin,
        @NonNull LinearLayout layoutRightButton, @NonNull LinearLayout layoutUpper,
        @NonNull Button loginFacebook, @NonNull LoginButton loginFacebookHide,
        @NonNull Button loginHuawei, @NonNull Button registerEmail, @NonNull TextView textAnd,
        @NonNull TextView textIAgree, @NonNull TextInputLayout textInputLayoutPassword,
        @NonNull TextInputLayout textInputLayoutReenterPassword,
        @NonNull TextInputLayout textInputLayoutUsername,
        @NonNull TextView textPrivacyPolicyLink, @NonNull TextView textTermsOfServiceLink,
        @NonNull TextView textToolbarTitle, @NonNull TextView textView13,
        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonAlreadyAMember = buttonAlreadyAMember;
        this.checkBoxAgree = checkBoxAgree;
        this.checkBoxSubscribe = checkBoxSubscribe;
        this.coordinatorLayout = coordinatorLayout;
        this.editTextPassword = editTextPassword;
        this.editTextReenterPassword = editTextReenterPassword;
        this.editTextUsername = editTextUsername;
        this.imageToolbarBack = imageToolbarBack;
        this.layoutLeftButton = layoutLeftButton;
        this.layoutPin = layoutPin;
        this.layoutRightButton = layoutRightButton;
        this.layoutUpper = layoutUpper;
        this.loginFacebook = loginFacebook;
        this.loginFacebookHide = loginFacebookHide;
        this.loginHuawei = loginHuawei;
        this.registerEmail = registerEmail;
        this.textAnd = textAnd;
        this.textIAgree = textIAgree;
        this.textInputLayoutPassword = textInputLayoutPassword;
        this.textInputLayoutReenterPassword = textInputLayoutReenterPassword;
        this.textInputLayoutUsername = textInputLayoutUsername;
        this.textPrivacyPolicyLink = textPrivacyPolicyLink;
        this.textTermsOfServiceLink = textTermsOfServiceLink;
        this.textToolbarTitle = textToolbarTitle;
        this.textView13 = textView13;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRegisterHuaweiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterHuaweiBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the root gets layout params suited to it. Attach is false so the
        // inflater returns the layout's own root rather than the parent, which is the view bind
        // must receive and cast.
        View root = inflater.inflate(R.layout.activity_register_huawei, parent, false);
        // Attaching happens before bind runs, so if a required view is missing, the root is
        // already in parent when the exception is thrown.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRegisterHuaweiBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A break skips the return and lands on the error lines, with id still holding the lookup
        // that failed. For example, if checkBoxAgree is found but checkBoxSubscribe is not, id
        // equals R.id.checkBoxSubscribe and the message names it.
        missingId: {
            id = R.id.buttonAlreadyAMember;
            Button buttonAlreadyAMember = (Button) rootView.findViewById(id);
            if (buttonAlreadyAMember == null) {
                break missingId;
            }

            id = R.id.checkBoxAgree;
            CheckBox checkBoxAgree = (CheckBox) rootView.findViewById(id);
            if (checkBoxAgree == null) {
                break missingId;
            }

            id = R.id.checkBoxSubscribe;
            CheckBox checkBoxSubscribe = (CheckBox) rootView.findViewById(id);
            if (checkBoxSubscribe == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.editTextPassword;
            EditTextV2 editTextPassword = (EditTextV2) rootView.findViewById(id);
            if (editTextPassword == null) {
                break missingId;
            }

            id = R.id.editTextReenterPassword;
            EditTextV2 editTextReenterPassword = (EditTextV2) rootView.findViewById(id);
            if (editTextReenterPassword == null) {
                break missingId;
            }

            id = R.id.editTextUsername;
            EditTextV2 editTextUsername = (EditTextV2) rootView.findViewById(id);
            if (editTextUsername == null) {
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

            id = R.id.layoutPin;
            // Fetched as a plain View and null-checked before the nested bind, so an absent
            // include is reported under layoutPin's own id.
            View layoutPin = rootView.findViewById(id);
            if (layoutPin == null) {
                break missingId;
            }
            // Nothing here catches, so whatever the nested bind throws propagates out of this
            // method unchanged.
            ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

            id = R.id.layoutRightButton;
            LinearLayout layoutRightButton = (LinearLayout) rootView.findViewById(id);
            if (layoutRightButton == null) {
                break missingId;
            }

            id = R.id.layoutUpper;
            LinearLayout layoutUpper = (LinearLayout) rootView.findViewById(id);
            if (layoutUpper == null) {
                break missingId;
            }

            id = R.id.loginFacebook;
            Button loginFacebook = (Button) rootView.findViewById(id);
            if (loginFacebook == null) {
                break missingId;
            }

            id = R.id.loginFacebookHide;
            LoginButton loginFacebookHide = (LoginButton) rootView.findViewById(id);
            if (loginFacebookHide == null) {
                break missingId;
            }

            id = R.id.loginHuawei;
            Button loginHuawei = (Button) rootView.findViewById(id);
            if (loginHuawei == null) {
                break missingId;
            }

            id = R.id.registerEmail;
            Button registerEmail = (Button) rootView.findViewById(id);
            if (registerEmail == null) {
                break missingId;
            }

            id = R.id.textAnd;
            TextView textAnd = (TextView) rootView.findViewById(id);
            if (textAnd == null) {
                break missingId;
            }

            id = R.id.textIAgree;
            TextView textIAgree = (TextView) rootView.findViewById(id);
            if (textIAgree == null) {
                break missingId;
            }

            // This id and the next two use underscores, while their fields are camelCase.
            // Searching the layout for the field name will not find them.
            id = R.id.text_input_layout_password;
            TextInputLayout textInputLayoutPassword = (TextInputLayout) rootView.findViewById(id);
            if (textInputLayoutPassword == null) {
                break missingId;
            }

            id = R.id.text_input_layout_reenter_password;
            TextInputLayout textInputLayoutReenterPassword = (TextInputLayout) rootView.findViewById(id);
            if (textInputLayoutReenterPassword == null) {
                break missingId;
            }

            id = R.id.text_input_layout_username;
            TextInputLayout textInputLayoutUsername = (TextInputLayout) rootView.findViewById(id);
            if (textInputLayoutUsername == null) {
                break missingId;
            }

            id = R.id.textPrivacyPolicyLink;
            TextView textPrivacyPolicyLink = (TextView) rootView.findViewById(id);
            if (textPrivacyPolicyLink == null) {
                break missingId;
            }

            id = R.id.textTermsOfServiceLink;
            TextView textTermsOfServiceLink = (TextView) rootView.findViewById(id);
            if (textTermsOfServiceLink == null) {
                break missingId;
            }

            id = R.id.textToolbarTitle;
            TextView textToolbarTitle = (TextView) rootView.findViewById(id);
            if (textToolbarTitle == null) {
                break missingId;
            }

            id = R.id.textView13;
            TextView textView13 = (TextView) rootView.findViewById(id);
            if (textView13 == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup, so a root of another type passes all
            // lookups and then throws ClassCastException.
            return new ActivityRegisterHuaweiBinding((RelativeLayout) rootView, buttonAlreadyAMember,
                checkBoxAgree, checkBoxSubscribe, coordinatorLayout, editTextPassword,
                editTextReenterPassword, editTextUsername, imageToolbarBack, layoutLeftButton,
                binding_layoutPin, layoutRightButton, layoutUpper, loginFacebook, loginFacebookHide,
                loginHuawei, registerEmail, textAnd, textIAgree, textInputLayoutPassword,
                textInputLayoutReenterPassword, textInputLayoutUsername, textPrivacyPolicyLink,
                textTermsOfServiceLink, textToolbarTitle, textView13, toolbar);
        }
        // getResourceName turns the integer id into its package:type/entry name for the message.
        // An id it cannot resolve makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Reached only through a break. The caller gets an exception naming the first absent id
        // and never a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
