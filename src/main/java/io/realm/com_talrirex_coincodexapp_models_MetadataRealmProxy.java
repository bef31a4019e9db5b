/*
 * Binds a Metadata model object to one row of the Realm table named "Metadata", which holds six
 * nullable double columns. MetadataColumnInfo resolves each property's column index once from a
 * schema, and every proxy instance then reads and writes through its ProxyState, which carries the
 * owning realm and row. newProxyInstance publishes the realm, row and column info in a
 * thread-local context. realm$injectObjectContext must pick them up before the proxy constructor
 * body runs, because that body dereferences proxyState. Static helpers turn JSON into managed
 * objects, copy or insert unmanaged objects into a realm using a cache of objects already handled
 * in the call, and build detached unmanaged copies.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.talrirex.coincodexapp.models.Metadata;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Equality and hashing of a proxy follow its location (realm path, table name and row index), not
 * its stored values, so two proxies fetched separately over the same row compare equal.
 */
@SuppressWarnings("all")
public class com_talrirex_coincodexapp_models_MetadataRealmProxy extends Metadata
    implements RealmObjectProxy, com_talrirex_coincodexapp_models_MetadataRealmProxyInterface {

    /**
     * Holds the column index of each of the six properties plus the schema's highest column index.
     * The proxy reads every column through these longs, so a property added to the schema needs a
     * field here, an addColumnDetails call and a line in copy.
     */
    static final class MetadataColumnInfo extends ColumnInfo {
        long btc_dominanceIndex;
        long btc_dominance_24h_change_percentIndex;
        long total_market_capIndex;
        long total_market_cap_24h_change_percentIndex;
        long total_volumeIndex;
        long total_volume_24h_change_percentIndex;
        long maxColumnIndexValue;

        /**
         * Resolves each column by name from the "Metadata" object schema; that name matches
         * INTERNAL_CLASS_NAME, and the 6 passed to super is the number of columns registered
         * below.
         */
        MetadataColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Metadata");
            this.btc_dominanceIndex = addColumnDetails("btc_dominance", "btc_dominance", objectSchemaInfo);
            this.btc_dominance_24h_change_percentIndex = addColumnDetails("btc_dominance_24h_change_percent", "btc_dominance_24h_change_percent", objectSchemaInfo);
            this.total_market_capIndex = addColumnDetails("total_market_cap", "total_market_cap", objectSchemaInfo);
            this.total_market_cap_24h_change_percentIndex = addColumnDetails("total_market_cap_24h_change_percent", "total_market_cap_24h_change_percent", objectSchemaInfo);
            this.total_volumeIndex = addColumnDetails("total_volume", "total_volume", objectSchemaInfo);
            this.total_volume_24h_change_percentIndex = addColumnDetails("total_volume_24h_change_percent", "total_volume_24h_change_percent", objectSchemaInfo);
            // Kept for copy(), which hands it to OsObjectBuilder together with the table when
            // building a new row.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * The base class copies its own state first, then copy(src, this) fills in the six indices
         * and the maximum.
         */
        MetadataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Lets the base class take a snapshot with the chosen mutability without knowing this
         * subtype.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MetadataColumnInfo(this, mutable);
        }

        /**
         * Transfers fields one by one. Both arguments are cast, so passing a different ColumnInfo
         * subtype fails with ClassCastException before any field is written.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MetadataColumnInfo src = (MetadataColumnInfo) rawSrc;
            final MetadataColumnInfo dst = (MetadataColumnInfo) rawDst;
            dst.btc_dominanceIndex = src.btc_dominanceIndex;
            dst.btc_dominance_24h_change_percentIndex = src.btc_dominance_24h_change_percentIndex;
            dst.total_market_capIndex = src.total_market_capIndex;
            dst.total_market_cap_24h_change_percentIndex = src.total_market_cap_24h_change_percentIndex;
            dst.total_volumeIndex = src.total_volumeIndex;
            dst.total_volume_24h_change_percentIndex = src.total_volume_24h_change_percentIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once at class initialisation and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them, so a proxy is only usable after injection.
     */
    private MetadataColumnInfo columnInfo;
    private ProxyState<Metadata> proxyState;

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException.
     * Marking construction finished switches the setters from the default-value path to direct row
     * writes.
     */
    com_talrirex_coincodexapp_models_MetadataRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info, default-value flag and excluded fields from the current
     * thread's object context. The early return makes this run once per instance, so the first
     * context seen wins and a later call cannot rebind the proxy to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MetadataColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Metadata>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the realm first, then maps a null cell to a null Double. Any other cell is read as a
     * primitive double and boxed, so a missing value never shows up as 0.0.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$btc_dominance() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.btc_dominanceIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.btc_dominanceIndex);
    }

    /**
     * While proxyState is under construction, a write is dropped unless the context accepts
     * default values. An accepted write goes through the Table with an explicit row index and a
     * final true flag. After construction the realm is checked and the Row is written directly,
     * with null clearing the cell. newProxyInstance passes false for accepting defaults, so writes
     * made during construction of its proxies are discarded.
     */
    @Override
    public void realmSet$btc_dominance(Double value) {
        if (proxyState.isUnderConstruction()) {
            // Returning here leaves the column as the newly created row already holds it.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.btc_dominanceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.btc_dominanceIndex, row.getIndex(), value, true);
            return;
        }
        // The realm is validated before the row is touched, so a write on an invalid realm fails
        // here rather than at the row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.btc_dominanceIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.btc_dominanceIndex, value);
        }
    }

    /**
     * Reads btc_dominance_24h_change_percent on its own column index; a null cell yields null, not
     * 0.0.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$btc_dominance_24h_change_percent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.btc_dominance_24h_change_percentIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.btc_dominance_24h_change_percentIndex);
    }

    /**
     * Uses the same two-phase write as realmSet$btc_dominance, aimed at the
     * btc_dominance_24h_change_percent column.
     */
    @Override
    public void realmSet$btc_dominance_24h_change_percent(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.btc_dominance_24h_change_percentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.btc_dominance_24h_change_percentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.btc_dominance_24h_change_percentIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.btc_dominance_24h_change_percentIndex, value);
        }
    }

    /**
     * Reads total_market_cap; a null cell maps to null before any getDouble call.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$total_market_cap() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.total_market_capIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.total_market_capIndex);
    }

    /**
     * Uses the two-phase write for total_market_cap: construction-time writes depend on the
     * default-value flag, and later writes go straight to the row.
     */
    @Override
    public void realmSet$total_market_cap(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.total_market_capIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.total_market_capIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.total_market_capIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.total_market_capIndex, value);
        }
    }

    /**
     * Reads total_market_cap_24h_change_percent with the same null check as the other getters.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$total_market_cap_24h_change_percent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.total_market_cap_24h_change_percentIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.total_market_cap_24h_change_percentIndex);
    }

    /**
     * Writes total_market_cap_24h_change_percent; passing null clears the cell in both phases
     * instead of storing 0.0.
     */
    @Override
    public void realmSet$total_market_cap_24h_change_percent(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.total_market_cap_24h_change_percentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.total_market_cap_24h_change_percentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.total_market_cap_24h_change_percentIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.total_market_cap_24h_change_percentIndex, value);
        }
    }

    /**
     * Reads total_volume; the realm check comes before the null test, so an invalid realm fails
     * even for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$total_volume() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.total_volumeIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.total_volumeIndex);
    }

    /**
     * Writes total_volume through the Table during construction and through the Row afterwards.
     */
    @Override
    public void realmSet$total_volume(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.total_volumeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.total_volumeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.total_volumeIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.total_volumeIndex, value);
        }
    }

    /**
     * Reads total_volume_24h_change_percent, returning null for an empty cell.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$total_volume_24h_change_percent() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.total_volume_24h_change_percentIndex)) {
            return null;
        }
        return (double) proxyState.getRow$realm().getDouble(columnInfo.total_volume_24h_change_percentIndex);
    }

    /**
     * Writes total_volume_24h_change_percent; this is the last of the six columns, each with an
     * identical setter shape.
     */
    @Override
    public void realmSet$total_volume_24h_change_percent(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.total_volume_24h_change_percentIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setDouble(columnInfo.total_volume_24h_change_percentIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.total_volume_24h_change_percentIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.total_volume_24h_change_percentIndex, value);
        }
    }

    /**
     * Declares the six DOUBLE properties in the same order in which MetadataColumnInfo registers
     * them, telling the builder there are 6 persisted and 0 computed properties. The three false
     * flags leave each property unkeyed, unindexed and not required, which matches the nullable
     * Double accessors.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Metadata", 6, 0);
        builder.addPersistedProperty("btc_dominance", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("btc_dominance_24h_change_percent", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("total_market_cap", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("total_market_cap_24h_change_percent", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("total_volume", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("total_volume_24h_change_percent", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared schema built at class initialisation, so callers always get the same
     * instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Each call resolves the indices again from the given schemaInfo and returns a new object.
     */
    public static MetadataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new MetadataColumnInfo(schemaInfo);
    }

    /**
     * The same table name is used in the schema lookups above; these spellings must stay in sync.
     */
    public static String getSimpleClassName() {
        return "Metadata";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Metadata";
    }

    /**
     * Creates a managed row first, then sets only the keys present in json. A JSON null stores
     * null, and any other value goes through getDouble, which throws JSONException if the value
     * cannot be read as a number. For {"btc_dominance": 52.1, "total_volume": null}, btc_dominance
     * becomes 52.1 and total_volume becomes null, and the other four columns are not written by
     * this method.
     */
    public static Metadata createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclude list means no field is skipped when the object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        Metadata obj = realm.createObjectInternal(Metadata.class, true, excludeFields);
        final com_talrirex_coincodexapp_models_MetadataRealmProxyInterface objProxy = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) obj;
        if (json.has("btc_dominance")) {
            if (json.isNull("btc_dominance")) {
                objProxy.realmSet$btc_dominance(null);
            } else {
                objProxy.realmSet$btc_dominance((double) json.getDouble("btc_dominance"));
            }
        }
        if (json.has("btc_dominance_24h_change_percent")) {
            if (json.isNull("btc_dominance_24h_change_percent")) {
                objProxy.realmSet$btc_dominance_24h_change_percent(null);
            } else {
                objProxy.realmSet$btc_dominance_24h_change_percent((double) json.getDouble("btc_dominance_24h_change_percent"));
            }
        }
        if (json.has("total_market_cap")) {
            if (json.isNull("total_market_cap")) {
                objProxy.realmSet$total_market_cap(null);
            } else {
                objProxy.realmSet$total_market_cap((double) json.getDouble("total_market_cap"));
            }
        }
        if (json.has("total_market_cap_24h_change_percent")) {
            if (json.isNull("total_market_cap_24h_change_percent")) {
                objProxy.realmSet$total_market_cap_24h_change_percent(null);
            } else {
                objProxy.realmSet$total_market_cap_24h_change_percent((double) json.getDouble("total_market_cap_24h_change_percent"));
            }
        }
        if (json.has("total_volume")) {
            if (json.isNull("total_volume")) {
                objProxy.realmSet$total_volume(null);
            } else {
                objProxy.realmSet$total_volume((double) json.getDouble("total_volume"));
            }
        }
        if (json.has("total_volume_24h_change_percent")) {
            if (json.isNull("total_volume_24h_change_percent")) {
                objProxy.realmSet$total_volume_24h_change_percent(null);
            } else {
                objProxy.realmSet$total_volume_24h_change_percent((double) json.getDouble("total_volume_24h_change_percent"));
            }
        }
        return obj;
    }

    /**
     * Fills an unmanaged Metadata first and hands it to copyToRealm only after the whole JSON
     * object has been consumed. Unknown names are skipped. A JSON null is consumed with skipValue
     * before null is stored, so the reader stays aligned on the next name. A non-numeric value
     * makes nextDouble throw before anything is copied. A name that appears twice keeps its last
     * value, since each occurrence calls the setter again.
     */
    public static Metadata createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        Metadata obj = new Metadata();
        final com_talrirex_coincodexapp_models_MetadataRealmProxyInterface objProxy = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("btc_dominance")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$btc_dominance((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$btc_dominance(null);
                }
            } else if (name.equals("btc_dominance_24h_change_percent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$btc_dominance_24h_change_percent((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$btc_dominance_24h_change_percent(null);
                }
            } else if (name.equals("total_market_cap")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$total_market_cap((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$total_market_cap(null);
                }
            } else if (name.equals("total_market_cap_24h_change_percent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$total_market_cap_24h_change_percent((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$total_market_cap_24h_change_percent(null);
                }
            } else if (name.equals("total_volume")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$total_volume((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$total_volume(null);
                }
            } else if (name.equals("total_volume_24h_change_percent")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$total_volume_24h_change_percent((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$total_volume_24h_change_percent(null);
                }
            } else {
                // Skipping the value of an unknown name keeps the reader positioned for the next
                // nextName call, which would fail on a pending value token.
                reader.skipValue();
            }
        }
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    /**
     * Publishes the realm, row, this realm's Metadata column info, false for accepting defaults
     * and no excluded fields in the thread-local context. It then constructs the proxy so
     * injection reads them, and clears the context so a later construction on this thread cannot
     * pick up this row.
     */
    private static com_talrirex_coincodexapp_models_MetadataRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Metadata.class), false, Collections.<String> emptyList());
        com_talrirex_coincodexapp_models_MetadataRealmProxy obj = new com_talrirex_coincodexapp_models_MetadataRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * An object already managed by a realm on this thread with the same path is returned
     * unchanged. A managed object from another thread is rejected with IllegalArgumentException.
     * Objects whose realm path differs fall through and are copied like unmanaged ones. The cache
     * maps source objects to copies made earlier in the same operation, so a repeated source
     * yields the same copy rather than a second row.
     */
    public static Metadata copyOrUpdate(Realm realm, MetadataColumnInfo columnInfo, Metadata object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
            // A proxy whose proxyState holds no realm skips both checks and is treated like an
            // unmanaged object.
            if (otherRealm != null) {
                // The thread check runs before the path test, so an object from another thread is
                // rejected even when both realms share a path.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path means the object already lives in this realm, and
                // copying it would add a duplicate row.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy realmObjectProxy = cache.get(object);
        if (realmObjectProxy != null) {
            return (Metadata) realmObjectProxy;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Gathers all six values from the source, lets OsObjectBuilder create the row in one step,
     * then wraps the row in a proxy. Each new copy is cached under its source, and the lookup at
     * the top of this method and in copyOrUpdate relies on that entry.
     */
    public static Metadata copy(Realm realm, MetadataColumnInfo columnInfo, Metadata newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy realmObjectProxy = cache.get(newObject);
        if (realmObjectProxy != null) {
            return (Metadata) realmObjectProxy;
        }

        com_talrirex_coincodexapp_models_MetadataRealmProxyInterface realmObjectSource = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) newObject;

        Table table = realm.getTable(Metadata.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addDouble(columnInfo.btc_dominanceIndex, realmObjectSource.realmGet$btc_dominance());
        builder.addDouble(columnInfo.btc_dominance_24h_change_percentIndex, realmObjectSource.realmGet$btc_dominance_24h_change_percent());
        builder.addDouble(columnInfo.total_market_capIndex, realmObjectSource.realmGet$total_market_cap());
        builder.addDouble(columnInfo.total_market_cap_24h_change_percentIndex, realmObjectSource.realmGet$total_market_cap_24h_change_percent());
        builder.addDouble(columnInfo.total_volumeIndex, realmObjectSource.realmGet$total_volume());
        builder.addDouble(columnInfo.total_volume_24h_change_percentIndex, realmObjectSource.realmGet$total_volume_24h_change_percent());

        // The row exists only from this point; newProxyInstance then binds a fresh proxy to it.
        Row row = builder.createNewObject();
        com_talrirex_coincodexapp_models_MetadataRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * If the object is already managed by a realm with the same path, its existing row index is
     * returned and nothing is written. Otherwise a new row is created and recorded in the cache
     * before any value is set. Only non-null values are written, so a null field leaves its column
     * as the new row has it.
     */
    public static long insert(Realm realm, Metadata object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Metadata.class);
        long tableNativePtr = table.getNativePtr();
        MetadataColumnInfo columnInfo = (MetadataColumnInfo) realm.getSchema().getColumnInfo(Metadata.class);
        long rowIndex = OsObject.createRow(table);
        // Recording the row index before the writes lets callers map this object to its row as
        // soon as the row exists.
        cache.put(object, rowIndex);
        com_talrirex_coincodexapp_models_MetadataRealmProxyInterface metadataInterface = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) object;
        Double realmGet$btc_dominance = metadataInterface.realmGet$btc_dominance();
        if (realmGet$btc_dominance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.btc_dominanceIndex, rowIndex, realmGet$btc_dominance, false);
        }
        Double realmGet$btc_dominance_24h_change_percent = metadataInterface.realmGet$btc_dominance_24h_change_percent();
        if (realmGet$btc_dominance_24h_change_percent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.btc_dominance_24h_change_percentIndex, rowIndex, realmGet$btc_dominance_24h_change_percent, false);
        }
        Double realmGet$total_market_cap = metadataInterface.realmGet$total_market_cap();
        if (realmGet$total_market_cap != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_market_capIndex, rowIndex, realmGet$total_market_cap, false);
        }
        Double realmGet$total_market_cap_24h_change_percent = metadataInterface.realmGet$total_market_cap_24h_change_percent();
        if (realmGet$total_market_cap_24h_change_percent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_market_cap_24h_change_percentIndex, rowIndex, realmGet$total_market_cap_24h_change_percent, false);
        }
        Double realmGet$total_volume = metadataInterface.realmGet$total_volume();
        if (realmGet$total_volume != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_volumeIndex, rowIndex, realmGet$total_volume, false);
        }
        Double realmGet$total_volume_24h_change_percent = metadataInterface.realmGet$total_volume_24h_change_percent();
        if (realmGet$total_volume_24h_change_percent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_volume_24h_change_percentIndex, rowIndex, realmGet$total_volume_24h_change_percent, false);
        }
        return rowIndex;
    }

    /**
     * Looks up the table, native pointer and column info once, then handles each element like the
     * single-object insert, with two extra skips. Objects already in the cache are passed over.
     * Objects managed in a realm with the same path are cached under their existing row index
     * without a new row. For A, A, B where B sits at row 7 of this realm, A gets one new row, the
     * second A is skipped and B maps to 7.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Metadata.class);
        long tableNativePtr = table.getNativePtr();
        MetadataColumnInfo columnInfo = (MetadataColumnInfo) realm.getSchema().getColumnInfo(Metadata.class);
        Metadata object = null;
        while (objects.hasNext()) {
            object = (Metadata) objects.next();
            // Keeps an object handled by the caller or by an earlier element from getting a second
            // row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_talrirex_coincodexapp_models_MetadataRealmProxyInterface metadataInterface = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) object;
            Double realmGet$btc_dominance = metadataInterface.realmGet$btc_dominance();
            if (realmGet$btc_dominance != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.btc_dominanceIndex, rowIndex, realmGet$btc_dominance, false);
            }
            Double realmGet$btc_dominance_24h_change_percent = metadataInterface.realmGet$btc_dominance_24h_change_percent();
            if (realmGet$btc_dominance_24h_change_percent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.btc_dominance_24h_change_percentIndex, rowIndex, realmGet$btc_dominance_24h_change_percent, false);
            }
            Double realmGet$total_market_cap = metadataInterface.realmGet$total_market_cap();
            if (realmGet$total_market_cap != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.total_market_capIndex, rowIndex, realmGet$total_market_cap, false);
            }
            Double realmGet$total_market_cap_24h_change_percent = metadataInterface.realmGet$total_market_cap_24h_change_percent();
            if (realmGet$total_market_cap_24h_change_percent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.total_market_cap_24h_change_percentIndex, rowIndex, realmGet$total_market_cap_24h_change_percent, false);
            }
            Double realmGet$total_volume = metadataInterface.realmGet$total_volume();
            if (realmGet$total_volume != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.total_volumeIndex, rowIndex, realmGet$total_volume, false);
            }
            Double realmGet$total_volume_24h_change_percent = metadataInterface.realmGet$total_volume_24h_change_percent();
            if (realmGet$total_volume_24h_change_percent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.total_volume_24h_change_percentIndex, rowIndex, realmGet$total_volume_24h_change_percent, false);
            }
        }
    }

    /**
     * Works like insert, except that a null field is written as an explicit null with
     * nativeSetNull, so this call sets every column of the new row. A managed object with the same
     * realm path still returns its existing row index without any write.
     */
    public static long insertOrUpdate(Realm realm, Metadata object, Map<RealmModel,Long> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Metadata.class);
        long tableNativePtr = table.getNativePtr();
        MetadataColumnInfo columnInfo = (MetadataColumnInfo) realm.getSchema().getColumnInfo(Metadata.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        com_talrirex_coincodexapp_models_MetadataRealmProxyInterface metadataInterface = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) object;
        Double realmGet$btc_dominance = metadataInterface.realmGet$btc_dominance();
        if (realmGet$btc_dominance != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.btc_dominanceIndex, rowIndex, realmGet$btc_dominance, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btc_dominanceIndex, rowIndex, false);
        }
        Double realmGet$btc_dominance_24h_change_percent = metadataInterface.realmGet$btc_dominance_24h_change_percent();
        if (realmGet$btc_dominance_24h_change_percent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.btc_dominance_24h_change_percentIndex, rowIndex, realmGet$btc_dominance_24h_change_percent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.btc_dominance_24h_change_percentIndex, rowIndex, false);
        }
        Double realmGet$total_market_cap = metadataInterface.realmGet$total_market_cap();
        if (realmGet$total_market_cap != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_market_capIndex, rowIndex, realmGet$total_market_cap, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_market_capIndex, rowIndex, false);
        }
        Double realmGet$total_market_cap_24h_change_percent = metadataInterface.realmGet$total_market_cap_24h_change_percent();
        if (realmGet$total_market_cap_24h_change_percent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_market_cap_24h_change_percentIndex, rowIndex, realmGet$total_market_cap_24h_change_percent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_market_cap_24h_change_percentIndex, rowIndex, false);
        }
        Double realmGet$total_volume = metadataInterface.realmGet$total_volume();
        if (realmGet$total_volume != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_volumeIndex, rowIndex, realmGet$total_volume, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_volumeIndex, rowIndex, false);
        }
        Double realmGet$total_volume_24h_change_percent = metadataInterface.realmGet$total_volume_24h_change_percent();
        if (realmGet$total_volume_24h_change_percent != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.total_volume_24h_change_percentIndex, rowIndex, realmGet$total_volume_24h_change_percent, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.total_volume_24h_change_percentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache and same-realm skips as the batch insert.
     * Each new row gets all six columns written, nulls included.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Metadata.class);
        long tableNativePtr = table.getNativePtr();
        MetadataColumnInfo columnInfo = (MetadataColumnInfo) realm.getSchema().getColumnInfo(Metadata.class);
        Metadata object = null;
        while (objects.hasNext()) {
            object = (Metadata) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = OsObject.createRow(table);
            cache.put(object, rowIndex);
            com_talrirex_coincodexapp_models_MetadataRealmProxyInterface metadataInterface = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) object;
            Double realmGet$btc_dominance = metadataInterface.realmGet$btc_dominance();
            if (realmGet$btc_dominance != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.btc_dominanceIndex, rowIndex, realmGet$btc_dominance, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.btc_dominanceIndex, rowIndex, false);
            }
            Double realmGet$btc_dominance_24h_change_percent = metadataInterface.realmGet$btc_dominance_24h_change_percent();
            if (realmGet$btc_dominance_24h_change_percent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.btc_dominance_24h_change_percentIndex, rowIndex, realmGet$btc_dominance_24h_change_percent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.btc_dominance_24h_change_percentIndex, rowIndex, false);
            }
            Double realmGet$total_market_cap = metadataInterface.realmGet$total_market_cap();
            if (realmGet$total_market_cap != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.total_market_capIndex, rowIndex, realmGet$total_market_cap, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.total_market_capIndex, rowIndex, false);
            }
            Double realmGet$total_market_cap_24h_change_percent = metadataInterface.realmGet$total_market_cap_24h_change_percent();
            if (realmGet$total_market_cap_24h_change_percent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.total_market_cap_24h_change_percentIndex, rowIndex, realmGet$total_market_cap_24h_change_percent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.total_market_cap_24h_change_percentIndex, rowIndex, false);
            }
            Double realmGet$total_volume = metadataInterface.realmGet$total_volume();
            if (realmGet$total_volume != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.total_volumeIndex, rowIndex, realmGet$total_volume, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.total_volumeIndex, rowIndex, false);
            }
            Double realmGet$total_volume_24h_change_percent = metadataInterface.realmGet$total_volume_24h_change_percent();
            if (realmGet$total_volume_24h_change_percent != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.total_volume_24h_change_percentIndex, rowIndex, realmGet$total_volume_24h_change_percent, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.total_volume_24h_change_percentIndex, rowIndex, false);
            }
        }
    }

    /**
     * Returns null when the depth exceeds maxDepth or the object is null; with maxDepth 0, depth 0
     * is copied and depth 1 is not. The cache maps managed objects to their unmanaged copy and the
     * shallowest depth seen. A hit at the same or greater depth returns the copy untouched, while
     * a hit at a shallower depth refills the same instance and lowers minDepth. For a copy cached
     * at depth 3, a visit at depth 4 returns it at once, and a visit at depth 1 rewrites its six
     * values and records 1.
     */
    public static Metadata createDetachedCopy(Metadata realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Metadata unmanagedObject;
        if (cachedObject == null) {
            // The new entry is cached before its fields are filled, so any re-entry for the same
            // object finds it.
            unmanagedObject = new Metadata();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Metadata) cachedObject.object;
            }
            unmanagedObject = (Metadata) cachedObject.object;
            // After lowering minDepth, a later visit at this depth or deeper reuses the copy
            // without refilling it.
            cachedObject.minDepth = currentDepth;
        }
        com_talrirex_coincodexapp_models_MetadataRealmProxyInterface unmanagedCopy = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) unmanagedObject;
        com_talrirex_coincodexapp_models_MetadataRealmProxyInterface realmSource = (com_talrirex_coincodexapp_models_MetadataRealmProxyInterface) realmObject;
        // Each value is read from the source through its getter, so a null cell reaches the copy
        // as a null Double.
        unmanagedCopy.realmSet$btc_dominance(realmSource.realmGet$btc_dominance());
        unmanagedCopy.realmSet$btc_dominance_24h_change_percent(realmSource.realmGet$btc_dominance_24h_change_percent());
        unmanagedCopy.realmSet$total_market_cap(realmSource.realmGet$total_market_cap());
        unmanagedCopy.realmSet$total_market_cap_24h_change_percent(realmSource.realmGet$total_market_cap_24h_change_percent());
        unmanagedCopy.realmSet$total_volume(realmSource.realmGet$total_volume());
        unmanagedCopy.realmSet$total_volume_24h_change_percent(realmSource.realmGet$total_volume_24h_change_percent());

        return unmanagedObject;
    }

    /**
     * Returns a fixed string for an invalid object instead of reading its row. Otherwise it lists
     * each property in braces inside "Metadata = proxy[...]", for example
     * {btc_dominance:52.1},{btc_dominance_24h_change_percent:null}. Each non-null value is read
     * twice, once for the test and once to append.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Metadata = proxy[");
        stringBuilder.append("{btc_dominance:");
        stringBuilder.append(realmGet$btc_dominance() != null ? realmGet$btc_dominance() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{btc_dominance_24h_change_percent:");
        stringBuilder.append(realmGet$btc_dominance_24h_change_percent() != null ? realmGet$btc_dominance_24h_change_percent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_market_cap:");
        stringBuilder.append(realmGet$total_market_cap() != null ? realmGet$total_market_cap() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_market_cap_24h_change_percent:");
        stringBuilder.append(realmGet$total_market_cap_24h_change_percent() != null ? realmGet$total_market_cap_24h_change_percent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_volume:");
        stringBuilder.append(realmGet$total_volume() != null ? realmGet$total_volume() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{total_volume_24h_change_percent:");
        stringBuilder.append(realmGet$total_volume_24h_change_percent() != null ? realmGet$total_volume_24h_change_percent() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null until realm$injectObjectContext has run on this instance.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the same three parts that equals compares (realm path, table name and row index),
     * starting at 17 and multiplying by 31 per part; a null path or name contributes 0. The long
     * row index is folded into an int by XOR of its high and low halves, so row 5 adds 5 and row
     * 2^32 adds 1.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact same proxy class, so a plain unmanaged Metadata never equals a proxy. It
     * then compares the realm path and table name null-safely, and finally the row index, so two
     * proxies on the same row of the same file are equal whatever values they read.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_talrirex_coincodexapp_models_MetadataRealmProxy aMetadata = (com_talrirex_coincodexapp_models_MetadataRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aMetadata.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMetadata.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getIndex() != aMetadata.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
