/*
 * Stores market-wide figures in Realm: Bitcoin dominance, total market cap and total volume, each
 * paired with a 24-hour change percentage. It has no primary key, so Realm does not limit it to
 * one row. Every field is a nullable Double that the accessors pass through unchanged.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;

public class Metadata extends RealmObject {

    /**
     * Boxed type, so an absent value is stored and returned as null; unboxing it without a check
     * throws NullPointerException.
     */
    private Double btc_dominance;
    /**
     * Holds the percentage exactly as supplied; nothing here derives it from the base figure or
     * checks its range, so negative values pass through.
     */
    private Double btc_dominance_24h_change_percent;
    private Double total_market_cap;
    private Double total_market_cap_24h_change_percent;
    private Double total_volume;
    private Double total_volume_24h_change_percent;

    public Double getBtc_dominance() {
        return btc_dominance;
    }

    public void setBtc_dominance(Double btc_dominance) {
        this.btc_dominance = btc_dominance;
    }

    public Double getBtc_dominance_24h_change_percent() {
        return btc_dominance_24h_change_percent;
    }

    public void setBtc_dominance_24h_change_percent(Double btc_dominance_24h_change_percent) {
        this.btc_dominance_24h_change_percent = btc_dominance_24h_change_percent;
    }

    public Double getTotal_market_cap() {
        return total_market_cap;
    }

    public void setTotal_market_cap(Double total_market_cap) {
        this.total_market_cap = total_market_cap;
    }

    public Double getTotal_market_cap_24h_change_percent() {
        return total_market_cap_24h_change_percent;
    }

    public void setTotal_market_cap_24h_change_percent(Double total_market_cap_24h_change_percent) {
        this.total_market_cap_24h_change_percent = total_market_cap_24h_change_percent;
    }

    public Double getTotal_volume() {
        return total_volume;
    }

    public void setTotal_volume(Double total_volume) {
        this.total_volume = total_volume;
    }

    public Double getTotal_volume_24h_change_percent() {
        return total_volume_24h_change_percent;
    }

    public void setTotal_volume_24h_change_percent(Double total_volume_24h_change_percent) {
        this.total_volume_24h_change_percent = total_volume_24h_change_percent;
    }
}
