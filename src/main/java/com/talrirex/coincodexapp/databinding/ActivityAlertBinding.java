/*
 * Wraps the activity_alert layout. inflate builds the view tree from that resource and hands its
 * root to bind, which looks up the text view and the web view by id and keeps typed references to
 * them. Only bind reaches the private constructor, and only after both lookups succeed, so a
 * returned object never holds a null view. The root plays two parts: it is kept as rootView and
 * also exposed as activityAlert.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityAlert;

  @NonNull
  public final TextView textView;

  @NonNull
  public final WebView webView;

  private ActivityAlertBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityAlert, @NonNull TextView textView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.activityAlert = activityAlert;
    this.textView = textView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself rather than the
    // parent. Attaching is done by hand below, and a true flag with a null parent fails there on
    // addView.
    View root = inflater.inflate(R.layout.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException here, before any lookup runs.
    RelativeLayout activityAlert = (RelativeLayout) rootView;

    int id;
    // Each step stores its id before searching, so a break leaves id naming the view that was
    // absent. For example, if textView is found but webView is not, id holds R.id.webView when
    // control reaches the throw.
    missingId: {
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityAlertBinding((RelativeLayout) rootView, activityAlert, textView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
