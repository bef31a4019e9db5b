/*
 * Holds typed references to the views of one inflated layout whose root is a LockableScrollView,
 * so callers reach each child through a final field instead of calling findViewById again. Both
 * inflate overloads end in bind. bind looks up every required child by id in a fixed order, stops
 * at the first lookup that returns null, and turns that id into a NullPointerException naming the
 * resource. Only when every lookup succeeds does bind call the private constructor, so an instance
 * never holds a null view, and its fields never change after construction.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import at.blogc.android.views.ExpandableTextView;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.views.LockableScrollView;

/**
 * Implements ViewBinding by returning, from getRoot, the scroll view the binding was built from;
 * callers put that view on screen and reach its children through the public fields.
 */
public final class LayoutExchangeDetailsBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, kept private and exposed only through getRoot, which narrows the
   * return type to LockableScrollView.
   */
  @NonNull
  private final LockableScrollView rootView;

  /**
   * Each public view field is set once in the constructor from a lookup in bind that passed its
   * null check, so reading one never needs a null test; the annotation records that rule for
   * callers.
   */
  @NonNull
  public final ImageView imageChat;

  @NonNull
  public final ImageView imageDiscord;

  @NonNull
  public final ImageView imageEmail;

  @NonNull
  public final ImageView imageExplorer;

  @NonNull
  public final ImageView imageFacebook;

  @NonNull
  public final ImageView imageGithub;

  /**
   * The imageGoTo fields form a second ImageView set whose suffixes match the imageX set above and
   * the layoutLine and textLine sets below; bind looks each one up by its own id, so a layout must
   * contain all of them.
   */
  @NonNull
  public final ImageView imageGoToChat;

  @NonNull
  public final ImageView imageGoToDiscord;

  @NonNull
  public final ImageView imageGoToEmail;

  @NonNull
  public final ImageView imageGoToExplorer;

  @NonNull
  public final ImageView imageGoToFacebook;

  @NonNull
  public final ImageView imageGoToGithub;

  @NonNull
  public final ImageView imageGoToInstagram;

  @NonNull
  public final ImageView imageGoToLinkedin;

  @NonNull
  public final ImageView imageGoToMedium;

  @NonNull
  public final ImageView imageGoToReddit;

  @NonNull
  public final ImageView imageGoToTelegram;

  @NonNull
  public final ImageView imageGoToTwitter;

  @NonNull
  public final ImageView imageGoToWebsite;

  @NonNull
  public final ImageView imageGoToWhitepaper;

  @NonNull
  public final ImageView imageGoToYoutube;

  @NonNull
  public final ImageView imageInstagram;

  @NonNull
  public final ImageView imageLinkedin;

  @NonNull
  public final ImageView imageMedium;

  @NonNull
  public final ImageView imageReddit;

  @NonNull
  public final ImageView imageTelegram;

  @NonNull
  public final ImageView imageTwitter;

  /**
   * imageView1 through imageView8 are required like every other field: a layout without any one of
   * them makes bind throw rather than return a partly filled binding.
   */
  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageWebsite;

  @NonNull
  public final ImageView imageWhitepaper;

  @NonNull
  public final ImageView imageYoutube;

  /**
   * layoutChecks and layoutData are LinearLayout children found by id; their position in bind's
   * order decides which id gets reported when several are absent.
   */
  @NonNull
  public final LinearLayout layoutChecks;

  @NonNull
  public final LinearLayout layoutData;

  /**
   * Not a separate child: bind assigns the root view itself here after casting it, so
   * layoutGeneral and getRoot() are the same object, and a change made through either reaches the
   * one view.
   */
  @NonNull
  public final LockableScrollView layoutGeneral;

  @NonNull
  public final LinearLayout layoutInvisibleTillDetails;

  /**
   * The layoutLine fields are LinearLayout containers, each looked up on its own, so finding a row
   * says nothing about whether the matching image or text view exists; bind checks those
   * separately.
   */
  @NonNull
  public final LinearLayout layoutLineAbout;

  @NonNull
  public final LinearLayout layoutLineChat;

  @NonNull
  public final LinearLayout layoutLineDiscord;

  @NonNull
  public final LinearLayout layoutLineEmail;

  @NonNull
  public final LinearLayout layoutLineExplorer;

  @NonNull
  public final LinearLayout layoutLineFacebook;

  @NonNull
  public final LinearLayout layoutLineGithub;

  @NonNull
  public final LinearLayout layoutLineInstagram;

  @NonNull
  public final LinearLayout layoutLineLinkedin;

  @NonNull
  public final LinearLayout layoutLineMedium;

  @NonNull
  public final LinearLayout layoutLineReddit;

  @NonNull
  public final LinearLayout layoutLineTelegram;

  @NonNull
  public final LinearLayout layoutLineTwitter;

  @NonNull
  public final LinearLayout layoutLineWebsite;

  @NonNull
  public final LinearLayout layoutLineWhitepaper;

  @NonNull
  public final LinearLayout layoutLineYoutube;

  /**
   * textAbout and textFeatures are plain TextViews looked up after every LinearLayout field, so a
   * missing one is reported only once all layout containers were found.
   */
  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textFeatures;

  /**
   * Typed as ExpandableTextView, not TextView, so bind assigns its findViewById result to that
   * subtype; if the view with this id were another class, the assignment would throw
   * ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final ExpandableTextView textLineAbout;

  @NonNull
  public final TextView textLineChat;

  @NonNull
  public final TextView textLineDiscord;

  @NonNull
  public final TextView textLineEmail;

  @NonNull
  public final TextView textLineExplorer;

  @NonNull
  public final TextView textLineFacebook;

  @NonNull
  public final TextView textLineGithub;

  @NonNull
  public final TextView textLineInstagram;

  @NonNull
  public final TextView textLineLinkedin;

  @NonNull
  public final TextView textLineMedium;

  @NonNull
  public final TextView textLineReddit;

  @NonNull
  public final TextView textLineTelegram;

  @NonNull
  public final TextView textLineTwitter;

  @NonNull
  public final TextView textLineWebsite;

  @NonNull
  public final TextView textLineWhitepaper;

  @NonNull
  public final TextView textLineYoutube;

  @NonNull
  public final TextView textUsefulLinks;

  /**
   * textView1 to textView8 are the last lookups in bind, so a layout missing one of them is
   * reported only after every earlier id was found.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * Private, so an instance comes only from bind or inflate, which ensure every argument is
   * non-null. The parameter order must match the argument order of the call at the end of bind:
   * many parameters share a type, so a swap would still compile but wire views to the wrong
   * fields.
   */
  private LayoutExchangeDetailsBinding(@NonNull LockableScrollView rootView,
      @NonNull ImageView imageChat, @NonNull ImageView imageDiscord, @NonNull ImageView imageEmail,
      @NonNull ImageView imageExplorer, @NonNull ImageView imageFacebook,
      @NonNull ImageView imageGithub, @NonNull ImageView imageGoToChat,
      @NonNull ImageView imageGoToDiscord, @NonNull ImageView imageGoToEmail,
      @NonNull ImageView imageGoToExplorer, @NonNull ImageView imageGoToFacebook,
      @NonNull ImageView imageGoToGithub, @NonNull ImageView imageGoToInstagram,
      @NonNull ImageView imageGoToLinkedin, @NonNull ImageView imageGoToMedium,
      @NonNull ImageView imageGoToReddit, @NonNull ImageView imageGoToTelegram,
      @NonNull ImageView imageGoToTwitter, @NonNull ImageView imageGoToWebsite,
      @NonNull ImageView imageGoToWhitepaper, @NonNull ImageView imageGoToYoutube,
      @NonNull ImageView imageInstagram, @NonNull ImageView imageLinkedin,
      @NonNull ImageView imageMedium, @NonNull ImageView imageReddit,
      @NonNull ImageView imageTelegram, @NonNull ImageView imageTwitter,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageWebsite,
      @NonNull ImageView imageWhitepaper, @NonNull ImageView imageYoutube,
      @NonNull LinearLayout layoutChecks, @NonNull LinearLayout layoutData,
      @NonNull LockableScrollView layoutGeneral,
      @NonNull LinearLayout layoutInvisibleTillDetails, @NonNull LinearLayout layoutLineAbout,
      @NonNull LinearLayout layoutLineChat, @NonNull LinearLayout layoutLineDiscord,
      @NonNull LinearLayout layoutLineEmail, @NonNull LinearLayout layoutLineExplorer,
      @NonNull LinearLayout layoutLineFacebook, @NonNull LinearLayout layoutLineGithub,
      @NonNull LinearLayout layoutLineInstagram, @NonNull LinearLayout layoutLineLinkedin,
      @NonNull LinearLayout layoutLineMedium, @NonNull LinearLayout layoutLineReddit,
      @NonNull LinearLayout layoutLineTelegram, @NonNull LinearLayout layoutLineTwitter,
      @NonNull LinearLayout layoutLineWebsite, @NonNull LinearLayout layoutLineWhitepaper,
      @NonNull LinearLayout layoutLineYoutube, @NonNull TextView textAbout,
      @NonNull TextView textFeatures, @NonNull ExpandableTextView textLineAbout,
      @NonNull TextView textLineChat, @NonNull TextView textLineDiscord,
      @NonNull TextView textLineEmail, @NonNull TextView textLineExplorer,
      @NonNull TextView textLineFacebook, @NonNull TextView textLineGithub,
      @NonNull TextView textLineInstagram, @NonNull TextView textLineLinkedin,
      @NonNull TextView textLineMedium, @NonNull TextView textLineReddit,
      @NonNull TextView textLineTelegram, @NonNull TextView textLineTwitter,
      @NonNull TextView textLineWebsite, @NonNull TextView textLineWhitepaper,
      @NonNull TextView textLineYoutube, @NonNull TextView textUsefulLinks,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull TextView textView7, @NonNull TextView textView8) {
    // Plain field copies with no checks; the non-null rule rests entirely on bind having tested
    // each view first.
    this.rootView = rootView;
    this.imageChat = imageChat;
    this.imageDiscord = imageDiscord;
    this.imageEmail = imageEmail;
    this.imageExplorer = imageExplorer;
    this.imageFacebook = imageFacebook;
    this.imageGithub = imageGithub;
    this.imageGoToChat = imageGoToChat;
    this.imageGoToDiscord = imageGoToDiscord;
    this.imageGoToEmail = imageGoToEmail;
    this.imageGoToExplorer = imageGoToExplorer;
    this.imageGoToFacebook = imageGoToFacebook;
    this.imageGoToGithub = imageGoToGithub;
    this.imageGoToInstagram = imageGoToInstagram;
    this.imageGoToLinkedin = imageGoToLinkedin;
    this.imageGoToMedium = imageGoToMedium;
    this.imageGoToReddit = imageGoToReddit;
    this.imageGoToTelegram = imageGoToTelegram;
    this.imageGoToTwitter = imageGoToTwitter;
    this.imageGoToWebsite = imageGoToWebsite;
    this.imageGoToWhitepaper = imageGoToWhitepaper;
    this.imageGoToYoutube = imageGoToYoutube;
    this.imageInstagram = imageInstagram;
    this.imageLinkedin = imageLinkedin;
    this.imageMedium = imageMedium;
    this.imageReddit = imageReddit;
    this.imageTelegram = imageTelegram;
    this.imageTwitter = imageTwitter;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageWebsite = imageWebsite;
    this.imageWhitepaper = imageWhitepaper;
    this.imageYoutube = imageYoutube;
    this.layoutChecks = layoutChecks;
    this.layoutData = layoutData;
    this.layoutGeneral = layoutGeneral;
    this.layoutInvisibleTillDetails = layoutInvisibleTillDetails;
    this.layoutLineAbout = layoutLineAbout;
    this.layoutLineChat = layoutLineChat;
    this.layoutLineDiscord = layoutLineDiscord;
    this.layoutLineEmail = layoutLineEmail;
    this.layoutLineExplorer = layoutLineExplorer;
    this.layoutLineFacebook = layoutLineFacebook;
    this.layoutLineGithub = layoutLineGithub;
    this.layoutLineInstagram = layoutLineInstagram;
    this.layoutLineLinkedin = layoutLineLinkedin;
    this.layoutLineMedium = layoutLineMedium;
    this.layoutLineReddit = layoutLineReddit;
    this.layoutLineTelegram = layoutLineTelegram;
    this.layoutLineTwitter = layoutLineTwitter;
    this.layoutLineWebsite = layoutLineWebsite;
    this.layoutLineWhitepaper = layoutLineWhitepaper;
    this.layoutLineYoutube = layoutLineYoutube;
    this.textAbout = textAbout;
    this.textFeatures = textFeatures;
    this.textLineAbout = textLineAbout;
    this.textLineChat = textLineChat;
    this.textLineDiscord = textLineDiscord;
    this.textLineEmail = textLineEmail;
    this.textLineExplorer = textLineExplorer;
    this.textLineFacebook = textLineFacebook;
    this.textLineGithub = textLineGithub;
    this.textLineInstagram = textLineInstagram;
    this.textLineLinkedin = textLineLinkedin;
    this.textLineMedium = textLineMedium;
    this.textLineReddit = textLineReddit;
    this.textLineTelegram = textLineTelegram;
    this.textLineTwitter = textLineTwitter;
    this.textLineWebsite = textLineWebsite;
    this.textLineWhitepaper = textLineWhitepaper;
    this.textLineYoutube = textLineYoutube;
    this.textUsefulLinks = textUsefulLinks;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }

  /**
   * Returns the scroll view passed to the constructor, the same object as layoutGeneral; this
   * class attaches it to a parent only when inflate is asked to.
   */
  @Override
  @NonNull
  public LockableScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached; the caller must add getRoot() to a view hierarchy itself.
   */
  @NonNull
  public static LayoutExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. parent may be null only when attachToParent is false,
   * because the attach step calls addView on parent directly and a null parent would throw
   * NullPointerException.
   */
  @NonNull
  public static LayoutExchangeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is requested, so LayoutInflater
    // returns the inflated root itself rather than parent; that root is the view bind needs, while
    // a non-null parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.layout_exchange_details, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before binding, so the root is already in parent
      // when bind runs; if bind then throws, the root stays attached to parent.
      parent.addView(root);
    }
    // Hands all view lookups to bind, so inflate fails exactly as bind does when the layout lacks
    // a required id.
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere. findViewById searches rootView and its descendants,
   * so binding works whether or not the root is attached to a window. The root must be a
   * LockableScrollView, or the cast partway through throws ClassCastException.
   */
  @NonNull
  public static LayoutExchangeDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. It is set before every findViewById so that, after a
    // break, it names exactly the view that was not found.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it with
    // break. The return at the end of the block is reached only when every lookup succeeded, so
    // control leaves the block only on failure.
    missingId: {
      id = R.id.imageChat;
      // findViewById returns null when no view in the tree carries the id; its result type is
      // inferred from the local variable, so the cast to ImageView happens at this assignment.
      ImageView imageChat = rootView.findViewById(id);
      if (imageChat == null) {
        // Stops at the first absent view and skips all later lookups, so only one missing id is
        // reported even if several are absent.
        break missingId;
      }

      id = R.id.imageDiscord;
      ImageView imageDiscord = rootView.findViewById(id);
      if (imageDiscord == null) {
        break missingId;
      }

      id = R.id.imageEmail;
      ImageView imageEmail = rootView.findViewById(id);
      if (imageEmail == null) {
        break missingId;
      }

      id = R.id.imageExplorer;
      ImageView imageExplorer = rootView.findViewById(id);
      if (imageExplorer == null) {
        break missingId;
      }

      id = R.id.imageFacebook;
      ImageView imageFacebook = rootView.findViewById(id);
      if (imageFacebook == null) {
        break missingId;
      }

      id = R.id.imageGithub;
      ImageView imageGithub = rootView.findViewById(id);
      if (imageGithub == null) {
        break missingId;
      }

      id = R.id.imageGoToChat;
      ImageView imageGoToChat = rootView.findViewById(id);
      if (imageGoToChat == null) {
        break missingId;
      }

      id = R.id.imageGoToDiscord;
      ImageView imageGoToDiscord = rootView.findViewById(id);
      if (imageGoToDiscord == null) {
        break missingId;
      }

      id = R.id.imageGoToEmail;
      ImageView imageGoToEmail = rootView.findViewById(id);
      if (imageGoToEmail == null) {
        break missingId;
      }

      id = R.id.imageGoToExplorer;
      ImageView imageGoToExplorer = rootView.findViewById(id);
      if (imageGoToExplorer == null) {
        break missingId;
      }

      id = R.id.imageGoToFacebook;
      ImageView imageGoToFacebook = rootView.findViewById(id);
      if (imageGoToFacebook == null) {
        break missingId;
      }

      id = R.id.imageGoToGithub;
      ImageView imageGoToGithub = rootView.findViewById(id);
      if (imageGoToGithub == null) {
        break missingId;
      }

      id = R.id.imageGoToInstagram;
      ImageView imageGoToInstagram = rootView.findViewById(id);
      if (imageGoToInstagram == null) {
        break missingId;
      }

      id = R.id.imageGoToLinkedin;
      ImageView imageGoToLinkedin = rootView.findViewById(id);
      if (imageGoToLinkedin == null) {
        break missingId;
      }

      id = R.id.imageGoToMedium;
      ImageView imageGoToMedium = rootView.findViewById(id);
      if (imageGoToMedium == null) {
        break missingId;
      }

      id = R.id.imageGoToReddit;
      ImageView imageGoToReddit = rootView.findViewById(id);
      if (imageGoToReddit == null) {
        break missingId;
      }

      id = R.id.imageGoToTelegram;
      ImageView imageGoToTelegram = rootView.findViewById(id);
      if (imageGoToTelegram == null) {
        break missingId;
      }

      id = R.id.imageGoToTwitter;
      ImageView imageGoToTwitter = rootView.findViewById(id);
      if (imageGoToTwitter == null) {
        break missingId;
      }

      id = R.id.imageGoToWebsite;
      ImageView imageGoToWebsite = rootView.findViewById(id);
      if (imageGoToWebsite == null) {
        break missingId;
      }

      id = R.id.imageGoToWhitepaper;
      ImageView imageGoToWhitepaper = rootView.findViewById(id);
      if (imageGoToWhitepaper == null) {
        break missingId;
      }

      id = R.id.imageGoToYoutube;
      ImageView imageGoToYoutube = rootView.findViewById(id);
      if (imageGoToYoutube == null) {
        break missingId;
      }

      id = R.id.imageInstagram;
      ImageView imageInstagram = rootView.findViewById(id);
      if (imageInstagram == null) {
        break missingId;
      }

      id = R.id.imageLinkedin;
      ImageView imageLinkedin = rootView.findViewById(id);
      if (imageLinkedin == null) {
        break missingId;
      }

      id = R.id.imageMedium;
      ImageView imageMedium = rootView.findViewById(id);
      if (imageMedium == null) {
        break missingId;
      }

      id = R.id.imageReddit;
      ImageView imageReddit = rootView.findViewById(id);
      if (imageReddit == null) {
        break missingId;
      }

      id = R.id.imageTelegram;
      ImageView imageTelegram = rootView.findViewById(id);
      if (imageTelegram == null) {
        break missingId;
      }

      id = R.id.imageTwitter;
      ImageView imageTwitter = rootView.findViewById(id);
      if (imageTwitter == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = rootView.findViewById(id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = rootView.findViewById(id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.imageWebsite;
      ImageView imageWebsite = rootView.findViewById(id);
      if (imageWebsite == null) {
        break missingId;
      }

      id = R.id.imageWhitepaper;
      ImageView imageWhitepaper = rootView.findViewById(id);
      if (imageWhitepaper == null) {
        break missingId;
      }

      id = R.id.imageYoutube;
      ImageView imageYoutube = rootView.findViewById(id);
      if (imageYoutube == null) {
        break missingId;
      }

      // LinearLayout lookups start here. A view with this id but of another class fails the
      // implicit cast with ClassCastException instead of taking the missing-id path.
      id = R.id.layoutChecks;
      LinearLayout layoutChecks = rootView.findViewById(id);
      if (layoutChecks == null) {
        break missingId;
      }

      id = R.id.layoutData;
      LinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills layoutGeneral. A root of another type
      // fails this cast with ClassCastException, but only after all lookups above succeeded, so a
      // missing id earlier in the order is reported first.
      LockableScrollView layoutGeneral = (LockableScrollView) rootView;

      id = R.id.layoutInvisibleTillDetails;
      LinearLayout layoutInvisibleTillDetails = rootView.findViewById(id);
      if (layoutInvisibleTillDetails == null) {
        break missingId;
      }

      id = R.id.layoutLineAbout;
      LinearLayout layoutLineAbout = rootView.findViewById(id);
      if (layoutLineAbout == null) {
        break missingId;
      }

      id = R.id.layoutLineChat;
      LinearLayout layoutLineChat = rootView.findViewById(id);
      if (layoutLineChat == null) {
        break missingId;
      }

      id = R.id.layoutLineDiscord;
      LinearLayout layoutLineDiscord = rootView.findViewById(id);
      if (layoutLineDiscord == null) {
        break missingId;
      }

      id = R.id.layoutLineEmail;
      LinearLayout layoutLineEmail = rootView.findViewById(id);
      if (layoutLineEmail == null) {
        break missingId;
      }

      id = R.id.layoutLineExplorer;
      LinearLayout layoutLineExplorer = rootView.findViewById(id);
      if (layoutLineExplorer == null) {
        break missingId;
      }

      id = R.id.layoutLineFacebook;
      LinearLayout layoutLineFacebook = rootView.findViewById(id);
      if (layoutLineFacebook == null) {
        break missingId;
      }

      id = R.id.layoutLineGithub;
      LinearLayout layoutLineGithub = rootView.findViewById(id);
      if (layoutLineGithub == null) {
        break missingId;
      }

      id = R.id.layoutLineInstagram;
      LinearLayout layoutLineInstagram = rootView.findViewById(id);
      if (layoutLineInstagram == null) {
        break missingId;
      }

      id = R.id.layoutLineLinkedin;
      LinearLayout layoutLineLinkedin = rootView.findViewById(id);
      if (layoutLineLinkedin == null) {
        break missingId;
      }

      id = R.id.layoutLineMedium;
      LinearLayout layoutLineMedium = rootView.findViewById(id);
      if (layoutLineMedium == null) {
        break missingId;
      }

      id = R.id.layoutLineReddit;
      LinearLayout layoutLineReddit = rootView.findViewById(id);
      if (layoutLineReddit == null) {
        break missingId;
      }

      id = R.id.layoutLineTelegram;
      LinearLayout layoutLineTelegram = rootView.findViewById(id);
      if (layoutLineTelegram == null) {
        break missingId;
      }

      id = R.id.layoutLineTwitter;
      LinearLayout layoutLineTwitter = rootView.findViewById(id);
      if (layoutLineTwitter == null) {
        break missingId;
      }

      id = R.id.layoutLineWebsite;
      LinearLayout layoutLineWebsite = rootView.findViewById(id);
      if (layoutLineWebsite == null) {
        break missingId;
      }

      id = R.id.layoutLineWhitepaper;
      LinearLayout layoutLineWhitepaper = rootView.findViewById(id);
      if (layoutLineWhitepaper == null) {
        break missingId;
      }

      id = R.id.layoutLineYoutube;
      LinearLayout layoutLineYoutube = rootView.findViewById(id);
      if (layoutLineYoutube == null) {
        break missingId;
      }

      // From here on the lookups target TextViews; the null test covers only a missing id, not a
      // view of the wrong class.
      id = R.id.textAbout;
      TextView textAbout = rootView.findViewById(id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.textFeatures;
      TextView textFeatures = rootView.findViewById(id);
      if (textFeatures == null) {
        break missingId;
      }

      id = R.id.textLineAbout;
      // The declared ExpandableTextView type makes this implicit cast narrower than the plain
      // TextView lookups; a plain TextView found under this id would throw ClassCastException
      // here.
      ExpandableTextView textLineAbout = rootView.findViewById(id);
      if (textLineAbout == null) {
        break missingId;
      }

      id = R.id.textLineChat;
      TextView textLineChat = rootView.findViewById(id);
      if (textLineChat == null) {
        break missingId;
      }

      id = R.id.textLineDiscord;
      TextView textLineDiscord = rootView.findViewById(id);
      if (textLineDiscord == null) {
        break missingId;
      }

      id = R.id.textLineEmail;
      TextView textLineEmail = rootView.findViewById(id);
      if (textLineEmail == null) {
        break missingId;
      }

      id = R.id.textLineExplorer;
      TextView textLineExplorer = rootView.findViewById(id);
      if (textLineExplorer == null) {
        break missingId;
      }

      id = R.id.textLineFacebook;
      TextView textLineFacebook = rootView.findViewById(id);
      if (textLineFacebook == null) {
        break missingId;
      }

      id = R.id.textLineGithub;
      TextView textLineGithub = rootView.findViewById(id);
      if (textLineGithub == null) {
        break missingId;
      }

      id = R.id.textLineInstagram;
      TextView textLineInstagram = rootView.findViewById(id);
      if (textLineInstagram == null) {
        break missingId;
      }

      id = R.id.textLineLinkedin;
      TextView textLineLinkedin = rootView.findViewById(id);
      if (textLineLinkedin == null) {
        break missingId;
      }

      id = R.id.textLineMedium;
      TextView textLineMedium = rootView.findViewById(id);
      if (textLineMedium == null) {
        break missingId;
      }

      id = R.id.textLineReddit;
      TextView textLineReddit = rootView.findViewById(id);
      if (textLineReddit == null) {
        break missingId;
      }

      id = R.id.textLineTelegram;
      TextView textLineTelegram = rootView.findViewById(id);
      if (textLineTelegram == null) {
        break missingId;
      }

      id = R.id.textLineTwitter;
      TextView textLineTwitter = rootView.findViewById(id);
      if (textLineTwitter == null) {
        break missingId;
      }

      id = R.id.textLineWebsite;
      TextView textLineWebsite = rootView.findViewById(id);
      if (textLineWebsite == null) {
        break missingId;
      }

      id = R.id.textLineWhitepaper;
      TextView textLineWhitepaper = rootView.findViewById(id);
      if (textLineWhitepaper == null) {
        break missingId;
      }

      id = R.id.textLineYoutube;
      TextView textLineYoutube = rootView.findViewById(id);
      if (textLineYoutube == null) {
        break missingId;
      }

      // textUsefulLinks is checked before the numbered text views, following the field order,
      // which keeps the reported id predictable when a layout drops several views.
      id = R.id.textUsefulLinks;
      TextView textUsefulLinks = rootView.findViewById(id);
      if (textUsefulLinks == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // Last required lookup; passing it means every id checked in this block exists with an
      // assignable type.
      id = R.id.textView8;
      TextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      // The root is cast again for the constructor. This cannot fail here, because the same cast
      // already succeeded when layoutGeneral was set.
      return new LayoutExchangeDetailsBinding((LockableScrollView) rootView, imageChat,
          imageDiscord, imageEmail, imageExplorer, imageFacebook, imageGithub, imageGoToChat,
          imageGoToDiscord, imageGoToEmail, imageGoToExplorer, imageGoToFacebook, imageGoToGithub,
          imageGoToInstagram, imageGoToLinkedin, imageGoToMedium, imageGoToReddit,
          imageGoToTelegram, imageGoToTwitter, imageGoToWebsite, imageGoToWhitepaper,
          imageGoToYoutube, imageInstagram, imageLinkedin, imageMedium, imageReddit, imageTelegram,
          imageTwitter, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6,
          imageView7, imageView8, imageWebsite, imageWhitepaper, imageYoutube, layoutChecks,
          layoutData, layoutGeneral, layoutInvisibleTillDetails, layoutLineAbout, layoutLineChat,
          layoutLineDiscord, layoutLineEmail, layoutLineExplorer, layoutLineFacebook,
          layoutLineGithub, layoutLineInstagram, layoutLineLinkedin, layoutLineMedium,
          layoutLineReddit, layoutLineTelegram, layoutLineTwitter, layoutLineWebsite,
          layoutLineWhitepaper, layoutLineYoutube, textAbout, textFeatures, textLineAbout,
          textLineChat, textLineDiscord, textLineEmail, textLineExplorer, textLineFacebook,
          textLineGithub, textLineInstagram, textLineLinkedin, textLineMedium, textLineReddit,
          textLineTelegram, textLineTwitter, textLineWebsite, textLineWhitepaper, textLineYoutube,
          textUsefulLinks, textView1, textView2, textView3, textView4, textView5, textView6,
          textView7, textView8);
    }
    // Reached only through a break, while id still holds the id whose lookup returned null.
    // getResourceName turns it into a package:type/entry string. For example, a layout lacking
    // textView3 passes every lookup up to textView2, breaks with id set to the textView3 id, and
    // yields a message ending in :id/textView3.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the method's non-null return contract; no
    // partly built binding ever reaches a caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
