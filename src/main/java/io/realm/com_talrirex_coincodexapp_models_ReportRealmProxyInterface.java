/*
 * Declares paired accessors for the six fields of a report record, so Realm can read and write
 * each one by name.
 */
package io.realm;

public interface com_talrirex_coincodexapp_models_ReportRealmProxyInterface {
    public String realmGet$action();
    public String realmGet$category();
    public String realmGet$label();
    /**
     * The time and uploaded fields are boxed Integers, so either may be null.
     */
    public Integer realmGet$time();
    public Integer realmGet$uploaded();
    public String realmGet$url();
    public void realmSet$action(String value);
    public void realmSet$category(String value);
    public void realmSet$label(String value);
    public void realmSet$time(Integer value);
    public void realmSet$uploaded(Integer value);
    public void realmSet$url(String value);
}
