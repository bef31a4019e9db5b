package com.talrirex.coincodexapp.models;

// A display currency: a fiat currency (abbreviation "USD") or a crypto one (symbol of its coin).
public class Currency {
    private String abbreviation;
    private String symbol;
    private String name;
    private String icon;
    private boolean crypto;
    private boolean popular;

    public Currency(String abbreviation, String symbol, String name, String icon, boolean crypto, boolean popular) {
        this.abbreviation = abbreviation;
        this.symbol = symbol;
        this.name = name;
        this.icon = icon;
        this.crypto = crypto;
        this.popular = popular;
    }

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getName() {
        return name;
    }

    // URL of its icon
    public String getIcon() {
        return icon;
    }

    public boolean getCrypto() {
        return crypto;
    }

    public boolean getPopular() {
        return popular;
    }
}
