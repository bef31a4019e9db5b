package com.talrirex.coincodexapp.utilities;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

// Pages of the main pager fade out as they slide away and fade in as they arrive.
public class PageViewTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setAlpha(1f - Math.min(1f, Math.abs(position)));
    }
}
