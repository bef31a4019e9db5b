/*
 * In-memory data holder, not persisted by Realm. It has the same six string fields and accessors
 * as InitialData but is a separate type, so the two cannot be passed for each other.
 */
package com.talrirex.coincodexapp.models;

public class InitialDataIco {

    private String date;
    private String price_usd;
    private String price_btc;
    private String price_eth;
    private String main_symbol;
    /**
     * Stored as text like the other prices; an absent value stays null, and nothing here converts
     * it or checks its format.
     */
    private String ico_price;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice_usd() {
        return price_usd;
    }

    public void setPrice_usd(String price_usd) {
        this.price_usd = price_usd;
    }

    public String getPrice_btc() {
        return price_btc;
    }

    public void setPrice_btc(String price_btc) {
        this.price_btc = price_btc;
    }

    public String getPrice_eth() {
        return price_eth;
    }

    public void setPrice_eth(String price_eth) {
        this.price_eth = price_eth;
    }

    public String getMain_symbol() {
        return main_symbol;
    }

    public void setMain_symbol(String main_symbol) {
        this.main_symbol = main_symbol;
    }

    public String getIco_price() {
        return ico_price;
    }

    public void setIco_price(String ico_price) {
        this.ico_price = ico_price;
    }
}
