/*
 * Declares a getter and setter for each field of a user record, including a link to a Setting
 * object, so Realm has one typed route to every field.
 */
package io.realm;

import com.talrirex.coincodexapp.models.Setting;

public interface com_talrirex_coincodexapp_models_UserRealmProxyInterface {
    public String realmGet$country();
    public String realmGet$country_user();
    public String realmGet$email();
    public String realmGet$fullname();
    public String realmGet$gender();
    public String realmGet$nickname();
    public String realmGet$platform();
    /**
     * The registration_date field and the timezone_offset field below are held as strings, not as
     * date or number types, so any parsing is left to callers.
     */
    public String realmGet$registration_date();
    /**
     * The settings field links to one Setting object rather than storing its values inline.
     */
    public Setting realmGet$settings();
    public String realmGet$timezone_offset();
    public String realmGet$type();
    public void realmSet$country(String value);
    public void realmSet$country_user(String value);
    public void realmSet$email(String value);
    public void realmSet$fullname(String value);
    public void realmSet$gender(String value);
    public void realmSet$nickname(String value);
    public void realmSet$platform(String value);
    public void realmSet$registration_date(String value);
    public void realmSet$settings(Setting value);
    public void realmSet$timezone_offset(String value);
    public void realmSet$type(String value);
}
