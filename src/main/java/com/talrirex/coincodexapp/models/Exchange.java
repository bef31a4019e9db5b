/*
 * Holds one exchange record persisted in Realm, keyed by its short name. It stores display text, a
 * status message and its type, volume and share figures, market data as a raw JSON string, a pair
 * count and three flags. Every field is a String or a boxed type, so any of them can be null and
 * callers must check before unboxing. The accessors store and return values unchanged, except the
 * volume getter, which filters out invalid amounts.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Exchange extends RealmObject {

    /**
     * Realm enforces uniqueness on this key, so two records with the same short name cannot
     * coexist; it identifies the row when records are looked up or updated.
     */
    @PrimaryKey
    private String shortname;
    private String name;
    private String website;
    private String message;
    private String message_type;
    private Double volume_sum;
    private Double share;
    /**
     * Kept as an unparsed string; decoding it into market entries is left to the caller.
     */
    private String markets_json;
    private String last_update;
    private Integer pairs_num;
    private String promoted_url;
    private Boolean promoted;
    private Boolean premium;
    private Boolean trusted;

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

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }

    /**
     * Treats a missing or negative stored volume as unknown: null and -5.0 both yield null, while
     * 0.0 and 12.5 come back unchanged. The null check runs first, so the comparison never unboxes
     * null.
     */
    public Double getVolume_sum() {
        if (volume_sum == null || volume_sum < 0)
            return null;

        return volume_sum;
    }

    public void setVolume_sum(Double volume_sum) {
        this.volume_sum = volume_sum;
    }

    public Double getShare() {
        return share;
    }

    public void setShare(Double share) {
        this.share = share;
    }

    public String getMarkets_json() {
        return markets_json;
    }

    public void setMarkets_json(String markets_json) {
        this.markets_json = markets_json;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public Integer getPairs_num() {
        return pairs_num;
    }

    public void setPairs_num(Integer pairs_num) {
        this.pairs_num = pairs_num;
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

    public String getPromoted_url() {
        return promoted_url;
    }

    public void setPromoted_url(String promoted_url) {
        this.promoted_url = promoted_url;
    }

    public Boolean getTrusted() {
        return trusted;
    }

    public void setTrusted(Boolean trusted) {
        this.trusted = trusted;
    }
}
