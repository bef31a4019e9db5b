/*
 * Data holder for one trading pair of a coin, stored in the pairs list of CoinDetails. It has no
 * logic, and every field is a String or boxed type with no initializer, so any value never set
 * stays null.
 */
package com.talrirex.coincodexapp.models;

/**
 * Model Class to store Exchange Pair Data
 */
public class CoinDetailsPair {
    private String name;
    private String shortname;
    private String promoted_url;
    /**
     * coin1 and coin2 each have matching display_symbol and value_coin_usd fields with the same
     * numeric suffix. The setters store each one independently, so nothing keeps a side's fields
     * in step.
     */
    private String coin1;
    private String coin2;
    /**
     * value and volume sit beside value_usd and volume_usd, and no setter converts between them.
     * Each is stored exactly as given.
     */
    private Double value;
    private Double volume;
    private String last_update;
    /**
     * fees is held as a String, so it is stored as received without any numeric parsing.
     */
    private String fees;
    /**
     * These Boolean flags are boxed and have no default, unlike trusted in CoinDetailsExchange, so
     * they can be null. Code that unboxes them must check for null first.
     */
    private Boolean outlier;
    private Boolean promoted;
    private Boolean premium;
    /**
     * new_pair, like the flags above it, is only stored and returned; nothing in this class
     * derives it from other fields.
     */
    private Boolean new_pair;
    /**
     * Nothing in this class computes the USD values from value, volume or the coin prices; each is
     * set on its own.
     */
    private Double value_usd;
    private Double volume_usd;
    private String display_symbol1;
    private String display_symbol2;
    private Double value_coin1_usd;
    private Double value_coin2_usd;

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

    public String getCoin1() {
        return coin1;
    }

    public void setCoin1(String coin1) {
        this.coin1 = coin1;
    }

    public String getCoin2() {
        return coin2;
    }

    public void setCoin2(String coin2) {
        this.coin2 = coin2;
    }

    public Double getValue() {
        return value;
    }

    public void setValue(Double value) {
        this.value = value;
    }

    public Double getVolume() {
        return volume;
    }

    public void setVolume(Double volume) {
        this.volume = volume;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public Boolean getOutlier() {
        return outlier;
    }

    public void setOutlier(Boolean outlier) {
        this.outlier = outlier;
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

    public Boolean getNew_pair() {
        return new_pair;
    }

    public void setNew_pair(Boolean new_pair) {
        this.new_pair = new_pair;
    }

    public Double getValue_usd() {
        return value_usd;
    }

    public void setValue_usd(Double value_usd) {
        this.value_usd = value_usd;
    }

    public Double getVolume_usd() {
        return volume_usd;
    }

    public void setVolume_usd(Double volume_usd) {
        this.volume_usd = volume_usd;
    }

    public String getDisplay_symbol1() {
        return display_symbol1;
    }

    public void setDisplay_symbol1(String display_symbol1) {
        this.display_symbol1 = display_symbol1;
    }

    public String getDisplay_symbol2() {
        return display_symbol2;
    }

    public void setDisplay_symbol2(String display_symbol2) {
        this.display_symbol2 = display_symbol2;
    }

    public Double getValue_coin1_usd() {
        return value_coin1_usd;
    }

    public void setValue_coin1_usd(Double value_coin1_usd) {
        this.value_coin1_usd = value_coin1_usd;
    }

    public Double getValue_coin2_usd() {
        return value_coin2_usd;
    }

    public void setValue_coin2_usd(Double value_coin2_usd) {
        this.value_coin2_usd = value_coin2_usd;
    }
}
