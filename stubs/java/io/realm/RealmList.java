// Stands in for Realm Java's io.realm.RealmList: a plain list whose delete calls also drop the items from the store.
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

public class RealmList<E> extends ArrayList<E> {
    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... items) {
        java.util.Collections.addAll(this, items);
    }

    public boolean deleteAllFromRealm() {
        for (E e : this) Realm.STORE.remove(e);
        boolean had = !isEmpty();
        clear();
        return had;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isManaged() {
        return false;
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(new ArrayList<>(this));
    }

    static <E> RealmList<E> of(Collection<E> items) {
        RealmList<E> list = new RealmList<>();
        list.addAll(items);
        return list;
    }
}
