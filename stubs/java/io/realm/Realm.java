// Stands in for Realm Java's io.realm.Realm (no native library on the JVM): one in-memory store shared by every
// instance; transactions run under one lock.
package io.realm;

import android.content.Context;
import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Realm implements Closeable {
    static final Store STORE = new Store();
    private static RealmConfiguration defaultConfiguration;
    private final RealmConfiguration configuration;
    private boolean closed;

    private Realm(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    public interface Transaction {
        void execute(Realm realm);
    }

    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null) throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        return new Realm(defaultConfiguration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        return new Realm(configuration);
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(STORE.all(clazz));
    }

    public void executeTransaction(Transaction transaction) {
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        try {
            E e = clazz.getDeclaredConstructor().newInstance();
            STORE.put(e);
            return e;
        } catch (ReflectiveOperationException e) {
            throw new io.realm.exceptions.RealmException("Could not create " + clazz.getName(), e);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        STORE.put(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        for (RealmModel o : objects) STORE.put(o);
    }

    public void insert(RealmModel object) {
        STORE.put(object);
    }

    public <E extends RealmModel> E copyToRealm(E object) {
        STORE.put(object);
        return object;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        STORE.put(object);
        return object;
    }

    public <E extends RealmModel> E copyFromRealm(E object) {
        return object;
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E e : objects) list.add(e);
        return list;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (STORE) {
            for (Object o : STORE.all(clazz)) STORE.remove(o);
        }
    }

    public void deleteAll() {
        STORE.clear();
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        closed = true;
    }

    static final class Store {
        private final List<Object> objects = new ArrayList<>();

        synchronized void put(Object o) {
            if (!has(objects, o)) objects.add(o);
        }

        private static boolean has(List<Object> list, Object o) {
            for (Object x : list) if (x == o) return true;
            return false;
        }

        synchronized void remove(Object o) {
            objects.removeIf(x -> x == o);
            for (Object x : reachable()) for (RealmList<?> l : lists(x)) l.removeIf(y -> y == o);
        }

        synchronized void clear() {
            objects.clear();
        }

        // stored objects and, as in Realm, the objects their lists hold
        private List<Object> reachable() {
            List<Object> seen = new ArrayList<>();
            List<Object> todo = new ArrayList<>(objects);
            while (!todo.isEmpty()) {
                Object o = todo.remove(0);
                if (has(seen, o)) continue;
                seen.add(o);
                for (RealmList<?> l : lists(o)) for (Object item : l) if (item instanceof RealmModel) todo.add(item);
            }
            return seen;
        }

        private static List<RealmList<?>> lists(Object o) {
            List<RealmList<?>> out = new ArrayList<>();
            for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (!RealmList.class.isAssignableFrom(f.getType())) continue;
                    try {
                        f.setAccessible(true);
                        Object list = f.get(o);
                        if (list != null) out.add((RealmList<?>) list);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
            return out;
        }

        @SuppressWarnings("unchecked")
        synchronized <E> List<E> all(Class<E> clazz) {
            List<E> list = new ArrayList<>();
            for (Object o : reachable()) if (clazz.isInstance(o)) list.add((E) o);
            return list;
        }
    }
}
