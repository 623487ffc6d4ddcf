// Stands in for Realm Java's io.realm.RealmObject: an in-memory object that a Realm stand-in may hold.
package io.realm;

public abstract class RealmObject implements RealmModel {
    public final void deleteFromRealm() {
        deleteFromRealm(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }

    public static <E extends RealmModel> void deleteFromRealm(E object) {
        Realm.STORE.remove(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null;
    }
}
