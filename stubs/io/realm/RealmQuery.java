// Stand-in for Realm's io.realm.RealmQuery (Realm's engine can't run here): conditions on field names (read by
// reflection from the model fields; "link.field" follows a linked object), groups joined by or(), sorts and a limit,
// run by the RealmResults it builds each time they are read.
package io.realm;

import java.util.Arrays;
import java.util.ArrayDeque;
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
    private final Supplier<List<E>> source;
    private final ArrayDeque<Group> groups = new ArrayDeque<>();
    private Comparator<Object> order;
    private long limit = -1;

    RealmQuery(Realm realm, Supplier<List<E>> source) {
        this.realm = realm;
        this.source = source;
        groups.push(new Group());
    }

    private RealmQuery<E> add(String fieldName, Predicate<Object> test) {
        Group group = groups.peek();
        group.all = group.all.and(o -> test.test(Realm.get(o, fieldName)));
        return this;
    }

    private static String lower(Object value) {
        return ((String) value).toLowerCase(Locale.ROOT);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        if (casing == Case.SENSITIVE || value == null)
            return equalTo(fieldName, value);
        return add(fieldName, v -> v != null && lower(v).equals(lower(value)));
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return add(fieldName, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return add(fieldName, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Double value) {
        return add(fieldName, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Realm.compare(v, value) == 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return add(fieldName, v -> Realm.compare(v, value) != 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return add(fieldName, v -> Realm.compare(v, value) != 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Long value) {
        return add(fieldName, v -> Realm.compare(v, value) != 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Double value) {
        return add(fieldName, v -> Realm.compare(v, value) != 0);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Boolean value) {
        return add(fieldName, v -> Realm.compare(v, value) != 0);
    }

    public RealmQuery<E> in(String fieldName, String[] values) {
        Set<Object> set = new HashSet<>(Arrays.asList(values));
        return add(fieldName, set::contains);
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        Set<Object> set = new HashSet<>(Arrays.asList(values));
        return add(fieldName, set::contains);
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).contains(value));
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        if (casing == Case.SENSITIVE)
            return contains(fieldName, value);
        return add(fieldName, v -> v != null && lower(v).contains(lower(value)));
    }

    public RealmQuery<E> isNull(String fieldName) {
        return add(fieldName, v -> v == null);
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

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, double value) {
        return add(fieldName, v -> v != null && Realm.compare(v, value) <= 0);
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

    public RealmQuery<E> sort(String fieldName) {
        return sort(new String[]{fieldName}, new Sort[]{Sort.ASCENDING});
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmQuery<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    // A later sort takes precedence; earlier ones break its ties (as in Realm)
    public RealmQuery<E> sort(String[] fieldNames, Sort[] sortOrders) {
        Comparator<Object> sort = null;
        for (int i = 0; i < fieldNames.length; i++) {
            String fieldName = fieldNames[i];
            Comparator<Object> key = (a, b) -> Realm.compare(Realm.get(a, fieldName), Realm.get(b, fieldName));
            if (sortOrders[i] == Sort.DESCENDING)
                key = key.reversed();
            sort = sort == null ? key : sort.thenComparing(key);
        }
        order = order == null ? sort : sort.thenComparing(order);
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, source, groups.getLast().result(), order, limit);
    }

    public E findFirst() {
        List<E> rows = findAll().rows();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return findAll().size();
    }
}
