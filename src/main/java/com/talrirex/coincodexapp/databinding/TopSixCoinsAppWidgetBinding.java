/*
 * Holds typed references to the views of the top_six_coins_app_widget layout, so callers reach
 * them through final fields instead of repeated id lookups. A caller either inflates the layout
 * through one of the inflate overloads, which both end in bind, or passes an already inflated root
 * straight to bind. bind resolves each of the 68 child views by id under that root. It stops with
 * a NullPointerException naming the first id it cannot find, and only after every lookup succeeds
 * does it call the private constructor. A returned instance therefore has no null view field.
 */
package com.talrirex.coincodexapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrirex.coincodexapp.R;

public final class TopSixCoinsAppWidgetBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the root it is given to
   * RelativeLayout, so a root of any other view type fails with a ClassCastException before any
   * binding is built.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image view found under R.id.btnTalrirex. Like every public field here, it is final and set
   * once by the constructor, so it keeps pointing at the same view object for the life of the
   * binding.
   */
  @NonNull
  public final ImageView btnTalrirex;

  /**
   * Image view found under R.id.btnRefresh. bind checks it second, so its id is reported only if
   * btnTalrirex was found.
   */
  @NonNull
  public final ImageView btnRefresh;

  /**
   * First of six numbered containers, layoutCoin1Widget to layoutCoin6Widget. The digit suffix is
   * the only thing in this class that ties a view to the other views carrying the same digit in
   * the graph, header, line, name, change, long-name, name and price groups; the class itself
   * never relates them.
   */
  @NonNull
  public final LinearLayout layoutCoin1Widget;

  @NonNull
  public final LinearLayout layoutCoin2Widget;

  @NonNull
  public final LinearLayout layoutCoin3Widget;

  @NonNull
  public final LinearLayout layoutCoin4Widget;

  @NonNull
  public final LinearLayout layoutCoin5Widget;

  @NonNull
  public final LinearLayout layoutCoin6Widget;

  /**
   * Single LinearLayout found under R.id.layoutCoinList. Unlike the numbered groups, it has no
   * per-index siblings.
   */
  @NonNull
  public final LinearLayout layoutCoinList;

  /**
   * Graph group, indices 1 to 6. Each is looked up separately, so a layout that drops any one of
   * them makes bind throw rather than leave a gap.
   */
  @NonNull
  public final LinearLayout layoutGraph1;

  @NonNull
  public final LinearLayout layoutGraph2;

  @NonNull
  public final LinearLayout layoutGraph3;

  @NonNull
  public final LinearLayout layoutGraph4;

  @NonNull
  public final LinearLayout layoutGraph5;

  @NonNull
  public final LinearLayout layoutGraph6;

  /**
   * Header group, indices 1 to 6, bound in ascending order after the graph group.
   */
  @NonNull
  public final LinearLayout layoutHeader1;

  @NonNull
  public final LinearLayout layoutHeader2;

  @NonNull
  public final LinearLayout layoutHeader3;

  @NonNull
  public final LinearLayout layoutHeader4;

  @NonNull
  public final LinearLayout layoutHeader5;

  @NonNull
  public final LinearLayout layoutHeader6;

  /**
   * Unnumbered layoutLine is a separate view from layoutLine1 to layoutLine6; each of the seven
   * has its own id and lookup.
   */
  @NonNull
  public final LinearLayout layoutLine;

  /**
   * Line group, indices 1 to 6, bound right after the unnumbered layoutLine.
   */
  @NonNull
  public final LinearLayout layoutLine1;

  @NonNull
  public final LinearLayout layoutLine2;

  @NonNull
  public final LinearLayout layoutLine3;

  @NonNull
  public final LinearLayout layoutLine4;

  @NonNull
  public final LinearLayout layoutLine5;

  @NonNull
  public final LinearLayout layoutLine6;

  /**
   * Name containers, indices 1 to 6. These are LinearLayouts and are distinct from the TextView
   * fields textCoinName1 to textCoinName6 further down.
   */
  @NonNull
  public final LinearLayout layoutName1;

  @NonNull
  public final LinearLayout layoutName2;

  @NonNull
  public final LinearLayout layoutName3;

  @NonNull
  public final LinearLayout layoutName4;

  @NonNull
  public final LinearLayout layoutName5;

  @NonNull
  public final LinearLayout layoutName6;

  /**
   * LinearLayout found under R.id.layoutNoConnection; the separate TextView textNoConnection has
   * its own id and field.
   */
  @NonNull
  public final LinearLayout layoutNoConnection;

  /**
   * LinearLayout found under R.id.layoutOverlay.
   */
  @NonNull
  public final LinearLayout layoutOverlay;

  /**
   * layoutTitle and layoutTitleH are two distinct views with separate ids, each checked on its own
   * in bind.
   */
  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final LinearLayout layoutTitleH;

  /**
   * First of the TextView fields. Every field from here to txtTitle is typed TextView, so
   * findViewById's generic return is assigned without an explicit cast.
   */
  @NonNull
  public final TextView textCheckInternet;

  /**
   * Change text views, indices 1 to 6.
   */
  @NonNull
  public final TextView textCoinChange1;

  @NonNull
  public final TextView textCoinChange2;

  @NonNull
  public final TextView textCoinChange3;

  @NonNull
  public final TextView textCoinChange4;

  @NonNull
  public final TextView textCoinChange5;

  @NonNull
  public final TextView textCoinChange6;

  /**
   * Long-name text views, indices 1 to 6; these are separate from textCoinName1 to textCoinName6.
   */
  @NonNull
  public final TextView textCoinLongName1;

  @NonNull
  public final TextView textCoinLongName2;

  @NonNull
  public final TextView textCoinLongName3;

  @NonNull
  public final TextView textCoinLongName4;

  @NonNull
  public final TextView textCoinLongName5;

  @NonNull
  public final TextView textCoinLongName6;

  /**
   * Short-name text views, indices 1 to 6.
   */
  @NonNull
  public final TextView textCoinName1;

  @NonNull
  public final TextView textCoinName2;

  @NonNull
  public final TextView textCoinName3;

  @NonNull
  public final TextView textCoinName4;

  @NonNull
  public final TextView textCoinName5;

  @NonNull
  public final TextView textCoinName6;

  /**
   * Price text views, indices 1 to 6, the last numbered TextView group bound.
   */
  @NonNull
  public final TextView textCoinPrice1;

  @NonNull
  public final TextView textCoinPrice2;

  @NonNull
  public final TextView textCoinPrice3;

  @NonNull
  public final TextView textCoinPrice4;

  @NonNull
  public final TextView textCoinPrice5;

  @NonNull
  public final TextView textCoinPrice6;

  /**
   * TextView found under R.id.textNoConnection, distinct from the layoutNoConnection container.
   */
  @NonNull
  public final TextView textNoConnection;

  /**
   * TextView found under R.id.txtTitle. It is the only field here with the txt prefix instead of
   * text, and it is used exactly as named.
   */
  @NonNull
  public final TextView txtTitle;

  /**
   * Three containers whose suffixes 12, 34 and 56 are part of their ids. They are the last three
   * views bind looks up.
   */
  @NonNull
  public final LinearLayout widgetItemContainer12;

  @NonNull
  public final LinearLayout widgetItemContainer34;

  @NonNull
  public final LinearLayout widgetItemContainer56;

  /**
   * Private, so bind is the only way to get an instance. Its parameter order must match the
   * argument list at the return in bind exactly; because many neighbouring parameters share a
   * type, a swapped pair would still compile but point fields at the wrong views.
   */
  private TopSixCoinsAppWidgetBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnTalrirex,
      @NonNull ImageView btnRefresh, @NonNull LinearLayout layoutCoin1Widget,
      @NonNull LinearLayout layoutCoin2Widget, @NonNull LinearLayout layoutCoin3Widget,
      @NonNull LinearLayout layoutCoin4Widget, @NonNull LinearLayout layoutCoin5Widget,
      @NonNull LinearLayout layoutCoin6Widget, @NonNull LinearLayout layoutCoinList,
      @NonNull LinearLayout layoutGraph1, @NonNull LinearLayout layoutGraph2,
      @NonNull LinearLayout layoutGraph3, @NonNull LinearLayout layoutGraph4,
      @NonNull LinearLayout layoutGraph5, @NonNull LinearLayout layoutGraph6,
      @NonNull LinearLayout layoutHeader1, @NonNull LinearLayout layoutHeader2,
      @NonNull LinearLayout layoutHeader3, @NonNull LinearLayout layoutHeader4,
      @NonNull LinearLayout layoutHeader5, @NonNull LinearLayout layoutHeader6,
      @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutLine1,
      @NonNull LinearLayout layoutLine2, @NonNull LinearLayout layoutLine3,
      @NonNull LinearLayout layoutLine4, @NonNull LinearLayout layoutLine5,
      @NonNull LinearLayout layoutLine6, @NonNull LinearLayout layoutName1,
      @NonNull LinearLayout layoutName2, @NonNull LinearLayout layoutName3,
      @NonNull LinearLayout layoutName4, @NonNull LinearLayout layoutName5,
      @NonNull LinearLayout layoutName6, @NonNull LinearLayout layoutNoConnection,
      @NonNull LinearLayout layoutOverlay, @NonNull LinearLayout layoutTitle,
      @NonNull LinearLayout layoutTitleH, @NonNull TextView textCheckInternet,
      @NonNull TextView textCoinChange1, @NonNull TextView textCoinChange2,
      @NonNull TextView textCoinChange3, @NonNull TextView textCoinChange4,
      @NonNull TextView textCoinChange5, @NonNull TextView textCoinChange6,
      @NonNull TextView textCoinLongName1, @NonNull TextView textCoinLongName2,
      @NonNull TextView textCoinLongName3, @NonNull TextView textCoinLongName4,
      @NonNull TextView textCoinLongName5, @NonNull TextView textCoinLongName6,
      @NonNull TextView textCoinName1, @NonNull TextView textCoinName2,
      @NonNull TextView textCoinName3, @NonNull TextView textCoinName4,
      @NonNull TextView textCoinName5, @NonNull TextView textCoinName6,
      @NonNull TextView textCoinPrice1, @NonNull TextView textCoinPrice2,
      @NonNull TextView textCoinPrice3, @NonNull TextView textCoinPrice4,
      @NonNull TextView textCoinPrice5, @NonNull TextView textCoinPrice6,
      @NonNull TextView textNoConnection, @NonNull TextView txtTitle,
      @NonNull LinearLayout widgetItemContainer12, @NonNull LinearLayout widgetItemContainer34,
      @NonNull LinearLayout widgetItemContainer56) {
    // Plain field assignments. There is no null check here, because bind has already rejected
    // every missing view before calling this.
    this.rootView = rootView;
    this.btnTalrirex = btnTalrirex;
    this.btnRefresh = btnRefresh;
    this.layoutCoin1Widget = layoutCoin1Widget;
    this.layoutCoin2Widget = layoutCoin2Widget;
    this.layoutCoin3Widget = layoutCoin3Widget;
    this.layoutCoin4Widget = layoutCoin4Widget;
    this.layoutCoin5Widget = layoutCoin5Widget;
    this.layoutCoin6Widget = layoutCoin6Widget;
    this.layoutCoinList = layoutCoinList;
    this.layoutGraph1 = layoutGraph1;
    this.layoutGraph2 = layoutGraph2;
    this.layoutGraph3 = layoutGraph3;
    this.layoutGraph4 = layoutGraph4;
    this.layoutGraph5 = layoutGraph5;
    this.layoutGraph6 = layoutGraph6;
    this.layoutHeader1 = layoutHeader1;
    this.layoutHeader2 = layoutHeader2;
    this.layoutHeader3 = layoutHeader3;
    this.layoutHeader4 = layoutHeader4;
    this.layoutHeader5 = layoutHeader5;
    this.layoutHeader6 = layoutHeader6;
    this.layoutLine = layoutLine;
    this.layoutLine1 = layoutLine1;
    this.layoutLine2 = layoutLine2;
    this.layoutLine3 = layoutLine3;
    this.layoutLine4 = layoutLine4;
    this.layoutLine5 = layoutLine5;
    this.layoutLine6 = layoutLine6;
    this.layoutName1 = layoutName1;
    this.layoutName2 = layoutName2;
    this.layoutName3 = layoutName3;
    this.layoutName4 = layoutName4;
    this.layoutName5 = layoutName5;
    this.layoutName6 = layoutName6;
    this.layoutNoConnection = layoutNoConnection;
    this.layoutOverlay = layoutOverlay;
    this.layoutTitle = layoutTitle;
    this.layoutTitleH = layoutTitleH;
    this.textCheckInternet = textCheckInternet;
    this.textCoinChange1 = textCoinChange1;
    this.textCoinChange2 = textCoinChange2;
    this.textCoinChange3 = textCoinChange3;
    this.textCoinChange4 = textCoinChange4;
    this.textCoinChange5 = textCoinChange5;
    this.textCoinChange6 = textCoinChange6;
    this.textCoinLongName1 = textCoinLongName1;
    this.textCoinLongName2 = textCoinLongName2;
    this.textCoinLongName3 = textCoinLongName3;
    this.textCoinLongName4 = textCoinLongName4;
    this.textCoinLongName5 = textCoinLongName5;
    this.textCoinLongName6 = textCoinLongName6;
    this.textCoinName1 = textCoinName1;
    this.textCoinName2 = textCoinName2;
    this.textCoinName3 = textCoinName3;
    this.textCoinName4 = textCoinName4;
    this.textCoinName5 = textCoinName5;
    this.textCoinName6 = textCoinName6;
    this.textCoinPrice1 = textCoinPrice1;
    this.textCoinPrice2 = textCoinPrice2;
    this.textCoinPrice3 = textCoinPrice3;
    this.textCoinPrice4 = textCoinPrice4;
    this.textCoinPrice5 = textCoinPrice5;
    this.textCoinPrice6 = textCoinPrice6;
    this.textNoConnection = textNoConnection;
    this.txtTitle = txtTitle;
    this.widgetItemContainer12 = widgetItemContainer12;
    this.widgetItemContainer34 = widgetItemContainer34;
    this.widgetItemContainer56 = widgetItemContainer56;
  }

  /**
   * Returns the same RelativeLayout that bind received, typed more narrowly than the View that the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent: the root gets no layout params from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static TopSixCoinsAppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static TopSixCoinsAppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot always false, even when a parent is given. LayoutInflater then
    // returns the layout's own root rather than the parent, which is what bind needs, while still
    // using parent to build the root's layout params.
    View root = inflater.inflate(R.layout.top_six_coins_app_widget, parent, false);
    // Attachment is done by hand after inflation, so the returned binding wraps the layout root
    // whether or not it was added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads funnel through bind, so the missing-view check applies to inflated
    // and externally supplied roots alike.
    return bind(root);
  }

  /**
   * Resolves every child view under rootView. It returns only if all 68 are found and the root is
   * a RelativeLayout, and each findViewById walks the root's subtree for the id.
   */
  @NonNull
  public static TopSixCoinsAppWidgetBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first missing one ends the lookup.
    int id;
    // Labeled block: any failed lookup jumps to the code after the block, skipping the constructor
    // call. Only a full pass reaches the return inside it.
    missingId: {
      // id is assigned before each lookup and never cleared, so after a break it still holds the
      // id that failed. For example, if btnTalrirex and btnRefresh resolve but layoutCoin1Widget
      // does not, id equals R.id.layoutCoin1Widget when control leaves the block.
      id = R.id.btnTalrirex;
      // findViewById returns null when no view in the tree has this id, and that null is the only
      // failure condition tested.
      ImageView btnTalrirex = rootView.findViewById(id);
      if (btnTalrirex == null) {
        // Leaves the block at the first missing view; later ids are not looked up, so only one
        // missing id is ever reported even if several are absent.
        break missingId;
      }

      id = R.id.btnRefresh;
      ImageView btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.layoutCoin1Widget;
      LinearLayout layoutCoin1Widget = rootView.findViewById(id);
      if (layoutCoin1Widget == null) {
        break missingId;
      }

      id = R.id.layoutCoin2Widget;
      LinearLayout layoutCoin2Widget = rootView.findViewById(id);
      if (layoutCoin2Widget == null) {
        break missingId;
      }

      id = R.id.layoutCoin3Widget;
      LinearLayout layoutCoin3Widget = rootView.findViewById(id);
      if (layoutCoin3Widget == null) {
        break missingId;
      }

      id = R.id.layoutCoin4Widget;
      LinearLayout layoutCoin4Widget = rootView.findViewById(id);
      if (layoutCoin4Widget == null) {
        break missingId;
      }

      id = R.id.layoutCoin5Widget;
      LinearLayout layoutCoin5Widget = rootView.findViewById(id);
      if (layoutCoin5Widget == null) {
        break missingId;
      }

      // Last of the six layoutCoinWidget lookups; the layoutCoinList check follows it.
      id = R.id.layoutCoin6Widget;
      LinearLayout layoutCoin6Widget = rootView.findViewById(id);
      if (layoutCoin6Widget == null) {
        break missingId;
      }

      id = R.id.layoutCoinList;
      LinearLayout layoutCoinList = rootView.findViewById(id);
      if (layoutCoinList == null) {
        break missingId;
      }

      id = R.id.layoutGraph1;
      LinearLayout layoutGraph1 = rootView.findViewById(id);
      if (layoutGraph1 == null) {
        break missingId;
      }

      id = R.id.layoutGraph2;
      LinearLayout layoutGraph2 = rootView.findViewById(id);
      if (layoutGraph2 == null) {
        break missingId;
      }

      id = R.id.layoutGraph3;
      LinearLayout layoutGraph3 = rootView.findViewById(id);
      if (layoutGraph3 == null) {
        break missingId;
      }

      id = R.id.layoutGraph4;
      LinearLayout layoutGraph4 = rootView.findViewById(id);
      if (layoutGraph4 == null) {
        break missingId;
      }

      id = R.id.layoutGraph5;
      LinearLayout layoutGraph5 = rootView.findViewById(id);
      if (layoutGraph5 == null) {
        break missingId;
      }

      id = R.id.layoutGraph6;
      LinearLayout layoutGraph6 = rootView.findViewById(id);
      if (layoutGraph6 == null) {
        break missingId;
      }

      id = R.id.layoutHeader1;
      LinearLayout layoutHeader1 = rootView.findViewById(id);
      if (layoutHeader1 == null) {
        break missingId;
      }

      id = R.id.layoutHeader2;
      LinearLayout layoutHeader2 = rootView.findViewById(id);
      if (layoutHeader2 == null) {
        break missingId;
      }

      id = R.id.layoutHeader3;
      LinearLayout layoutHeader3 = rootView.findViewById(id);
      if (layoutHeader3 == null) {
        break missingId;
      }

      id = R.id.layoutHeader4;
      LinearLayout layoutHeader4 = rootView.findViewById(id);
      if (layoutHeader4 == null) {
        break missingId;
      }

      id = R.id.layoutHeader5;
      LinearLayout layoutHeader5 = rootView.findViewById(id);
      if (layoutHeader5 == null) {
        break missingId;
      }

      id = R.id.layoutHeader6;
      LinearLayout layoutHeader6 = rootView.findViewById(id);
      if (layoutHeader6 == null) {
        break missingId;
      }

      // The unnumbered layoutLine is checked before layoutLine1, so if both are missing, only
      // layoutLine is reported.
      id = R.id.layoutLine;
      LinearLayout layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layoutLine1;
      LinearLayout layoutLine1 = rootView.findViewById(id);
      if (layoutLine1 == null) {
        break missingId;
      }

      id = R.id.layoutLine2;
      LinearLayout layoutLine2 = rootView.findViewById(id);
      if (layoutLine2 == null) {
        break missingId;
      }

      id = R.id.layoutLine3;
      LinearLayout layoutLine3 = rootView.findViewById(id);
      if (layoutLine3 == null) {
        break missingId;
      }

      id = R.id.layoutLine4;
      LinearLayout layoutLine4 = rootView.findViewById(id);
      if (layoutLine4 == null) {
        break missingId;
      }

      id = R.id.layoutLine5;
      LinearLayout layoutLine5 = rootView.findViewById(id);
      if (layoutLine5 == null) {
        break missingId;
      }

      id = R.id.layoutLine6;
      LinearLayout layoutLine6 = rootView.findViewById(id);
      if (layoutLine6 == null) {
        break missingId;
      }

      id = R.id.layoutName1;
      LinearLayout layoutName1 = rootView.findViewById(id);
      if (layoutName1 == null) {
        break missingId;
      }

      id = R.id.layoutName2;
      LinearLayout layoutName2 = rootView.findViewById(id);
      if (layoutName2 == null) {
        break missingId;
      }

      id = R.id.layoutName3;
      LinearLayout layoutName3 = rootView.findViewById(id);
      if (layoutName3 == null) {
        break missingId;
      }

      id = R.id.layoutName4;
      LinearLayout layoutName4 = rootView.findViewById(id);
      if (layoutName4 == null) {
        break missingId;
      }

      id = R.id.layoutName5;
      LinearLayout layoutName5 = rootView.findViewById(id);
      if (layoutName5 == null) {
        break missingId;
      }

      id = R.id.layoutName6;
      LinearLayout layoutName6 = rootView.findViewById(id);
      if (layoutName6 == null) {
        break missingId;
      }

      id = R.id.layoutNoConnection;
      LinearLayout layoutNoConnection = rootView.findViewById(id);
      if (layoutNoConnection == null) {
        break missingId;
      }

      id = R.id.layoutOverlay;
      LinearLayout layoutOverlay = rootView.findViewById(id);
      if (layoutOverlay == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = rootView.findViewById(id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutTitleH;
      LinearLayout layoutTitleH = rootView.findViewById(id);
      if (layoutTitleH == null) {
        break missingId;
      }

      // From here on, every lookup up to txtTitle assigns into a TextView local, following the
      // field order from the top of the class.
      id = R.id.textCheckInternet;
      TextView textCheckInternet = rootView.findViewById(id);
      if (textCheckInternet == null) {
        break missingId;
      }

      id = R.id.textCoinChange1;
      TextView textCoinChange1 = rootView.findViewById(id);
      if (textCoinChange1 == null) {
        break missingId;
      }

      id = R.id.textCoinChange2;
      TextView textCoinChange2 = rootView.findViewById(id);
      if (textCoinChange2 == null) {
        break missingId;
      }

      id = R.id.textCoinChange3;
      TextView textCoinChange3 = rootView.findViewById(id);
      if (textCoinChange3 == null) {
        break missingId;
      }

      id = R.id.textCoinChange4;
      TextView textCoinChange4 = rootView.findViewById(id);
      if (textCoinChange4 == null) {
        break missingId;
      }

      id = R.id.textCoinChange5;
      TextView textCoinChange5 = rootView.findViewById(id);
      if (textCoinChange5 == null) {
        break missingId;
      }

      id = R.id.textCoinChange6;
      TextView textCoinChange6 = rootView.findViewById(id);
      if (textCoinChange6 == null) {
        break missingId;
      }

      id = R.id.textCoinLongName1;
      TextView textCoinLongName1 = rootView.findViewById(id);
      if (textCoinLongName1 == null) {
        break missingId;
      }

      id = R.id.textCoinLongName2;
      TextView textCoinLongName2 = rootView.findViewById(id);
      if (textCoinLongName2 == null) {
        break missingId;
      }

      id = R.id.textCoinLongName3;
      TextView textCoinLongName3 = rootView.findViewById(id);
      if (textCoinLongName3 == null) {
        break missingId;
      }

      id = R.id.textCoinLongName4;
      TextView textCoinLongName4 = rootView.findViewById(id);
      if (textCoinLongName4 == null) {
        break missingId;
      }

      id = R.id.textCoinLongName5;
      TextView textCoinLongName5 = rootView.findViewById(id);
      if (textCoinLongName5 == null) {
        break missingId;
      }

      id = R.id.textCoinLongName6;
      TextView textCoinLongName6 = rootView.findViewById(id);
      if (textCoinLongName6 == null) {
        break missingId;
      }

      id = R.id.textCoinName1;
      TextView textCoinName1 = rootView.findViewById(id);
      if (textCoinName1 == null) {
        break missingId;
      }

      id = R.id.textCoinName2;
      TextView textCoinName2 = rootView.findViewById(id);
      if (textCoinName2 == null) {
        break missingId;
      }

      id = R.id.textCoinName3;
      TextView textCoinName3 = rootView.findViewById(id);
      if (textCoinName3 == null) {
        break missingId;
      }

      id = R.id.textCoinName4;
      TextView textCoinName4 = rootView.findViewById(id);
      if (textCoinName4 == null) {
        break missingId;
      }

      id = R.id.textCoinName5;
      TextView textCoinName5 = rootView.findViewById(id);
      if (textCoinName5 == null) {
        break missingId;
      }

      id = R.id.textCoinName6;
      TextView textCoinName6 = rootView.findViewById(id);
      if (textCoinName6 == null) {
        break missingId;
      }

      id = R.id.textCoinPrice1;
      TextView textCoinPrice1 = rootView.findViewById(id);
      if (textCoinPrice1 == null) {
        break missingId;
      }

      id = R.id.textCoinPrice2;
      TextView textCoinPrice2 = rootView.findViewById(id);
      if (textCoinPrice2 == null) {
        break missingId;
      }

      id = R.id.textCoinPrice3;
      TextView textCoinPrice3 = rootView.findViewById(id);
      if (textCoinPrice3 == null) {
        break missingId;
      }

      id = R.id.textCoinPrice4;
      TextView textCoinPrice4 = rootView.findViewById(id);
      if (textCoinPrice4 == null) {
        break missingId;
      }

      id = R.id.textCoinPrice5;
      TextView textCoinPrice5 = rootView.findViewById(id);
      if (textCoinPrice5 == null) {
        break missingId;
      }

      id = R.id.textCoinPrice6;
      TextView textCoinPrice6 = rootView.findViewById(id);
      if (textCoinPrice6 == null) {
        break missingId;
      }

      id = R.id.textNoConnection;
      TextView textNoConnection = rootView.findViewById(id);
      if (textNoConnection == null) {
        break missingId;
      }

      // A failure here means all the views before it were found, since lookups run in field order
      // and stop at the first miss.
      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The three widgetItemContainer lookups come last. A missing one is reported only when every
      // earlier view exists.
      id = R.id.widgetItemContainer12;
      LinearLayout widgetItemContainer12 = rootView.findViewById(id);
      if (widgetItemContainer12 == null) {
        break missingId;
      }

      id = R.id.widgetItemContainer34;
      LinearLayout widgetItemContainer34 = rootView.findViewById(id);
      if (widgetItemContainer34 == null) {
        break missingId;
      }

      // Final lookup. If it passes, control falls through to the constructor call and no further
      // checks run.
      id = R.id.widgetItemContainer56;
      LinearLayout widgetItemContainer56 = rootView.findViewById(id);
      if (widgetItemContainer56 == null) {
        break missingId;
      }

      // The cast is the only type check on the root itself, and it runs only after all child
      // lookups succeed. A non-RelativeLayout root with all children present therefore fails here
      // with a ClassCastException rather than a NullPointerException.
      return new TopSixCoinsAppWidgetBinding((RelativeLayout) rootView, btnTalrirex, btnRefresh,
          layoutCoin1Widget, layoutCoin2Widget, layoutCoin3Widget, layoutCoin4Widget,
          layoutCoin5Widget, layoutCoin6Widget, layoutCoinList, layoutGraph1, layoutGraph2,
          layoutGraph3, layoutGraph4, layoutGraph5, layoutGraph6, layoutHeader1, layoutHeader2,
          layoutHeader3, layoutHeader4, layoutHeader5, layoutHeader6, layoutLine, layoutLine1,
          layoutLine2, layoutLine3, layoutLine4, layoutLine5, layoutLine6, layoutName1, layoutName2,
          layoutName3, layoutName4, layoutName5, layoutName6, layoutNoConnection, layoutOverlay,
          layoutTitle, layoutTitleH, textCheckInternet, textCoinChange1, textCoinChange2,
          textCoinChange3, textCoinChange4, textCoinChange5, textCoinChange6, textCoinLongName1,
          textCoinLongName2, textCoinLongName3, textCoinLongName4, textCoinLongName5,
          textCoinLongName6, textCoinName1, textCoinName2, textCoinName3, textCoinName4,
          textCoinName5, textCoinName6, textCoinPrice1, textCoinPrice2, textCoinPrice3,
          textCoinPrice4, textCoinPrice5, textCoinPrice6, textNoConnection, txtTitle,
          widgetItemContainer12, widgetItemContainer34, widgetItemContainer56);
    }
    // Reached only through a break, with id naming the missing view. getResourceName turns the
    // integer id into its package:type/entry resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException whose message carries that resource name,
    // so the caller sees which id the inflated layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
