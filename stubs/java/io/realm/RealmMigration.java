// Stands in for Realm Java's io.realm.RealmMigration: the in-memory Realm keeps no schema on disk, so it never migrates.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
