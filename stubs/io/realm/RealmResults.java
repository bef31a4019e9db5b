// Stand-in for Realm's io.realm.RealmResults (Realm's engine can't run here): a live, read-only view of a query. It
// runs its query again when read after a write (or on every read while a write transaction is open), so writes made
// after it was taken show; on the main thread another thread's writes show once their commit has reached the main
// looper (Realm's view for that thread). Its elements are the stored (managed) objects.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final Supplier<Collection<E>> source;
    private final Predicate<Object> filter;
    private final Comparator<Object> order;
    private final long limit;
    private List<E> rows;
    private long version;

    RealmResults(Realm realm, Supplier<Collection<E>> source, Predicate<Object> filter, Comparator<Object> order, long limit) {
        this.realm = realm;
        this.source = source;
        this.filter = filter;
        this.order = order;
        this.limit = limit;
    }

    Realm.Store store() {
        return realm.store;
    }

    // Never changed once made, so readers may keep iterating it while the store changes
    List<E> rows() {
        Realm.Store store = realm.store;
        synchronized (store) {
            if (rows == null || version != store.version || store.open > 0) {
                List<E> found = new ArrayList<>();
                for (E object : source.get())
                    if (filter.test(object))
                        found.add(object);
                if (order != null)
                    found.sort(order);
                if (limit >= 0 && found.size() > limit)
                    found.subList((int) limit, found.size()).clear();
                rows = found;
                version = store.version;
            }
            return rows;
        }
    }

    @Override
    public E get(int location) {
        return rows().get(location);
    }

    @Override
    public int size() {
        return rows().size();
    }

    @Override
    public Iterator<E> iterator() {
        return rows().iterator();
    }

    public boolean deleteAllFromRealm() {
        synchronized (realm.store) {
            List<E> rows = rows();
            for (E object : rows)
                realm.store.remove((RealmObject) object);
            return !rows.isEmpty();
        }
    }
}
