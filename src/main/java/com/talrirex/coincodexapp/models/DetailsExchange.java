/*
 * Holds one exchange record as a Realm-persisted object: identity and text fields, a set of
 * nullable feature flags, and two lists of child records (DetailsPair and Social). Each public
 * getter and setter forwards to the matching realmGet$/realmSet$ method instead of touching the
 * field, and in this class those methods only return or assign the field. Routing every access
 * through them lets a Realm proxy subclass, detected in the constructor, replace field access with
 * reads and writes against the stored object while callers keep using the same getters and
 * setters. No method here validates or transforms a value, so whatever is set is returned
 * unchanged.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_talrirex_coincodexapp_models_DetailsExchangeRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Implements Realm's per-class proxy interface, which declares one realmGet$ and one realmSet$
 * method per persisted field; adding or renaming a field means adding the matching pair of
 * interface methods below and keeping the public getter and setter forwarding to them.
 */
public class DetailsExchange extends RealmObject
        implements com_talrirex_coincodexapp_models_DetailsExchangeRealmProxyInterface {

    /**
     * Primary key of the stored object, so Realm keeps at most one stored exchange per id value;
     * set it before the object is first stored, because Realm rejects changing the primary key of
     * an object it already manages.
     */
    @PrimaryKey
    private String id;
    /**
     * Text columns are stored exactly as received and none is parsed here, so fields such as
     * promoted_until and premium_until stay strings and any ordering or comparison on them needs
     * parsing by the caller.
     */
    private String name;
    private String shortname;
    private String website;
    private String trade_regex;
    private String meta;
    private String details;
    private String deposit;
    private String withdrawal;
    private String fees;
    private String show;
    private String message;
    private String message_type;
    private String promoted_until;
    private String premium_until;
    private String promoted_url;
    /**
     * Feature flags use boxed Boolean, so each can be null when never set; null is distinct from
     * false, and unboxing a null flag into a boolean, for example directly in an if condition,
     * throws NullPointerException.
     */
    private Boolean fiat_gateway;
    private Boolean credit_card;
    private Boolean margin_trading;
    private Boolean decentralized;
    private Boolean ios_app;
    private Boolean android_app;
    private Boolean desktop_app;
    private Boolean launchpad;
    private Boolean otc;
    /**
     * Child pair records of this exchange; null until setPairs is called on a plain instance, and
     * realmSet$pairs keeps the passed list reference rather than a copy.
     */
    private RealmList<DetailsPair> pairs;
    /**
     * Same handling as pairs: null until set, and the given list reference is kept as is.
     */
    private RealmList<Social> socials;

    /**
     * When this instance is a Realm proxy subclass, injects the object context so the proxy's
     * overridden accessors can reach the stored object; a plain new DetailsExchange() skips this
     * and behaves as an ordinary in-memory bean.
     */
    public DetailsExchange() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads through realmGet$id so that a proxy instance returns the stored primary-key value
     * instead of this class's field.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getShortname() {
        return realmGet$shortname();
    }

    public void setShortname(String shortname) {
        realmSet$shortname(shortname);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    public String getTrade_regex() {
        return realmGet$trade_regex();
    }

    public void setTrade_regex(String trade_regex) {
        realmSet$trade_regex(trade_regex);
    }

    public String getMeta() {
        return realmGet$meta();
    }

    public void setMeta(String meta) {
        realmSet$meta(meta);
    }

    public String getDetails() {
        return realmGet$details();
    }

    public void setDetails(String details) {
        realmSet$details(details);
    }

    public String getDeposit() {
        return realmGet$deposit();
    }

    public void setDeposit(String deposit) {
        realmSet$deposit(deposit);
    }

    public String getWithdrawal() {
        return realmGet$withdrawal();
    }

    public void setWithdrawal(String withdrawal) {
        realmSet$withdrawal(withdrawal);
    }

    public String getFees() {
        return realmGet$fees();
    }

    public void setFees(String fees) {
        realmSet$fees(fees);
    }

    public String getShow() {
        return realmGet$show();
    }

    public void setShow(String show) {
        realmSet$show(show);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getMessage_type() {
        return realmGet$message_type();
    }

    public void setMessage_type(String message_type) {
        realmSet$message_type(message_type);
    }

    public String getPromoted_until() {
        return realmGet$promoted_until();
    }

    public void setPromoted_until(String promoted_until) {
        realmSet$promoted_until(promoted_until);
    }

    public String getPremium_until() {
        return realmGet$premium_until();
    }

    public void setPremium_until(String premium_until) {
        realmSet$premium_until(premium_until);
    }

    public String getPromoted_url() {
        return realmGet$promoted_url();
    }

    public void setPromoted_url(String promoted_url) {
        realmSet$promoted_url(promoted_url);
    }

    /**
     * Returns null when the flag was never set, so Boolean.TRUE.equals(getFiat_gateway()) treats
     * an unset flag as false, while assigning the result to a boolean throws.
     */
    public Boolean getFiat_gateway() {
        return realmGet$fiat_gateway();
    }

    public void setFiat_gateway(Boolean fiat_gateway) {
        realmSet$fiat_gateway(fiat_gateway);
    }

    public Boolean getCredit_card() {
        return realmGet$credit_card();
    }

    public void setCredit_card(Boolean credit_card) {
        realmSet$credit_card(credit_card);
    }

    public Boolean getMargin_trading() {
        return realmGet$margin_trading();
    }

    public void setMargin_trading(Boolean margin_trading) {
        realmSet$margin_trading(margin_trading);
    }

    public Boolean getDecentralized() {
        return realmGet$decentralized();
    }

    public void setDecentralized(Boolean decentralized) {
        realmSet$decentralized(decentralized);
    }

    public Boolean getIos_app() {
        return realmGet$ios_app();
    }

    public void setIos_app(Boolean ios_app) {
        realmSet$ios_app(ios_app);
    }

    public Boolean getAndroid_app() {
        return realmGet$android_app();
    }

    public void setAndroid_app(Boolean android_app) {
        realmSet$android_app(android_app);
    }

    public Boolean getDesktop_app() {
        return realmGet$desktop_app();
    }

    public void setDesktop_app(Boolean desktop_app) {
        realmSet$desktop_app(desktop_app);
    }

    public Boolean getLaunchpad() {
        return realmGet$launchpad();
    }

    public void setLaunchpad(Boolean launchpad) {
        realmSet$launchpad(launchpad);
    }

    public Boolean getOtc() {
        return realmGet$otc();
    }

    public void setOtc(Boolean otc) {
        realmSet$otc(otc);
    }

    /**
     * Returns the list itself, not a copy, so adding or removing entries changes this exchange's
     * pairs; on a stored object such edits need an open Realm write transaction.
     */
    public RealmList<DetailsPair> getPairs() {
        return realmGet$pairs();
    }

    /**
     * Replaces the whole list in one step; passing null leaves the exchange with no list at all
     * rather than an empty one.
     */
    public void setPairs(RealmList<DetailsPair> pairs) {
        realmSet$pairs(pairs);
    }

    /**
     * Returns the list itself like getPairs, so the same rules on shared edits and write
     * transactions apply.
     */
    public RealmList<Social> getSocials() {
        return realmGet$socials();
    }

    public void setSocials(RealmList<Social> socials) {
        realmSet$socials(socials);
    }

    /**
     * Interface accessors: in this class each just returns its field, and a Realm proxy subclass
     * can override them to read the stored object instead; the public getters above must keep
     * calling these rather than the fields for that override to take effect.
     */
    @Override
    public Boolean realmGet$android_app() {
        return android_app;
    }

    @Override
    public Boolean realmGet$credit_card() {
        return credit_card;
    }

    @Override
    public Boolean realmGet$decentralized() {
        return decentralized;
    }

    @Override
    public String realmGet$deposit() {
        return deposit;
    }

    @Override
    public Boolean realmGet$desktop_app() {
        return desktop_app;
    }

    @Override
    public String realmGet$details() {
        return details;
    }

    @Override
    public String realmGet$fees() {
        return fees;
    }

    @Override
    public Boolean realmGet$fiat_gateway() {
        return fiat_gateway;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public Boolean realmGet$ios_app() {
        return ios_app;
    }

    @Override
    public Boolean realmGet$launchpad() {
        return launchpad;
    }

    @Override
    public Boolean realmGet$margin_trading() {
        return margin_trading;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public String realmGet$message_type() {
        return message_type;
    }

    @Override
    public String realmGet$meta() {
        return meta;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public Boolean realmGet$otc() {
        return otc;
    }

    /**
     * Declared with a raw RealmList to match the interface; getPairs hands it back as
     * RealmList<DetailsPair> through an unchecked conversion, so element types are checked only
     * where elements are read.
     */
    @Override
    public RealmList realmGet$pairs() {
        return pairs;
    }

    @Override
    public String realmGet$premium_until() {
        return premium_until;
    }

    @Override
    public String realmGet$promoted_until() {
        return promoted_until;
    }

    @Override
    public String realmGet$promoted_url() {
        return promoted_url;
    }

    @Override
    public String realmGet$shortname() {
        return shortname;
    }

    @Override
    public String realmGet$show() {
        return show;
    }

    /**
     * Raw RealmList like realmGet$pairs; getSocials returns it as RealmList<Social> through the
     * same unchecked conversion.
     */
    @Override
    public RealmList realmGet$socials() {
        return socials;
    }

    @Override
    public String realmGet$trade_regex() {
        return trade_regex;
    }

    @Override
    public String realmGet$website() {
        return website;
    }

    @Override
    public String realmGet$withdrawal() {
        return withdrawal;
    }

    /**
     * Interface mutators: each assigns its argument directly with no null check or copy, so a null
     * argument is stored as null and later read back as null.
     */
    @Override
    public void realmSet$android_app(Boolean android_app) {
        this.android_app = android_app;
    }

    @Override
    public void realmSet$credit_card(Boolean credit_card) {
        this.credit_card = credit_card;
    }

    @Override
    public void realmSet$decentralized(Boolean decentralized) {
        this.decentralized = decentralized;
    }

    @Override
    public void realmSet$deposit(String deposit) {
        this.deposit = deposit;
    }

    @Override
    public void realmSet$desktop_app(Boolean desktop_app) {
        this.desktop_app = desktop_app;
    }

    @Override
    public void realmSet$details(String details) {
        this.details = details;
    }

    @Override
    public void realmSet$fees(String fees) {
        this.fees = fees;
    }

    @Override
    public void realmSet$fiat_gateway(Boolean fiat_gateway) {
        this.fiat_gateway = fiat_gateway;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$ios_app(Boolean ios_app) {
        this.ios_app = ios_app;
    }

    @Override
    public void realmSet$launchpad(Boolean launchpad) {
        this.launchpad = launchpad;
    }

    @Override
    public void realmSet$margin_trading(Boolean margin_trading) {
        this.margin_trading = margin_trading;
    }

    @Override
    public void realmSet$message(String message) {
        this.message = message;
    }

    @Override
    public void realmSet$message_type(String message_type) {
        this.message_type = message_type;
    }

    @Override
    public void realmSet$meta(String meta) {
        this.meta = meta;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$otc(Boolean otc) {
        this.otc = otc;
    }

    /**
     * Accepts a raw RealmList, so setPairs' element type is enforced only by the public setter's
     * signature, not here.
     */
    @Override
    public void realmSet$pairs(RealmList pairs) {
        this.pairs = pairs;
    }

    @Override
    public void realmSet$premium_until(String premium_until) {
        this.premium_until = premium_until;
    }

    @Override
    public void realmSet$promoted_until(String promoted_until) {
        this.promoted_until = promoted_until;
    }

    @Override
    public void realmSet$promoted_url(String promoted_url) {
        this.promoted_url = promoted_url;
    }

    @Override
    public void realmSet$shortname(String shortname) {
        this.shortname = shortname;
    }

    @Override
    public void realmSet$show(String show) {
        this.show = show;
    }

    /**
     * Raw RealmList parameter like realmSet$pairs; the element type is enforced only through
     * setSocials.
     */
    @Override
    public void realmSet$socials(RealmList socials) {
        this.socials = socials;
    }

    @Override
    public void realmSet$trade_regex(String trade_regex) {
        this.trade_regex = trade_regex;
    }

    @Override
    public void realmSet$website(String website) {
        this.website = website;
    }

    @Override
    public void realmSet$withdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

}
