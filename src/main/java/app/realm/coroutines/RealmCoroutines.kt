package app.realm.coroutines

import app.realm.executeTransactionAwait
import io.realm.Realm

/** Runs a transaction off the caller's thread and suspends until it is written. */
suspend fun Realm.executeAwait(transaction: (Realm) -> Any?) = executeTransactionAwait(transaction)
