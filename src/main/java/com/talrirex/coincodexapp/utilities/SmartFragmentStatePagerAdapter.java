/*
 * Subclasses supply the pages, and this layer hooks two lifecycle calls of
 * FragmentStatePagerAdapter to keep a position-to-fragment map. The map gains an entry when a page
 * is instantiated and loses it when the page is destroyed, so other code can reach a live page
 * through getRegisteredFragment.
 */
package com.talrirex.coincodexapp.utilities;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

// A FragmentStatePagerAdapter that remembers the fragments it has instantiated, so the pager's pages can be reached by position.
public abstract class SmartFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private final SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public SmartFragmentStatePagerAdapter(FragmentManager fragmentManager, int behavior) {
        super(fragmentManager, behavior);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // super may hand back a fragment it already holds for this position, so the map is
        // refreshed on every call.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    public Fragment getRegisteredFragment(int position) {
        // SparseArray.get gives null for any position whose page isn't instantiated at the moment,
        // for example one beyond the pager's offscreen limit.
        return registeredFragments.get(position);
    }
}
