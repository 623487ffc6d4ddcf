// Stands in for Realm Java's Kotlin extensions (io.realm.kotlin): where<T>() and executeTransactionAwait.
package io.realm.kotlin

import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

inline fun <reified T : RealmModel> Realm.where(): RealmQuery<T> = this.where(T::class.java)

suspend fun Realm.executeTransactionAwait(context: CoroutineContext = Dispatchers.IO, transaction: (Realm) -> Unit) {
    withContext(context) { executeTransaction { transaction(it) } }
}
