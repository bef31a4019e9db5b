/*
 * Binds the HomeSetting model to a Realm table of eight nullable columns (two strings, five
 * booleans and one integer), so that reads and writes on a managed instance go to a database row
 * and not to Java fields. HomeSettingColumnInfo looks up each column's index in the runtime schema
 * once, and every accessor then pairs those indexes with proxyState, which holds the owning Realm
 * and row. The static entry points move data in and out: JSON objects and streams become managed
 * rows, copy and copyOrUpdate build rows with OsObjectBuilder and wrap them through
 * newProxyInstance, insert and insertOrUpdate write columns through native table calls, and
 * createDetachedCopy reads a row back into a plain HomeSetting. A proxy works only after
 * realm$injectObjectContext has read the thread's object context, which newProxyInstance fills
 * just before construction and clears just after. Equality and hashing use the Realm path, table
 * name and row index, not field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.talrirex.coincodexapp.models.HomeSetting;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed view of one HomeSetting row: the inherited model state is bypassed, and each
 * realmGet$/realmSet$ pair reads or writes the row through proxyState and columnInfo, which both
 * stay null until realm$injectObjectContext runs.
 */
public class com_talrirex_coincodexapp_models_HomeSettingRealmProxy extends HomeSetting
    implements RealmObjectProxy, com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface {

    /**
     * Maps each persisted property to its column index in the opened Realm file; indexes come from
     * the live schema and are not hard-coded, so accessors keep working whatever order the columns
     * have in the file.
     */
    static final class HomeSettingColumnInfo extends ColumnInfo {
        /**
         * Column index of change_selected, filled from the schema by the constructor below or
         * copied from another instance by copy.
         */
        long change_selectedIndex;
        long show_secondary_priceIndex;
        long only_watchlistIndex;
        long limitIndex;
        long show_mobile_volumeIndex;
        long show_btc_priceIndex;
        long hide_low_volumeIndex;
        /**
         * Column index of the json string property; like the other index fields it is only valid
         * for the schema it was read from.
         */
        long jsonIndex;
        /**
         * Highest column index in the HomeSetting table, passed to OsObjectBuilder in copy so the
         * builder can size its value slots to cover every column.
         */
        long maxColumnIndexValue;

        /**
         * Starts with room for eight column entries, one per persisted property, then registers
         * each one; the same string appears twice because the Java field name and the internal
         * column name are identical for every property here.
         */
        HomeSettingColumnInfo(OsSchemaInfo schemaInfo) {
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("HomeSetting");
            this.change_selectedIndex = addColumnDetails("change_selected", "change_selected", objectSchemaInfo);
            this.show_secondary_priceIndex = addColumnDetails("show_secondary_price", "show_secondary_price", objectSchemaInfo);
            this.only_watchlistIndex = addColumnDetails("only_watchlist", "only_watchlist", objectSchemaInfo);
            this.limitIndex = addColumnDetails("limit", "limit", objectSchemaInfo);
            this.show_mobile_volumeIndex = addColumnDetails("show_mobile_volume", "show_mobile_volume", objectSchemaInfo);
            this.show_btc_priceIndex = addColumnDetails("show_btc_price", "show_btc_price", objectSchemaInfo);
            this.hide_low_volumeIndex = addColumnDetails("hide_low_volume", "hide_low_volume", objectSchemaInfo);
            this.jsonIndex = addColumnDetails("json", "json", objectSchemaInfo);
            // Read after all addColumnDetails calls, from the same schema object, so it bounds
            // every index stored above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor: the base class copies its own bookkeeping and the mutable flag, then
         * copy(src, this) moves the eight column indexes and the max index across, since the base
         * class does not know about these fields.
         */
        HomeSettingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new instance carrying the same indexes; the mutable flag lets the caller
         * choose whether the snapshot may be changed later.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new HomeSettingColumnInfo(this, mutable);
        }

        /**
         * Both arguments must really be HomeSettingColumnInfo, otherwise the casts throw
         * ClassCastException; every field, including maxColumnIndexValue, is copied so the
         * destination resolves columns exactly as the source does.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final HomeSettingColumnInfo src = (HomeSettingColumnInfo) rawSrc;
            final HomeSettingColumnInfo dst = (HomeSettingColumnInfo) rawDst;
            dst.change_selectedIndex = src.change_selectedIndex;
            dst.show_secondary_priceIndex = src.show_secondary_priceIndex;
            dst.only_watchlistIndex = src.only_watchlistIndex;
            dst.limitIndex = src.limitIndex;
            dst.show_mobile_volumeIndex = src.show_mobile_volumeIndex;
            dst.show_btc_priceIndex = src.show_btc_priceIndex;
            dst.hide_low_volumeIndex = src.hide_low_volumeIndex;
            dst.jsonIndex = src.jsonIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; it describes the table layout this proxy expects and is
     * returned unchanged by every getExpectedObjectSchemaInfo call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this proxy's Realm, taken from the object context during
     * realm$injectObjectContext; null until then.
     */
    private HomeSettingColumnInfo columnInfo;
    /**
     * Links this proxy to its Realm, row, default-value policy and excluded fields; every accessor
     * dereferences it, so it must be set before any getter or setter runs.
     */
    private ProxyState<HomeSetting> proxyState;

    /**
     * Marks construction as done so later setter calls take the normal write path and not the
     * default-value path; proxyState must already be set by realm$injectObjectContext at this
     * point, or this line throws a NullPointerException.
     */
    com_talrirex_coincodexapp_models_HomeSettingRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Pulls everything the proxy needs from the thread's object context; newProxyInstance fills
     * that context just before constructing the proxy, so calling this at any other time picks up
     * whatever the context holds then.
     */
    @Override
    public void realm$injectObjectContext() {
        // Returns early once proxyState exists, so a repeated call cannot rebind an initialised
        // proxy to a different row.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the values read here are the ones the same thread stored
        // just before constructing this object.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (HomeSettingColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<HomeSetting>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the default-value flag; while construction is unfinished the setters consult it
        // to decide whether to write incoming values or ignore them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Fails fast if the Realm is closed or used from another thread; a null stored value comes
     * back as null because the column is nullable.
     */
    @SuppressWarnings("cast")
    public String realmGet$change_selected() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.change_selectedIndex);
    }

    /**
     * Two write paths: during construction, values are written as defaults straight to the table,
     * or dropped when defaults are refused; afterwards they are written as ordinary row updates
     * after a validity check.
     */
    public void realmSet$change_selected(String value) {
        // True only between proxy creation and setConstructionFinished, which is when field
        // initialisers of the model class would run.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance passes false here, so a managed proxy built over an existing row
            // never lets initial values overwrite what the row already holds.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // In the construction path the write goes through the table with the row's index and a
            // trailing true that marks it as a default value, not through the row setter.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.change_selectedIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.change_selectedIndex, row.getIndex(), value, true);
            return;
        }

        // Normal path: the Realm must still be open and on this thread before the row is changed.
        proxyState.getRealm$realm().checkIfValid();
        // Null is stored as an explicit null because every column here is declared nullable in
        // createExpectedObjectSchemaInfo.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.change_selectedIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.change_selectedIndex, value);
    }

    /**
     * Boolean reads check isNull first because getBoolean returns a primitive that cannot express
     * a missing value; without the check a null column would surface as a plain boolean.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$show_secondary_price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.show_secondary_priceIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.show_secondary_priceIndex);
    }

    /**
     * Same two-path write as realmSet$change_selected, using setBoolean; autounboxing of value
     * happens only after the null case has returned.
     */
    public void realmSet$show_secondary_price(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.show_secondary_priceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.show_secondary_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.show_secondary_priceIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.show_secondary_priceIndex, value);
    }

    /**
     * Same null-aware read as show_secondary_price, against only_watchlistIndex.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$only_watchlist() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.only_watchlistIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.only_watchlistIndex);
    }

    /**
     * Same construction and normal write paths as the other setters, with only_watchlistIndex as
     * the target column.
     */
    public void realmSet$only_watchlist(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.only_watchlistIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.only_watchlistIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.only_watchlistIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.only_watchlistIndex, value);
    }

    /**
     * The integer column is read as a long and narrowed to int; values written through
     * realmSet$limit always fit, but a stored long outside int range would wrap, e.g. 4294967297
     * reads back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$limit() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.limitIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.limitIndex);
    }

    /**
     * Widens the Integer to long for storage because Realm integer columns hold 64-bit values;
     * null becomes a column null.
     */
    public void realmSet$limit(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.limitIndex, row.getIndex(), true);
                return;
            }
            // value.longValue() is reached only after the null branch has returned, so it cannot
            // throw here.
            row.getTable().setLong(columnInfo.limitIndex, row.getIndex(), value.longValue(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.limitIndex);
            return;
        }
        // Normal path: a value of 12 is stored as the long 12 and read back by realmGet$limit as
        // the int 12.
        proxyState.getRow$realm().setLong(columnInfo.limitIndex, value.longValue());
    }

    /**
     * Null-aware boolean read for show_mobile_volume, with the same isNull guard as the other
     * boolean getters.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$show_mobile_volume() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.show_mobile_volumeIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.show_mobile_volumeIndex);
    }

    /**
     * Construction-aware setter for show_mobile_volume with the same default-value rules as the
     * other setters.
     */
    public void realmSet$show_mobile_volume(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.show_mobile_volumeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.show_mobile_volumeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.show_mobile_volumeIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.show_mobile_volumeIndex, value);
    }

    /**
     * Null-aware boolean read for show_btc_price.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$show_btc_price() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.show_btc_priceIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.show_btc_priceIndex);
    }

    /**
     * Construction-aware setter for show_btc_price; a null value clears the column and does not
     * store false.
     */
    public void realmSet$show_btc_price(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.show_btc_priceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.show_btc_priceIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.show_btc_priceIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.show_btc_priceIndex, value);
    }

    /**
     * Null-aware boolean read for hide_low_volume.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$hide_low_volume() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.hide_low_volumeIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.hide_low_volumeIndex);
    }

    /**
     * Construction-aware setter for hide_low_volume, following the same default-value and validity
     * rules.
     */
    public void realmSet$hide_low_volume(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.hide_low_volumeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.hide_low_volumeIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.hide_low_volumeIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.hide_low_volumeIndex, value);
    }

    /**
     * Returns the json column as stored, with no parsing; a null column gives null.
     */
    @SuppressWarnings("cast")
    public String realmGet$json() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.jsonIndex);
    }

    /**
     * Writes the json column as an opaque string; no check is made that the content is valid JSON.
     */
    public void realmSet$json(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.jsonIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.jsonIndex, row.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.jsonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.jsonIndex, value);
    }

    /**
     * Describes the table this proxy expects; names, types and nullability here must match the
     * columns HomeSettingColumnInfo looks up, or index resolution and typed access will not line
     * up.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Eight persisted properties and zero computed ones, matching the eight
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("HomeSetting", 8, 0);
        // The three flags are primary key, indexed and required; all false for every property, so
        // the table has no primary key, no search index and accepts null in each column.
        builder.addPersistedProperty("change_selected", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("show_secondary_price", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("only_watchlist", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("limit", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("show_mobile_volume", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("show_btc_price", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("hide_low_volume", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("json", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the single instance built at class load, not a fresh build per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call builds new index mappings from the supplied schema, so results reflect that schema
     * and not a cached one.
     */
    public static HomeSettingColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new HomeSettingColumnInfo(schemaInfo);
    }

    /**
     * Must stay equal to the table name used in getObjectSchemaInfo and in the schema builder,
     * since those lookups are by this exact string.
     */
    public static String getSimpleClassName() {
        return "HomeSetting";
    }

    /**
     * Holds the same internal class name as a compile-time constant for code that needs it without
     * calling a method.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "HomeSetting";
    }

    /**
     * Creates a new managed HomeSetting and fills it from a JSONObject. A key that is absent
     * leaves the column untouched, a key holding JSON null stores null, and any other value is
     * converted by the matching JSONObject getter, which throws JSONException when it cannot
     * convert, e.g. "abc" for a boolean key. Because the row is created before the fields are
     * read, a thrown exception leaves behind a row with only the earlier keys applied.
     */
    @SuppressWarnings("cast")
    public static HomeSetting createOrUpdateUsingJsonObject(Realm realm, JSONObject json,
            boolean update)
        throws JSONException {
        // The true argument accepts default values during construction, and the empty list
        // excludes no fields, so model initialisers may populate the new row before the JSON
        // values are applied.
        HomeSetting obj = realm.createObjectInternal(HomeSetting.class, true, Collections.<String>emptyList());

        // The setters below go through the proxy interface, so each write lands in the managed row
        // created above.
        final com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface objProxy = (com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) obj;
        // has and isNull are both checked so that an explicit null clears the column while a
        // missing key keeps the current value.
        if (json.has("change_selected")) {
            if (json.isNull("change_selected")) {
                objProxy.realmSet$change_selected(null);
            } else {
                objProxy.realmSet$change_selected((String) json.getString("change_selected"));
            }
        }
        if (json.has("show_secondary_price")) {
            if (json.isNull("show_secondary_price")) {
                objProxy.realmSet$show_secondary_price(null);
            } else {
                // getBoolean also accepts the strings "true" and "false" in any case, as
                // JSONObject documents, so string forms are converted too.
                objProxy.realmSet$show_secondary_price((boolean) json.getBoolean("show_secondary_price"));
            }
        }
        if (json.has("only_watchlist")) {
            if (json.isNull("only_watchlist")) {
                objProxy.realmSet$only_watchlist(null);
            } else {
                objProxy.realmSet$only_watchlist((boolean) json.getBoolean("only_watchlist"));
            }
        }
        if (json.has("limit")) {
            if (json.isNull("limit")) {
                objProxy.realmSet$limit(null);
            } else {
                // getInt coerces numeric values and numeric strings; a fractional number such as
                // 3.9 is truncated toward zero to 3.
                objProxy.realmSet$limit((int) json.getInt("limit"));
            }
        }
        if (json.has("show_mobile_volume")) {
            if (json.isNull("show_mobile_volume")) {
                objProxy.realmSet$show_mobile_volume(null);
            } else {
                objProxy.realmSet$show_mobile_volume((boolean) json.getBoolean("show_mobile_volume"));
            }
        }
        if (json.has("show_btc_price")) {
            if (json.isNull("show_btc_price")) {
                objProxy.realmSet$show_btc_price(null);
            } else {
                objProxy.realmSet$show_btc_price((boolean) json.getBoolean("show_btc_price"));
            }
        }
        if (json.has("hide_low_volume")) {
            if (json.isNull("hide_low_volume")) {
                objProxy.realmSet$hide_low_volume(null);
            } else {
                objProxy.realmSet$hide_low_volume((boolean) json.getBoolean("hide_low_volume"));
            }
        }
        if (json.has("json")) {
            if (json.isNull("json")) {
                objProxy.realmSet$json(null);
            } else {
                objProxy.realmSet$json((String) json.getString("json"));
            }
        }
        // The returned object is the managed proxy, already backed by the new row.
        return obj;
    }

    /**
     * Parses one JSON object from the stream into an unmanaged HomeSetting, then copies it into
     * the Realm in one step; unknown keys are skipped and keys that never appear keep the model's
     * own initial values.
     */
    @SuppressWarnings("cast")
    public static HomeSetting createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // An unmanaged instance is built first so that parsing errors partway through the stream
        // never touch the Realm.
        HomeSetting obj = new HomeSetting();
        final com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface objProxy = (com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; beginObject throws otherwise.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("change_selected")) {
                // peek is used so that a JSON null can be told apart before calling a typed reader
                // method, which would throw on a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$change_selected((String) reader.nextString());
                } else {
                    // The null token has to be consumed before the next nextName call, or the
                    // reader would still be on the value and the following name read would fail.
                    reader.skipValue();
                    objProxy.realmSet$change_selected(null);
                }
            } else if (name.equals("show_secondary_price")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$show_secondary_price((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$show_secondary_price(null);
                }
            } else if (name.equals("only_watchlist")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$only_watchlist((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$only_watchlist(null);
                }
            } else if (name.equals("limit")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextInt throws NumberFormatException for numbers that are not whole ints,
                    // e.g. 2.5, and stops the parse.
                    objProxy.realmSet$limit((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$limit(null);
                }
            } else if (name.equals("show_mobile_volume")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$show_mobile_volume((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$show_mobile_volume(null);
                }
            } else if (name.equals("show_btc_price")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$show_btc_price((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$show_btc_price(null);
                }
            } else if (name.equals("hide_low_volume")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$hide_low_volume((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$hide_low_volume(null);
                }
            } else if (name.equals("json")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$json((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$json(null);
                }
            } else {
                // Any key not belonging to HomeSetting is consumed whole, including nested objects
                // or arrays, so the loop stays aligned with the next name.
                reader.skipValue();
            }
        }
        // Closes the object so the reader sits after it; a caller reading a larger document can
        // continue from there.
        reader.endObject();
        // copyToRealm returns the managed copy; the unmanaged obj built above is not linked to the
        // Realm afterwards.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row: the thread's object context is filled just before
     * the constructor runs so realm$injectObjectContext can read it.
     */
    private static com_talrirex_coincodexapp_models_HomeSettingRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for the managed proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Passes the column indexes registered for HomeSetting in this Realm's schema, so the
        // proxy uses the same mapping as the rest of that Realm.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(HomeSetting.class), false, Collections.<String>emptyList());
        // The object context must be set before this line and stays in place until it returns.
        com_talrirex_coincodexapp_models_HomeSettingRealmProxy obj = new com_talrirex_coincodexapp_models_HomeSettingRealmProxy();
        // Cleared right away so a later object built on this thread cannot pick up this row by
        // mistake.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed HomeSetting for the given object. An object already managed by a Realm at
     * the same path is returned as is, one managed on another thread is refused, and anything
     * else, including objects managed by a Realm at a different path, is copied as a new row.
     */
    public static HomeSetting copyOrUpdate(Realm realm, HomeSettingColumnInfo columnInfo, HomeSetting object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // A proxy whose Realm is null is unmanaged, so it falls through to the copy below.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Thread ids differ when the source Realm instance was opened on another thread;
                // the exception stops the copy before any row is created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in the target Realm, so no copy is
                // needed; a different path leads to a fresh copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed copies already made in this operation, so the
        // same source is never copied twice.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (HomeSetting) cachedRealmObject;
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates one new row holding all eight columns of newObject and returns a proxy over it;
     * update is not consulted because the table has no primary key to match against.
     */
    public static HomeSetting copy(Realm realm, HomeSettingColumnInfo columnInfo, HomeSetting newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again here because copy can also be reached without copyOrUpdate, and a source
        // already in the cache must map to the same managed copy.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (HomeSetting) cachedRealmObject;
        } else {
            com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface unmanagedSource = (com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) newObject;

            Table table = realm.getTable(HomeSetting.class);
            // maxColumnIndexValue sizes the builder for every column index; the flags set is
            // handed to the builder unchanged.
            OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

            // Add all non-"object reference" fields
            builder.addString(columnInfo.change_selectedIndex, unmanagedSource.realmGet$change_selected());
            builder.addBoolean(columnInfo.show_secondary_priceIndex, unmanagedSource.realmGet$show_secondary_price());
            builder.addBoolean(columnInfo.only_watchlistIndex, unmanagedSource.realmGet$only_watchlist());
            builder.addInteger(columnInfo.limitIndex, unmanagedSource.realmGet$limit());
            builder.addBoolean(columnInfo.show_mobile_volumeIndex, unmanagedSource.realmGet$show_mobile_volume());
            builder.addBoolean(columnInfo.show_btc_priceIndex, unmanagedSource.realmGet$show_btc_price());
            builder.addBoolean(columnInfo.hide_low_volumeIndex, unmanagedSource.realmGet$hide_low_volume());
            builder.addString(columnInfo.jsonIndex, unmanagedSource.realmGet$json());

            // Create the underlying object and cache it
            Row row = builder.createNewObject();
            // The proxy is bound to the new row through newProxyInstance, with default values
            // refused so nothing overwrites the copied values.
            com_talrirex_coincodexapp_models_HomeSettingRealmProxy managedCopy = newProxyInstance(realm, row);
            // Recording the pair lets later references to the same source in this operation reuse
            // this copy.
            cache.put(newObject, managedCopy);

            return managedCopy;
        }
    }

    /**
     * Writes one object as a new row and returns its row index. Fields that are null are skipped,
     * so their columns keep whatever value a new row starts with. An object already managed by a
     * Realm at the same path is not inserted again; its existing row index is returned.
     */
    public static long insert(Realm realm, HomeSetting object, Map<RealmModel, Long> cache) {
        // The three-part test short-circuits: a non-proxy or an unmanaged proxy always gets a new
        // row, and only a proxy tied to this same Realm file returns early.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HomeSetting.class);
        long tableNativePtr = table.getNativePtr();
        HomeSettingColumnInfo columnInfo = (HomeSettingColumnInfo) realm.getSchema().getColumnInfo(HomeSetting.class);
        // Rows are created empty and then filled column by column through the native table
        // pointer, which skips proxy creation.
        long rowIndex = OsObject.createRow(table);
        // The source is recorded before its columns are written, so the cache maps it to this row
        // index whether or not any field is set.
        cache.put(object, rowIndex);
        String realmGet$change_selected = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$change_selected();
        // The trailing false on each native write marks it as a normal value, not a default.
        if (realmGet$change_selected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.change_selectedIndex, rowIndex, realmGet$change_selected, false);
        }
        Boolean realmGet$show_secondary_price = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_secondary_price();
        if (realmGet$show_secondary_price != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.show_secondary_priceIndex, rowIndex, realmGet$show_secondary_price, false);
        }
        Boolean realmGet$only_watchlist = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$only_watchlist();
        if (realmGet$only_watchlist != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.only_watchlistIndex, rowIndex, realmGet$only_watchlist, false);
        }
        Integer realmGet$limit = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$limit();
        if (realmGet$limit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, realmGet$limit, false);
        }
        Boolean realmGet$show_mobile_volume = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_mobile_volume();
        if (realmGet$show_mobile_volume != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.show_mobile_volumeIndex, rowIndex, realmGet$show_mobile_volume, false);
        }
        Boolean realmGet$show_btc_price = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_btc_price();
        if (realmGet$show_btc_price != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.show_btc_priceIndex, rowIndex, realmGet$show_btc_price, false);
        }
        Boolean realmGet$hide_low_volume = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$hide_low_volume();
        if (realmGet$hide_low_volume != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hide_low_volumeIndex, rowIndex, realmGet$hide_low_volume, false);
        }
        String realmGet$json = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$json();
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
        }
        return rowIndex;
    }

    /**
     * Bulk version of insert: the table, native pointer and column indexes are looked up once
     * before the loop and reused for every object, and any object already present in cache is
     * skipped, so the same instance appearing twice yields one row.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // An empty iterator returns without creating rows, though the table lookup still happens.
        Table table = realm.getTable(HomeSetting.class);
        long tableNativePtr = table.getNativePtr();
        HomeSettingColumnInfo columnInfo = (HomeSettingColumnInfo) realm.getSchema().getColumnInfo(HomeSetting.class);
        HomeSetting object = null;
        while (objects.hasNext()) {
            object = (HomeSetting) objects.next();
            // Duplicates are detected by cache key lookup, so the equality rules of the objects
            // themselves decide what counts as the same one.
            if(!cache.containsKey(object)) {
                // Objects already managed by this Realm file are recorded under their existing row
                // index and not copied; this still runs inside the loop, so each object is judged
                // on its own.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each remaining object gets its own new row; as in the single insert, null fields
                // are left unwritten.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$change_selected = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$change_selected();
                if (realmGet$change_selected != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.change_selectedIndex, rowIndex, realmGet$change_selected, false);
                }
                Boolean realmGet$show_secondary_price = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_secondary_price();
                if (realmGet$show_secondary_price != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_secondary_priceIndex, rowIndex, realmGet$show_secondary_price, false);
                }
                Boolean realmGet$only_watchlist = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$only_watchlist();
                if (realmGet$only_watchlist != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.only_watchlistIndex, rowIndex, realmGet$only_watchlist, false);
                }
                Integer realmGet$limit = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$limit();
                if (realmGet$limit != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, realmGet$limit, false);
                }
                Boolean realmGet$show_mobile_volume = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_mobile_volume();
                if (realmGet$show_mobile_volume != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_mobile_volumeIndex, rowIndex, realmGet$show_mobile_volume, false);
                }
                Boolean realmGet$show_btc_price = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_btc_price();
                if (realmGet$show_btc_price != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_btc_priceIndex, rowIndex, realmGet$show_btc_price, false);
                }
                Boolean realmGet$hide_low_volume = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$hide_low_volume();
                if (realmGet$hide_low_volume != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hide_low_volumeIndex, rowIndex, realmGet$hide_low_volume, false);
                }
                String realmGet$json = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$json();
                if (realmGet$json != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
                }
            }
        }
    }

    /**
     * Like insert, but every column is written, with null fields stored as explicit nulls; since
     * the table has no primary key, each unmanaged input still becomes a new row and no existing
     * row is matched or updated.
     */
    public static long insertOrUpdate(Realm realm, HomeSetting object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(HomeSetting.class);
        long tableNativePtr = table.getNativePtr();
        HomeSettingColumnInfo columnInfo = (HomeSettingColumnInfo) realm.getSchema().getColumnInfo(HomeSetting.class);
        // A new row is created even when an equal-looking HomeSetting already exists, because
        // there is no key to look one up by.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        String realmGet$change_selected = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$change_selected();
        if (realmGet$change_selected != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.change_selectedIndex, rowIndex, realmGet$change_selected, false);
        } else {
            // Writing null explicitly means the stored row mirrors the source exactly, including
            // its missing values.
            Table.nativeSetNull(tableNativePtr, columnInfo.change_selectedIndex, rowIndex, false);
        }
        Boolean realmGet$show_secondary_price = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_secondary_price();
        if (realmGet$show_secondary_price != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.show_secondary_priceIndex, rowIndex, realmGet$show_secondary_price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.show_secondary_priceIndex, rowIndex, false);
        }
        Boolean realmGet$only_watchlist = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$only_watchlist();
        if (realmGet$only_watchlist != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.only_watchlistIndex, rowIndex, realmGet$only_watchlist, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.only_watchlistIndex, rowIndex, false);
        }
        Integer realmGet$limit = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$limit();
        if (realmGet$limit != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, realmGet$limit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.limitIndex, rowIndex, false);
        }
        Boolean realmGet$show_mobile_volume = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_mobile_volume();
        if (realmGet$show_mobile_volume != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.show_mobile_volumeIndex, rowIndex, realmGet$show_mobile_volume, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.show_mobile_volumeIndex, rowIndex, false);
        }
        Boolean realmGet$show_btc_price = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_btc_price();
        if (realmGet$show_btc_price != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.show_btc_priceIndex, rowIndex, realmGet$show_btc_price, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.show_btc_priceIndex, rowIndex, false);
        }
        Boolean realmGet$hide_low_volume = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$hide_low_volume();
        if (realmGet$hide_low_volume != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.hide_low_volumeIndex, rowIndex, realmGet$hide_low_volume, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.hide_low_volumeIndex, rowIndex, false);
        }
        String realmGet$json = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$json();
        if (realmGet$json != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.jsonIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with one-time table and column lookups, the same cache-based
     * skipping of repeated objects as the bulk insert, and explicit nulls for unset fields.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(HomeSetting.class);
        long tableNativePtr = table.getNativePtr();
        HomeSettingColumnInfo columnInfo = (HomeSettingColumnInfo) realm.getSchema().getColumnInfo(HomeSetting.class);
        HomeSetting object = null;
        while (objects.hasNext()) {
            object = (HomeSetting) objects.next();
            // Objects already in cache, whether from this loop or from an earlier call sharing the
            // map, are skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                String realmGet$change_selected = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$change_selected();
                if (realmGet$change_selected != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.change_selectedIndex, rowIndex, realmGet$change_selected, false);
                } else {
                    // Unlike the bulk insert, a null field still results in a write, here of null.
                    Table.nativeSetNull(tableNativePtr, columnInfo.change_selectedIndex, rowIndex, false);
                }
                Boolean realmGet$show_secondary_price = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_secondary_price();
                if (realmGet$show_secondary_price != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_secondary_priceIndex, rowIndex, realmGet$show_secondary_price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.show_secondary_priceIndex, rowIndex, false);
                }
                Boolean realmGet$only_watchlist = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$only_watchlist();
                if (realmGet$only_watchlist != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.only_watchlistIndex, rowIndex, realmGet$only_watchlist, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.only_watchlistIndex, rowIndex, false);
                }
                Integer realmGet$limit = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$limit();
                if (realmGet$limit != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.limitIndex, rowIndex, realmGet$limit, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.limitIndex, rowIndex, false);
                }
                Boolean realmGet$show_mobile_volume = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_mobile_volume();
                if (realmGet$show_mobile_volume != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_mobile_volumeIndex, rowIndex, realmGet$show_mobile_volume, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.show_mobile_volumeIndex, rowIndex, false);
                }
                Boolean realmGet$show_btc_price = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$show_btc_price();
                if (realmGet$show_btc_price != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.show_btc_priceIndex, rowIndex, realmGet$show_btc_price, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.show_btc_priceIndex, rowIndex, false);
                }
                Boolean realmGet$hide_low_volume = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$hide_low_volume();
                if (realmGet$hide_low_volume != null) {
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.hide_low_volumeIndex, rowIndex, realmGet$hide_low_volume, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.hide_low_volumeIndex, rowIndex, false);
                }
                String realmGet$json = ((com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) object).realmGet$json();
                if (realmGet$json != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.jsonIndex, rowIndex, realmGet$json, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.jsonIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed HomeSetting into a plain unmanaged one. Returns null for a null input or
     * once currentDepth exceeds maxDepth, e.g. maxDepth 0 copies at depth 0 but returns null at
     * depth 1. The cache ensures each source maps to one copy per call tree.
     */
    public static HomeSetting createDetachedCopy(HomeSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // The depth check comes first, so an object beyond the limit is not cached at all.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache entry keeps the copy and the smallest depth at which the source has been
        // copied so far.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        HomeSetting unmanagedObject;
        // First encounter: a new plain object is created and recorded with the current depth
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new HomeSetting();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth, e.g. cached at 1 and now at 2, so
                // the existing copy is already at least as complete and is returned without
                // rewriting it.
                return (HomeSetting)cachedObject.object;
            }
            // Seen before only at a deeper level, e.g. cached at 3 and now at 1: the same instance
            // is reused and its fields are written again below.
            unmanagedObject = (HomeSetting)cachedObject.object;
            // Lowering minDepth records that this copy has now been made at the shallower level,
            // so later visits at depth 1 or deeper return it directly.
            cachedObject.minDepth = currentDepth;
        }
        com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface unmanagedCopy = (com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) unmanagedObject;
        com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface realmSource = (com_talrirex_coincodexapp_models_HomeSettingRealmProxyInterface) realmObject;
        // Each getter reads the managed row and each setter writes the plain copy, so the result
        // no longer depends on the Realm being open.
        unmanagedCopy.realmSet$change_selected(realmSource.realmGet$change_selected());
        unmanagedCopy.realmSet$show_secondary_price(realmSource.realmGet$show_secondary_price());
        unmanagedCopy.realmSet$only_watchlist(realmSource.realmGet$only_watchlist());
        unmanagedCopy.realmSet$limit(realmSource.realmGet$limit());
        unmanagedCopy.realmSet$show_mobile_volume(realmSource.realmGet$show_mobile_volume());
        unmanagedCopy.realmSet$show_btc_price(realmSource.realmGet$show_btc_price());
        unmanagedCopy.realmSet$hide_low_volume(realmSource.realmGet$hide_low_volume());
        unmanagedCopy.realmSet$json(realmSource.realmGet$json());

        return unmanagedObject;
    }

    /**
     * Renders every column in declaration order, printing "null" for missing values, e.g.
     * HomeSetting = proxy[{change_selected:null},{show_secondary_price:true},...,{json:null}].
     */
    @Override
    public String toString() {
        // An invalid object, one whose Realm is closed or whose row was deleted, gets a fixed
        // string instead of failing in the getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("HomeSetting = proxy[");
        stringBuilder.append("{change_selected:");
        // Each getter runs twice, once for the null test and once for the append, so every value
        // is read from the row twice.
        stringBuilder.append(realmGet$change_selected() != null ? realmGet$change_selected() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_secondary_price:");
        stringBuilder.append(realmGet$show_secondary_price() != null ? realmGet$show_secondary_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{only_watchlist:");
        stringBuilder.append(realmGet$only_watchlist() != null ? realmGet$only_watchlist() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{limit:");
        stringBuilder.append(realmGet$limit() != null ? realmGet$limit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_mobile_volume:");
        stringBuilder.append(realmGet$show_mobile_volume() != null ? realmGet$show_mobile_volume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{show_btc_price:");
        stringBuilder.append(realmGet$show_btc_price() != null ? realmGet$show_btc_price() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hide_low_volume:");
        stringBuilder.append(realmGet$hide_low_volume() != null ? realmGet$hide_low_volume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{json:");
        stringBuilder.append(realmGet$json() != null ? realmGet$json() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the row binding to Realm internals such as copyOrUpdate and insert, which use it to
     * tell managed proxies from unmanaged objects.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hash is derived from the Realm path, table name and row index, the same three values equals
     * compares, so equal proxies always hash alike and field changes never change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Standard 17/31 accumulation; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; row 5
        // contributes 5, while row 4294967297 gives 4294967297 XOR 1 = 4294967296, which truncates
        // to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row in the same table of the same Realm
     * file, whatever their field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only proxies of exactly this class can be equal, so an unmanaged HomeSetting never
        // equals a managed one.
        if (o == null || getClass() != o.getClass()) return false;

        com_talrirex_coincodexapp_models_HomeSettingRealmProxy aHomeSetting = (com_talrirex_coincodexapp_models_HomeSettingRealmProxy)o;

        // Paths are compared null-safely: two null paths match, a null and a non-null path do not.
        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aHomeSetting.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aHomeSetting.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With path and table matching, the row index alone decides equality.
        return proxyState.getRow$realm().getIndex() == aHomeSetting.proxyState.getRow$realm().getIndex();
    }
}
