/*
 * Declares paired accessors for the fields of a settings record, including a link to a home
 * settings object, so Realm can reach every field through one interface.
 */
package io.realm;

import com.talrirex.coincodexapp.models.HomeSetting;

public interface com_talrirex_coincodexapp_models_SettingRealmProxyInterface {
    public String realmGet$currency();
    /**
     * The home_settings field holds a linked HomeSetting object rather than a plain value.
     */
    public HomeSetting realmGet$home_settings();
    public String realmGet$json();
    public String realmGet$portfolio();
    public String realmGet$portfolio_selected_change_range();
    /**
     * This flag is a boxed Boolean and so may be null.
     */
    public Boolean realmGet$show_portfolio_balance();
    public String realmGet$watchlist();
    public void realmSet$currency(String value);
    public void realmSet$home_settings(HomeSetting value);
    public void realmSet$json(String value);
    public void realmSet$portfolio(String value);
    public void realmSet$portfolio_selected_change_range(String value);
    public void realmSet$show_portfolio_balance(Boolean value);
    public void realmSet$watchlist(String value);
}
