package com.androidadvance.topsnackbar;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Stand-in for TopSnackbar's TSnackbar (com.androidadvance:topsnackbar, not served by Maven Central): make() finds the
 * screen's top container from the given view (a CoordinatorLayout, else the content FrameLayout) and builds a bar with
 * a TextView of id snackbar_text holding the message, laid out for that container at its top; show() adds it there
 * (taking away a bar still shown) and removes it on the main looper after its duration.
 */
public final class TSnackbar {

    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    private static TSnackbar sShown;

    private final ViewGroup mParent;
    private final FrameLayout mView;
    private final int mDuration;

    private TSnackbar(ViewGroup parent, CharSequence text, int duration) {
        mParent = parent;
        mDuration = duration;
        Context context = parent.getContext();
        mView = new FrameLayout(context);
        TextView textView = new TextView(context);
        textView.setId(R.id.snackbar_text);
        textView.setText(text);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(pad, pad, pad, pad);
        mView.addView(textView);
        if (parent instanceof CoordinatorLayout) {
            CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.TOP;
            mView.setLayoutParams(lp);
        } else {
            mView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
    }

    public static TSnackbar make(View view, CharSequence text, int duration) {
        ViewGroup parent = null;
        while (view != null && !(view instanceof CoordinatorLayout)) {
            if (view instanceof FrameLayout) {
                parent = (ViewGroup) view;
                if (view.getId() == android.R.id.content) break;
            }
            ViewParent p = view.getParent();
            view = p instanceof View ? (View) p : null;
        }
        if (view instanceof CoordinatorLayout) parent = (ViewGroup) view;
        if (parent == null) throw new IllegalArgumentException("No suitable parent found from the given view.");
        return new TSnackbar(parent, text, duration);
    }

    public View getView() {
        return mView;
    }

    public void show() {
        if (sShown != null && sShown != this) sShown.dismiss();
        sShown = this;
        if (mView.getParent() == null) mParent.addView(mView);
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, mDuration == LENGTH_LONG ? 2750 : 1500);
    }

    public void dismiss() {
        mParent.removeView(mView);
        if (sShown == this) sShown = null;
    }
}
