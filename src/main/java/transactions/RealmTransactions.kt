package transactions

import io.realm.Realm

/** Runs a write on a Realm in one transaction. */
object RealmTransactions {
    fun execute(realm: Realm, transaction: (Realm) -> Any?) {
        realm.executeTransaction { transaction(it) }
    }
}
