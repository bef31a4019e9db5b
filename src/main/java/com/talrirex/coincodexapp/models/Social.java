/*
 * Plain Realm record for one social entry, holding id, value, label and name strings plus the
 * talrirex_exchanges_id and talrirex_socials_id strings; it has no logic beyond field access.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;
import io.realm.com_talrirex_coincodexapp_models_SocialRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Social extends RealmObject implements com_talrirex_coincodexapp_models_SocialRealmProxyInterface {

    /**
     * id has no primary-key annotation, so Realm does not enforce that it is unique; two records
     * with the same id can both be stored.
     */
    private String id;
    private String talrirex_exchanges_id;
    private String talrirex_socials_id;
    private String value;
    private String label;
    private String name;

    /**
     * When the instance is a Realm proxy, binds it to its object context before any accessor runs;
     * a plain unmanaged instance skips this.
     */
    public Social() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each public getter and setter goes through the matching realmGet$ or realmSet$ method, so a
     * managed proxy can read and write the stored record.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getTalrirex_exchanges_id() {
        return realmGet$talrirex_exchanges_id();
    }

    public void setTalrirex_exchanges_id(String talrirex_exchanges_id) {
        realmSet$talrirex_exchanges_id(talrirex_exchanges_id);
    }

    public String getTalrirex_socials_id() {
        return realmGet$talrirex_socials_id();
    }

    public void setTalrirex_socials_id(String talrirex_socials_id) {
        realmSet$talrirex_socials_id(talrirex_socials_id);
    }

    public String getValue() {
        return realmGet$value();
    }

    public void setValue(String value) {
        realmSet$value(value);
    }

    public String getLabel() {
        return realmGet$label();
    }

    public void setLabel(String label) {
        realmSet$label(label);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    /**
     * These accessors only read or assign the backing field; a Realm proxy overrides them to reach
     * the stored record instead.
     */
    @Override
    public String realmGet$talrirex_exchanges_id() {
        return talrirex_exchanges_id;
    }

    @Override
    public String realmGet$talrirex_socials_id() {
        return talrirex_socials_id;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$label() {
        return label;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$value() {
        return value;
    }

    @Override
    public void realmSet$talrirex_exchanges_id(String talrirex_exchanges_id) {
        this.talrirex_exchanges_id = talrirex_exchanges_id;
    }

    @Override
    public void realmSet$talrirex_socials_id(String talrirex_socials_id) {
        this.talrirex_socials_id = talrirex_socials_id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$label(String label) {
        this.label = label;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$value(String value) {
        this.value = value;
    }
}
