/*
 * Declares a getter and setter pair for each persisted field of a news record, so Realm can read
 * and write every field by name through one typed contract. Values move in and out unchanged as
 * far as this contract goes, and it imposes no order of calls.
 */
package io.realm;

public interface com_talrirex_coincodexapp_models_NewsRealmProxyInterface {
    public String realmGet$abstract_text();
    public String realmGet$channel();
    public String realmGet$changed();
    public String realmGet$talrirex_coin_external_provider_slug();
    public String realmGet$talrirex_coin_news_sources_name();
    /**
     * The coins field is a Realm list of plain strings, not a list of linked objects.
     */
    public io.realm.RealmList<java.lang.String> realmGet$coins();
    public String realmGet$date();
    public String realmGet$id();
    /**
     * The milliseconds field is a boxed Long and so may be null.
     */
    public java.lang.Long realmGet$milliseconds();
    /**
     * The promoted field is a primitive boolean and so can never be null.
     */
    public boolean realmGet$promoted();
    public String realmGet$sentiment();
    public String realmGet$show();
    public String realmGet$title();
    public String realmGet$url();
    public void realmSet$abstract_text(String value);
    public void realmSet$channel(String value);
    public void realmSet$changed(String value);
    public void realmSet$talrirex_coin_external_provider_slug(String value);
    public void realmSet$talrirex_coin_news_sources_name(String value);
    public void realmSet$coins(io.realm.RealmList<java.lang.String> value);
    public void realmSet$date(String value);
    public void realmSet$id(String value);
    public void realmSet$milliseconds(java.lang.Long value);
    public void realmSet$promoted(boolean value);
    public void realmSet$sentiment(String value);
    public void realmSet$show(String value);
    public void realmSet$title(String value);
    public void realmSet$url(String value);
}
