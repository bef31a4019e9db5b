/*
 * Realm model for one candle: a start and end time plus open, close, high and low prices in usd.
 * With no primary key, the store can hold several rows for the same interval. Nothing here checks
 * that high and low bound the other prices.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;

public class CandlePoint extends RealmObject {

    /**
     * This class does not fix the time unit; it stores whatever Long the caller sets.
     */
    private Long time_start;
    private Long time_end;
    private Double price_open_usd;
    private Double price_close_usd;
    private Double price_high_usd;
    private Double price_low_usd;

    public Long getTime_start() {
        return time_start;
    }

    public void setTime_start(Long time_start) {
        this.time_start = time_start;
    }

    public Long getTime_end() {
        return time_end;
    }

    public void setTime_end(Long time_end) {
        this.time_end = time_end;
    }

    public Double getPrice_open_usd() {
        return price_open_usd;
    }

    public void setPrice_open_usd(Double price_open_usd) {
        this.price_open_usd = price_open_usd;
    }

    public Double getPrice_close_usd() {
        return price_close_usd;
    }

    public void setPrice_close_usd(Double price_close_usd) {
        this.price_close_usd = price_close_usd;
    }

    public Double getPrice_high_usd() {
        return price_high_usd;
    }

    public void setPrice_high_usd(Double price_high_usd) {
        this.price_high_usd = price_high_usd;
    }

    public Double getPrice_low_usd() {
        return price_low_usd;
    }

    public void setPrice_low_usd(Double price_low_usd) {
        this.price_low_usd = price_low_usd;
    }
}
