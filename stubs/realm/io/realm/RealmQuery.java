// Stand-in for Realm's RealmQuery: filters and sorts the stored objects of one class (see Realm).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;
    private final Map<String, Object> equalities = new LinkedHashMap<>();
    private String sortField;
    private Sort sortOrder = Sort.ASCENDING;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        equalities.put(fieldName, value);
        return this;
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    /**
     * Realm's results are live and load lazily; this is a snapshot of fresh copies decoded from
     * JSON, so later writes do not show in it and changing an object does not change the store.
     */
    public RealmResults<E> findAll() {
        List<Map.Entry<String, E>> rows = new ArrayList<>();
        for (Map.Entry<String, E> row : realm.all(clazz).entrySet()) {
            boolean matches = true;
            for (Map.Entry<String, Object> equality : equalities.entrySet()) {
                matches &= Objects.equals(value(row.getValue(), equality.getKey()), equality.getValue());
            }
            if (matches) {
                rows.add(row);
            }
        }
        if (sortField != null) {
            Comparator<Map.Entry<String, E>> comparator = (a, b) -> compare(value(a.getValue(), sortField), value(b.getValue(), sortField));
            rows.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return new RealmResults<>(realm, clazz, rows);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static int compare(Object a, Object b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        return ((Comparable) a).compareTo(b);
    }

    static Object value(Object object, String fieldName) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + fieldName + "' in " + object.getClass().getName());
    }
}
