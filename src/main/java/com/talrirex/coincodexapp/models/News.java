/*
 * A Realm-persisted news item. Realm stores each private field as a column of the News table, and
 * callers read and write it only through the public getters and setters. Rows are keyed by the
 * unique id. There is no logic here: values such as date and changed stay plain strings, and each
 * getter returns what its setter stored.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class News extends RealmObject{

    /**
     * Realm keys News rows by id, so two objects with the same id cannot both be inserted. Once a
     * News is managed by Realm, its id cannot be changed through setId.
     */
    @PrimaryKey
    private String id;
    private String talrirex_coin_external_provider_slug;
    private String channel;
    private String url;
    private String title;
    private String sentiment;
    private String date;
    private String show;
    private String changed;
    /**
     * Holds plain string entries, not links to other Realm objects. On a new unmanaged News it
     * stays null until setCoins is called.
     */
    private RealmList<String> coins;
    /**
     * promoted is a primitive and defaults to false. milliseconds is a boxed Long that can stay
     * null, so code that unboxes getMilliseconds must check for null first.
     */
    private boolean promoted;
    private Long milliseconds;
    private String talrirex_coin_news_sources_name;
    private String abstract_text;

    /**
     * Realm needs this public no-argument constructor to create instances when it reads rows.
     */
    public News() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTalrirex_coin_external_provider_slug() {
        return talrirex_coin_external_provider_slug;
    }

    public void setTalrirex_coin_external_provider_slug(String talrirex_coin_external_provider_slug) {
        this.talrirex_coin_external_provider_slug = talrirex_coin_external_provider_slug;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSentiment() {
        return sentiment;
    }

    public void setSentiment(String sentiment) {
        this.sentiment = sentiment;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }

    public RealmList<String> getCoins() {
        return coins;
    }

    public void setCoins(RealmList<String> coins) {
        this.coins = coins;
    }

    public boolean isPromoted() {
        return promoted;
    }

    public void setPromoted(boolean promoted) {
        this.promoted = promoted;
    }

    public Long getMilliseconds() {
        return milliseconds;
    }

    public void setMilliseconds(Long milliseconds) {
        this.milliseconds = milliseconds;
    }

    public String getTalrirex_coin_news_sources_name() {
        return talrirex_coin_news_sources_name;
    }

    public void setTalrirex_coin_news_sources_name(String talrirex_coin_news_sources_name) {
        this.talrirex_coin_news_sources_name = talrirex_coin_news_sources_name;
    }

    public String getAbstract_text() {
        return abstract_text;
    }

    public void setAbstract_text(String abstract_text) {
        this.abstract_text = abstract_text;
    }
}
