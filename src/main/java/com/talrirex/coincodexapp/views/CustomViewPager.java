/*
 * A ViewPager with a switch that turns its swipe handling off. While it is disabled, the pager
 * neither intercepts touches from its pages nor handles them itself, so the children get every
 * gesture, and setCurrentItem still changes pages.
 */
package com.talrirex.coincodexapp.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

// A ViewPager whose swiping can be switched off (pages then change only through setCurrentItem).
public class CustomViewPager extends ViewPager {
    private boolean scrollDisabled = false;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(boolean disabled) {
        scrollDisabled = disabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Short-circuit: when disabled, super isn't called, so the pager's drag tracking sees none
        // of these events.
        return !scrollDisabled && super.onInterceptTouchEvent(event);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return !scrollDisabled && super.onTouchEvent(event);
    }
}
