/*
 * Holds one trading pair row as a Realm-persisted object: string fields for the exchange, the two
 * coins with their names and symbols and some bookkeeping, plus nullable Double amounts. As in the
 * exchange model, every public getter and setter forwards to a realmGet$/realmSet$ method, which
 * here only returns or assigns the field, so a Realm proxy subclass can substitute reads and
 * writes against the stored object. The class declares no primary key, so Realm does not
 * deduplicate pairs and storing the same pair twice yields two objects. Numbers are kept exactly
 * as set, with no rounding or unit conversion.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;
import io.realm.com_talrirex_coincodexapp_models_DetailsPairRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Fields come in suffixed sets, 1 and 2 (coin, name, display_symbol, shortname, value_coinN_usd),
 * one set per side of the pair; changing one side's fields leaves the other side untouched.
 */
public class DetailsPair extends RealmObject implements com_talrirex_coincodexapp_models_DetailsPairRealmProxyInterface {

    /**
     * Plain string column, not a Realm link to DetailsExchange, so relating a pair to its exchange
     * means comparing strings.
     */
    private String exchange;
    private String coin1;
    private String coin2;
    private String show;
    private String disabled_fees;
    /**
     * Boxed Double, so an absent amount stays null rather than 0.0; arithmetic or formatting that
     * unboxes it throws NullPointerException on null.
     */
    private Double value;
    private Double volume;
    private String display_symbol1;
    private String name1;
    private String display_symbol2;
    private String name2;
    private String shortname1;
    private String shortname2;
    private String changed;
    private String changed_by;
    /**
     * The USD figures are stored beside value and volume rather than computed from them, so
     * nothing here keeps them consistent when either side is changed.
     */
    private Double volume_usd;
    private Double value_coin1_usd;
    private Double value_coin2_usd;

    /**
     * Injects the Realm object context only when this instance is a proxy subclass; a plain new
     * DetailsPair() is an ordinary in-memory object.
     */
    public DetailsPair() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getExchange() {
        return realmGet$exchange();
    }

    public void setExchange(String exchange) {
        realmSet$exchange(exchange);
    }

    public String getCoin1() {
        return realmGet$coin1();
    }

    public void setCoin1(String coin1) {
        realmSet$coin1(coin1);
    }

    public String getCoin2() {
        return realmGet$coin2();
    }

    public void setCoin2(String coin2) {
        realmSet$coin2(coin2);
    }

    public String getShow() {
        return realmGet$show();
    }

    public void setShow(String show) {
        realmSet$show(show);
    }

    public String getDisabled_fees() {
        return realmGet$disabled_fees();
    }

    public void setDisabled_fees(String disabled_fees) {
        realmSet$disabled_fees(disabled_fees);
    }

    /**
     * Returns null when no value was set, so check for null before unboxing; for example
     * getValue() * 2 throws on an unset value.
     */
    public Double getValue() {
        return realmGet$value();
    }

    public void setValue(Double value) {
        realmSet$value(value);
    }

    public Double getVolume() {
        return realmGet$volume();
    }

    public void setVolume(Double volume) {
        realmSet$volume(volume);
    }

    public String getDisplay_symbol1() {
        return realmGet$display_symbol1();
    }

    public void setDisplay_symbol1(String display_symbol1) {
        realmSet$display_symbol1(display_symbol1);
    }

    public String getName1() {
        return realmGet$name1();
    }

    public void setName1(String name1) {
        realmSet$name1(name1);
    }

    public String getDisplay_symbol2() {
        return realmGet$display_symbol2();
    }

    public void setDisplay_symbol2(String display_symbol2) {
        realmSet$display_symbol2(display_symbol2);
    }

    public String getName2() {
        return realmGet$name2();
    }

    public void setName2(String name2) {
        realmSet$name2(name2);
    }

    public String getShortname1() {
        return realmGet$shortname1();
    }

    public void setShortname1(String shortname1) {
        realmSet$shortname1(shortname1);
    }

    public String getShortname2() {
        return realmGet$shortname2();
    }

    public void setShortname2(String shortname2) {
        realmSet$shortname2(shortname2);
    }

    public String getChanged() {
        return realmGet$changed();
    }

    public void setChanged(String changed) {
        realmSet$changed(changed);
    }

    public String getChanged_by() {
        return realmGet$changed_by();
    }

    public void setChanged_by(String changed_by) {
        realmSet$changed_by(changed_by);
    }

    /**
     * Same null rule as getValue: an unset USD volume comes back as null, never 0.0.
     */
    public Double getVolume_usd() {
        return realmGet$volume_usd();
    }

    public void setVolume_usd(Double volume_usd) {
        realmSet$volume_usd(volume_usd);
    }

    public Double getValue_coin1_usd() {
        return realmGet$value_coin1_usd();
    }

    public void setValue_coin1_usd(Double value_coin1_usd) {
        realmSet$value_coin1_usd(value_coin1_usd);
    }

    public Double getValue_coin2_usd() {
        return realmGet$value_coin2_usd();
    }

    public void setValue_coin2_usd(Double value_coin2_usd) {
        realmSet$value_coin2_usd(value_coin2_usd);
    }

    /**
     * Interface accessors: each returns its field here, and a proxy subclass can override them to
     * read the stored row; the public getters must keep calling these for that to work.
     */
    @Override
    public String realmGet$changed() {
        return changed;
    }

    @Override
    public String realmGet$changed_by() {
        return changed_by;
    }

    @Override
    public String realmGet$coin1() {
        return coin1;
    }

    @Override
    public String realmGet$coin2() {
        return coin2;
    }

    @Override
    public String realmGet$disabled_fees() {
        return disabled_fees;
    }

    @Override
    public String realmGet$display_symbol1() {
        return display_symbol1;
    }

    @Override
    public String realmGet$display_symbol2() {
        return display_symbol2;
    }

    @Override
    public String realmGet$exchange() {
        return exchange;
    }

    @Override
    public String realmGet$name1() {
        return name1;
    }

    @Override
    public String realmGet$name2() {
        return name2;
    }

    @Override
    public String realmGet$shortname1() {
        return shortname1;
    }

    @Override
    public String realmGet$shortname2() {
        return shortname2;
    }

    @Override
    public String realmGet$show() {
        return show;
    }

    @Override
    public Double realmGet$value() {
        return value;
    }

    @Override
    public Double realmGet$value_coin1_usd() {
        return value_coin1_usd;
    }

    @Override
    public Double realmGet$value_coin2_usd() {
        return value_coin2_usd;
    }

    @Override
    public Double realmGet$volume() {
        return volume;
    }

    @Override
    public Double realmGet$volume_usd() {
        return volume_usd;
    }

    /**
     * Interface mutators: each assigns its argument directly with no null check, so null arguments
     * are stored and later returned as null.
     */
    @Override
    public void realmSet$changed(String changed) {
        this.changed = changed;
    }

    @Override
    public void realmSet$changed_by(String changed_by) {
        this.changed_by = changed_by;
    }

    @Override
    public void realmSet$coin1(String coin1) {
        this.coin1 = coin1;
    }

    @Override
    public void realmSet$coin2(String coin2) {
        this.coin2 = coin2;
    }

    @Override
    public void realmSet$disabled_fees(String disabled_fees) {
        this.disabled_fees = disabled_fees;
    }

    @Override
    public void realmSet$display_symbol1(String display_symbol1) {
        this.display_symbol1 = display_symbol1;
    }

    @Override
    public void realmSet$display_symbol2(String display_symbol2) {
        this.display_symbol2 = display_symbol2;
    }

    @Override
    public void realmSet$exchange(String exchange) {
        this.exchange = exchange;
    }

    @Override
    public void realmSet$name1(String name1) {
        this.name1 = name1;
    }

    @Override
    public void realmSet$name2(String name2) {
        this.name2 = name2;
    }

    @Override
    public void realmSet$shortname1(String shortname1) {
        this.shortname1 = shortname1;
    }

    @Override
    public void realmSet$shortname2(String shortname2) {
        this.shortname2 = shortname2;
    }

    @Override
    public void realmSet$show(String show) {
        this.show = show;
    }

    @Override
    public void realmSet$value(Double value) {
        this.value = value;
    }

    @Override
    public void realmSet$value_coin1_usd(Double value_coin1_usd) {
        this.value_coin1_usd = value_coin1_usd;
    }

    @Override
    public void realmSet$value_coin2_usd(Double value_coin2_usd) {
        this.value_coin2_usd = value_coin2_usd;
    }

    @Override
    public void realmSet$volume(Double volume) {
        this.volume = volume;
    }

    @Override
    public void realmSet$volume_usd(Double volume_usd) {
        this.volume_usd = volume_usd;
    }

}
