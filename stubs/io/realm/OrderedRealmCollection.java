// Stand-in for Realm's io.realm.OrderedRealmCollection (Realm's engine can't run here): the ordered, read-only
// list view that RealmResults gives and RealmRecyclerViewAdapter shows.
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
}
