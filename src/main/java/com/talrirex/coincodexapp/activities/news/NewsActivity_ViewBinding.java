/*
 * Looks up eight views of a NewsActivity by id, stores them in the activity's fields, and nulls
 * them all in unbind. A view that is missing or of the wrong type throws while the binding is
 * built, with the field named in the message.
 */
package com.talrirex.coincodexapp.activities.news;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrirex.coincodexapp.R;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  public NewsActivity_ViewBinding(NewsActivity target) {
    // The decor view is searched, so setContentView must already have run on the activity.
    this(target, target.getWindow().getDecorView());
  }

  public NewsActivity_ViewBinding(NewsActivity target, View source) {
    this.target = target;

    // Each value is cast to the class given last, so the layout must declare these exact view
    // types or subclasses of them.
    target.layoutLeftButton = Utils.findRequiredViewAsType(source, R.id.layoutLeftButton, "field 'layoutLeftButton'", LinearLayout.class);
    target.imageToolbarCopy = Utils.findRequiredViewAsType(source, R.id.imageToolbarCopy, "field 'imageToolbarCopy'", ImageView.class);
    target.imageNews = Utils.findRequiredViewAsType(source, R.id.imageNews, "field 'imageNews'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.textAuthor, "field 'textAuthor'", TextView.class);
    target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
    target.textAbout = Utils.findRequiredViewAsType(source, R.id.textAbout, "field 'textAbout'", TextView.class);
    target.buttonReadMore = Utils.findRequiredViewAsType(source, R.id.buttonReadMore, "field 'buttonReadMore'", Button.class);
  }

  @Override
  public void unbind() {
    NewsActivity target = this.target;
    // Only one unbind is allowed per instance; a second call throws because target is already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding no longer refers to the activity once
    // unbind starts clearing.
    this.target = null;

    target.layoutLeftButton = null;
    target.imageToolbarCopy = null;
    target.imageNews = null;
    target.textTitle = null;
    target.textAuthor = null;
    target.textDate = null;
    target.textAbout = null;
    target.buttonReadMore = null;
  }
}
