package app.realm

import io.realm.Realm
import io.realm.kotlin.executeTransactionAwait as awaitTransaction

/** Runs a transaction off the caller's thread and suspends until it is written. */
suspend fun Realm.executeTransactionAwait(transaction: (Realm) -> Any?) {
    awaitTransaction { transaction(it) }
}
