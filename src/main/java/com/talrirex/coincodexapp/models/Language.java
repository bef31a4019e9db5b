package com.talrirex.coincodexapp.models;

import android.graphics.drawable.Drawable;

// A language the app can be shown in: its code ("en"), its name and its flag.
public class Language {
    private String symbol;
    private String name;
    private Drawable icon;

    public Language(String symbol, String name, Drawable icon) {
        this.symbol = symbol;
        this.name = name;
        this.icon = icon;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon() {
        return icon;
    }
}
