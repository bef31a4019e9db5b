/*
 * Realm model that records a byte count and first and last date strings for each url. Because the
 * url is the primary key, the store holds at most one row per url.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ByteSizeLog extends RealmObject {

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public ByteSizeLog() {
    }

    @PrimaryKey
    private String url;
    private Long bytes;
    private String firstDate;
    private String lastDate;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public String getFirstDate() {
        return firstDate;
    }

    public void setFirstDate(String firstDate) {
        this.firstDate = firstDate;
    }

    public String getLastDate() {
        return lastDate;
    }

    public void setLastDate(String lastDate) {
        this.lastDate = lastDate;
    }
}
