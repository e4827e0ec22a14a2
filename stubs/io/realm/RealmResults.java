package io.realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm's query results: the matching objects of the in-memory store, as a list.
 */
public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults(List<E> rows) {
        super(rows);
    }

    public boolean deleteAllFromRealm() {
        for (E object : this) {
            Realm.delete(object);
        }
        boolean deleted = !isEmpty();
        clear();
        return deleted;
    }
}
