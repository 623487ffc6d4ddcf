// Stands in for Realm Java's io.realm.RealmResults: the result of an in-memory query.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmResults<E> extends ArrayList<E> {
    RealmResults(Collection<E> items) {
        super(items);
    }

    public boolean deleteAllFromRealm() {
        for (E e : this) Realm.STORE.remove(e);
        boolean had = !isEmpty();
        clear();
        return had;
    }

    public E first(E defaultValue) {
        return isEmpty() ? defaultValue : get(0);
    }

    public E first() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results");
        return get(0);
    }

    public E last() {
        if (isEmpty()) throw new IndexOutOfBoundsException("No results");
        return get(size() - 1);
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(new ArrayList<>(this));
    }
}
