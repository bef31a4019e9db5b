// Stand-in for Realm's io.realm.RealmResults (Realm's engine can't run here): a live, read-only view of a query. It
// runs its query again when read after a write (or on every read while a write transaction is open), so writes made
// after it was taken show. Its elements are the stored (managed) objects.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final Realm realm;
    private final Supplier<List<E>> source;
    private final Predicate<Object> filter;
    private final Comparator<Object> order;
    private final long limit;
    private List<E> rows;
    private long version;

    RealmResults(Realm realm, Supplier<List<E>> source, Predicate<Object> filter, Comparator<Object> order, long limit) {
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
                    found = new ArrayList<>(found.subList(0, (int) limit));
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

    @Override
    public E first() {
        List<E> rows = rows();
        if (rows.isEmpty())
            throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(0);
    }

    public E first(E defaultValue) {
        List<E> rows = rows();
        return rows.isEmpty() ? defaultValue : rows.get(0);
    }

    @Override
    public E last() {
        List<E> rows = rows();
        if (rows.isEmpty())
            throw new IndexOutOfBoundsException("No results were found.");
        return rows.get(rows.size() - 1);
    }

    public E last(E defaultValue) {
        List<E> rows = rows();
        return rows.isEmpty() ? defaultValue : rows.get(rows.size() - 1);
    }

    @Override
    public RealmQuery<E> where() {
        return new RealmQuery<>(realm, this::rows);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    @Override
    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return where().sort(fieldName, sortOrder).findAll();
    }

    public RealmResults<E> sort(String[] fieldNames, Sort[] sortOrders) {
        return where().sort(fieldNames, sortOrders).findAll();
    }

    @Override
    public void deleteFromRealm(int location) {
        ((RealmObject) get(location)).deleteFromRealm();
    }

    @Override
    public boolean deleteAllFromRealm() {
        synchronized (realm.store) {
            List<E> rows = rows();
            for (E object : rows)
                realm.store.remove((RealmObject) object);
            return !rows.isEmpty();
        }
    }
}
