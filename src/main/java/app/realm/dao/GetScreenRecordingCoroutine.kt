/*
 * Sends one detached copy of the ScreenNode whose screenId equals the argument, or null when none
 * matches, then stays suspended with the Realm open until the channel closes.
 */
package app.realm.dao

import app.data.model.ScreenNode
import io.realm.Realm
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<ScreenNode?>.getScreenRecording(screenName: Long) {
	Realm.getDefaultInstance().use { realm ->
		val realmQuery = realm.where(ScreenNode::class.java)
		// equalTo adds the condition to this same query object, so findFirst below applies it even
		// though the return value is not kept.
		realmQuery.equalTo("screenId", screenName)
		val screenNode: ScreenNode? = realmQuery.findFirst()
		// Copying only when a node was found turns a miss into a null on the channel rather than
		// an exception.
		val screenNodeInMemory: ScreenNode? = screenNode?.let { realm.copyFromRealm(screenNode) }
		val result = trySend(screenNodeInMemory).isFailure
		awaitClose { cancel() }
	}
}
