/*
 * A Realm-persisted record of four strings and two Integer values, read and written only through
 * its getters and setters.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;

/**
 * With no primary key, Realm allows any number of identical Report rows, and rows can be found
 * only by querying their fields.
 */
public class Report extends RealmObject {
    private String url;
    private String category;
    private String action;
    private String label;
    /**
     * time and uploaded are boxed Integers, so a stored row may hold null for either, and unboxing
     * them needs a null check.
     */
    private Integer time;
    private Integer uploaded;

    public Report() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Integer getTime() {
        return time;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public Integer getUploaded() {
        return uploaded;
    }

    public void setUploaded(Integer uploaded) {
        this.uploaded = uploaded;
    }
}
