/*
 * Data holder for one exchange listing a coin, built by Gson in CoinDetails.setExchanges_json and
 * read by that class's filtering and its three comparators.
 */
package com.talrirex.coincodexapp.models;

/**
 * Model Class to store Exchange Data
 */
public class CoinDetailsExchange {
    /**
     * Lowercased and matched by the search filter, and used as the sort key of the name
     * comparator.
     */
    private String name;
    /**
     * Lowercased and matched by the search filter only; no comparator uses it.
     */
    private String shortname;
    private String promoted_url;
    private Boolean promoted;
    private Boolean premium;
    /**
     * Sort key for the volume comparator. When it is null, that comparator catches the resulting
     * exception and treats the two exchanges as equal.
     */
    private Double volume_sum_usd;
    /**
     * Sort key for the price comparator, which needs it non-null on both exchanges.
     */
    private Double price_weighted_usd;
    private String last_update;
    private String root_name;
    /**
     * Starts as false, so an exchange whose JSON has no trusted key is dropped by the trust filter
     * and sorts after trusted ones. Passing null to setTrusted removes that default.
     */
    private Boolean trusted = false;
    /**
     * fiat, leverage and dex are all set to false for each exchange that setExchanges_json builds,
     * whatever the JSON said.
     */
    private Boolean fiat;
    private Boolean leverage;
    private Boolean dex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortname() {
        return shortname;
    }

    public void setShortname(String shortname) {
        this.shortname = shortname;
    }

    public String getPromoted_url() {
        return promoted_url;
    }

    public void setPromoted_url(String promoted_url) {
        this.promoted_url = promoted_url;
    }

    public Boolean getPromoted() {
        return promoted;
    }

    public void setPromoted(Boolean promoted) {
        this.promoted = promoted;
    }

    public Boolean getPremium() {
        return premium;
    }

    public void setPremium(Boolean premium) {
        this.premium = premium;
    }

    public Double getVolume_sum_usd() {
        return volume_sum_usd;
    }

    public void setVolume_sum_usd(Double volume_sum_usd) {
        this.volume_sum_usd = volume_sum_usd;
    }

    public Double getPrice_weighted_usd() {
        return price_weighted_usd;
    }

    public void setPrice_weighted_usd(Double price_weighted_usd) {
        this.price_weighted_usd = price_weighted_usd;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public String getRoot_name() {
        return root_name;
    }

    public void setRoot_name(String root_name) {
        this.root_name = root_name;
    }

    public Boolean getTrusted() {
        return trusted;
    }

    public void setTrusted(Boolean trusted) {
        this.trusted = trusted;
    }

    public Boolean getFiat() {
        return fiat;
    }

    public void setFiat(Boolean fiat) {
        this.fiat = fiat;
    }

    public Boolean getLeverage() {
        return leverage;
    }

    public void setLeverage(Boolean leverage) {
        this.leverage = leverage;
    }

    public Boolean getDex() {
        return dex;
    }

    public void setDex(Boolean dex) {
        this.dex = dex;
    }
}
