/*
 * Declares the Realm proxy accessors for a stored symbol string and a nullable Double ratio.
 */
package io.realm;

@SuppressWarnings({"unchecked", "cast"})
public interface com_talrirex_coincodexapp_models_FiatRatioRealmProxyInterface {
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public Double realmGet$ratio();
    public void realmSet$ratio(Double value);
}
