// Stand-in for Realm's io.realm.RealmObject (Realm's engine can't run here): the base class of the models. An object
// the in-memory Realm stand-in stores ("managed") remembers its key so it can be deleted.
package io.realm;

public abstract class RealmObject {

    transient Object realmKey;
}
