/*
 * Declares the Realm proxy accessors for the pair model, with one getter and setter per stored
 * column. Most fields come in numbered pairs (name1/name2, coin1/coin2 and so on), and every value
 * is a String or a boxed Double.
 */
package io.realm;

@SuppressWarnings({"unchecked", "cast"})
public interface com_talrirex_coincodexapp_models_DetailsPairRealmProxyInterface {
    // Each numbered field is set on its own, so nothing here enforces that name1, shortname1 and
    // coin1 describe the same side.
    public String realmGet$name1();
    public void realmSet$name1(String value);
    public String realmGet$name2();
    public void realmSet$name2(String value);
    public String realmGet$shortname1();
    public void realmSet$shortname1(String value);
    public String realmGet$shortname2();
    public void realmSet$shortname2(String value);
    public String realmGet$display_symbol1();
    public void realmSet$display_symbol1(String value);
    public String realmGet$display_symbol2();
    public void realmSet$display_symbol2(String value);
    public String realmGet$coin1();
    public void realmSet$coin1(String value);
    public String realmGet$coin2();
    public void realmSet$coin2(String value);
    // All Double values are boxed and may be null, so a product such as value_coin1_usd times
    // value needs both checked before unboxing.
    public Double realmGet$value_coin1_usd();
    public void realmSet$value_coin1_usd(Double value);
    public Double realmGet$value_coin2_usd();
    public void realmSet$value_coin2_usd(Double value);
    // show is stored as a String rather than a Boolean, so readers must interpret whatever text
    // was written.
    public String realmGet$show();
    public void realmSet$show(String value);
    public Double realmGet$value();
    public void realmSet$value(Double value);
    public Double realmGet$volume();
    public void realmSet$volume(Double value);
    public Double realmGet$volume_usd();
    public void realmSet$volume_usd(Double value);
    public String realmGet$changed();
    public void realmSet$changed(String value);
    public String realmGet$changed_by();
    public void realmSet$changed_by(String value);
    public String realmGet$exchange();
    public void realmSet$exchange(String value);
    public String realmGet$disabled_fees();
    public void realmSet$disabled_fees(String value);
}
