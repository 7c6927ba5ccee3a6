// Stand-in for Realm's query results: a list of the objects the in-memory Realm holds.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    private final Realm realm;

    RealmResults(Realm realm, Collection<E> objects) {
        super(objects);
        this.realm = realm;
    }

    /** Removes these objects from the Realm; inside a transaction, as Realm asks. */
    public boolean deleteAllFromRealm() {
        realm.checkInTransaction();
        for (E object : this) realm.remove(object);
        boolean any = !isEmpty();
        clear();
        return any;
    }
}
