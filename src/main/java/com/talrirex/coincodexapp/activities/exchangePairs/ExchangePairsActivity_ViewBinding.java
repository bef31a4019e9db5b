/*
 * Looks up the views of an ExchangePairsActivity by id, writes each one into the activity field of
 * the same role, and clears every one of them in unbind. The one-argument constructor searches the
 * window decor view, so the content view has to be set first; the two-argument one searches the
 * given root. Every lookup is required. A missing id, or a view of an unexpected class, ends
 * construction with an exception naming the field, so a layout change that drops or retypes any of
 * these views breaks the screen as soon as it is bound. Field names and ids match, except for the
 * few marked below.
 */
package com.talrirex.coincodexapp.activities.exchangePairs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.EditTextV2;
import com.talrirex.coincodexapp.views.LockableScrollView;

import at.blogc.android.views.ExpandableTextView;

public class ExchangePairsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. unbind nulls it and treats a null here as a second call.
   */
  private ExchangePairsActivity target;

  public ExchangePairsActivity_ViewBinding(ExchangePairsActivity target) {
    // Requires the layout to be set on the activity already, because the decor view is what gets
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ExchangePairsActivity_ViewBinding(ExchangePairsActivity target, View source) {
    this.target = target;

    // Each cast is checked during the lookup against the class in the last argument, so the layout
    // must declare that class or a subclass of it.
    target.layoutInvisibleTillDetails = Utils.findRequiredViewAsType(source, R.id.layoutInvisibleTillDetails, "field 'layoutInvisibleTillDetails'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", LinearLayout.class);
    target.lineGeneral = Utils.findRequiredViewAsType(source, R.id.lineGeneral, "field 'lineGeneral'", LinearLayout.class);
    // lineExhanges is spelled the same way in the field and the id, so a rename has to change both
    // the layout id and the activity field.
    target.lineExhanges = Utils.findRequiredViewAsType(source, R.id.lineExhanges, "field 'lineExhanges'", LinearLayout.class);
    // layoutGeneral must be the app's LockableScrollView in the layout; a plain ScrollView fails
    // the type check.
    target.layoutGeneral = Utils.findRequiredViewAsType(source, R.id.layoutGeneral, "field 'layoutGeneral'", LockableScrollView.class);
    target.layoutChecks = Utils.findRequiredViewAsType(source, R.id.layoutChecks, "field 'layoutChecks'", LinearLayout.class);
    target.textFeatures = Utils.findRequiredViewAsType(source, R.id.textFeatures, "field 'textFeatures'", TextView.class);
    target.imageTrusted = Utils.findRequiredViewAsType(source, R.id.imageTrusted, "field 'imageTrusted'", ImageView.class);
    target.textTrusted = Utils.findRequiredViewAsType(source, R.id.textTrusted, "field 'textTrusted'", TextView.class);
    target.textCurrentPrice = Utils.findRequiredViewAsType(source, R.id.textCurrentPrice, "field 'textCurrentPrice'", TextView.class);
    target.textToolbarTitle = Utils.findRequiredViewAsType(source, R.id.textToolbarTitle, "field 'textToolbarTitle'", TextView.class);
    // Each sort column has three views: an arrow image, a label and the clickable container.
    target.imageSortCoin = Utils.findRequiredViewAsType(source, R.id.imageSortCoin, "field 'imageSortCoin'", ImageView.class);
    target.textSortCoin = Utils.findRequiredViewAsType(source, R.id.textSortCoin, "field 'textSortCoin'", TextView.class);
    target.layoutSortCoin = Utils.findRequiredViewAsType(source, R.id.layoutSortCoin, "field 'layoutSortCoin'", LinearLayout.class);
    target.imageSortPrice = Utils.findRequiredViewAsType(source, R.id.imageSortPrice, "field 'imageSortPrice'", ImageView.class);
    target.textSortPrice = Utils.findRequiredViewAsType(source, R.id.textSortPrice, "field 'textSortPrice'", TextView.class);
    // The price column's container field is bound from the layoutSortCenter id, not from an id
    // named after the field.
    target.layoutSortPrice = Utils.findRequiredViewAsType(source, R.id.layoutSortCenter, "field 'layoutSortPrice'", LinearLayout.class);
    target.imageSortVolume = Utils.findRequiredViewAsType(source, R.id.imageSortVolume, "field 'imageSortVolume'", ImageView.class);
    target.textSortVolume = Utils.findRequiredViewAsType(source, R.id.textSortVolume, "field 'textSortVolume'", TextView.class);
    // Likewise, the volume column's container comes from the layoutSortRight id.
    target.layoutSortVolume = Utils.findRequiredViewAsType(source, R.id.layoutSortRight, "field 'layoutSortVolume'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.imageCoin = Utils.findRequiredViewAsType(source, R.id.imageCoin, "field 'imageCoin'", ImageView.class);
    target.buttonBuy = Utils.findRequiredViewAsType(source, R.id.buttonBuy, "field 'buttonBuy'", Button.class);
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.textGoToGeneral = Utils.findRequiredViewAsType(source, R.id.textGoToGeneral, "field 'textGoToGeneral'", TextView.class);
    target.layoutGoToGeneral = Utils.findRequiredViewAsType(source, R.id.layoutGoToGeneral, "field 'layoutGoToGeneral'", LinearLayout.class);
    target.textGoToExchanges = Utils.findRequiredViewAsType(source, R.id.textGoToExchanges, "field 'textGoToExchanges'", TextView.class);
    target.layoutGoToExchanges = Utils.findRequiredViewAsType(source, R.id.layoutGoToExchanges, "field 'layoutGoToExchanges'", LinearLayout.class);
    // edittextSearch is filled from the edittextSearchExchanges id and must be the app's
    // EditTextV2 class.
    target.edittextSearch = Utils.findRequiredViewAsType(source, R.id.edittextSearchExchanges, "field 'edittextSearch'", EditTextV2.class);
    target.spinnerMarket = Utils.findRequiredViewAsType(source, R.id.spinnerMarket, "field 'spinnerMarket'", Spinner.class);
    // The eight numbered image and text fields are bound one to one by their number, each from the
    // id with the same name.
    target.imageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'imageView1'", ImageView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.imageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'imageView3'", ImageView.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.imageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'imageView4'", ImageView.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.imageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'imageView5'", ImageView.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.imageView7 = Utils.findRequiredViewAsType(source, R.id.imageView7, "field 'imageView7'", ImageView.class);
    target.textView7 = Utils.findRequiredViewAsType(source, R.id.textView7, "field 'textView7'", TextView.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.textView8 = Utils.findRequiredViewAsType(source, R.id.textView8, "field 'textView8'", TextView.class);
    target.textUsefulLinks = Utils.findRequiredViewAsType(source, R.id.textUsefulLinks, "field 'textUsefulLinks'", TextView.class);
    target.layoutLineAbout = Utils.findRequiredViewAsType(source, R.id.layoutLineAbout, "field 'layoutLineAbout'", LinearLayout.class);
    // textLineAbout must be the library's ExpandableTextView, not a plain TextView, or the lookup
    // fails.
    target.textLineAbout = Utils.findRequiredViewAsType(source, R.id.textLineAbout, "field 'textLineAbout'", ExpandableTextView.class);
    // Each link row from website through Discord is a plain LinearLayout, bound from the id
    // matching its field name.
    target.layoutLineWebsite = Utils.findRequiredViewAsType(source, R.id.layoutLineWebsite, "field 'layoutLineWebsite'", LinearLayout.class);
    target.layoutLineWhitepaper = Utils.findRequiredViewAsType(source, R.id.layoutLineWhitepaper, "field 'layoutLineWhitepaper'", LinearLayout.class);
    target.layoutLineExplorer = Utils.findRequiredViewAsType(source, R.id.layoutLineExplorer, "field 'layoutLineExplorer'", LinearLayout.class);
    target.layoutLineFacebook = Utils.findRequiredViewAsType(source, R.id.layoutLineFacebook, "field 'layoutLineFacebook'", LinearLayout.class);
    target.layoutLineTwitter = Utils.findRequiredViewAsType(source, R.id.layoutLineTwitter, "field 'layoutLineTwitter'", LinearLayout.class);
    target.layoutLineReddit = Utils.findRequiredViewAsType(source, R.id.layoutLineReddit, "field 'layoutLineReddit'", LinearLayout.class);
    target.layoutLineGithub = Utils.findRequiredViewAsType(source, R.id.layoutLineGithub, "field 'layoutLineGithub'", LinearLayout.class);
    target.layoutLineChat = Utils.findRequiredViewAsType(source, R.id.layoutLineChat, "field 'layoutLineChat'", LinearLayout.class);
    target.layoutLineMedium = Utils.findRequiredViewAsType(source, R.id.layoutLineMedium, "field 'layoutLineMedium'", LinearLayout.class);
    target.layoutLineYoutube = Utils.findRequiredViewAsType(source, R.id.layoutLineYoutube, "field 'layoutLineYoutube'", LinearLayout.class);
    target.layoutLineEmail = Utils.findRequiredViewAsType(source, R.id.layoutLineEmail, "field 'layoutLineEmail'", LinearLayout.class);
    target.layoutLineTelegram = Utils.findRequiredViewAsType(source, R.id.layoutLineTelegram, "field 'layoutLineTelegram'", LinearLayout.class);
    target.layoutLineInstagram = Utils.findRequiredViewAsType(source, R.id.layoutLineInstagram, "field 'layoutLineInstagram'", LinearLayout.class);
    target.layoutLineLinkedin = Utils.findRequiredViewAsType(source, R.id.layoutLineLinkedin, "field 'layoutLineLinkedin'", LinearLayout.class);
    target.layoutLineDiscord = Utils.findRequiredViewAsType(source, R.id.layoutLineDiscord, "field 'layoutLineDiscord'", LinearLayout.class);
    target.layoutExchanges = Utils.findRequiredViewAsType(source, R.id.layoutExchanges, "field 'layoutExchanges'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ExchangePairsActivity target = this.target;
    // Only one unbind is allowed per instance; a second call throws because the first one nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so the binding stops referring to the
    // activity even if a later line throws.
    this.target = null;

    // Each field set in the constructor is cleared here in the same order. A field added there
    // must be added here too, or the activity keeps holding that view after unbind.
    target.layoutInvisibleTillDetails = null;
    target.layoutMain = null;
    target.lineGeneral = null;
    target.lineExhanges = null;
    target.layoutGeneral = null;
    target.layoutChecks = null;
    target.textFeatures = null;
    target.imageTrusted = null;
    target.textTrusted = null;
    target.textCurrentPrice = null;
    target.textToolbarTitle = null;
    target.imageSortCoin = null;
    target.textSortCoin = null;
    target.layoutSortCoin = null;
    target.imageSortPrice = null;
    target.textSortPrice = null;
    target.layoutSortPrice = null;
    target.imageSortVolume = null;
    target.textSortVolume = null;
    target.layoutSortVolume = null;
    target.recyclerView = null;
    target.imageCoin = null;
    target.buttonBuy = null;
    target.layoutLeftButton = null;
    target.textGoToGeneral = null;
    target.layoutGoToGeneral = null;
    target.textGoToExchanges = null;
    target.layoutGoToExchanges = null;
    target.edittextSearch = null;
    target.spinnerMarket = null;
    target.imageView1 = null;
    target.textView1 = null;
    target.imageView2 = null;
    target.textView2 = null;
    target.imageView3 = null;
    target.textView3 = null;
    target.imageView4 = null;
    target.textView4 = null;
    target.imageView5 = null;
    target.textView5 = null;
    target.imageView6 = null;
    target.textView6 = null;
    target.imageView7 = null;
    target.textView7 = null;
    target.imageView8 = null;
    target.textView8 = null;
    target.textUsefulLinks = null;
    target.layoutLineAbout = null;
    target.textLineAbout = null;
    target.layoutLineWebsite = null;
    target.layoutLineWhitepaper = null;
    target.layoutLineExplorer = null;
    target.layoutLineFacebook = null;
    target.layoutLineTwitter = null;
    target.layoutLineReddit = null;
    target.layoutLineGithub = null;
    target.layoutLineChat = null;
    target.layoutLineMedium = null;
    target.layoutLineYoutube = null;
    target.layoutLineEmail = null;
    target.layoutLineTelegram = null;
    target.layoutLineInstagram = null;
    target.layoutLineLinkedin = null;
    target.layoutLineDiscord = null;
    target.layoutExchanges = null;
  }
}
