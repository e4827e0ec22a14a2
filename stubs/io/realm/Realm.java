package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Realm, whose native library loads only on a device: an in-memory object store for
 * the app's process. init starts it empty; every instance reads and writes that one store.
 */
public class Realm {

    private static List<RealmObject> store;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static void init(Context context) {
        store = new ArrayList<>();
    }

    public static Realm getDefaultInstance() {
        if (store == null) {
            throw new IllegalStateException("Call Realm.init(Context) first");
        }
        return new Realm();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        List<E> rows = new ArrayList<>();
        for (RealmObject object : store) {
            if (clazz.isInstance(object)) {
                rows.add(clazz.cast(object));
            }
        }
        return new RealmQuery<>(rows);
    }

    public <E extends RealmObject> E copyToRealm(E object) {
        store.add(object);
        return object;
    }

    static void delete(RealmObject object) {
        store.remove(object);
    }

    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public void close() {
    }
}
