/*
 * Declares the get and set accessor pairs that Realm's generated proxy implements for each
 * persisted field of the alert model.
 */
package io.realm;

@SuppressWarnings({"unchecked", "cast"})
public interface com_talrirex_coincodexapp_models_CoinAlertRealmProxyInterface {
    // The id is an Integer rather than int, so it can be null and callers must check it before
    // unboxing.
    public Integer realmGet$id();
    public void realmSet$id(Integer value);
    // added_at and time_added_at are separate fields with their own setters, so nothing in this
    // interface keeps the two values in agreement.
    public String realmGet$added_at();
    public void realmSet$added_at(String value);
    public String realmGet$filled_at();
    public void realmSet$filled_at(String value);
    public Long realmGet$time_added_at();
    public void realmSet$time_added_at(Long value);
    public Long realmGet$time_filled_at();
    public void realmSet$time_filled_at(Long value);
    public Double realmGet$amount();
    public void realmSet$amount(Double value);
    public String realmGet$range();
    public void realmSet$range(String value);
    public String realmGet$symbol();
    public void realmSet$symbol(String value);
    public String realmGet$currency();
    public void realmSet$currency(String value);
    public Double realmGet$current_price();
    public void realmSet$current_price(Double value);
    public Boolean realmGet$deleted();
    public void realmSet$deleted(Boolean value);
}
