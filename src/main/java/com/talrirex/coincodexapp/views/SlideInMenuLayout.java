/*
 * Builds and shows a modal menu inside this LinearLayout. The menu has a header with a title, an
 * optional remote icon and a back button, then an optional description, one row per
 * MenuButtonItem, and optionally one ad row for a coin. setPropertiesAndShow stores its arguments
 * in fields, inflates the rows and wires their listeners. It then fades in a dimmed backdrop while
 * the content plays the caller's show animation. Tapping back, the backdrop, or a row when
 * hideOnClick is true calls closeView, which fades the backdrop out, plays the hide animation,
 * then removes all children and clears the stored fields.
 */
package com.talrirex.coincodexapp.views;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.MenuButtonItem;

import io.realm.Realm;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

// slide in menu with tap to dismiss elements
// title, icon, backicon, callback of backicon, items (icon, name, callback), optional background color for menu, close on click true/false

public class SlideInMenuLayout extends LinearLayout {

    /**
     * Kept from the constructor; used for inflating, for Glide loads and for starting the ad link
     * intent.
     */
    private Context context;
    private String title;
    private String icon;
    private Drawable backIcon;
    private Handler.Callback backCallback;
    private ArrayList<MenuButtonItem> buttonItems;
    /**
     * Layout resource applied to the menu content panel; null leaves the inflated layout's own
     * background.
     */
    private Integer backgroundResource;
    /**
     * Final alpha of the dimmed backdrop, set as the view alpha just before the fade-in runs.
     */
    private Float backgroundTransparency;
    private Animation animationShow;
    private Animation animationHide;
    /**
     * The tap-to-dismiss backdrop; closeView fades this view out, and it is not cleared on close.
     */
    private LinearLayout layoutBackgroundOfMenu;
    /**
     * Duration of both the backdrop fade-in and fade-out.
     */
    private Integer millisecondsForBackground = 150;
    /**
     * Field copy only. The row listeners read the final parameter of the same name, so nulling
     * this field in closeView does not change rows that are already built.
     */
    private Boolean hideOnClick;

    /**
     * Each constructor only stores the context; nothing is shown until setPropertiesAndShow runs.
     */
    public SlideInMenuLayout(Context context) {
        super(context);
        this.context = context;
    }

    public SlideInMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SlideInMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public SlideInMenuLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * Shows the menu without description text by delegating with description set to null.
     */
    public void setPropertiesAndShow(String title, String icon, Drawable backIcon, final Handler.Callback backCallback,
                                     ArrayList<MenuButtonItem> buttonItems, Integer backgroundResource, final Float backgroundTransparency,
                                     Animation animationShow, Animation animationHide, final Boolean hideOnClick, final String nativeAdSymbol) {
        setPropertiesAndShow(title,icon,backIcon,backCallback,buttonItems,backgroundResource,backgroundTransparency,animationShow,animationHide,hideOnClick,nativeAdSymbol,null);
    }

    /**
     * buttonItems and animationShow must be non-null, and backgroundTransparency must not be null
     * because it is unboxed near the end. Each item's callback is invoked without a null check.
     * Each call adds another panel to this layout, so calling it again before closeView finishes
     * leaves two menus stacked.
     */
    public void setPropertiesAndShow(String title, String icon, Drawable backIcon, final Handler.Callback backCallback,
                                     ArrayList<MenuButtonItem> buttonItems, Integer backgroundResource, final Float backgroundTransparency,
                                     Animation animationShow, Animation animationHide, final Boolean hideOnClick, final String nativeAdSymbol, final String description) {
        this.title = title;
        this.icon = icon;
        this.backIcon = backIcon;
        this.backCallback = backCallback;
        this.buttonItems = buttonItems;
        this.backgroundResource = backgroundResource;
        this.backgroundTransparency = backgroundTransparency;
        this.animationShow = animationShow;
        this.animationHide = animationHide;
        this.hideOnClick = hideOnClick;

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false, so nothing is shown yet; the panel is added with addView only
        // after every row is built.
        View view = inflater.inflate(R.layout.layout_menu, this, false);
        LinearLayout layoutSlideInMenu = (LinearLayout) view.findViewById(R.id.layoutSlideInMenu);

        ((TextView) layoutSlideInMenu.findViewById(R.id.textMenuTitle)).setText(this.title);

        // A null icon hides the image with GONE so the title takes its space; otherwise Glide
        // loads the string asynchronously.
        if (this.icon != null) {
            Glide.with(this.context).load(this.icon).into(((ImageView) layoutSlideInMenu.findViewById(R.id.imageMenuIcon)));
        }
        else {
            ((ImageView) layoutSlideInMenu.findViewById(R.id.imageMenuIcon)).setVisibility(View.GONE);
        }

        ((ImageView) layoutSlideInMenu.findViewById(R.id.imageBackIcon)).setImageDrawable(this.backIcon);
        ((LinearLayout) layoutSlideInMenu.findViewById(R.id.layoutBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A back-button tap notifies the caller with an empty Message before the close
                // animation starts.
                if (backCallback != null) {
                    backCallback.handleMessage(new Message());
                }
                closeView();
            }
        });

        LinearLayout layoutMenuContent = (LinearLayout) layoutSlideInMenu.findViewById(R.id.layoutMenuContent);
        if (this.backgroundResource != null) { layoutMenuContent.setBackgroundResource(this.backgroundResource); }

        this.layoutBackgroundOfMenu = (LinearLayout) layoutSlideInMenu.findViewById(R.id.layoutBackgroundOfMenu);
        // The backdrop starts invisible so nothing flashes before the fade-in below sets its real
        // alpha.
        this.layoutBackgroundOfMenu.setAlpha(0.0f);
        // Tapping the dimmed area outside the content behaves exactly like the back button.
        this.layoutBackgroundOfMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (backCallback != null) {
                    backCallback.handleMessage(new Message());
                }
                closeView();
            }
        });

        LinearLayout layoutButtons = (LinearLayout) layoutSlideInMenu.findViewById(R.id.layoutButtons);
        // Cleared so that only rows built by this call appear, even if the inflated layout holds
        // children.
        layoutButtons.removeAllViews();

        // When a description is given it is added first, so it sits above all button rows.
        if(description != null) {
            View buttonsView = inflater.inflate(R.layout.layout_menu_description, layoutButtons, false);
            ((TextView) buttonsView.findViewById(R.id.textDescription)).setText(description);
            layoutButtons.addView(buttonsView);
        }

        for (int i = 0; i < this.buttonItems.size(); i++) {
            View v = inflater.inflate(R.layout.layout_menu_item, layoutButtons, false);

            final String buttonTitle = this.buttonItems.get(i).getTitle();
            ((TextView) v.findViewById(R.id.textButtonTitle)).setText(buttonTitle);

            Drawable buttonIcon = this.buttonItems.get(i).getIcon();
            // A missing icon uses INVISIBLE rather than GONE, so titles stay aligned with rows
            // that do have icons.
            if (buttonIcon != null) {
                ((ImageView) v.findViewById(R.id.imageButtonIcon)).setVisibility(View.VISIBLE);
                ((ImageView) v.findViewById(R.id.imageButtonIcon)).setImageDrawable(buttonIcon);
            }
            else {
                ((ImageView) v.findViewById(R.id.imageButtonIcon)).setVisibility(View.INVISIBLE);
            }

            // Captured per row, so each listener calls its own item's callback.
            final Handler.Callback callbackOfButton = this.buttonItems.get(i).getCallback();
            ((LinearLayout) v.findViewById(R.id.layoutButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item's callback runs first. The menu closes only when hideOnClick is
                    // true, so with false it stays open for more taps. hideOnClick must be
                    // non-null whenever a row is tapped.
                    callbackOfButton.handleMessage(new Message());
                    if (hideOnClick) {
                        closeView();
                    }
                }
            });


            layoutButtons.addView(v);
        }
        
        // A non-null symbol appends one ad row after the regular items. Any exception in this
        // block is printed, and the menu still shows without that row.
        if(nativeAdSymbol != null) {

            // Opens a Realm for this thread and passes the enclosing method's name, which is read
            // by reflection on an anonymous class; the finally block closes it.
            Realm realmInThread = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object(){}.getClass().getEnclosingMethod().getName());
            try {
                // When no coin matches, coin is null, so the next line throws and the catch below
                // skips the ad row.
                Coin coin = realmInThread.where(Coin.class).equalTo("symbol", nativeAdSymbol).findFirst();

                // Cached ad JSON builds the row synchronously. Otherwise a placeholder row is
                // added now and filled when the web request answers.
                if(coin.getNativeAd() != null) {
                    final JSONObject jsonObject = new JSONObject(coin.getNativeAd());

                    View v = inflater.inflate(R.layout.layout_menu_item, layoutButtons, false);

                    // getString throws JSONException for any missing key, so "label", "text" and
                    // "icon" must all be present. If one is missing, the row is never added and no
                    // impression is reported, because addView and the report come later.
                    final String labelOfButton = jsonObject.getString("label");
                    String adTitle = jsonObject.getString("text");
                    ((TextView) v.findViewById(R.id.textButtonTitle)).setText(adTitle);
                    // "color" takes precedence over "xcolor"; with neither, the layout's text
                    // color stays. Color.parseColor throws on a string it cannot parse, which also
                    // drops the row.
                    if(jsonObject.has("color")) {
                        ((TextView) v.findViewById(R.id.textButtonTitle)).setTextColor(Color.parseColor(jsonObject.getString("color")));
                    }
                    else if (jsonObject.has("xcolor")) {
                        ((TextView) v.findViewById(R.id.textButtonTitle)).setTextColor(Color.parseColor(jsonObject.getString("xcolor")));
                    }

                    String adIcon = jsonObject.getString("icon");
                    if (adIcon != null) {
                        ((ImageView) v.findViewById(R.id.imageButtonIcon)).setVisibility(View.VISIBLE);
                        Glide.with(this.context).load(adIcon).into(((ImageView) v.findViewById(R.id.imageButtonIcon)));
                    }
                    else {
                        ((ImageView) v.findViewById(R.id.imageButtonIcon)).setVisibility(View.INVISIBLE);
                    }
                    ((LinearLayout) v.findViewById(R.id.layoutButton)).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Opens the ad link in whichever app handles ACTION_VIEW for that URI.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            try {
                                // A missing "link" key is printed and no activity starts, but the
                                // click is still reported and the menu still closes.
                                i.setData(Uri.parse(jsonObject.getString("link")));
                                context.startActivity(i);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The click report uses the ad's label, not its display text.
                            MainApplication.getInstance().addReport("MainActivity", "NativeAdOptions", "click", labelOfButton);
                            if (hideOnClick) {
                                closeView();
                            }
                        }
                    });

                    layoutButtons.addView(v);

                    // The impression is reported once per menu build, after the row is in the
                    // layout.
                    MainApplication.getInstance().addReport("MainActivity", "NativeAdOptions", "impression", labelOfButton);
                }
                else {
                    // The placeholder is added below with an empty title and a hidden icon, which
                    // fixes its position among the rows before the request returns. The first
                    // callback later fills this same view.
                    final View finalV = inflater.inflate(R.layout.layout_menu_item, layoutButtons, false);
                    // The second Handler.Callback ignores its message; only the first one fills
                    // the placeholder.
                    MainApplication.getInstance().getWebInterface().getCoinNativeAd(
                            coin.getSymbol(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {

                            try {
                                // msg.obj must be a JSONObject. A wrong type or a missing key is
                                // caught below and leaves the placeholder blank.
                                final JSONObject obj = (JSONObject) msg.obj;
                                final View v = finalV;
                                final String label = obj.getString("label");
                                String title = obj.getString("text");
                                ((TextView) v.findViewById(R.id.textButtonTitle)).setText(title);
                                if(obj.has("color")) {
                                    ((TextView) v.findViewById(R.id.textButtonTitle)).setTextColor(Color.parseColor(obj.getString("color")));
                                }
                                else if (obj.has("xcolor")) {
                                    ((TextView) v.findViewById(R.id.textButtonTitle)).setTextColor(Color.parseColor(obj.getString("xcolor")));
                                }
                                String icon = obj.getString("icon");
                                if (icon != null) {
                                    ((ImageView) v.findViewById(R.id.imageButtonIcon)).setVisibility(View.VISIBLE);
                                    Glide.with(context).load(icon).into(((ImageView) v.findViewById(R.id.imageButtonIcon)));
                                }
                                else {
                                    ((ImageView) v.findViewById(R.id.imageButtonIcon)).setVisibility(View.INVISIBLE);
                                }
                                ((LinearLayout) v.findViewById(R.id.layoutButton)).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent i = new Intent(Intent.ACTION_VIEW);
                                        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        try {
                                            i.setData(Uri.parse(obj.getString("link")));
                                            context.startActivity(i);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        MainApplication.getInstance().addReport("MainActivity", "NativeAdOptions", "click", label);
                                        if (hideOnClick) {
                                            closeView();
                                        }
                                    }
                                });
                                // On this path the impression is reported when the data arrives,
                                // not when the menu opens.
                                MainApplication.getInstance().addReport("MainActivity", "NativeAdOptions", "impression", label);
                            }
                            catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            return false;
                        }
                    }, new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            return false;
                        }
                    });
                    ((TextView) finalV.findViewById(R.id.textButtonTitle)).setText("");
                    ((ImageView) finalV.findViewById(R.id.imageButtonIcon)).setVisibility(View.INVISIBLE);
                    layoutButtons.addView(finalV);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            finally {
                // Runs on success and failure alike, so the thread's Realm is closed even when the
                // lookup throws. The async callback uses only the JSON and the views, not the
                // Coin.
                MainApplication.getInstance().getRealmInterface().closeRealmInThread(realmInThread);
            }
        }

        // The panel is attached only after all rows exist, so it appears complete.
        this.addView(layoutSlideInMenu);

        // This empty listener replaces any listener the caller had set on animationShow.
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Animation alpha multiplies with view alpha, so the 0-to-1 fade below ends at
        // backgroundTransparency. For example, with 0.6 the backdrop rises from 0 to 0.6 over 150
        // ms.
        this.layoutBackgroundOfMenu.setAlpha(backgroundTransparency);
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(this.millisecondsForBackground);
        alphaAnimation.setStartOffset(0);
        // fillAfter keeps the final animated alpha once the animation ends instead of letting it
        // snap back.
        alphaAnimation.setFillAfter(true);
        this.layoutBackgroundOfMenu.startAnimation(alphaAnimation);
        // Both animations start together: the content plays the caller's show animation while the
        // backdrop fades in.
        layoutMenuContent.startAnimation(animationShow);
    }

    /**
     * Dismisses in stages. The backdrop fades out over millisecondsForBackground, then
     * animationHide runs on this whole layout, and only after that are children removed and fields
     * cleared.
     */
    private void closeView() {
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(this.millisecondsForBackground);
        alphaAnimation.setStartOffset(0);
        alphaAnimation.setFillAfter(true);
        // Captured so the nested listeners can refer to this layout.
        final SlideInMenuLayout menu = this;
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The hide listener is set when the fade ends and replaces any listener the caller
                // attached to animationHide.
                animationHide.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Removing children drops the inflated panel along with all its listeners.
                        // The layout itself stays in its parent, empty, and can be shown again
                        // with setPropertiesAndShow.
                        menu.removeAllViews();
                        // Cleared so the caller's drawables, callbacks and items are not held
                        // after close; layoutBackgroundOfMenu and context are kept.
                        title = null;
                        icon = null;
                        backIcon = null;
                        backCallback = null;
                        buttonItems = null;
                        backgroundResource = null;
                        backgroundTransparency = null;
                        animationShow = null;
                        animationHide = null;
                        hideOnClick = null;
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                // Runs on this layout rather than the content panel, so the whole menu, header
                // included, moves as one.
                menu.startAnimation(animationHide);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The backdrop fade is the first stage; nothing else happens until it ends.
        this.layoutBackgroundOfMenu.startAnimation(alphaAnimation);
    }
}
