/*
 * Gives typed, non-null references to every view of the activity_coin layout, so screen code never
 * searches the tree itself. Instances are made only through bind, which both inflate overloads end
 * in: inflate builds the view tree from the layout, optionally attaches it to a parent, and bind
 * then looks up each required id in a fixed order and passes the found views to the private
 * constructor. When a lookup comes back null, bind stops at once and throws with that id's
 * resource name, so a returned binding never has a null field. The pin-code area is not kept as a
 * plain view but wrapped in its own ActivityPinCodeBinding.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.SlideInMenuLayout;

/**
 * Each public field is final and set once by the constructor, so the references stay tied to the
 * one view tree passed to bind; inflating again gives a new binding with new views.
 */
public final class ActivityCoinBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to RelativeLayout; it is private and exposed only through
     * getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonBuy;

    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final ImageView imageChangeCurrency;

    @NonNull
    public final ImageView imageCoin;

    @NonNull
    public final ImageView imageCoinHiddenMenu;

    @NonNull
    public final ImageView imagePercentArrow;

    @NonNull
    public final ImageView imageStarred;

    @NonNull
    public final ImageView imageToolbarBack;

    @NonNull
    public final LinearLayout layoutAllHeader;

    @NonNull
    public final LinearLayout layoutButtonsBar;

    @NonNull
    public final RelativeLayout layoutGoToExchanges;

    @NonNull
    public final RelativeLayout layoutGoToGeneral;

    @NonNull
    public final RelativeLayout layoutGoToNews;

    @NonNull
    public final RelativeLayout layoutGoToPredictions;

    @NonNull
    public final LinearLayout layoutHeader;

    @NonNull
    public final LinearLayout layoutLeftButton;

    /**
     * Declared as the project's own SlideInMenuLayout class, so the view under this id in the
     * layout must be that class or a subclass, or the cast in bind fails.
     */
    @NonNull
    public final SlideInMenuLayout layoutMenuThatSlidesIn;

    /**
     * A nested binding rather than a View: bind finds the view with id layoutPin and wraps it with
     * ActivityPinCodeBinding.bind, and the result is stored here.
     */
    @NonNull
    public final ActivityPinCodeBinding layoutPin;

    @NonNull
    public final LinearLayout layoutRightButton;

    @NonNull
    public final LinearLayout lineExhanges;

    @NonNull
    public final LinearLayout lineGeneral;

    @NonNull
    public final LinearLayout lineNews;

    @NonNull
    public final LinearLayout linePredictions;

    @NonNull
    public final TextView textBitcoinPercent;

    @NonNull
    public final TextView textBitcoinValue;

    @NonNull
    public final TextView textChangePercent;

    @NonNull
    public final TextView textCurrentPrice;

    @NonNull
    public final TextView textEthereumPercent;

    @NonNull
    public final TextView textEthereumValue;

    @NonNull
    public final TextView textGoToExchanges;

    @NonNull
    public final TextView textGoToGeneral;

    @NonNull
    public final TextView textGoToNews;

    @NonNull
    public final TextView textGoToPredictions;

    @NonNull
    public final TextView textLastPeriod;

    @NonNull
    public final TextView textToolbarTitle;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so bind is the only way to get an instance; it stores its arguments without checks
     * and relies on bind having already rejected every null lookup.
     */
    private ActivityCoinBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonBuy,
            @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull ImageView imageChangeCurrency, @NonNull ImageView imageCoin,
            @NonNull ImageView imageCoinHiddenMenu, @NonNull ImageView imagePercentArrow,
            @NonNull ImageView imageStarred, @NonNull ImageView imageToolbarBack,
            @NonNull LinearLayout layoutAllHeader, @NonNull LinearLayout layoutButtonsBar,
            @NonNull RelativeLayout layoutGoToExchanges, @NonNull RelativeLayout layoutGoToGeneral,
            @NonNull RelativeLayout layoutGoToNews, @NonNull RelativeLayout layoutGoToPredictions,
            @NonNull LinearLayout layoutHeader, @NonNull LinearLayout layoutLeftButton,
            @NonNull SlideInMenuLayout layoutMenuThatSlidesIn, @NonNull ActivityPinCodeBinding layoutPin,
            @NonNull LinearLayout layoutRightButton, @NonNull LinearLayout lineExhanges,
            @NonNull LinearLayout lineGeneral, @NonNull LinearLayout lineNews,
            @NonNull LinearLayout linePredictions, @NonNull TextView textBitcoinPercent,
            @NonNull TextView textBitcoinValue, @NonNull TextView textChangePercent,
            @NonNull TextView textCurrentPrice, @NonNull TextView textEthereumPercent,
            @NonNull TextView textEthereumValue, @NonNull TextView textGoToExchanges,
            @NonNull TextView textGoToGeneral, @NonNull TextView textGoToNews,
            @NonNull TextView textGoToPredictions, @NonNull TextView textLastPeriod,
            @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.buttonBuy = buttonBuy;
        this.coordinatorLayout = coordinatorLayout;
        this.imageChangeCurrency = imageChangeCurrency;
        this.imageCoin = imageCoin;
        this.imageCoinHiddenMenu = imageCoinHiddenMenu;
        this.imagePercentArrow = imagePercentArrow;
        this.imageStarred = imageStarred;
        this.imageToolbarBack = imageToolbarBack;
        this.layoutAllHeader = layoutAllHeader;
        this.layoutButtonsBar = layoutButtonsBar;
        this.layoutGoToExchanges = layoutGoToExchanges;
        this.layoutGoToGeneral = layoutGoToGeneral;
        this.layoutGoToNews = layoutGoToNews;
        this.layoutGoToPredictions = layoutGoToPredictions;
        this.layoutHeader = layoutHeader;
        this.layoutLeftButton = layoutLeftButton;
        this.layoutMenuThatSlidesIn = layoutMenuThatSlidesIn;
        this.layoutPin = layoutPin;
        this.layoutRightButton = layoutRightButton;
        this.lineExhanges = lineExhanges;
        this.lineGeneral = lineGeneral;
        this.lineNews = lineNews;
        this.linePredictions = linePredictions;
        this.textBitcoinPercent = textBitcoinPercent;
        this.textBitcoinValue = textBitcoinValue;
        this.textChangePercent = textChangePercent;
        this.textCurrentPrice = textCurrentPrice;
        this.textEthereumPercent = textEthereumPercent;
        this.textEthereumValue = textEthereumValue;
        this.textGoToExchanges = textGoToExchanges;
        this.textGoToGeneral = textGoToGeneral;
        this.textGoToNews = textGoToNews;
        this.textGoToPredictions = textGoToPredictions;
        this.textLastPeriod = textLastPeriod;
        this.textToolbarTitle = textToolbarTitle;
        this.toolbar = toolbar;
    }

    /**
     * Returns the same stored root on every call, which is the view given to bind, not any parent
     * it was attached to.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout parameters from the layout file are not resolved against
     * any container and nothing is attached; the caller must place getRoot() somewhere itself, for
     * example as an activity's content view.
     */
    @NonNull
    public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can create layout parameters suited to it;
        // attachment is always false here and is done by hand below, so the returned root is the
        // inflated layout and not the parent.
        View root = inflater.inflate(R.layout.activity_coin, parent, false);
        // Precondition: when attachToParent is true the parent must not be null, or addView throws
        // a NullPointerException before bind is reached.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree whose root is a RelativeLayout and that contains all the ids below;
     * it does not inflate anything itself.
     */
    @NonNull
    public static ActivityCoinBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the id being looked up when a break happens is
        // still known on the error path after it.
        int id;
        // Any break leaves this block, skips the return at its end and falls through to the
        // exception below.
        missingId: {
            // The id is set before each lookup, so after a break it names the view that failed.
            // Example: if buttonBuy is found but coordinatorLayout is not, id holds
            // R.id.coordinatorLayout and the message names that view.
            id = R.id.buttonBuy;
            // findViewById searches the root and all its descendants; if a view with this id
            // exists but is of another class, the cast throws ClassCastException instead of taking
            // the missing-id path.
            Button buttonBuy = (Button) rootView.findViewById(id);
            if (buttonBuy == null) {
                break missingId;
            }

            id = R.id.coordinatorLayout;
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView.findViewById(id);
            if (coordinatorLayout == null) {
                break missingId;
            }

            id = R.id.imageChangeCurrency;
            ImageView imageChangeCurrency = (ImageView) rootView.findViewById(id);
            if (imageChangeCurrency == null) {
                break missingId;
            }

            id = R.id.imageCoin;
            ImageView imageCoin = (ImageView) rootView.findViewById(id);
            if (imageCoin == null) {
                break missingId;
            }

            id = R.id.imageCoinHiddenMenu;
            ImageView imageCoinHiddenMenu = (ImageView) rootView.findViewById(id);
            if (imageCoinHiddenMenu == null) {
                break missingId;
            }

            id = R.id.imagePercentArrow;
            ImageView imagePercentArrow = (ImageView) rootView.findViewById(id);
            if (imagePercentArrow == null) {
                break missingId;
            }

            id = R.id.imageStarred;
            ImageView imageStarred = (ImageView) rootView.findViewById(id);
            if (imageStarred == null) {
                break missingId;
            }

            id = R.id.imageToolbarBack;
            ImageView imageToolbarBack = (ImageView) rootView.findViewById(id);
            if (imageToolbarBack == null) {
                break missingId;
            }

            id = R.id.layoutAllHeader;
            LinearLayout layoutAllHeader = (LinearLayout) rootView.findViewById(id);
            if (layoutAllHeader == null) {
                break missingId;
            }

            id = R.id.layoutButtonsBar;
            LinearLayout layoutButtonsBar = (LinearLayout) rootView.findViewById(id);
            if (layoutButtonsBar == null) {
                break missingId;
            }

            id = R.id.layoutGoToExchanges;
            RelativeLayout layoutGoToExchanges = (RelativeLayout) rootView.findViewById(id);
            if (layoutGoToExchanges == null) {
                break missingId;
            }

            id = R.id.layoutGoToGeneral;
            RelativeLayout layoutGoToGeneral = (RelativeLayout) rootView.findViewById(id);
            if (layoutGoToGeneral == null) {
                break missingId;
            }

            id = R.id.layoutGoToNews;
            RelativeLayout layoutGoToNews = (RelativeLayout) rootView.findViewById(id);
            if (layoutGoToNews == null) {
                break missingId;
            }

            id = R.id.layoutGoToPredictions;
            RelativeLayout layoutGoToPredictions = (RelativeLayout) rootView.findViewById(id);
            if (layoutGoToPredictions == null) {
                break missingId;
            }

            id = R.id.layoutHeader;
            LinearLayout layoutHeader = (LinearLayout) rootView.findViewById(id);
            if (layoutHeader == null) {
                break missingId;
            }

            id = R.id.layoutLeftButton;
            LinearLayout layoutLeftButton = (LinearLayout) rootView.findViewById(id);
            if (layoutLeftButton == null) {
                break missingId;
            }

            id = R.id.layoutMenuThatSlidesIn;
            SlideInMenuLayout layoutMenuThatSlidesIn = (SlideInMenuLayout) rootView.findViewById(id);
            if (layoutMenuThatSlidesIn == null) {
                break missingId;
            }

            id = R.id.layoutPin;
            // Fetched as a plain View because it is handed to the nested binding's bind rather
            // than stored as a widget.
            View layoutPin = rootView.findViewById(id);
            if (layoutPin == null) {
                break missingId;
            }
            // The nested bind runs here, between lookups, so any exception it throws propagates at
            // this point, before the ids after layoutPin are checked.
            ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

            id = R.id.layoutRightButton;
            LinearLayout layoutRightButton = (LinearLayout) rootView.findViewById(id);
            if (layoutRightButton == null) {
                break missingId;
            }

            id = R.id.lineExhanges;
            LinearLayout lineExhanges = (LinearLayout) rootView.findViewById(id);
            if (lineExhanges == null) {
                break missingId;
            }

            id = R.id.lineGeneral;
            LinearLayout lineGeneral = (LinearLayout) rootView.findViewById(id);
            if (lineGeneral == null) {
                break missingId;
            }

            id = R.id.lineNews;
            LinearLayout lineNews = (LinearLayout) rootView.findViewById(id);
            if (lineNews == null) {
                break missingId;
            }

            id = R.id.linePredictions;
            LinearLayout linePredictions = (LinearLayout) rootView.findViewById(id);
            if (linePredictions == null) {
                break missingId;
            }

            id = R.id.textBitcoinPercent;
            TextView textBitcoinPercent = (TextView) rootView.findViewById(id);
            if (textBitcoinPercent == null) {
                break missingId;
            }

            id = R.id.textBitcoinValue;
            TextView textBitcoinValue = (TextView) rootView.findViewById(id);
            if (textBitcoinValue == null) {
                break missingId;
            }

            id = R.id.textChangePercent;
            TextView textChangePercent = (TextView) rootView.findViewById(id);
            if (textChangePercent == null) {
                break missingId;
            }

            id = R.id.textCurrentPrice;
            TextView textCurrentPrice = (TextView) rootView.findViewById(id);
            if (textCurrentPrice == null) {
                break missingId;
            }

            id = R.id.textEthereumPercent;
            TextView textEthereumPercent = (TextView) rootView.findViewById(id);
            if (textEthereumPercent == null) {
                break missingId;
            }

            id = R.id.textEthereumValue;
            TextView textEthereumValue = (TextView) rootView.findViewById(id);
            if (textEthereumValue == null) {
                break missingId;
            }

            id = R.id.textGoToExchanges;
            TextView textGoToExchanges = (TextView) rootView.findViewById(id);
            if (textGoToExchanges == null) {
                break missingId;
            }

            id = R.id.textGoToGeneral;
            TextView textGoToGeneral = (TextView) rootView.findViewById(id);
            if (textGoToGeneral == null) {
                break missingId;
            }

            id = R.id.textGoToNews;
            TextView textGoToNews = (TextView) rootView.findViewById(id);
            if (textGoToNews == null) {
                break missingId;
            }

            id = R.id.textGoToPredictions;
            TextView textGoToPredictions = (TextView) rootView.findViewById(id);
            if (textGoToPredictions == null) {
                break missingId;
            }

            id = R.id.textLastPeriod;
            TextView textLastPeriod = (TextView) rootView.findViewById(id);
            if (textLastPeriod == null) {
                break missingId;
            }

            id = R.id.textToolbarTitle;
            TextView textToolbarTitle = (TextView) rootView.findViewById(id);
            if (textToolbarTitle == null) {
                break missingId;
            }

            // Last required id; getting past this check means every lookup above returned a view.
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout only now, so a root of another class fails with
            // ClassCastException even after all child lookups succeed.
            return new ActivityCoinBinding((RelativeLayout) rootView, buttonBuy, coordinatorLayout,
                    imageChangeCurrency, imageCoin, imageCoinHiddenMenu, imagePercentArrow,
                    imageStarred, imageToolbarBack, layoutAllHeader, layoutButtonsBar,
                    layoutGoToExchanges, layoutGoToGeneral, layoutGoToNews, layoutGoToPredictions,
                    layoutHeader, layoutLeftButton, layoutMenuThatSlidesIn, binding_layoutPin,
                    layoutRightButton, lineExhanges, lineGeneral, lineNews, linePredictions,
                    textBitcoinPercent, textBitcoinValue, textChangePercent, textCurrentPrice,
                    textEthereumPercent, textEthereumValue, textGoToExchanges, textGoToGeneral,
                    textGoToNews, textGoToPredictions, textLastPeriod, textToolbarTitle, toolbar);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // package:type/entry name, such as one ending in id/toolbar, so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so callers get either a binding with every field set
        // or an exception that names the first missing id in lookup order.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
