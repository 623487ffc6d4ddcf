// Stands in for Realm Java's io.realm.RealmModel (Realm has no native library on the JVM).
package io.realm;

public interface RealmModel {
}
