/*
 * Binds Realm-backed news items into RecyclerView rows. Each row shows a title, the source with
 * elapsed time, a remote thumbnail and a short strip of coin chips with each coin's one-day price
 * change. The first row can also show a native ad above its news item: this needs an ad to be
 * loaded and 30 minutes to have passed since the user last closed it, and a stored flag limits
 * impression reports. Coin chips are rebuilt on every bind from the application-wide coin cache,
 * with placeholder chips while coins are still loading. Clicks on the news part of a row reach the
 * listener set through setOnItemClickListener, with the adapter position.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class NewsRealmAdapter extends RealmRecyclerViewAdapter<News, NewsRealmAdapter.TableViewHolder> {
    /**
     * Same collection passed to the superclass unless replaced by setItems; every count and bind
     * reads this list, not the superclass data.
     */
    private List<News> items;
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;
    private Context context;
    private Handler.Callback callback;
    /**
     * Upper bound on the number of rows shown; null means every item is shown.
     */
    private Integer maxItems;

    public List<News> getItems() {
        return items;
    }

    public NewsRealmAdapter(OrderedRealmCollection<News> data, Integer maxItems, Context context, Handler.Callback callback) {
        // Passing true lets the Realm adapter watch the collection and notify the view of changes
        // by itself.
        super(data, true);
        this.items = data;
        this.context = context;
        this.maxItems = maxItems;
        this.callback = callback;
        setHasStableIds(false);
    }

    /**
     * Variant without a row cap.
     */
    public NewsRealmAdapter(OrderedRealmCollection<News> data, Context context, Handler.Callback callback) {
        super(data, true);
        this.items = data;
        this.context = context;
        this.callback = callback;
        this.maxItems = null;
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        if (items == null) return 0;
        // Caps the count at maxItems: with maxItems 5, a list of 12 gives 5 rows and a list of 3
        // gives 3.
        if (maxItems != null && items.size() >= maxItems) {
            return maxItems;
        } else {
            return items.size();
        }
    }


    /**
     * Scales dp by the density ratio in integer arithmetic, so the ratio is truncated: 480 dpi
     * gives 480/160 = 3 and 4 dp becomes 12 px, while 420 dpi gives 2 and 4 dp becomes 8 px.
     */
    public static int convertDpToPixel(final int dp, final Context context){
        return dp * (context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Only swaps the list used for counting and binding; it neither changes the superclass data
     * nor notifies the view, so the caller has to trigger a refresh.
     */
    public void setItems(List<News> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {
            final News tt = items.get(position);
            // The ad appears only on the first row, only when an ad is loaded, and only once
            // 1000*60*30 = 1,800,000 ms (30 minutes) have passed since the stored close time.
            // Otherwise both ad views are hidden, so a recycled holder does not keep a stale ad.
            if (position == 0 && MainApplication.getInstance().getNewsAd() != null && MainApplication.getInstance().getPreferenceInterface().getLastNewsAdClose() + ((long) (1000 * 60 * 30)) < System.currentTimeMillis()) {
                viewHolder.layoutAd.setVisibility(View.VISIBLE);
                viewHolder.layoutAdDivider.setVisibility(View.VISIBLE);
                // The ad URL is read again at click time rather than captured, so whichever ad is
                // current when tapped is the one opened.
                viewHolder.layoutAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(MainApplication.getInstance().getNewsAd().getUrl()));
                        context.startActivity(i);
                        // Analytics and reporting run after the browser intent and their failures
                        // are only logged, so a reporting error does not stop the page from
                        // opening.
                        try {
                            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_click", "row", 0);
                            if (MainApplication.getInstance().getNewsAd() != null) {
                                MainApplication.getInstance().addReport("MainActivity", "NativeAdListNews", "click", MainApplication.getInstance().getNewsAd().getName());
                            }
                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }
                    }
                });
                // The impression is reported only while the stored flag is unset and isPageSame(3)
                // holds; setting the flag first keeps later binds of row 0 from reporting again.
                if (MainApplication.getInstance().getNewsAd() != null && !MainApplication.getInstance().getPreferenceInterface().getImpression("ANALYTICS_CATEGORY_AD_NATIVE_NEWS_LIST") && MainApplication.getInstance().isPageSame(3)) {
                    MainApplication.getInstance().getPreferenceInterface().setImpression("ANALYTICS_CATEGORY_AD_NATIVE_NEWS_LIST", true);
                    MainApplication.getInstance().addReport("MainActivity", "NativeAdListNews", "impression", MainApplication.getInstance().getNewsAd().getName());
                    MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getNewsAd());
                }
                viewHolder.textAdTitle.setText(MainApplication.getInstance().getNewsAd().getLabel());
                viewHolder.textAdAuthor.setText(MainApplication.getInstance().getNewsAd().getSource() + context.getString(R.string.a_few_seconds_ago_2of2));
                setAdImage(viewHolder);
                viewHolder.textAdCoins.setText(context.getString(R.string.ad_all_capital));
            } else {
                viewHolder.layoutAd.setVisibility(View.GONE);
                viewHolder.layoutAdDivider.setVisibility(View.GONE);
            }
            // Rows with no coins fall through to a single empty, invisible chip so the row keeps
            // the same layout.
            if (tt.getCoins() != null && tt.getCoins().size() > 0) {
                try {
                    viewHolder.textCoins.setVisibility(View.VISIBLE);
                    LinearLayout ll = new LinearLayout(context);
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    // Chips are created anew on every bind, so the container is cleared first;
                    // otherwise a recycled holder would add new chips after the old ones.
                    viewHolder.textCoins.removeAllViews();
                    // counter counts coins that produce a chip, priced or placeholder. The check
                    // runs before the view is added, so the third such coin ends the loop and at
                    // most two chips appear.
                    int counter = 0;
                    for (String s : tt.getCoins()) {
                        TextView tv = new TextView(context);
                        Coin tmp = MainApplication.getInstance().getCoinsCopy(s);
                        String text = "";
                        // A coin with a known one-day change gets a chip colored by sign: zero or
                        // above uses the green hex, below zero the red one, wrapped in a font tag
                        // that Html.fromHtml renders.
                        if (tmp != null && tmp.getPrice_change_1D_percent() != null) {
                            tv.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
                            String color = "E55161";
                            if (tmp.getPrice_change_1D_percent() >= 0) {
                                color = "78C520";
                            }
                            text = tmp.getDisplay_symbol() + " <font color=#" + color + ">" + CurrencyConverter.formatPercentage(tmp.getPrice_change_1D_percent(), 2) + "</font>";
                            if (++counter >= 3) {
                                break;
                            }
                        } else {
                            // While the full coin list is still loading, unknown coins get a
                            // fixed-text placeholder chip on a rounded background. Once loading is
                            // done they are skipped without advancing the counter.
                            if (!MainApplication.getInstance().isAllCoinsLoaded()) {
                                text = "<font color=#1C2837>12345678</font>";
                                if (++counter >= 3) {
                                    break;
                                }
                                tv.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_placeholder));
                            } else {
                                continue;
                            }
                        }
                        tv.setEllipsize(TextUtils.TruncateAt.END);
                        tv.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                        tv.setTextSize(12);
                        tv.setMaxLines(1);
                        tv.setSingleLine();
                        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // Margin and padding are 5 dp each, converted by the application helper
                        // rather than by this class's convertDpToPixel.
                        p.setMargins(0, 0, MainApplication.convertDpToPixelNotCorrect(5, context), 0);
                        tv.setLayoutParams(p);
                        tv.setPadding(MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context));
                        tv.setText(Html.fromHtml(text));
                        ll.addView(tv);
                    }
                    viewHolder.textCoins.addView(ll);
                } catch (Exception e) {
                    ExtensionsKt.printStackTrace(e);
                    viewHolder.textCoins.removeAllViews();
                    TextView tv = new TextView(context);
                    tv.setEllipsize(TextUtils.TruncateAt.END);
                    tv.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    tv.setTextSize(12);
                    tv.setMaxLines(1);
                    tv.setSingleLine();
                    LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    p.setMargins(0, 0, MainApplication.convertDpToPixelNotCorrect(5, context), 0);
                    tv.setLayoutParams(p);
                    tv.setPadding(MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context));
                    tv.setText("");
                    viewHolder.textCoins.addView(tv);
                    viewHolder.textCoins.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.textCoins.removeAllViews();
                TextView tv = new TextView(context);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                tv.setTextSize(12);
                tv.setMaxLines(1);
                tv.setSingleLine();
                LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                p.setMargins(0, 0, MainApplication.convertDpToPixelNotCorrect(5, context), 0);
                tv.setLayoutParams(p);
                tv.setPadding(MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context));
                tv.setText("");
                viewHolder.textCoins.addView(tv);
                viewHolder.textCoins.setVisibility(View.INVISIBLE);
            }
            // Timestamps are stored in milliseconds, but the elapsed-time helper takes whole
            // seconds as an int, e.g. 90,000 ms becomes 90.
            String dateText = DateConverter.getTimeElapsed((int) (tt.getMilliseconds() / 1000), context);
            viewHolder.textTitle.setText(tt.getTitle());
            viewHolder.textAuthor.setText(tt.getTalrirex_coin_news_sources_name() + " – " + dateText);
            setNewsImage(viewHolder, tt);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Loads the ad image with a cross-fade, cropping it to fill the view and then rounding the
     * corners by 4 dp.
     */
    private void setAdImage(TableViewHolder viewHolder) {
        String url = MainApplication.getInstance().getNewsAd().getImage();
        Glide.with(context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(convertDpToPixel(4, context))))
                .into(viewHolder.imageAd);
    }

    /**
     * The thumbnail URL is built from the news id. The placeholder covers both loading and
     * failure, and Glide caches both the source and the transformed image on disk.
     */
    private void setNewsImage(TableViewHolder viewHolder, News tt) {
        String url = "https://app-host.example/en/resources/images/admin/news_feed/" + tt.getId()  + ".jpg";
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .transforms(new CenterCrop(), new RoundedCorners(convertDpToPixel(4, context)));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(viewHolder.imageNews);
    }


    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent because RecyclerView attaches the row itself;
        // every row uses this one layout.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false);
        return new TableViewHolder(v);
    }

    /**
     * Looks up the row's views once per inflation. Only the news part listens here; the ad part
     * gets its own listener in onBindViewHolder.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout layoutAd, layoutAdDivider, layoutNews, textCoins;
        protected ImageView imageAd, imageNews;
        protected TextView textAdTitle, textAdAuthor, textAdCoins, textTitle, textAuthor;

        public TableViewHolder(View v) {
            super(v);
            layoutAd = (LinearLayout) v.findViewById(R.id.layoutAd);
            imageAd = (ImageView) v.findViewById(R.id.imageAd);
            textAdTitle = (TextView) v.findViewById(R.id.textAdTitle);
            textAdAuthor = (TextView) v.findViewById(R.id.textAdAuthor);
            layoutAdDivider = (LinearLayout) v.findViewById(R.id.layoutAdDivider);
            layoutNews = (LinearLayout) v.findViewById(R.id.layoutNews);
            imageNews = (ImageView) v.findViewById(R.id.imageNews);
            textTitle = (TextView) v.findViewById(R.id.textTitle);
            textAuthor = (TextView) v.findViewById(R.id.textAuthor);
            textCoins = (LinearLayout) v.findViewById(R.id.textCoins);
            textAdCoins = (TextView) v.findViewById(R.id.textAdCoins);
            layoutNews.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The position indexes the news list, since the ad shares row 0. It can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed or before layout,
                // and the listener receives it unchanged.
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    //Interface for Listener while clicking
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }
}
