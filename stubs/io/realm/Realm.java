// Stand-in for Realm Java (io.realm.Realm; its native engine can't run here): an in-memory database. One store per
// configuration path, shared by all threads and instances as a database file would be; objects kept per model class
// in insertion order, keyed by their @PrimaryKey field where they have one. Objects that queries and copyToRealm*
// hand out are the stored ("managed") instances, so setters on them change the store; copyFromRealm gives detached
// deep copies. Writes apply at once (a transaction holds the store's write lock; cancelTransaction does not roll back).
// Other threads read the store as it is; the main thread reads its own view of which objects each class holds: its
// own writes show there at once, another thread's only when that thread's commit, posted to the main looper at
// commit, runs there (never while its transaction is open), and the commit listeners run in that same step.
// Objects nested in a stored object (links, RealmList elements) live inside their owner, not in their own class.
package io.realm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.PrimaryKey;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;

public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    static volatile File filesDir;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, Model> MODELS = new ConcurrentHashMap<>();

    final Store store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store found = STORES.get(configuration.getPath());
            if (found != null && found.schemaVersion != configuration.getSchemaVersion()) {
                if (!configuration.shouldDeleteRealmIfMigrationNeeded())
                    throw new IllegalStateException("Migration is required: schema version " + found.schemaVersion + " -> " + configuration.getSchemaVersion());
                found = null;
            }
            if (found == null)
                STORES.put(configuration.getPath(), found = new Store(configuration.getSchemaVersion()));
            store = found;
        }
    }

    public static synchronized void init(Context context) {
        filesDir = context.getFilesDir();
        if (defaultConfiguration == null)
            defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null)
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        // Every call makes a new Realm on the shared store, whereas Realm returns the thread's
        // cached instance while one is open.
        return new Realm(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public void beginTransaction() {
        // A second beginTransaction on the same instance only raises the version here; Realm
        // throws IllegalStateException when the instance is already in a write transaction.
        if (!inTransaction)
            store.writer.lock();
        synchronized (store) {
            if (!inTransaction) {
                inTransaction = true;
                store.open++;
            }
            store.version++;
        }
    }

    public void commitTransaction() {
        List<Runnable> changes;
        synchronized (store) {
            // A commit with no open transaction still posts and tells the listeners here; Realm
            // throws IllegalStateException.
            if (inTransaction) {
                inTransaction = false;
                store.open--;
                store.writer.unlock();
            }
            store.version++;
            changes = store.unposted.get();
            store.unposted.remove();
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (store) {
                changes.forEach(Runnable::run);
                store.version++;
            }
            for (Runnable listener : store.listeners)
                listener.run();
        });
    }

    // Writes were applied as they were made: nothing is rolled back
    public void cancelTransaction() {
        // Unlike Realm, which discards the transaction's writes and notifies no one, this runs a
        // full commit, so the listeners run.
        commitTransaction();
    }

    public boolean isInTransaction() {
        return inTransaction;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public boolean isClosed() {
        return closed;
    }

    public void close() {
        if (inTransaction)
            cancelTransaction();
        closed = true;
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        // There is no check for a closed instance or a call from another thread; Realm throws
        // IllegalStateException in both cases.
        return new RealmQuery<>(this, () -> (Collection<E>) store.rows(clazz));
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        // Works outside a write transaction, as do copyToRealmOrUpdate and delete here; Realm
        // throws IllegalStateException there.
        return store.put(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.put(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> managed = new ArrayList<>();
        for (E object : objects)
            managed.add(store.put(object, true));
        return managed;
    }

    public <E extends RealmObject> E copyFromRealm(E object) {
        // Copies any object, managed or not; Realm throws IllegalArgumentException for an
        // unmanaged or invalid object.
        synchronized (store) {
            return copy(object, new IdentityHashMap<>());
        }
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        ArrayList<E> copies = new ArrayList<>();
        synchronized (store) {
            for (E object : objects)
                copies.add(copy(object, new IdentityHashMap<>()));
        }
        return copies;
    }

    public void delete(Class<? extends RealmObject> clazz) {
        synchronized (store) {
            for (RealmObject object : new ArrayList<>(store.rows(clazz)))
                store.remove(object);
        }
    }

    static final class Store {

        final Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables = new HashMap<>();
        // the main thread's view of the tables, and this thread's changes to it that its next commit hands on
        final Map<Class<?>, LinkedHashMap<Object, RealmObject>> shown = new HashMap<>();
        final ThreadLocal<List<Runnable>> unposted = ThreadLocal.withInitial(ArrayList::new);
        final long schemaVersion;
        long version;
        int open;
        // one write transaction at a time, as Realm's write lock: another thread's beginTransaction waits for its commit
        final ReentrantLock writer = new ReentrantLock();
        // told after each commit, on the main thread in the step that shows it (RealmRecyclerViewAdapter's auto-update)
        final List<Runnable> listeners = new java.util.concurrent.CopyOnWriteArrayList<>();

        Store(long schemaVersion) {
            this.schemaVersion = schemaVersion;
        }

        private static LinkedHashMap<Object, RealmObject> table(Map<Class<?>, LinkedHashMap<Object, RealmObject>> tables, Class<?> clazz) {
            return tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        }

        // The live table (on the main thread its view): callers hold the store lock while they read it
        synchronized Collection<RealmObject> rows(Class<?> clazz) {
            return table(Looper.getMainLooper().isCurrentThread() ? shown : tables, clazz).values();
        }

        // Changes which objects a table holds, in the main thread's view at once on that thread, else at commit
        private void change(Class<?> clazz, Consumer<LinkedHashMap<Object, RealmObject>> change) {
            change.accept(table(tables, clazz));
            Runnable show = () -> change.accept(table(shown, clazz));
            if (Looper.getMainLooper().isCurrentThread())
                show.run();
            else
                unposted.get().add(show);
        }

        // Stores a deep copy, or with update copies the fields into the object stored under the same primary key
        @SuppressWarnings("unchecked")
        synchronized <E extends RealmObject> E put(E object, boolean update) {
            LinkedHashMap<Object, RealmObject> table = table(tables, object.getClass());
            Model model = model(object.getClass());
            E copy = copy(object, new IdentityHashMap<>());
            try {
                Object key = model.primaryKey == null ? new Object() : model.primaryKey.get(copy);
                RealmObject stored = table.get(key);
                version++;
                if (stored == null) {
                    copy.realmKey = key;
                    change(object.getClass(), t -> t.put(key, copy));
                    return copy;
                }
                if (!update)
                    throw new IllegalArgumentException("Primary key value already exists: " + key);
                for (Field field : model.fields.values())
                    field.set(stored, field.get(copy));
                return (E) stored;
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        synchronized void remove(RealmObject object) {
            change(object.getClass(), table -> {
                if (table.get(object.realmKey) == object)
                    table.remove(object.realmKey);
            });
            version++;
        }
    }

    // What reflection finds of a class, once: its stored fields, its @PrimaryKey field, its no-argument constructor
    private static final class Model {
        final Class<?> clazz;
        final Map<String, Field> fields = new LinkedHashMap<>();
        final Field primaryKey;
        private volatile Constructor<?> constructor;

        Model(Class<?> clazz) {
            this.clazz = clazz;
            Field primaryKey = null;
            for (Class<?> c = clazz; c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()
                            || fields.containsKey(field.getName()))
                        continue;
                    field.setAccessible(true);
                    fields.put(field.getName(), field);
                    if (primaryKey == null && field.isAnnotationPresent(PrimaryKey.class))
                        primaryKey = field;
                }
            }
            this.primaryKey = primaryKey;
        }

        // Looked up when first needed (only copied classes need one)
        Constructor<?> constructor() throws NoSuchMethodException {
            if (constructor == null) {
                Constructor<?> found = clazz.getDeclaredConstructor();
                found.setAccessible(true);
                constructor = found;
            }
            return constructor;
        }
    }

    private static Model model(Class<?> clazz) {
        return MODELS.computeIfAbsent(clazz, Model::new);
    }

    // Value of a field, or of a linked object's field (path {"home_settings", "limit"})
    static Object get(Object object, String[] path) {
        for (String name : path) {
            if (object == null)
                return null;
            Field field = model(object.getClass()).fields.get(name);
            if (field == null)
                throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + object.getClass().getSimpleName());
            try {
                object = field.get(object);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return object;
    }

    // Realm's order: null first, numbers by value, strings case-sensitively, false before true
    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null)
            return a == b ? 0 : a == null ? -1 : 1;
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float)
                return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    // Deep copy: linked objects and RealmList elements are copied too; other values are immutable and shared
    @SuppressWarnings("unchecked")
    static <E> E copy(E object, Map<Object, Object> copies) {
        if (object instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) object)
                list.add(copy(element, copies));
            return (E) list;
        }
        if (!(object instanceof RealmObject))
            return object;
        Object copy = copies.get(object);
        if (copy != null)
            return (E) copy;
        try {
            Model model = model(object.getClass());
            copy = model.constructor().newInstance();
            copies.put(object, copy);
            for (Field field : model.fields.values())
                field.set(copy, copy(field.get(object), copies));
            return (E) copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
