/*
 * Presents a swipeable guide to the app's widgets. A pager shows one image and title per widget
 * kind, a dots indicator follows the pager, and the back icon closes the screen. Views are bound
 * after the layout is set, and only then are the adapter and indicator attached.
 */
package com.talrirex.coincodexapp.activities.howToWidget;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrirex.coincodexapp.R;
import com.talrirex.coincodexapp.activities.AppCompatPinCodeActivity;
import com.talrirex.coincodexapp.adapters.ViewPagerAdapter;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public class HowToWidgetActivity extends AppCompatPinCodeActivity {

    @BindView(R.id.viewPagerMain)         ViewPager viewPagerMain;
    @BindView(R.id.imageButtonBack) ImageView imageClose;
    @BindView(R.id.dots_indicator) DotsIndicator dotsIndicator;
    ViewPagerAdapter mViewPagerAdapter;
    /**
     * Five drawables in page order; the titles array in onCreate lists one title per entry in this
     * same order.
     */
    int[] images = {R.drawable.ic_widget_top_coins, R.drawable.ic_widget_top_coins_double, R.drawable.ic_widget_coin, R.drawable.ic_widget_watchlist, R.drawable.ic_widget_portfolio};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_widget);

        ButterKnife.bind(this);

        // Titles are read here rather than in a field initializer because getString needs the
        // activity's resources, which are ready by onCreate. The first two pages share one title.
        String[] titles = {getString(R.string.top_coins), getString(R.string.top_coins), getString(R.string.coin_ticker), getString(R.string.watchlist), getString(R.string.portfolio)};
        mViewPagerAdapter = new ViewPagerAdapter(this, images, titles);
        viewPagerMain.setAdapter(mViewPagerAdapter);
        dotsIndicator.setViewPager(viewPagerMain);

        setupListeners();
    }

    private void setupListeners() {
        imageClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
