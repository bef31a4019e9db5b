/*
 * Shows Realm-backed coin news in a RecyclerView; each item_news row carries up to two coin chips
 * with their one-day price change, a provider-and-age line, a title and a picture. Row 0 can also
 * show a native ad above its news item. The Realm collection goes both to
 * RealmRecyclerViewAdapter, which auto-updates on changes, and to a local items field that drives
 * the row count and binding. Binding reads shared state from MainApplication: the current news ad,
 * the last ad close time, cached coins and whether all coins have loaded. Taps on the news area go
 * to the item click listener, while taps on the ad open its URL and are reported.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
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
import com.bumptech.glide.request.RequestOptions;
import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.models.Coin;
import com.talrirex.coincodexapp.models.NewsCoin;
import com.talrirex.coincodexapp.utilities.CurrencyConverter;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import io.realm.OrderedRealmCollection;
import io.realm.RealmRecyclerViewAdapter;

import java.util.List;

public class NewsCoinRealmAdapter extends RealmRecyclerViewAdapter<NewsCoin, NewsCoinRealmAdapter.TableViewHolder> {

    /**
     * This is the same collection the base class observes; getItemCount and onBindViewHolder read
     * this field instead.
     */
    private List<NewsCoin> items;
    private Context context;
    private Handler.Callback callback;

    public List<NewsCoin> getItems() {
        return items;
    }

    public NewsCoinRealmAdapter(OrderedRealmCollection<NewsCoin> items, Context context, Handler.Callback callback) {

        // With autoUpdate true, the base class listens for Realm changes on the collection and
        // calls notify methods itself.
        super(items, true);
        this.items = items;
        this.context = context;
        this.callback = callback;

        this.setHasStableIds(false);

    }

    @Override
    public int getItemCount() {

        if (items == null)
            return 0;

        return items.size();
    }

    /**
     * Only the local field changes; the base class keeps observing the constructor's collection,
     * and no notify call is made.
     */
    public void setItems(List<NewsCoin> items) {

        this.items = items;

    }

    /**
     * Bind row data to ad, coin, author, title and image UI components.
     */
    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {

        // Any exception in binding is logged, and the row keeps the content from its previous use.
        try {

            // The ad is not a list entry of its own, so position 0 binds both the ad block and the
            // first news item.
            NewsCoin news = this.items.get(position);

            // AD
            if (position == 0 && MainApplication.getInstance().getNewsAd() != null && (MainApplication.getInstance().getPreferenceInterface().getLastNewsAdClose() + (60 * 30 * 1000)) < System.currentTimeMillis()) {

                // Shown only on row 0 with an ad loaded, once 60 × 30 × 1000 = 1,800,000 ms (30
                // minutes) have passed since the stored close time; after a close at time T it
                // stays hidden until T + 1,800,000.
                viewHolder.layoutAd.setVisibility(View.VISIBLE);
                viewHolder.layoutAdDivider.setVisibility(View.VISIBLE);

                // A new handler is set on each bind. It opens the ad URL with ACTION_VIEW and then
                // sends the analytics event and click report; a failure in reporting is only
                // logged.
                viewHolder.layoutAd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(MainApplication.getInstance().getNewsAd().getUrl()));
                        context.startActivity(intent);

                        try {

                            MainApplication.getInstance().setFirebaseAnalyticsEvent("cc_ad_click", "row", 0);

                            if (MainApplication.getInstance().getNewsAd() != null) {

                                MainApplication.getInstance().addReport("CoinActivity", "NativeAdListCoinNews", "click", MainApplication.getInstance().getNewsAd().getName());

                            }

                        } catch (Exception e) {
                            ExtensionsKt.printStackTrace(e);
                        }

                    }
                });

                // Every bind of row 0 while the ad shows records an impression, both as a report
                // and through the web interface, so each rebind records another one.
                if (MainApplication.getInstance().getNewsAd() != null) {

                    // Report impression
                    MainApplication.getInstance().addReport("CoinActivity", "NativeAdListCoinNews", "impression", MainApplication.getInstance().getNewsAd().getName());

                    // WEB
                    MainApplication.getInstance().getWebInterface().adImpression(MainApplication.getInstance().getNewsAd());

                }

                viewHolder.textAdTitle.setText(MainApplication.getInstance().getNewsAd().getLabel());
                // The age text is fixed, not computed from a timestamp.
                viewHolder.textAdAuthor.setText(MainApplication.getInstance().getNewsAd().getSource() + " – a few seconds ago");
                setAdImage(viewHolder);
                viewHolder.textAdCoins.setText(Html.fromHtml(context.getString(R.string.ad_all_capital)));

            } else {

                // Hiding on every other bind keeps a recycled holder that last showed row 0 from
                // carrying the ad to another position.
                viewHolder.layoutAd.setVisibility(View.GONE);
                viewHolder.layoutAdDivider.setVisibility(View.GONE);

            }

            // A fresh horizontal container is built on each bind, replacing whatever the recycled
            // holder had in textCoins.
            if (news.getCoins() != null && news.getCoins().size() > 0) {

                try {

                    viewHolder.textCoins.setVisibility(View.VISIBLE);

                    LinearLayout linearLayoutContainer = new LinearLayout(context);
                    linearLayoutContainer.setOrientation(LinearLayout.HORIZONTAL);

                    viewHolder.textCoins.removeAllViews();

                    // count includes placeholder chips but not skipped coins, and it rises before
                    // the limit check, so at most two chips are added. With coins A, B, C, the
                    // third pass reaches 3 and breaks without adding C.
                    int count = 0;
                    for (String coinCode : news.getCoins()) {

                        TextView textView = new TextView(context);

                        String textViewLabel;

                        // A coin missing from the cache, or one without a one-day change, becomes
                        // a placeholder chip while loading is incomplete and is skipped once all
                        // coins are loaded.
                        Coin coin = MainApplication.getInstance().getCoinsCopy(coinCode);

                        if (coin != null && coin.getPrice_change_1D_percent() != null) {

                            textView.setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

                            String color = "E55161";

                            // Zero takes the same color as a rise; only a strictly negative change
                            // keeps the first color.
                            if (coin.getPrice_change_1D_percent() > 0 || coin.getPrice_change_1D_percent() == 0) {
                                color = "78C520";
                            }

                            // The HTML label is the display symbol, then the percentage with 2
                            // decimals inside a font tag, rendered later by Html.fromHtml.
                            textViewLabel = coin.getDisplay_symbol() + " <font color=#" + color + ">" + CurrencyConverter.formatPercentage(coin.getPrice_change_1D_percent(), 2) + "</font>";

                            count++;

                        } else {

                            if (MainApplication.getInstance().isAllCoinsLoaded()) {
                                continue;
                            }

                            // The placeholder chip has fixed text on a rounded placeholder
                            // background, so it holds a chip's space.
                            textViewLabel = "<font color=#1C2837>12345678</font>";

                            count++;

                            textView.setBackground(context.getResources().getDrawable(R.drawable.rounded_corners_placeholder));

                        }

                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                        textView.setTextSize(12);
                        textView.setMaxLines(1);
                        textView.setSingleLine();

                        // layout params for the coin label
                        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        );
                        // A 5 dp right margin separates chips, and padding is 5 dp on each side.
                        buttonLayoutParams.setMargins(0, 0, MainApplication.convertDpToPixelNotCorrect(5, context), 0);
                        textView.setLayoutParams(buttonLayoutParams);

                        textView.setPadding(MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context));

                        textView.setText(Html.fromHtml(textViewLabel));

                        if (count < 3) {

                            linearLayoutContainer.addView(textView);

                        } else {

                            break;

                        }

                    }

                    // The container is added even if it got no chips, for example when every coin
                    // was skipped.
                    viewHolder.textCoins.addView(linearLayoutContainer);

                } catch (Exception e) {

                    ExtensionsKt.printStackTrace(e);

                    // Partial chips are dropped and replaced by one empty chip-styled label.
                    // INVISIBLE rather than GONE lets textCoins keep its layout space.
                    viewHolder.textCoins.removeAllViews();

                    TextView textView = new TextView(context);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                    textView.setTextSize(12);
                    textView.setMaxLines(1);
                    textView.setSingleLine();

                    // layout params for the empty label
                    LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );
                    buttonLayoutParams.setMargins(0, 0, MainApplication.convertDpToPixelNotCorrect(5, context), 0);
                    textView.setLayoutParams(buttonLayoutParams);

                    textView.setPadding(MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context));

                    textView.setText("");

                    viewHolder.textCoins.addView(textView);
                    viewHolder.textCoins.setVisibility(View.INVISIBLE);

                }

            } else {

                // News without coins gets the same empty, invisible label as the failure path, so
                // textCoins still takes space.
                viewHolder.textCoins.removeAllViews();

                viewHolder.textCoins.removeAllViews();

                TextView textView = new TextView(context);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setTextColor(context.getResources().getColor(R.color.colorV2textLessImportant));
                textView.setTextSize(12);
                textView.setMaxLines(1);
                textView.setSingleLine();

                // layout params for the empty label
                LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
                buttonLayoutParams.setMargins(0, 0, MainApplication.convertDpToPixelNotCorrect(5, context), 0);
                textView.setLayoutParams(buttonLayoutParams);

                textView.setPadding(MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context), MainApplication.convertDpToPixelNotCorrect(5, context));

                textView.setText("");

                viewHolder.textCoins.addView(textView);
                viewHolder.textCoins.setVisibility(View.INVISIBLE);

            }

            if (news.getMilliseconds() != null) {

                // Whole seconds narrowed to int, so 120,000 ms becomes 120.
                String publishTime = DateConverter.getTimeElapsed((int) (news.getMilliseconds()/1000), context);
                viewHolder.textAuthor.setText(news.getTalrirex_coin_external_provider_slug() + " – " + publishTime);

            } else {

                viewHolder.textAuthor.setText(news.getTalrirex_coin_external_provider_slug());

            }

            viewHolder.textTitle.setText(news.getTitle());

            setNewsImage(viewHolder, news);

        }catch (Exception e){

            ExtensionsKt.printStackTrace(e);

        }

    }

    /**
     * Integer ratio densityDpi / 160: at 320 dpi and at 400 dpi it is 2, so 4 dp becomes 8 px.
     */
    public static int convertDpToPixel(int dp, Context context){

        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160);

    }

    /**
     * The ad is read again from MainApplication, so this relies on the caller having found it
     * non-null; the image is center-cropped with 4 dp corners.
     */
    private void setAdImage(TableViewHolder viewHolder){

        String imageUrl = MainApplication.getInstance().getNewsAd().getImage();

        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(convertDpToPixel(4, context))))
                .into(viewHolder.imageAd);

    }

    /**
     * The address is a fixed path plus the news id and ".jpg". The placeholder shows while loading
     * and on error, and both the source and the transformed image are kept in the disk cache.
     */
    private void setNewsImage(TableViewHolder viewHolder, NewsCoin news){

        String imageUrl = "https://talrirex.com/en/resources/images/admin/news_feed/" + news.getId() + ".jpg";

        RequestOptions requestOptions = new RequestOptions();
        requestOptions = requestOptions.placeholder(R.drawable.placeholder);
        requestOptions = requestOptions.error(R.drawable.placeholder);
        requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.ALL);
        requestOptions = requestOptions.priority(Priority.HIGH);
        requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCorners(convertDpToPixel(4, context)));

        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(viewHolder.imageNews);

    }

    /**
     * Create new views (invoked by the layout manager)
     */
    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        //Inflating the layout to generate the rows. Creating the holder instance of the View
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_news, viewGroup, false);

        // Every row is item_news, so each holder owns both the ad views and the news views.
        TableViewHolder tvh = new TableViewHolder(v);

        return tvh;

    }

    /**
     * Holds the views of a single news row.
     */
    public class TableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        protected LinearLayout layoutAd;
        protected ImageView imageAd;
        protected TextView textAdTitle;
        protected TextView textAdAuthor;

        protected LinearLayout layoutAdDivider;

        protected LinearLayout layoutNews;
        protected ImageView imageNews;
        protected TextView textTitle;

        protected TextView textAuthor;

        /**
         * A LinearLayout that receives the coin chip views on each bind.
         */
        protected LinearLayout textCoins;
        protected TextView textAdCoins;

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

            // Only the news area forwards taps here; the ad block gets its own listener in
            // onBindViewHolder.
            layoutNews.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // The position may be RecyclerView.NO_POSITION (-1) while an update is pending.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    /* ********** */
    /* LISTENERS */
    /* ******* */

    private OnItemClickListener itemClickListener;

    /**
     * Because the ad shares row 0, position 0 here still refers to the first news item.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }


    private OnItemLongClickListener itemLongClickListener;

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }

}
