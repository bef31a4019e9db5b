/*
 * Declares one realmGet$/realmSet$ pair per stored field of the candle model, which Realm's
 * generated proxy class implements.
 */
package io.realm;

@SuppressWarnings({"unchecked", "cast"})
public interface com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface {
    // Each field uses a boxed Long or Double, so it may be null, and unboxing a null result into
    // long or double throws NullPointerException.
    public Long realmGet$time_start();
    public void realmSet$time_start(Long value);
    public Long realmGet$time_end();
    public void realmSet$time_end(Long value);
    public Double realmGet$price_open_usd();
    public void realmSet$price_open_usd(Double value);
    public Double realmGet$price_close_usd();
    public void realmSet$price_close_usd(Double value);
    public Double realmGet$price_high_usd();
    public void realmSet$price_high_usd(Double value);
    public Double realmGet$price_low_usd();
    public void realmSet$price_low_usd(Double value);
}
