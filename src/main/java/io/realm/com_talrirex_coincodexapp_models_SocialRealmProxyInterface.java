/*
 * Declares a getter and setter for each of six fields of a social entry, all addressed by name
 * through this interface.
 */
package io.realm;

public interface com_talrirex_coincodexapp_models_SocialRealmProxyInterface {
    /**
     * Every field in this interface is a String, so each accessor pair has the same shape.
     */
    public String realmGet$talrirex_exchanges_id();
    public String realmGet$talrirex_socials_id();
    public String realmGet$id();
    public String realmGet$label();
    public String realmGet$name();
    public String realmGet$value();
    public void realmSet$talrirex_exchanges_id(String value);
    public void realmSet$talrirex_socials_id(String value);
    public void realmSet$id(String value);
    public void realmSet$label(String value);
    public void realmSet$name(String value);
    public void realmSet$value(String value);
}
