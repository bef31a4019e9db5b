/*
 * Declares the getter and setter pairs that Realm's generated proxy uses to read and write each
 * stored field of this log model.
 */
package io.realm;

@SuppressWarnings({"unchecked", "cast"})
public interface com_talrirex_coincodexapp_models_ByteSizeLogRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public Long realmGet$bytes();
    public void realmSet$bytes(Long value);
    public String realmGet$firstDate();
    public void realmSet$firstDate(String value);
    public String realmGet$lastDate();
    public void realmSet$lastDate(String value);
}
