/*
 * Declares the getter and setter pairs through which Realm's generated proxy reads and writes
 * every persisted field of the exchange model. The fields mix text, boxed numbers and boxed
 * Boolean flags.
 */
package io.realm;

@SuppressWarnings({"unchecked", "cast"})
public interface com_talrirex_coincodexapp_models_ExchangeRealmProxyInterface {
    public String realmGet$shortname();
    public void realmSet$shortname(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$website();
    public void realmSet$website(String value);
    public Double realmGet$volume_sum();
    public void realmSet$volume_sum(Double value);
    public Double realmGet$share();
    public void realmSet$share(Double value);
    // The Boolean flags are boxed and can be true, false or null, so a plain if on
    // realmGet$promoted() throws NullPointerException when nothing was stored.
    public Boolean realmGet$promoted();
    public void realmSet$promoted(Boolean value);
    public Boolean realmGet$premium();
    public void realmSet$premium(Boolean value);
    public String realmGet$promoted_url();
    public void realmSet$promoted_url(String value);
    public Boolean realmGet$trusted();
    public void realmSet$trusted(Boolean value);
    // markets_json is a single String column, so any nested structure must be parsed by the caller
    // after reading it.
    public String realmGet$markets_json();
    public void realmSet$markets_json(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$message_type();
    public void realmSet$message_type(String value);
    public String realmGet$last_update();
    public void realmSet$last_update(String value);
    public Integer realmGet$pairs_num();
    public void realmSet$pairs_num(Integer value);
}
