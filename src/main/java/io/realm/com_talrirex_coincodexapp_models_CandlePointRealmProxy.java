/*
 * Backs the CandlePoint model with a Realm table row. A proxy subclass reads and writes six
 * nullable columns through a Row: two Long times and four Double USD prices. Static helpers
 * create, copy, insert, detach and describe such rows. CandlePointColumnInfo resolves each field's
 * column index from the schema once, and every accessor and helper finds its column through those
 * indices. A proxy takes its Realm, row and column info from the thread-local
 * BaseRealm.objectContext, which newProxyInstance fills just before construction and clears right
 * after. Values arrive from plain objects, a JSONObject or a JsonReader, and createDetachedCopy
 * turns a row back into a plain CandlePoint.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.talrirex.coincodexapp.models.CandlePoint;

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
 * Subclass of CandlePoint whose realmGet$/realmSet$ accessors keep each value in a Realm row
 * rather than in the object. equals and hashCode identify an instance by Realm path, table name
 * and row index, not by field values.
 */
public class com_talrirex_coincodexapp_models_CandlePointRealmProxy extends com.talrirex.coincodexapp.models.CandlePoint
    implements RealmObjectProxy, com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface {

    /**
     * Holds the column index of each CandlePoint field as resolved against the open Realm's
     * schema. It is copied so that mutable and immutable snapshots carry the same indices.
     */
    static final class CandlePointColumnInfo extends ColumnInfo {
        /**
         * Each index field is filled by addColumnDetails in the schema constructor, or copied from
         * another instance by copy(src, dst).
         */
        long time_startIndex;
        long time_endIndex;
        long price_open_usdIndex;
        long price_close_usdIndex;
        long price_high_usdIndex;
        long price_low_usdIndex;
        /**
         * Highest column index in the CandlePoint table. copy hands it to OsObjectBuilder as the
         * bound for the column indices it will receive.
         */
        long maxColumnIndexValue;

        CandlePointColumnInfo(OsSchemaInfo schemaInfo) {
            // Six slots, one per addColumnDetails call below. Adding a persisted field means
            // raising this count along with the schema builder's count.
            super(6);
            // Looks up the table by the internal name "CandlePoint", which must match
            // getSimpleClassName, ClassNameHelper and createExpectedObjectSchemaInfo.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CandlePoint");
            // addColumnDetails takes the Java field name and the internal column name, identical
            // for every field here, and returns the resolved column index.
            this.time_startIndex = addColumnDetails("time_start", "time_start", objectSchemaInfo);
            this.time_endIndex = addColumnDetails("time_end", "time_end", objectSchemaInfo);
            this.price_open_usdIndex = addColumnDetails("price_open_usd", "price_open_usd", objectSchemaInfo);
            this.price_close_usdIndex = addColumnDetails("price_close_usd", "price_close_usd", objectSchemaInfo);
            this.price_high_usdIndex = addColumnDetails("price_high_usd", "price_high_usd", objectSchemaInfo);
            this.price_low_usdIndex = addColumnDetails("price_low_usd", "price_low_usd", objectSchemaInfo);
            // Read after all columns are registered, so it reflects the schema as it is in the
            // file.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean).
         */
        CandlePointColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // The base constructor cannot know this subclass's fields, so copy(src, this) fills
            // the six indices and the max index.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CandlePointColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // The cast result is only read from, so the source keeps its values.
            final CandlePointColumnInfo src = (CandlePointColumnInfo) rawSrc;
            final CandlePointColumnInfo dst = (CandlePointColumnInfo) rawDst;
            dst.time_startIndex = src.time_startIndex;
            dst.time_endIndex = src.time_endIndex;
            dst.price_open_usdIndex = src.price_open_usdIndex;
            dst.price_close_usdIndex = src.price_close_usdIndex;
            dst.price_high_usdIndex = src.price_high_usdIndex;
            dst.price_low_usdIndex = src.price_low_usdIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised and shared by every caller of
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs. Every accessor dereferences it without a check.
     */
    private CandlePointColumnInfo columnInfo;
    /**
     * Carries the Realm, row, default-value flag and excluded fields for this proxy. It is also
     * null until realm$injectObjectContext runs.
     */
    private ProxyState<com.talrirex.coincodexapp.models.CandlePoint> proxyState;

    /**
     * Needs proxyState to be set already, which realm$injectObjectContext does from the
     * thread-local context. Without that, this line throws NullPointerException. Marking
     * construction finished switches the setters from the default-value path to plain row writes.
     */
    com_talrirex_coincodexapp_models_CandlePointRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Only the first call does work, so any later call cannot swap the row of a proxy that is
        // already bound.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so a proxy must be constructed on the same thread that called
        // objectContext.set.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (CandlePointColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CandlePoint>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public Long realmGet$time_start() {
        proxyState.getRealm$realm().checkIfValid();
        // isNull is tested first so that a stored null comes back as null rather than as a number.
        if (proxyState.getRow$realm().isNull(columnInfo.time_startIndex)) {
            return null;
        }
        // The primitive long from getLong is boxed to Long to match the nullable field type.
        return (Long) proxyState.getRow$realm().getLong(columnInfo.time_startIndex);
    }

    /**
     * Setters have two paths: one while the proxy is being constructed and one for ordinary
     * writes.
     */
    public void realmSet$time_start(Long value) {
        // True only between ProxyState creation and setConstructionFinished, for example while
        // field initialisers of CandlePoint run.
        if (proxyState.isUnderConstruction()) {
            // newProxyInstance sets this flag to false, so writes made during construction of a
            // proxy over an existing row are dropped and the stored values survive.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the table with the row index rather than through Row's own
            // setters.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // The trailing true flags the write as a default value instead of an ordinary set.
                row.getTable().setNull(columnInfo.time_startIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.time_startIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Ordinary path: the Realm must still be valid, and as with any Realm write an active
        // write transaction is needed.
        proxyState.getRealm$realm().checkIfValid();
        // A null argument clears the column rather than storing zero.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.time_startIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.time_startIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Long realmGet$time_end() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.time_endIndex)) {
            return null;
        }
        return (Long) proxyState.getRow$realm().getLong(columnInfo.time_endIndex);
    }

    /**
     * Same two-path write as realmSet$time_start, applied to the time_end column.
     */
    public void realmSet$time_end(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Default-value write of null during construction.
                row.getTable().setNull(columnInfo.time_endIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.time_endIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Ordinary write after construction, guarded by the validity check.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.time_endIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.time_endIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$price_open_usd() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.price_open_usdIndex)) {
            return null;
        }
        // getDouble returns a primitive double, which the cast boxes to Double.
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.price_open_usdIndex);
    }

    /**
     * Same two-path write, using setDouble for the open price column.
     */
    public void realmSet$price_open_usd(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_open_usdIndex, row.getIndex(), true);
            } else {
                // Default-flagged double write during construction.
                row.getTable().setDouble(columnInfo.price_open_usdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_open_usdIndex);
        } else {
            // Plain row write outside construction.
            proxyState.getRow$realm().setDouble(columnInfo.price_open_usdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$price_close_usd() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.price_close_usdIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.price_close_usdIndex);
    }

    /**
     * Two-path write for the close price column. A null argument stores null in either path.
     */
    public void realmSet$price_close_usd(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_close_usdIndex, row.getIndex(), true);
            } else {
                // The true flag marks this as a default-value write.
                row.getTable().setDouble(columnInfo.price_close_usdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_close_usdIndex);
        } else {
            // Plain row write for the close price.
            proxyState.getRow$realm().setDouble(columnInfo.price_close_usdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$price_high_usd() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.price_high_usdIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.price_high_usdIndex);
    }

    /**
     * Two-path write for the high price column.
     */
    public void realmSet$price_high_usd(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_high_usdIndex, row.getIndex(), true);
            } else {
                // Default-flagged write of the high price during construction.
                row.getTable().setDouble(columnInfo.price_high_usdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_high_usdIndex);
        } else {
            // Plain row write for the high price.
            proxyState.getRow$realm().setDouble(columnInfo.price_high_usdIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$price_low_usd() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.price_low_usdIndex)) {
            return null;
        }
        return (Double) proxyState.getRow$realm().getDouble(columnInfo.price_low_usdIndex);
    }

    /**
     * Two-path write for the low price column. It is the last accessor pair, and toString reads
     * all six.
     */
    public void realmSet$price_low_usd(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.price_low_usdIndex, row.getIndex(), true);
            } else {
                // Default-flagged write of the low price during construction.
                row.getTable().setDouble(columnInfo.price_low_usdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.price_low_usdIndex);
        } else {
            // Plain row write for the low price.
            proxyState.getRow$realm().setDouble(columnInfo.price_low_usdIndex, value);
        }
    }

    /**
     * Describes the table this proxy expects, so it can be compared with or used to create the
     * schema on disk.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Six persisted properties and zero computed ones, matching CandlePointColumnInfo's six
        // columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CandlePoint", 6, 0);
        // The three false flags leave the column without primary key, index or required
        // constraint, so it accepts null, matching the boxed Long and Double accessors.
        builder.addPersistedProperty("time_start", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("time_end", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("price_open_usd", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("price_close_usd", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("price_high_usd", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("price_low_usd", RealmFieldType.DOUBLE, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance built once at class initialisation, not a fresh builder result.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves column indices against the given schema. It must be called with a schema that
     * contains "CandlePoint", or the lookup in the constructor has nothing to find.
     */
    public static CandlePointColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CandlePointColumnInfo(schemaInfo);
    }

    /**
     * Same internal name as ClassNameHelper.INTERNAL_CLASS_NAME and the table name used by the
     * schema builder.
     */
    public static String getSimpleClassName() {
        return "CandlePoint";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "CandlePoint";
    }

    @SuppressWarnings("cast")
    public static com.talrirex.coincodexapp.models.CandlePoint createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // The managed object is created first, so every setter below writes straight into its row.
        // That requires an active write transaction.
        com.talrirex.coincodexapp.models.CandlePoint obj = realm.createObjectInternal(com.talrirex.coincodexapp.models.CandlePoint.class, true, Collections.<String> emptyList());
        // has and isNull are checked separately: for {"time_start": null}, has is true and isNull
        // is true, so null is stored, while for {} neither setter runs.
        if (json.has("time_start")) {
            if (json.isNull("time_start")) {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$time_start(null);
            } else {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$time_start((long) json.getLong("time_start"));
            }
        }
        if (json.has("time_end")) {
            if (json.isNull("time_end")) {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$time_end(null);
            } else {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$time_end((long) json.getLong("time_end"));
            }
        }
        if (json.has("price_open_usd")) {
            if (json.isNull("price_open_usd")) {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_open_usd(null);
            } else {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_open_usd((double) json.getDouble("price_open_usd"));
            }
        }
        if (json.has("price_close_usd")) {
            if (json.isNull("price_close_usd")) {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_close_usd(null);
            } else {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_close_usd((double) json.getDouble("price_close_usd"));
            }
        }
        if (json.has("price_high_usd")) {
            if (json.isNull("price_high_usd")) {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_high_usd(null);
            } else {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_high_usd((double) json.getDouble("price_high_usd"));
            }
        }
        if (json.has("price_low_usd")) {
            if (json.isNull("price_low_usd")) {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_low_usd(null);
            } else {
                ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_low_usd((double) json.getDouble("price_low_usd"));
            }
        }
        // The returned object is the managed proxy created at the start, not a detached copy.
        return obj;
    }

    @SuppressWarnings("cast")
    public static com.talrirex.coincodexapp.models.CandlePoint createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Values gather on a plain CandlePoint and reach the Realm only in the final copyToRealm,
        // so a parse failure midway writes nothing.
        com.talrirex.coincodexapp.models.CandlePoint obj = new com.talrirex.coincodexapp.models.CandlePoint();
        // The reader must be positioned at the start of an object, or beginObject throws.
        reader.beginObject();
        // Keys are handled in whatever order they appear. If a key repeats, the later value
        // overwrites the earlier one.
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("time_start")) {
                // peek is used because nextLong cannot read a JSON null.
                if (reader.peek() == JsonToken.NULL) {
                    // skipValue consumes the null token. Without it the reader would still be on
                    // the value when nextName is called next, and that call would fail.
                    reader.skipValue();
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$time_start(null);
                } else {
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$time_start((long) reader.nextLong());
                }
            } else if (name.equals("time_end")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$time_end(null);
                } else {
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$time_end((long) reader.nextLong());
                }
            } else if (name.equals("price_open_usd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_open_usd(null);
                } else {
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_open_usd((double) reader.nextDouble());
                }
            } else if (name.equals("price_close_usd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_close_usd(null);
                } else {
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_close_usd((double) reader.nextDouble());
                }
            } else if (name.equals("price_high_usd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_high_usd(null);
                } else {
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_high_usd((double) reader.nextDouble());
                }
            } else if (name.equals("price_low_usd")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_low_usd(null);
                } else {
                    ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) obj).realmSet$price_low_usd((double) reader.nextDouble());
                }
            } else {
                // Unknown keys are skipped, including any nested object or array under them.
                reader.skipValue();
            }
        }
        // Consumes the closing brace so the reader is left just after this object.
        reader.endObject();
        // copyToRealm returns a managed copy, and the unmanaged obj is discarded.
        return realm.copyToRealm(obj);
    }

    /**
     * Builds a proxy bound to an existing row by passing the binding through the thread-local
     * context, because the constructor takes no arguments.
     */
    private static com_talrirex_coincodexapp_models_CandlePointRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not applied to the new proxy
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The false argument disables default values, so writes made during construction cannot
        // overwrite the row's stored values. The empty list excludes no fields.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.talrirex.coincodexapp.models.CandlePoint.class), false, Collections.<String>emptyList());
        // The constructor path reaches realm$injectObjectContext, which reads the context set on
        // the line above.
        com_talrirex_coincodexapp_models_CandlePointRealmProxy obj = new com_talrirex_coincodexapp_models_CandlePointRealmProxy();
        // Cleared right away so that a later construction on this thread cannot pick up a stale
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed CandlePoint for the given object, reusing it when it already belongs to
     * this Realm file and copying it otherwise.
     */
    public static com.talrirex.coincodexapp.models.CandlePoint copyOrUpdate(Realm realm, CandlePointColumnInfo columnInfo, com.talrirex.coincodexapp.models.CandlePoint object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Only a proxy that is attached to some Realm can skip the copy.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // A proxy owned by a Realm on another thread is rejected rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path means the object is already managed here and is
                // returned unchanged. The same thread with a different path falls through to a
                // copy.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already copied earlier in this operation maps to its existing copy, so a
        // repeated reference does not create a second row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.talrirex.coincodexapp.models.CandlePoint) cachedRealmObject;
        }

        return copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Writes the source's six values into a new row and returns a proxy over that row.
     */
    public static com.talrirex.coincodexapp.models.CandlePoint copy(Realm realm, CandlePointColumnInfo columnInfo, com.talrirex.coincodexapp.models.CandlePoint newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // Checked again because copy can also be called directly, not only through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.talrirex.coincodexapp.models.CandlePoint) cachedRealmObject;
        }

        // The source may be a plain object or a proxy, so it is read through the proxy interface.
        com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface realmObjectSource = (com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) newObject;

        Table table = realm.getTable(com.talrirex.coincodexapp.models.CandlePoint.class);
        // The builder collects values keyed by column index before the row exists, bounded by
        // maxColumnIndexValue.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.time_startIndex, realmObjectSource.realmGet$time_start());
        // Null values are passed on as they are, so nulls in the source stay null in the row.
        builder.addInteger(columnInfo.time_endIndex, realmObjectSource.realmGet$time_end());
        builder.addDouble(columnInfo.price_open_usdIndex, realmObjectSource.realmGet$price_open_usd());
        builder.addDouble(columnInfo.price_close_usdIndex, realmObjectSource.realmGet$price_close_usd());
        builder.addDouble(columnInfo.price_high_usdIndex, realmObjectSource.realmGet$price_high_usd());
        builder.addDouble(columnInfo.price_low_usdIndex, realmObjectSource.realmGet$price_low_usd());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // The proxy is bound to the new row with default values disabled, so construction does not
        // overwrite the copied values.
        com_talrirex_coincodexapp_models_CandlePointRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object so that a later copy of the same source returns this proxy.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Adds one object as a new row and returns its row index. An object already managed by this
     * Realm returns its own index, and nothing is written.
     */
    public static long insert(Realm realm, com.talrirex.coincodexapp.models.CandlePoint object, Map<RealmModel,Long> cache) {
        // This check compares file paths only, not threads.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.talrirex.coincodexapp.models.CandlePoint.class);
        long tableNativePtr = table.getNativePtr();
        CandlePointColumnInfo columnInfo = (CandlePointColumnInfo) realm.getSchema().getColumnInfo(com.talrirex.coincodexapp.models.CandlePoint.class);
        // A new empty row is created and its index is used for every column write below.
        long rowIndex = OsObject.createRow(table);
        // Recorded before the fields are written, so the object maps to its row index in the
        // cache.
        cache.put(object, rowIndex);
        Long realmGet$time_start = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$time_start();
        // A null field is skipped, so that column keeps whatever value the newly created row
        // holds.
        if (realmGet$time_start != null) {
            // The native call writes by table pointer, column and row index. The last false marks
            // the write as not a default value.
            Table.nativeSetLong(tableNativePtr, columnInfo.time_startIndex, rowIndex, realmGet$time_start, false);
        }
        Long realmGet$time_end = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$time_end();
        if (realmGet$time_end != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.time_endIndex, rowIndex, realmGet$time_end, false);
        }
        Double realmGet$price_open_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_open_usd();
        if (realmGet$price_open_usd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.price_open_usdIndex, rowIndex, realmGet$price_open_usd, false);
        }
        Double realmGet$price_close_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_close_usd();
        if (realmGet$price_close_usd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.price_close_usdIndex, rowIndex, realmGet$price_close_usd, false);
        }
        Double realmGet$price_high_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_high_usd();
        if (realmGet$price_high_usd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.price_high_usdIndex, rowIndex, realmGet$price_high_usd, false);
        }
        Double realmGet$price_low_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_low_usd();
        if (realmGet$price_low_usd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.price_low_usdIndex, rowIndex, realmGet$price_low_usd, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert that shares one table lookup and one column-info lookup across all
     * objects.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.talrirex.coincodexapp.models.CandlePoint.class);
        long tableNativePtr = table.getNativePtr();
        CandlePointColumnInfo columnInfo = (CandlePointColumnInfo) realm.getSchema().getColumnInfo(com.talrirex.coincodexapp.models.CandlePoint.class);
        // Declared outside the loop and reassigned on each pass.
        com.talrirex.coincodexapp.models.CandlePoint object = null;
        while (objects.hasNext()) {
            object = (com.talrirex.coincodexapp.models.CandlePoint) objects.next();
            // An object already in the cache is skipped, so an object listed twice produces only
            // one row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // An object managed by this Realm gets its existing row index recorded and no
                    // new row.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // Each unmanaged object gets its own new row, and null fields are skipped as in
                // the single insert.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Long realmGet$time_start = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$time_start();
                if (realmGet$time_start != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.time_startIndex, rowIndex, realmGet$time_start, false);
                }
                Long realmGet$time_end = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$time_end();
                if (realmGet$time_end != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.time_endIndex, rowIndex, realmGet$time_end, false);
                }
                Double realmGet$price_open_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_open_usd();
                if (realmGet$price_open_usd != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.price_open_usdIndex, rowIndex, realmGet$price_open_usd, false);
                }
                Double realmGet$price_close_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_close_usd();
                if (realmGet$price_close_usd != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.price_close_usdIndex, rowIndex, realmGet$price_close_usd, false);
                }
                Double realmGet$price_high_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_high_usd();
                if (realmGet$price_high_usd != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.price_high_usdIndex, rowIndex, realmGet$price_high_usd, false);
                }
                Double realmGet$price_low_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_low_usd();
                if (realmGet$price_low_usd != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.price_low_usdIndex, rowIndex, realmGet$price_low_usd, false);
                }
            }
        }
    }

    /**
     * Like insert, but a null field is written explicitly as null instead of being skipped.
     */
    public static long insertOrUpdate(Realm realm, com.talrirex.coincodexapp.models.CandlePoint object, Map<RealmModel,Long> cache) {
        // An object managed by this Realm returns its own row index unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.talrirex.coincodexapp.models.CandlePoint.class);
        long tableNativePtr = table.getNativePtr();
        CandlePointColumnInfo columnInfo = (CandlePointColumnInfo) realm.getSchema().getColumnInfo(com.talrirex.coincodexapp.models.CandlePoint.class);
        // An unmanaged object always gets a freshly created row, and no existing row is looked up.
        long rowIndex = OsObject.createRow(table);
        // Cached before the field writes, as in insert.
        cache.put(object, rowIndex);
        Long realmGet$time_start = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$time_start();
        if (realmGet$time_start != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.time_startIndex, rowIndex, realmGet$time_start, false);
        } else {
            // The explicit null write means the row's columns reflect the object's nulls rather
            // than the new row's initial contents.
            Table.nativeSetNull(tableNativePtr, columnInfo.time_startIndex, rowIndex, false);
        }
        Long realmGet$time_end = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$time_end();
        if (realmGet$time_end != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.time_endIndex, rowIndex, realmGet$time_end, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.time_endIndex, rowIndex, false);
        }
        Double realmGet$price_open_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_open_usd();
        if (realmGet$price_open_usd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.price_open_usdIndex, rowIndex, realmGet$price_open_usd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_open_usdIndex, rowIndex, false);
        }
        Double realmGet$price_close_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_close_usd();
        if (realmGet$price_close_usd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.price_close_usdIndex, rowIndex, realmGet$price_close_usd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_close_usdIndex, rowIndex, false);
        }
        Double realmGet$price_high_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_high_usd();
        if (realmGet$price_high_usd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.price_high_usdIndex, rowIndex, realmGet$price_high_usd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_high_usdIndex, rowIndex, false);
        }
        Double realmGet$price_low_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_low_usd();
        if (realmGet$price_low_usd != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.price_low_usdIndex, rowIndex, realmGet$price_low_usd, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.price_low_usdIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, skipping objects already in the cache and writing nulls
     * explicitly.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.talrirex.coincodexapp.models.CandlePoint.class);
        long tableNativePtr = table.getNativePtr();
        CandlePointColumnInfo columnInfo = (CandlePointColumnInfo) realm.getSchema().getColumnInfo(com.talrirex.coincodexapp.models.CandlePoint.class);
        com.talrirex.coincodexapp.models.CandlePoint object = null;
        while (objects.hasNext()) {
            object = (com.talrirex.coincodexapp.models.CandlePoint) objects.next();
            // Duplicates within the iterator, or objects handled in an earlier call that shares
            // this cache, are skipped.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                // A fresh row for each unmanaged object, as in the single-object form.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Long realmGet$time_start = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$time_start();
                if (realmGet$time_start != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.time_startIndex, rowIndex, realmGet$time_start, false);
                } else {
                    // Null is written explicitly here, where the bulk insert leaves the column
                    // untouched.
                    Table.nativeSetNull(tableNativePtr, columnInfo.time_startIndex, rowIndex, false);
                }
                Long realmGet$time_end = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$time_end();
                if (realmGet$time_end != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.time_endIndex, rowIndex, realmGet$time_end, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.time_endIndex, rowIndex, false);
                }
                Double realmGet$price_open_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_open_usd();
                if (realmGet$price_open_usd != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.price_open_usdIndex, rowIndex, realmGet$price_open_usd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.price_open_usdIndex, rowIndex, false);
                }
                Double realmGet$price_close_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_close_usd();
                if (realmGet$price_close_usd != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.price_close_usdIndex, rowIndex, realmGet$price_close_usd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.price_close_usdIndex, rowIndex, false);
                }
                Double realmGet$price_high_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_high_usd();
                if (realmGet$price_high_usd != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.price_high_usdIndex, rowIndex, realmGet$price_high_usd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.price_high_usdIndex, rowIndex, false);
                }
                Double realmGet$price_low_usd = ((com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) object).realmGet$price_low_usd();
                if (realmGet$price_low_usd != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.price_low_usdIndex, rowIndex, realmGet$price_low_usd, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.price_low_usdIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a row into a plain, unmanaged CandlePoint. The depth limit and cache let callers
     * detach object graphs without repeated work.
     */
    public static com.talrirex.coincodexapp.models.CandlePoint createDetachedCopy(com.talrirex.coincodexapp.models.CandlePoint realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Example: with maxDepth 0, a call at depth 0 copies the object and a call at depth 1
        // returns null. A null source also returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.talrirex.coincodexapp.models.CandlePoint unmanagedObject;
        // The first time an object is seen, a new plain instance is made and cached with the
        // current depth as its minimum.
        if (cachedObject == null) {
            unmanagedObject = new com.talrirex.coincodexapp.models.CandlePoint();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Example: a copy cached at depth 1 and met again at depth 2 gives 2 >= 1, so the
                // cached copy is returned as is.
                return (com.talrirex.coincodexapp.models.CandlePoint)cachedObject.object;
            }
            // Met at a shallower depth than before, for example 1 after 2, the same instance is
            // refilled and its minimum depth lowered to 1.
            unmanagedObject = (com.talrirex.coincodexapp.models.CandlePoint)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface unmanagedCopy = (com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) unmanagedObject;
        com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface realmSource = (com_talrirex_coincodexapp_models_CandlePointRealmProxyInterface) realmObject;
        // Only scalar fields exist, so currentDepth and maxDepth matter only for the checks above.
        unmanagedCopy.realmSet$time_start(realmSource.realmGet$time_start());
        unmanagedCopy.realmSet$time_end(realmSource.realmGet$time_end());
        unmanagedCopy.realmSet$price_open_usd(realmSource.realmGet$price_open_usd());
        unmanagedCopy.realmSet$price_close_usd(realmSource.realmGet$price_close_usd());
        unmanagedCopy.realmSet$price_high_usd(realmSource.realmGet$price_high_usd());
        unmanagedCopy.realmSet$price_low_usd(realmSource.realmGet$price_low_usd());

        return unmanagedObject;
    }

    @Override
    public String toString() {
        // Checked first because reading an invalid object would throw. It returns a fixed message
        // instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CandlePoint = proxy[");
        stringBuilder.append("{time_start:");
        // Each getter runs twice, once for the null test and once for the value, and each run
        // checks validity again.
        stringBuilder.append(realmGet$time_start() != null ? realmGet$time_start() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time_end:");
        stringBuilder.append(realmGet$time_end() != null ? realmGet$time_end() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_open_usd:");
        stringBuilder.append(realmGet$price_open_usd() != null ? realmGet$price_open_usd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_close_usd:");
        stringBuilder.append(realmGet$price_close_usd() != null ? realmGet$price_close_usd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_high_usd:");
        stringBuilder.append(realmGet$price_high_usd() != null ? realmGet$price_high_usd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_low_usd:");
        stringBuilder.append(realmGet$price_low_usd() != null ? realmGet$price_low_usd() : "null");
        stringBuilder.append("}");
        // Closing bracket after the sixth pair, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds in path, table name and row index with multiplier 31.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits. Example: index 5 gives 5, while index 4294967297
        // (2^32 + 1) gives 2^32 ^ ... ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The strict getClass test means a plain CandlePoint never equals a proxy, even with
        // identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_talrirex_coincodexapp_models_CandlePointRealmProxy aCandlePoint = (com_talrirex_coincodexapp_models_CandlePointRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aCandlePoint.proxyState.getRealm$realm().getPath();
        // Null-safe comparison: two null paths count as equal, and one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCandlePoint.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, after path and table name have matched.
        if (proxyState.getRow$realm().getIndex() != aCandlePoint.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

}
