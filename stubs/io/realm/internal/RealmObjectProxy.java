// Stand-in for Realm's io.realm.internal.RealmObjectProxy: the interface of Realm's generated proxy classes. The
// in-memory Realm stand-in has no proxies, so no model instance implements it; the transformed models only test for it.
package io.realm.internal;

public interface RealmObjectProxy {

    /**
     * Realm's interface also declares realmGet$proxyState(); this stub declares only this method.
     */
    void realm$injectObjectContext();
}
