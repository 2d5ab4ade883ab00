// Stand-in for Realm (io.realm): Realm's engine is Android native code that cannot load on this JVM, so this keeps
// the stored objects itself: per configuration, class and primary key, as JSON in a file in the app's files
// directory. Writes happen only inside executeTransaction and are saved when it succeeds (rolled back if it throws).
package io.realm;

import android.content.Context;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.realm.annotations.PrimaryKey;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Realm implements Closeable {

    public interface Transaction {
        void execute(Realm realm);
    }

    static final Gson GSON = new Gson();
    private static final Map<String, Map<String, Map<String, String>>> STORES = new HashMap<>();
    private static Context context;
    private static RealmConfiguration defaultConfiguration;

    private final RealmConfiguration configuration;
    private final Map<String, Map<String, String>> store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmConfiguration configuration, Map<String, Map<String, String>> store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static synchronized void init(Context context) {
        Realm.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (context == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        String name = defaultConfiguration.getRealmFileName();
        Map<String, Map<String, String>> store = STORES.get(name);
        if (store == null) {
            store = load(file(name));
            STORES.put(name, store);
        }
        // Realm caches one instance per thread and counts references, so close() releases it only
        // once every open is matched; here each call makes a new instance over the shared map, and
        // close() affects only that one.
        return new Realm(defaultConfiguration, store);
    }

    private static File file(String name) {
        return new File(context.getFilesDir(), name + ".json");
    }

    private static Map<String, Map<String, String>> load(File file) {
        if (!file.exists()) {
            return new LinkedHashMap<>();
        }
        try {
            String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            Map<String, Map<String, String>> stored =
                    GSON.fromJson(json, new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() { }.getType());
            return stored != null ? stored : new LinkedHashMap<>();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
    }

    private void save() {
        File file = file(configuration.getRealmFileName());
        try {
            Files.write(file.toPath(), GSON.toJson(store).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot write " + file, e);
        }
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        synchronized (store) {
            String before = GSON.toJson(store);
            inTransaction = true;
            try {
                transaction.execute(this);
            } catch (RuntimeException e) {
                Map<String, Map<String, String>> restored = load(before);
                store.clear();
                store.putAll(restored);
                throw e;
            } finally {
                inTransaction = false;
            }
            save();
        }
    }

    private static Map<String, Map<String, String>> load(String json) {
        return GSON.fromJson(json, new TypeToken<LinkedHashMap<String, LinkedHashMap<String, String>>>() { }.getType());
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        synchronized (store) {
            Map<String, String> table = store.get(object.getClass().getName());
            if (table == null) {
                table = new LinkedHashMap<>();
                store.put(object.getClass().getName(), table);
            }
            table.put(primaryKey(object), GSON.toJson(object));
        }
        // Realm returns the managed object, whose later changes inside a transaction are stored;
        // this returns a detached copy, so changing it stores nothing.
        return copy(object);
    }

    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            // Realm throws for objects that are not managed; this stub copies any object it is
            // given.
            copies.add(copy(object));
        }
        return copies;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, clazz);
    }

    /** The stored objects of a class, by primary key. */
    <E> Map<String, E> all(Class<E> clazz) {
        Map<String, E> objects = new LinkedHashMap<>();
        synchronized (store) {
            Map<String, String> table = store.get(clazz.getName());
            if (table != null) {
                for (Map.Entry<String, String> row : table.entrySet()) {
                    objects.put(row.getKey(), GSON.fromJson(row.getValue(), clazz));
                }
            }
        }
        return objects;
    }

    void delete(Class<?> clazz, List<String> primaryKeys) {
        checkInTransaction();
        synchronized (store) {
            Map<String, String> table = store.get(clazz.getName());
            if (table != null) {
                table.keySet().removeAll(primaryKeys);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        return (E) GSON.fromJson(GSON.toJson(object), object.getClass());
    }

    static String primaryKey(Object object) {
        for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return String.valueOf(RealmQuery.value(object, field.getName()));
                }
            }
        }
        throw new IllegalArgumentException(object.getClass().getName() + " has no @PrimaryKey field");
    }

    private void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    private void checkInTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    @Override
    public void close() {
        closed = true;
    }
}
