/*
 * Renders featured news rows with a title, an author line that adds how long ago the item was
 * published, and a cover image that Glide loads with a placeholder, a cross-fade, a center crop
 * and rounded corners. The item list is taken by reference in both the constructor and setItems,
 * without a copy and without notifying the RecyclerView. The constructor also stores a
 * Handler.Callback. TableViewHolder caches both the ad views and the news views of the row layout.
 * Only the news block forwards taps, with the adapter position, to the listener set through
 * setOnItemClickListener.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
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
import com.talrirex.coincodexapp.models.FeaturedNews;
import com.talrirex.coincodexapp.utilities.DateConverter;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;

import java.util.List;

public class FeaturedNewsAdapter extends RecyclerView.Adapter<FeaturedNewsAdapter.TableViewHolder> {

    private Context context;

    public List<FeaturedNews> getItems() {
        return items;
    }

    private List<FeaturedNews> items;
    private Handler.Callback callback;

    public FeaturedNewsAdapter(List<FeaturedNews> items, Context context, Handler.Callback handleMessage) {
        this.items = items;
        this.context = context;
        this.callback = handleMessage;
        // Stable ids stay off, so the RecyclerView tracks rows by position only; RecyclerView
        // allows this setting only before observers are registered, which a constructor call
        // always satisfies.
        setHasStableIds(false);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public void setItems(List<FeaturedNews> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(final TableViewHolder viewHolder, final int position) {
        try {
            FeaturedNews item = items.get(position);

            // The date text must match this exact pattern; when parsing yields null, the author is
            // shown on its own with no elapsed time.
            Long parsedDate = DateConverter.getLongFromString(item.getDate(), "yyyy-MM-dd HH:mm:ss");
            if (parsedDate != null) {
                // The parsed value is in milliseconds and getTimeElapsed takes whole seconds, so
                // it is divided by 1000 and cast: 90,500 ms becomes 90 s.
                String timeElapsed = DateConverter.getTimeElapsed((int) (parsedDate / 1000), context);
                // Joins the author and elapsed text with an en dash and spaces, for example "Name
                // – 5 minutes ago".
                viewHolder.textAuthor.setText(item.getAuthor() + " – " + timeElapsed);
            } else {
                viewHolder.textAuthor.setText(item.getAuthor());
            }

            viewHolder.textTitle.setText(item.getTitle());

            setNewsImage(viewHolder, item);
        } catch (Exception e) {
            ExtensionsKt.printStackTrace(e);
        }
    }

    /**
     * Multiplies dp by the whole-number ratio of the screen density to the 160 dpi baseline: at
     * 480 dpi the ratio is 3, so 4 dp becomes 12 px.
     */
    public static int convertDpToPixel(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int px = dp * (metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return px;
    }

    private void setNewsImage(TableViewHolder viewHolder, FeaturedNews item) {
        // The title_pic value goes directly after the host, with no separator added between them.
        String imageUrl = "https://media.example" + item.getTitle_pic();

        // The placeholder shows while loading and on failure; DiskCacheStrategy.ALL caches both
        // the source and the transformed image. The transforms run in order, so the corners are
        // rounded on the already-cropped bitmap.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.placeholder)
                .error(R.drawable.placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .priority(Priority.HIGH)
                .transforms(new CenterCrop(), new RoundedCorners(convertDpToPixel(4, context)));
        Glide.with(context).load(imageUrl).apply(options).transition(DrawableTransitionOptions.withCrossFade()).into(viewHolder.imageNews);
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_featured_news, viewGroup, false);
        return new TableViewHolder(itemView);
    }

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

        public TableViewHolder(View itemView) {
            super(itemView);
            layoutAd = itemView.findViewById(R.id.layoutAd);
            imageAd = itemView.findViewById(R.id.imageAd);
            textAdTitle = itemView.findViewById(R.id.textAdTitle);
            textAdAuthor = itemView.findViewById(R.id.textAdAuthor);
            layoutAdDivider = itemView.findViewById(R.id.layoutAdDivider);
            layoutNews = itemView.findViewById(R.id.layoutNews);
            imageNews = itemView.findViewById(R.id.imageNews);
            textTitle = itemView.findViewById(R.id.textTitle);
            textAuthor = itemView.findViewById(R.id.textAuthor);

            // Only layoutNews receives the listener, so touches elsewhere in the row, such as on
            // the ad block, never reach itemClickListener.
            layoutNews.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener may receive RecyclerView.NO_POSITION if the row is tapped while the
            // adapter is updating.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Null until setOnItemClickListener is called; while it is null, taps on the news block do
     * nothing.
     */
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(View view, int position);
    }

    public void setOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.itemClickListener = mItemClickListener;
    }

    public void setOnItemLongClickListener(final OnItemLongClickListener mItemLongClickListener) {
        this.itemLongClickListener = mItemLongClickListener;
    }
}
