/*
 * Emits every stored ScreenNode once, as a single RealmList of detached copies made with
 * copyFromRealm, so the list stays readable after the default Realm closes.
 */
package app.realm.dao

import app.data.model.ScreenNode
import io.realm.Realm
import io.realm.RealmList
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<RealmList<ScreenNode>>.getAllScreenRecording() {
	Realm.getDefaultInstance().use { realm ->
		// Copy all ScreenNode objects out of Realm
		val screenNodes: List<ScreenNode> =
			realm.copyFromRealm(realm.where(ScreenNode::class.java).findAll()).toList()

		val screenNodeRealmResults = RealmList(*screenNodes.toTypedArray())
		val result = trySend(screenNodeRealmResults).isFailure
		// awaitClose keeps this function suspended inside use, so the Realm instance stays open
		// until the collector stops; then cancel ends the producer scope.
		awaitClose { cancel() }
	}
}
