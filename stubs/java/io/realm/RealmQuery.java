// Stands in for Realm Java's io.realm.RealmQuery: filters the in-memory store by the model's fields
// (a field's column name is its @RealmField name, else its Java name).
package io.realm;

import io.realm.annotations.RealmField;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E> {
    private List<E> items;

    RealmQuery(List<E> items) {
        this.items = items;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return filter(field, value);
    }

    public RealmQuery<E> equalTo(String field, Long value) {
        return filter(field, value);
    }

    public RealmQuery<E> equalTo(String field, Integer value) {
        return filter(field, value);
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return filter(field, value);
    }

    public RealmQuery<E> in(String field, Long[] values) {
        List<Object> wanted = Arrays.asList((Object[]) values);
        List<E> kept = new ArrayList<>();
        for (E e : items) if (wanted.contains(value(e, field))) kept.add(e);
        items = kept;
        return this;
    }

    public RealmQuery<E> in(String field, String[] values) {
        List<Object> wanted = Arrays.asList((Object[]) values);
        List<E> kept = new ArrayList<>();
        for (E e : items) if (wanted.contains(value(e, field))) kept.add(e);
        items = kept;
        return this;
    }

    public E findFirst() {
        return items.isEmpty() ? null : items.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(items);
    }

    public long count() {
        return items.size();
    }

    private RealmQuery<E> filter(String field, Object wanted) {
        List<E> kept = new ArrayList<>();
        for (E e : items) {
            Object v = value(e, field);
            if (v instanceof Number && wanted instanceof Number) {
                if (((Number) v).longValue() == ((Number) wanted).longValue()) kept.add(e);
            } else if (Objects.equals(v, wanted)) {
                kept.add(e);
            }
        }
        items = kept;
        return this;
    }

    static Object value(Object o, String column) {
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                RealmField rf = f.getAnnotation(RealmField.class);
                String name = rf == null ? f.getName() : (!rf.value().isEmpty() ? rf.value() : rf.name());
                if (name.equals(column)) {
                    try {
                        f.setAccessible(true);
                        return f.get(o);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + column + "' not found in class '" + o.getClass().getSimpleName() + "'.");
    }
}
