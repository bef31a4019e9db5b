/*
 * Binds the views of the activity_news layout, whose root is a RelativeLayout, to typed final
 * fields. inflate builds the tree and passes it to bind; bind can also wrap an existing tree. bind
 * checks each required id in turn and wraps the included pin layout in its own binding. It either
 * returns a complete object or throws naming the first id it did not find.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityNewsBinding implements ViewBinding {
  /**
   * The root given to bind; bind casts it to RelativeLayout, so a tree with any other root type
   * fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonReadMore;

  @NonNull
  public final ImageView imageNews;

  @NonNull
  public final ImageView imageToolbarBack;

  @NonNull
  public final ImageView imageToolbarCopy;

  @NonNull
  public final LinearLayout layoutLeftButton;

  @NonNull
  public final ScrollView layoutNewsBody;

  /**
   * Binding of the included view at the layoutPin id, the same binding type ActivityMainBinding
   * keeps for its own layoutPin.
   */
  @NonNull
  public final ActivityPinCodeBinding layoutPin;

  @NonNull
  public final LinearLayout layoutRightButton;

  @NonNull
  public final TextView textAbout;

  @NonNull
  public final TextView textAuthor;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textToolbarTitle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way in, and bind supplies only views it has found.
   */
  private ActivityNewsBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonReadMore,
      @NonNull ImageView imageNews, @NonNull ImageView imageToolbarBack,
      @NonNull ImageView imageToolbarCopy, @NonNull LinearLayout layoutLeftButton,
      @NonNull ScrollView layoutNewsBody, @NonNull ActivityPinCodeBinding layoutPin,
      @NonNull LinearLayout layoutRightButton, @NonNull TextView textAbout,
      @NonNull TextView textAuthor, @NonNull TextView textDate, @NonNull TextView textTitle,
      @NonNull TextView textToolbarTitle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.buttonReadMore = buttonReadMore;
    this.imageNews = imageNews;
    this.imageToolbarBack = imageToolbarBack;
    this.imageToolbarCopy = imageToolbarCopy;
    this.layoutLeftButton = layoutLeftButton;
    this.layoutNewsBody = layoutNewsBody;
    this.layoutPin = layoutPin;
    this.layoutRightButton = layoutRightButton;
    this.textAbout = textAbout;
    this.textAuthor = textAuthor;
    this.textDate = textDate;
    this.textTitle = textTitle;
    this.textToolbarTitle = textToolbarTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's RelativeLayout root
    // rather than the parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    // attachToParent true with a null parent throws at addView; attaching happens before bind, so
    // a tree missing a required id is still left in the parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // id is updated before each lookup, so after a break it holds the failing id; if textDate is
    // missing, the ten lookups before it have passed and the message names textDate.
    missingId: {
      id = R.id.buttonReadMore;
      Button buttonReadMore = rootView.findViewById(id);
      if (buttonReadMore == null) {
        break missingId;
      }

      id = R.id.imageNews;
      ImageView imageNews = rootView.findViewById(id);
      if (imageNews == null) {
        break missingId;
      }

      id = R.id.imageToolbarBack;
      ImageView imageToolbarBack = rootView.findViewById(id);
      if (imageToolbarBack == null) {
        break missingId;
      }

      id = R.id.imageToolbarCopy;
      ImageView imageToolbarCopy = rootView.findViewById(id);
      if (imageToolbarCopy == null) {
        break missingId;
      }

      id = R.id.layoutLeftButton;
      LinearLayout layoutLeftButton = rootView.findViewById(id);
      if (layoutLeftButton == null) {
        break missingId;
      }

      id = R.id.layoutNewsBody;
      ScrollView layoutNewsBody = rootView.findViewById(id);
      if (layoutNewsBody == null) {
        break missingId;
      }

      id = R.id.layoutPin;
      // Found as a plain View and then wrapped by ActivityPinCodeBinding.bind; the field keeps
      // only that binding.
      View layoutPin = rootView.findViewById(id);
      if (layoutPin == null) {
        break missingId;
      }
      ActivityPinCodeBinding binding_layoutPin = ActivityPinCodeBinding.bind(layoutPin);

      id = R.id.layoutRightButton;
      LinearLayout layoutRightButton = rootView.findViewById(id);
      if (layoutRightButton == null) {
        break missingId;
      }

      id = R.id.textAbout;
      TextView textAbout = rootView.findViewById(id);
      if (textAbout == null) {
        break missingId;
      }

      id = R.id.textAuthor;
      TextView textAuthor = rootView.findViewById(id);
      if (textAuthor == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textToolbarTitle;
      TextView textToolbarTitle = rootView.findViewById(id);
      if (textToolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the RelativeLayout cast runs last, so a wrong
      // root type shows up only after all ids were found.
      return new ActivityNewsBinding((RelativeLayout) rootView, buttonReadMore, imageNews,
          imageToolbarBack, imageToolbarCopy, layoutLeftButton, layoutNewsBody, binding_layoutPin,
          layoutRightButton, textAbout, textAuthor, textDate, textTitle, textToolbarTitle, toolbar);
    }
    // Resolves the int id to its resource name so the NullPointerException message is readable
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
