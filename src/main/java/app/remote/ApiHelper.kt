package app.remote

import io.realm.DynamicRealm
import io.realm.RealmMigration

/** The SDK's Realm migration: its schema has one version, so there is nothing to move. */
class ApiHelper : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
}
