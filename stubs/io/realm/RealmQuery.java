// Stand-in for Realm's io.realm.RealmQuery (Realm's engine can't run here): conditions on field names (read by
// reflection from the model fields; "link.field" follows a linked object), groups joined by or(), sorts and a limit,
// run by the RealmResults it builds each time they are read.
package io.realm;

import java.util.Arrays;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;

public class RealmQuery<E> {

    private static final class Group {
        Predicate<Object> any;
        Predicate<Object> all = o -> true;

        Predicate<Object> result() {
            return any == null ? all : any.or(all);
        }
    }

    private final Realm realm;
    private final Supplier<Collection<E>> source;
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private Comparator<Object> order;
    private long limit = -1;

    RealmQuery(Realm realm, Supplier<Collection<E>> source) {
        this.realm = realm;
        this.source = source;
        groups.push(new Group());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        String[] path = fieldName.split("\\.");
        Group group = groups.peek();
        group.all = group.all.and(o -> test.test(Realm.get(o, path)));
        return this;
    }

    private RealmQuery<E> equal(String fieldName, Object value, boolean equal) {
        return add(fieldName, v -> (Realm.compare(v, value) == 0) == equal);
    }

    private static String lower(Object value) {
        return ((String) value).toLowerCase(Locale.ROOT);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value, true);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return equal(fieldName, value, false);
    }

    /**
     * An empty array is taken here and matches nothing, while Realm throws
     * IllegalArgumentException when the values array is null or empty.
     */
    public RealmQuery<E> in(String fieldName, String[] values) {
        Set<Object> set = new HashSet<>(Arrays.asList(values));
        return add(fieldName, set::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.SENSITIVE)
            return contains(fieldName, value);
        // Lowercasing under Locale.ROOT folds case for any Unicode letter, while Realm's
        // Case.INSENSITIVE folds only Latin-1 characters.
        return add(fieldName, v -> v != null && lower(v).contains(lower(value)));
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return add(fieldName, v -> v != null);
    }

    public RealmQuery<E> greaterThan(String fieldName, double value) {
        return add(fieldName, v -> v != null && Realm.compare(v, value) > 0);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v != null && Realm.compare(v, value) >= 0);
    }

    public RealmQuery<E> lessThan(String fieldName, double value) {
        return add(fieldName, v -> v != null && Realm.compare(v, value) < 0);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(new Group());
        return this;
    }

    public RealmQuery<E> or() {
        Group group = groups.peek();
        group.any = group.result();
        group.all = o -> true;
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Object> result = groups.pop().result();
        Group parent = groups.peek();
        parent.all = parent.all.and(result);
        return this;
    }

    // A later sort takes precedence; earlier ones break its ties (as in Realm)
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        String[] path = fieldName.split("\\.");
        Comparator<Object> key = (a, b) -> Realm.compare(Realm.get(a, path), Realm.get(b, path));
        if (sortOrder == Sort.DESCENDING)
            key = key.reversed();
        order = order == null ? key : key.thenComparing(order);
        return this;
    }

    /**
     * Any value is kept here, and findFirst gives null for 0, while Realm's limit throws
     * IllegalArgumentException for any value below 1.
     */
    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, source, groups.getLast().result(), order, limit);
    }

    // The first match without a sort, else the least under it (the first of equals, as a stable sort puts it)
    public E findFirst() {
        if (limit == 0)
            return null;
        Predicate<Object> filter = groups.getLast().result();
        synchronized (realm.store) {
            if (order == null) {
                for (E object : source.get())
                    if (filter.test(object))
                        return object;
                return null;
            }
            List<E> found = new ArrayList<>();
            for (E object : source.get())
                if (filter.test(object))
                    found.add(object);
            return found.isEmpty() ? null : Collections.min(found, order);
        }
    }

    public long count() {
        return findAll().size();
    }
}
