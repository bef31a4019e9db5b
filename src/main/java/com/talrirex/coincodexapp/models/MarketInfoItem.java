package com.talrirex.coincodexapp.models;

// One box of the market summary strip (market cap, BTC dominance, 24h volume).
public class MarketInfoItem {
    private String title;
    private String value;
    private String percent;
    private int colorResource;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    // a colour value (not a resource id) for the percent text
    public int getColorResource() {
        return colorResource;
    }

    public void setColorResource(int colorResource) {
        this.colorResource = colorResource;
    }
}
