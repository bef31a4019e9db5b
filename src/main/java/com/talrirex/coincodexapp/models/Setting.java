/*
 * Holds a user's app settings as a Realm record, with the portfolio kept as a JSON string that
 * maps coin symbols to quantities. The portfolio methods parse that string and change one entry.
 * They write the new string to the first stored User's settings inside a per-thread Realm, then
 * set it on this object too. getPortfolioItems turns the JSON into PortfolioItem objects joined
 * with coin copies from MainApplication, and sorts them by a named key. setPortfolio also scans
 * every symbol and sets the application-wide flag that tells whether any portfolio symbol lacks a
 * known coin.
 */
package com.talrirex.coincodexapp.models;

import com.talrirex.coincodexapp.application.MainApplication;
import com.talrirex.coincodexapp.utilities.ExtensionsKt;
import com.talrirex.coincodexapp.utilities.RealmReflectionUtil;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.com_talrirex_coincodexapp_models_SettingRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import org.json.JSONObject;

public class Setting extends RealmObject implements com_talrirex_coincodexapp_models_SettingRealmProxyInterface {

    private String currency;
    private String watchlist;
    private HomeSetting home_settings;
    /**
     * JSON object text keyed by coin symbol, each value a quantity; addPortfolioItem and
     * getPortfolioItems treat null as an empty object.
     */
    private String portfolio;
    private String portfolio_selected_change_range;
    private Boolean show_portfolio_balance;
    private String json;

    /**
     * When the instance is a Realm proxy, binds it to its object context before any accessor is
     * used; a plain unmanaged instance skips this.
     */
    public Setting() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Adds a symbol only when it is absent, so a call for a symbol already held leaves its
     * quantity unchanged; to change a quantity the symbol must be removed first. Parse and storage
     * errors are logged and swallowed, so the caller gets no signal of failure.
     */
    public void addPortfolioItem(final String symbol, final Double quantity) {

        try {
            String portfolio_tmp = getPortfolio();
            // A portfolio that was never set starts from an empty object, so the first add yields
            // a one-entry object such as {"X":1.5}.
            if (portfolio_tmp == null)
                portfolio_tmp = "{}";
            final JSONObject portfolio_obj = new JSONObject(portfolio_tmp);
            if (!portfolio_obj.has(symbol)) {

                portfolio_obj.put(symbol, quantity);

                // The anonymous class's enclosing method supplies this method's name, which is
                // passed to getRealmInThread as its label; the finally block closes that Realm
                // whatever happens.
                Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object(){}.getClass().getEnclosingMethod().getName());
                try {
                    realm.beginTransaction();
                    // The write goes to the first User found in the Realm, which can be a
                    // different object from this Setting; if no user is stored this line throws
                    // and the inner catch logs it.
                    User logged_user = realm.where(User.class).findFirst();
                    logged_user.getSettings().setPortfolio(portfolio_obj.toString());
                } catch (final Exception e) {
                    ExtensionsKt.printStackTrace(e);
                } finally {
                    MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                }

                // Updating this instance as well keeps the caller's copy in step and reruns the
                // missing-coin check in setPortfolio; this line still runs when the Realm write
                // above failed.
                setPortfolio(portfolio_obj.toString());

            }
        } catch (final Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

    }

    /**
     * Mirrors addPortfolioItem: it acts only when the symbol is present, and an absent symbol
     * changes nothing.
     */
    public void removePortfolioItem(final String symbol) {

        try {
            final JSONObject portfolio_obj = new JSONObject(getPortfolio());
            if (portfolio_obj.has(symbol)) {

                portfolio_obj.remove(symbol);

                Realm realm = MainApplication.getInstance().getRealmInterface().getRealmInThread(new Object(){}.getClass().getEnclosingMethod().getName());
                try {
                    realm.beginTransaction();
                    User logged_user = realm.where(User.class).findFirst();
                    logged_user.getSettings().setPortfolio(portfolio_obj.toString());
                } catch (final Exception e) {
                    ExtensionsKt.printStackTrace(e);
                } finally {
                    MainApplication.getInstance().getRealmInterface().closeRealmInThread(realm);
                }

                setPortfolio(portfolio_obj.toString());

            }
        } catch (final Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

    }

    /**
     * Shorthand that drops symbols with no known coin and sorts the rest.
     */
    public ArrayList<PortfolioItem> getPortfolioItems(final String sort, final Boolean ascending) {
        return getPortfolioItems(sort, ascending, false);
    }

    /**
     * Builds one PortfolioItem per JSON entry whose value is a Double, Integer or Long, and skips
     * values of any other type. With ignore_null_coin false, symbols without a coin copy are
     * dropped and the list is sorted. With it true, those items are kept with a null coin and the
     * list stays in the JSON object's key order. Any failure is logged and the list built so far
     * is returned.
     */
    public ArrayList<PortfolioItem> getPortfolioItems(final String sort, final Boolean ascending, final Boolean ignore_null_coin) {

        ArrayList<PortfolioItem> portfolio_items_array = new ArrayList<>();

        try {
            String portfolio_tmp = getPortfolio();
            if (portfolio_tmp == null)
                portfolio_tmp = "{}";
            JSONObject portfolio_obj = new JSONObject(portfolio_tmp);
            Iterator<String> iter = portfolio_obj.keys();
            while (iter.hasNext()) {

                final String symbol = iter.next();
                // A quantity parsed from JSON arrives as a Double, Integer or Long depending on
                // how the number was written, so three branches do the same work.
                if (portfolio_obj.get(symbol) instanceof Double) {
                    try {
                        Coin coin = MainApplication.getInstance().getCoinsCopy(symbol);
                        // The continue skips only this symbol, and the loop goes on to the next
                        // key.
                        if (!ignore_null_coin && coin == null)
                            continue;
                        PortfolioItem portfolio_item = new PortfolioItem();
                        portfolio_item.setSymbol(symbol);
                        portfolio_item.setValue((Double) portfolio_obj.get(symbol));
                        portfolio_item.setCoin(coin);
                        portfolio_items_array.add(portfolio_item);
                    } catch (final Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                } else if (portfolio_obj.get(symbol) instanceof Integer) {
                    try {
                        Coin coin = MainApplication.getInstance().getCoinsCopy(symbol);
                        if (!ignore_null_coin && coin == null)
                            continue;
                        PortfolioItem portfolio_item = new PortfolioItem();
                        portfolio_item.setSymbol(symbol);
                        // A whole number goes through its text form, so 3 becomes "3" and then
                        // 3.0.
                        portfolio_item.setValue(Double.parseDouble(portfolio_obj.get(symbol).toString()));
                        portfolio_item.setCoin(coin);
                        portfolio_items_array.add(portfolio_item);
                    } catch (final Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                } else if (portfolio_obj.get(symbol) instanceof Long) {
                    try {
                        Coin coin = MainApplication.getInstance().getCoinsCopy(symbol);
                        if (!ignore_null_coin && coin == null)
                            continue;
                        PortfolioItem portfolio_item = new PortfolioItem();
                        portfolio_item.setSymbol(symbol);
                        portfolio_item.setValue(Double.parseDouble(portfolio_obj.get(symbol).toString()));
                        portfolio_item.setCoin(coin);
                        portfolio_items_array.add(portfolio_item);
                    } catch (final Exception e) {
                        ExtensionsKt.printStackTrace(e);
                    }
                }

            }

            // Most sort keys need a coin, so sorting runs only after items with a null coin have
            // been filtered out.
            if (!ignore_null_coin) {
                Collections.sort(portfolio_items_array, new Comparator<PortfolioItem>() {

                    @Override
                    public int compare(PortfolioItem s1, PortfolioItem s2) {

                        Integer result = 0;

                        // Failed comparisons silently count as equal
                        switch (sort) {
                            // An unrecognised sort key falls through to holdings, the value held
                            // in USD: 2 units at 50 (100) rank above 1 unit at 80 (80).
                            default:
                            case "holdings":
                                try {
                                    result = Double.valueOf(s1.getCoin().getLast_price_usd() * s1.getValue()).compareTo(Double.valueOf(s2.getCoin().getLast_price_usd() * s2.getValue()));
                                } catch (final Exception e) {
                                }
                                break;
                            case "qty":
                                try {
                                    result = s1.getValue().compareTo(s2.getValue());
                                } catch (final Exception e) {
                                }
                                break;
                            case "symbol":
                                result = s1.getSymbol().compareTo(s2.getSymbol());
                                break;
                            case "price_change_[period]_percent":
                                try {
                                    // The field name is built from the portfolio period preference
                                    // and read from each coin by reflection, so this key compares
                                    // the percent change for whatever period is selected.
                                    String sort_field_name = "price_change_" + MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio() + "_percent";
                                    result = ((Double) RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(s1.getCoin(), sort_field_name)).compareTo(((Double) RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(s2.getCoin(), sort_field_name)));
                                } catch (final Exception e) {
                                }
                                break;
                            case "pl":
                                try {
                                    // Profit or loss over the period: a percent change p gives a
                                    // factor of 1 + p/100, the earlier value is the current value
                                    // divided by that factor, and the result is current minus
                                    // earlier. For 2 units at 110 with p = 10, current is 220, the
                                    // factor is 1.1, earlier is 200, and the P/L is 20.
                                    Double diff_s1 = (RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(s1.getCoin(), "price_change_" + MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio() + "_percent") / 100) + 1;
                                    Double last_price_s1;
                                    last_price_s1 = (s1.getValue() * s1.getCoin().getLast_price_usd()) / diff_s1;
                                    Double diff_s2 = (RealmReflectionUtil.getFieldThroughGetterAsDoubleTransform(s2.getCoin(), "price_change_" + MainApplication.getInstance().getPreferenceInterface().getPeriodPortfolio() + "_percent") / 100) + 1;
                                    Double last_price_s2;
                                    last_price_s2 = (s2.getValue() * s2.getCoin().getLast_price_usd()) / diff_s2;
                                    result = Double.valueOf((s1.getValue() * s1.getCoin().getLast_price_usd()) - last_price_s1).compareTo(Double.valueOf((s2.getValue() * s2.getCoin().getLast_price_usd()) - last_price_s2));
                                } catch (final Exception e) {
                                }
                                break;
                            case "last_price_usd":
                                try {
                                    result = s1.getCoin().getLast_price_usd().compareTo(s2.getCoin().getLast_price_usd());
                                } catch (final Exception e) {
                                }
                                break;
                        }

                        // Descending order negates the ascending comparison, so one switch serves
                        // both directions.
                        return ascending ? result : result * -1;

                    }

                });
            }

        } catch (final Exception e) {
            ExtensionsKt.printStackTrace(e);
        }

        return portfolio_items_array;

    }

    public String getCurrency() {
        return realmGet$currency();
    }

    public void setCurrency(String currency) {
        realmSet$currency(currency);
    }

    public String getWatchlist() {
        return realmGet$watchlist();
    }

    public void setWatchlist(String watchlist) {
        realmSet$watchlist(watchlist);
    }

    public HomeSetting getHome_settings() {
        return realmGet$home_settings();
    }

    public void setHome_settings(HomeSetting home_settings) {
        realmSet$home_settings(home_settings);
    }

    public String getPortfolio() {
        return realmGet$portfolio();
    }

    /**
     * Stores the string as given, null included, then checks the portfolio against the known coins
     * again.
     */
    public void setPortfolio(String portfolio) {

        // The store happens before the null fallback, so the record keeps null rather than "{}".
        realmSet$portfolio(portfolio);

        if (portfolio == null)
            portfolio = "{}";

        try {
            JSONObject portfolio_obj = new JSONObject(portfolio);

            Iterator<String> iter = portfolio_obj.keys();

            // Starts true so an empty portfolio counts as having every coin present; one missing
            // symbol sets it to false, and nothing in this pass sets it back to true.
            Boolean all_coins_in_portfolio = true;
            while (iter.hasNext()) {
                String symbol = iter.next();
                try {
                    // A lookup that throws is logged and counts as found, leaving the flag as it
                    // was.
                    if (MainApplication.getInstance().getCoinsCopy(symbol) == null) {
                        all_coins_in_portfolio = false;
                    }
                } catch (final Exception e) {
                    ExtensionsKt.printStackTrace(e);
                }
            }

            // The application flag becomes true when at least one symbol has no coin copy.
            MainApplication.getInstance().setNotAllCoinsInPortfolio(!all_coins_in_portfolio);

        } catch (final Exception e) {
            // Unparseable JSON is logged and leaves the application flag at its previous value,
            // although the string itself was already stored above.
            ExtensionsKt.printStackTrace(e);
        }
    }

    public String getPortfolio_selected_change_range() {
        return realmGet$portfolio_selected_change_range();
    }

    public void setPortfolio_selected_change_range(String portfolio_selected_change_range) {
        realmSet$portfolio_selected_change_range(portfolio_selected_change_range);
    }

    public Boolean getShow_portfolio_balance() {
        return realmGet$show_portfolio_balance();
    }

    public void setShow_portfolio_balance(Boolean show_portfolio_balance) {
        realmSet$show_portfolio_balance(show_portfolio_balance);
    }

    public String getJson() {
        return realmGet$json();
    }

    public void setJson(String json) {
        realmSet$json(json);
    }

    /**
     * The realmGet$ and realmSet$ methods are the plain field accessors that every public getter
     * and setter calls. A Realm proxy subclass overrides them to read and write the stored record,
     * so the public methods must go through them rather than touch the fields directly.
     */
    @Override
    public String realmGet$currency() {
        return currency;
    }

    @Override
    public HomeSetting realmGet$home_settings() {
        return home_settings;
    }

    @Override
    public String realmGet$json() {
        return json;
    }

    @Override
    public String realmGet$portfolio() {
        return portfolio;
    }

    @Override
    public String realmGet$portfolio_selected_change_range() {
        return portfolio_selected_change_range;
    }

    @Override
    public Boolean realmGet$show_portfolio_balance() {
        return show_portfolio_balance;
    }

    @Override
    public String realmGet$watchlist() {
        return watchlist;
    }

    @Override
    public void realmSet$currency(String currency) {
        this.currency = currency;
    }

    @Override
    public void realmSet$home_settings(HomeSetting home_settings) {
        this.home_settings = home_settings;
    }

    @Override
    public void realmSet$json(String json) {
        this.json = json;
    }

    @Override
    public void realmSet$portfolio(String portfolio) {
        this.portfolio = portfolio;
    }

    @Override
    public void realmSet$portfolio_selected_change_range(String portfolio_selected_change_range) {
        this.portfolio_selected_change_range = portfolio_selected_change_range;
    }

    @Override
    public void realmSet$show_portfolio_balance(Boolean show_portfolio_balance) {
        this.show_portfolio_balance = show_portfolio_balance;
    }

    @Override
    public void realmSet$watchlist(String watchlist) {
        this.watchlist = watchlist;
    }
}
