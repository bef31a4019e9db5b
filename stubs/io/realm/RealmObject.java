// Stand-in for Realm's io.realm.RealmObject (Realm's engine can't run here): the base class of the models. An object
// the in-memory Realm stand-in stores ("managed") remembers its store and key so it can be deleted.
package io.realm;

public abstract class RealmObject {

    transient Realm.Store realmStore;
    transient Object realmKey;
    transient boolean realmDeleted;

    public final boolean isManaged() {
        return realmStore != null;
    }

    public final boolean isValid() {
        return !realmDeleted;
    }

    public final void deleteFromRealm() {
        if (realmStore == null)
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        realmStore.remove(this);
    }
}
