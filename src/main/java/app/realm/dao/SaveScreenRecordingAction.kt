/*
 * Writes screen recordings into Realm as managed ScreenNode objects, one per pair of ScreenInfo
 * and ScreenRecording, each holding its screenshots as FileEntry children. The class is a (Realm)
 * -> Unit, so it can be handed to code that expects a Realm function. invoke calls createObject,
 * so it has to run inside a Realm write transaction.
 */
package app.realm.dao

import app.data.model.FileEntry
import app.data.model.ScreenNode
import app.session3.ScreenInfo
import io.realm.Realm
import io.realm.RealmList
import models.ScreenRecording
import models.ScreenshotData

class SaveScreenRecordingAction(
	private val sessions: List<ScreenInfo>,
	private val rootFiles: List<ScreenRecording>,
	private val logger: ScreenRecordingDao
) : (Realm) -> Unit {

	override fun invoke(realm: Realm) {
		// zip pairs the lists by index and stops at the shorter one; with 3 sessions and 2
		// recordings, only 2 nodes are written.
		sessions.zip(rootFiles).forEach { (screenInfo, rootFile) ->
			val screenNode =
				screenInfo.let {
					// Type codes map to names, for example 3 gives "fragment". Any value outside
					// 1..4 throws, which ends the loop and leaves the remaining pairs unwritten.
					val screenTypeString = when (screenInfo.type) {
						1 -> "activity"
						2 -> "flutter"
						3 -> "fragment"
						4 -> "undefined"
						else -> throw NullPointerException()
					}
					val rootFileAbsolutePath =
						rootFile.rootFile.absolutePath // Get the absolute path and store it
					// This unmanaged node only carries the mapped values; the lines below copy its
					// fields one by one onto the managed object.
					ScreenNode(
						screenInfo.id,
						screenInfo.name,
						screenTypeString,
						screenInfo.hasParentFragment,
						screenInfo.parent,
						rootFileAbsolutePath, // Pass the extracted absolute path as the 'rootFilePath' argument
						0,
					)
				}

			// Each screenshot becomes a FileEntry of its focus time in nanoseconds and the
			// absolute path of its file, in the order of the list.
			val screenRecordingRLM =
				(rootFile.screenshots as List<ScreenshotData>).map {
					FileEntry(
						it.focusTimeInNanos,
						it.file.absolutePath,
					).also { newScreenshotRealm ->
						logger.logger.log("\ud83d\udcbe REALM STACK saveScreenshots newScreenshotRealm: $newScreenshotRealm")
					}
				}

			val newScreenshotRealm = RealmList(*screenRecordingRLM.toList().toTypedArray())
			// The managed object is created first and filled afterwards, so each field set below
			// is written straight into Realm.
			val newScreenRLM = realm.createObject(ScreenNode::class.java).also { it.screenId = screenNode.screenId }

			newScreenRLM.apply {
				screenName = screenNode.screenName
				type = screenNode.type
				hidden = screenNode.hidden
				parent = screenNode.parent
				rootFilePath = screenNode.rootFilePath
			}

			newScreenshotRealm.forEach { screenshotRealm ->
				logger.logger.log(
					"\ud83d\udcbe ScreenRecordingDao::addScreenshotsToScreen filepath: ${screenshotRealm?.filePath} | focusTime: ${screenshotRealm?.sizeBytes}",
				)
			}

			// Children are attached last, after every scalar field of the node is set.
			newScreenRLM.children.addAll(newScreenshotRealm)
		}
	}
}
