// Stand-in for Realm's io.realm.Sort (Realm's engine can't run here): the order of a query's sort.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
