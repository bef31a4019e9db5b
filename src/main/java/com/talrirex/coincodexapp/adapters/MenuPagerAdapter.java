/*
 * Supplies the main screen's pages to a pager and creates a new fragment for each requested
 * position. The page count comes from NUM_ITEMS, and update asks the pager to query its pages
 * again through notifyDataSetChanged.
 */
package com.talrirex.coincodexapp.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talrirex.coincodexapp.activities.main.fragments.AlertsFragment;
import com.talrirex.coincodexapp.activities.main.fragments.CoinsFragment;
import com.talrirex.coincodexapp.activities.main.fragments.ExchangesFragment;
import com.talrirex.coincodexapp.activities.main.fragments.HomeFragment;
import com.talrirex.coincodexapp.activities.main.fragments.NewsFragment;
import com.talrirex.coincodexapp.activities.main.fragments.PortfolioFragment;
import com.talrirex.coincodexapp.activities.main.fragments.SettingsFragment;
import com.talrirex.coincodexapp.utilities.SmartFragmentStatePagerAdapter;

public class MenuPagerAdapter extends SmartFragmentStatePagerAdapter {

    /**
     * Public and mutable; the page count follows whatever value it holds when getCount is called.
     */
    public static int NUM_ITEMS = 5;

    public MenuPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, 0);
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {
        // Each call returns a new instance, so the fragment's state has to come from its own saved
        // state. Positions with no case return null.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new CoinsFragment();
            case 2:
                return new PortfolioFragment();
            case 3:
                return new NewsFragment();
            case 4:
                return new ExchangesFragment();
            case 5:
                return new AlertsFragment();
            case 6:
                return new SettingsFragment();
            default:
                return null;
        }
    }

    public void update(Integer ordersBadge) {
        notifyDataSetChanged();
    }
}
