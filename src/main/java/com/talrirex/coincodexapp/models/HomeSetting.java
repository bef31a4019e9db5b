/*
 * Stores home list options in Realm: a row limit, the selected change column, a free-form string,
 * and switches for secondary price, BTC price, mobile volume, watchlist-only and hiding low
 * volume. The class has no primary key, so Realm does not restrict how many rows exist. The
 * getters and setters pass values through unchanged, and any field may be null.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;

public class HomeSetting extends RealmObject {

    /**
     * Boxed, so an unset limit reads back as null rather than zero; callers that unbox it must
     * check first.
     */
    private Integer limit;
    private Boolean show_secondary_price;
    private String change_selected;
    private Boolean show_mobile_volume;

    /**
     * Free-form string stored as given; nothing here parses or validates it.
     */
    private String json;

    private Boolean only_watchlist;

    private Boolean show_btc_price;
    private Boolean hide_low_volume;

    public String getChange_selected() {
        return change_selected;
    }

    public void setChange_selected(String change_selected) {
        this.change_selected = change_selected;
    }

    public Boolean getShow_secondary_price() {
        return show_secondary_price;
    }

    public void setShow_secondary_price(Boolean show_secondary_price) {
        this.show_secondary_price = show_secondary_price;
    }

    public Boolean getOnly_watchlist() {
        return only_watchlist;
    }

    public void setOnly_watchlist(Boolean only_watchlist) {
        this.only_watchlist = only_watchlist;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Boolean getShow_mobile_volume() {
        return show_mobile_volume;
    }

    public void setShow_mobile_volume(Boolean show_mobile_volume) {
        this.show_mobile_volume = show_mobile_volume;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }

    public Boolean getShow_btc_price() {
        return show_btc_price;
    }

    public void setShow_btc_price(Boolean show_btc_price) {
        this.show_btc_price = show_btc_price;
    }

    public Boolean getHide_low_volume() {
        return hide_low_volume;
    }

    public void setHide_low_volume(Boolean hide_low_volume) {
        this.hide_low_volume = hide_low_volume;
    }
}
