/*
 * Inflates one page view per position from the parallel image and title arrays and adds it to the
 * pager's container. The view itself is handed back as the page key, which isViewFromObject and
 * destroyItem rely on.
 */
package com.talrirex.coincodexapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.talrirex.coincodexapp.databinding.ItemViewpagerWidgetHowToBinding;

// Pages of the widget guide: one picture and its title per page.
public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;
    private final int[] images;
    private final String[] titles;

    public ViewPagerAdapter(Context context, int[] images, String[] titles) {
        this.context = context;
        this.images = images;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // Counts images only, so titles needs at least as many entries; a shorter array throws
        // ArrayIndexOutOfBoundsException in instantiateItem.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Inflated without attaching, then added below, so the view joins the container exactly
        // once.
        ItemViewpagerWidgetHowToBinding binding = ItemViewpagerWidgetHowToBinding.inflate(LayoutInflater.from(context), container, false);
        binding.imageViewMain.setImageResource(images[position]);
        binding.textViewMain.setText(titles[position]);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
