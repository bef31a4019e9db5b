/*
 * Realm record for a user account, keyed by email and linked to that user's Setting. Setting's
 * portfolio methods query the first stored User and write the portfolio through getSettings, so
 * this link is the path by which portfolio changes reach storage. Every other field is a plain
 * string, read and written through paired accessors with no checks or conversion.
 */
package com.talrirex.coincodexapp.models;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_talrirex_coincodexapp_models_UserRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class User extends RealmObject implements com_talrirex_coincodexapp_models_UserRealmProxyInterface {

    /**
     * Email is the primary key, so Realm stores at most one User per email; inserting a second
     * user with the same email fails unless it is written as an update.
     */
    @PrimaryKey
    private String email;
    private String fullname;
    private String type;
    private String gender;
    private String nickname;
    private String country;
    private String country_user;
    private String timezone_offset;
    private String platform;
    /**
     * Kept as a string; no parsing or date checks happen here.
     */
    private String registration_date;
    /**
     * Link to this user's Setting record, null until it is set; Setting's portfolio writes call
     * getSettings() on the first stored user, so a null link there throws and is logged in
     * Setting.
     */
    private Setting settings;

    /**
     * When the instance is a Realm proxy, binds it to its object context before any accessor runs;
     * a plain unmanaged instance skips this.
     */
    public User() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getFullname() {
        return realmGet$fullname();
    }

    public void setFullname(String fullname) {
        realmSet$fullname(fullname);
    }

    public String getGender() {
        return realmGet$gender();
    }

    public void setGender(String gender) {
        realmSet$gender(gender);
    }

    public String getNickname() {
        return realmGet$nickname();
    }

    public void setNickname(String nickname) {
        realmSet$nickname(nickname);
    }

    public String getCountry() {
        return realmGet$country();
    }

    public void setCountry(String country) {
        realmSet$country(country);
    }

    public String getCountry_user() {
        return realmGet$country_user();
    }

    public void setCountry_user(String country_user) {
        realmSet$country_user(country_user);
    }

    public String getTimezone_offset() {
        return realmGet$timezone_offset();
    }

    public void setTimezone_offset(String timezone_offset) {
        realmSet$timezone_offset(timezone_offset);
    }

    public String getPlatform() {
        return realmGet$platform();
    }

    public void setPlatform(String platform) {
        realmSet$platform(platform);
    }

    public String getRegistration_date() {
        return realmGet$registration_date();
    }

    public void setRegistration_date(String registration_date) {
        realmSet$registration_date(registration_date);
    }

    /**
     * Returns the linked Setting, or null when none has been set; callers in Setting dereference
     * it without a check.
     */
    public Setting getSettings() {
        return realmGet$settings();
    }

    public void setSettings(Setting settings) {
        realmSet$settings(settings);
    }

    /**
     * The realmGet$ and realmSet$ methods only read or assign the backing field; a Realm proxy
     * overrides them to reach the stored record, which is why every public accessor calls them.
     */
    @Override
    public String realmGet$country() {
        return country;
    }

    @Override
    public String realmGet$country_user() {
        return country_user;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$fullname() {
        return fullname;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public String realmGet$nickname() {
        return nickname;
    }

    @Override
    public String realmGet$platform() {
        return platform;
    }

    @Override
    public String realmGet$registration_date() {
        return registration_date;
    }

    @Override
    public Setting realmGet$settings() {
        return settings;
    }

    @Override
    public String realmGet$timezone_offset() {
        return timezone_offset;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$country(String country) {
        this.country = country;
    }

    @Override
    public void realmSet$country_user(String country_user) {
        this.country_user = country_user;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$fullname(String fullname) {
        this.fullname = fullname;
    }

    @Override
    public void realmSet$gender(String gender) {
        this.gender = gender;
    }

    @Override
    public void realmSet$nickname(String nickname) {
        this.nickname = nickname;
    }

    @Override
    public void realmSet$platform(String platform) {
        this.platform = platform;
    }

    @Override
    public void realmSet$registration_date(String registration_date) {
        this.registration_date = registration_date;
    }

    /**
     * Replaces only the link itself; the Setting that was linked before is not deleted here.
     */
    @Override
    public void realmSet$settings(Setting settings) {
        this.settings = settings;
    }

    @Override
    public void realmSet$timezone_offset(String timezone_offset) {
        this.timezone_offset = timezone_offset;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }
}
