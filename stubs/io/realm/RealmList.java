// Stand-in for Realm's io.realm.RealmList (Realm's engine can't run here): a plain list used as a model field.
// The in-memory Realm stand-in copies it element by element when it stores or detaches the owning object.
package io.realm;

import java.util.ArrayList;
import java.util.Arrays;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        super(Arrays.asList(objects));
    }
}
