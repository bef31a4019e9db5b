/*
 * Immutable holder for a menu entry: an icon, a title and the Handler.Callback to run for it, all
 * fixed in the constructor with no setters.
 */
package com.talrirex.coincodexapp.models;

import android.graphics.drawable.Drawable;
import android.os.Handler;

public class MenuButtonItem {

    private Drawable icon;
    private String title;
    private Handler.Callback callback;

    public MenuButtonItem(Drawable icon, String title, Handler.Callback callback) {
        this.icon = icon;
        this.title = title;
        // Stored as given, including null, so whoever handles the tap must check it before calling
        // handleMessage.
        this.callback = callback;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public Handler.Callback getCallback() {
        return callback;
    }
}
