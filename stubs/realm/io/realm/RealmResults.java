// Stand-in for Realm's RealmResults: the objects a query found, which can be deleted from the store together.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<String> primaryKeys = new ArrayList<>();
    private final List<E> objects = new ArrayList<>();

    RealmResults(Realm realm, Class<E> clazz, List<Map.Entry<String, E>> rows) {
        this.realm = realm;
        this.clazz = clazz;
        for (Map.Entry<String, E> row : rows) {
            primaryKeys.add(row.getKey());
            objects.add(row.getValue());
        }
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes the found objects from the store (inside a transaction); the results are then empty. */
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) {
            return false;
        }
        realm.delete(clazz, primaryKeys);
        primaryKeys.clear();
        objects.clear();
        return true;
    }
}
