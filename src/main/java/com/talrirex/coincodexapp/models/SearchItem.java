/*
 * Plain holder that the search code fills through setters: the Coin or Exchange a result stands
 * for, plus the title, subtitle and icon URL its row displays. Every field starts null and nothing
 * here derives one field from another, so the row shows only what the caller set.
 */
package com.talrirex.coincodexapp.models;

// A result of the search screen: a coin or an exchange, with what its row shows.
public class SearchItem {
    private Coin coin;
    private Exchange exchange;
    private String title;
    private String subtitle;
    private String iconUrl;
    private Double value;

    public Coin getCoin() {
        return coin;
    }

    public void setCoin(Coin coin) {
        this.coin = coin;
    }

    public Exchange getExchange() {
        return exchange;
    }

    public void setExchange(Exchange exchange) {
        this.exchange = exchange;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setValue(Double value) {
        this.value = value;
    }
}
