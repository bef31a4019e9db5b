/*
 * Shows a list of News items in a RecyclerView, one item_news row per entry with a
 * provider-and-age line, a title and a picture loaded by Glide. The list is kept by reference, and
 * setItems swaps it without notifying the view. onCreateViewHolder inflates rows whose holder
 * forwards taps on the news area to the listener set through setOnItemClickListener.
 * onBindViewHolder fills each row and hides the ad section that the shared layout also contains.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.os.Handler;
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
import com.talrirex.coincodexapp.models.News;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.TableViewHolder> {

    /**
     * Backing list; it may be null, and getItemCount then reports zero rows.
     */
    private List<News> items;
    private Context context;
    private Handler.Callback callback;

    public List<News> getItems() {
        return items;
    }

    public NewsAdapter(List<News> items, Context context, Handler.Callback callback) {

        this.items = items;
        this.context = context;
        this.callback = callback;

        // With stable ids off, RecyclerView tracks rows by position only.
        this.setHasStableIds(false);

    }

    @Override
    public int getItemCount() {

        if (items == null)
            return 0;

        return items.size();
    }

    /**
     * Only the field is replaced and no notify method is called, so the caller has to notify the
     * adapter for the new rows to appear.
     */
    public void setItems(List<News> items) {

        this.items = items;

    }

    /**
     * Bind row data to author, title and image UI components.
     */
    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {

        // A failure while binding, such as a position past the end of the list, is only logged,
        // and the recycled row keeps what it showed before.
        try {

            News news = this.items.get(position);

            // The item_news layout also holds ad views, so they are hidden on every bind of a
            // recycled holder.
            viewHolder.layoutAd.setVisibility(View.GONE);
            viewHolder.layoutAdDivider.setVisibility(View.GONE);

            if (news.getMilliseconds() != null) {

                // Elapsed time is given in whole seconds narrowed to int, so 90,000 ms becomes 90.
                // Without a timestamp only the provider slug is shown.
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
     * Multiplies by the whole-number ratio densityDpi / 160. At 480 dpi, 4 dp gives 4 × 3 = 12 px;
     * at 240 dpi the ratio truncates to 1, giving 4 px.
     */
    public static int convertDpToPixel(int dp, Context context){

        return dp * (context.getResources().getDisplayMetrics().densityDpi / 160);

    }

    private void setAdImage(TableViewHolder viewHolder){

        String imageUrl = MainApplication.getInstance().getNewsAd().getImage();

        Glide.with(context)
                .load(imageUrl)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(convertDpToPixel(4, context))))
                .into(viewHolder.imageAd);

    }

    /**
     * The address is a fixed path followed by the news id and ".jpg". The placeholder shows while
     * loading and on error, both the source and the transformed image are disk-cached, and the
     * picture is center-cropped with 4 dp corners.
     */
    private void setNewsImage(TableViewHolder viewHolder, News news){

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

        // Every row uses item_news, so the view type argument is ignored. The layout is inflated
        // without attaching it to the parent, because RecyclerView attaches the row itself.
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

            // Only the news area is clickable.
            layoutNews.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (itemClickListener != null) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while an update is
                // pending, and that value is passed on unchanged.
                itemClickListener.onItemClick(view, getAdapterPosition());
            }
        }

    }

    /* ********** */
    /* LISTENERS */
    /* ******* */

    private OnItemClickListener itemClickListener;

    /**
     * Receives the tapped view and its adapter position.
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
