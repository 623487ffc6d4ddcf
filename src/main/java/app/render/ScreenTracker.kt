/*
 * Serves two roles picked by constructor. Built without arguments, its two fields are NodeSets
 * that enqueue fills and isTracked and hasPending query, splitting UiNodes into active and
 * pending. Built with a logger, the fields hold that logger and a configured Json: the four
 * suspend ScreenDao methods each open the default Realm and run one transaction object through
 * RealmTransactions.execute, and parseAction uses the Json to turn a cached payload into a
 * SessionData by its type code. asFlow wraps an EventStreamProducer around this tracker.
 */
package app.render

import features.FeatureAppMisc
import app.data.model.PagedQuery
import app.data.model.CachedPayload
import app.realm.dao.ScreenDao
import io.realm.RealmList
import io.realm.Realm
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import app.realm.dao.SerializersModuleSetup
import app.logging.Logger2 as DebugLogger
import app.session.*
import models.*
import storage.EventStreamProducer
import storage.InsertEventTransaction
import app.realm.dao.RemoveScreenTransaction
import storage.UpdateEventTransaction
import streams.StreamBuilder
import streamtypes.EventStream
import tasks.PersistTransaction
import transactions.RealmTransactions

public class ScreenTracker : ScreenDao {
    /**
     * Like pendingScreens, holds a NodeSet or the logger depending on constructor; every member
     * casts it, so calling a member meant for the other constructor throws ClassCastException.
     */
    @JvmField public val activeScreens: Any?
    @JvmField public val pendingScreens: Any?

    /** The logger and Json of a tracker built with the logger constructor. */
    public val logger: DebugLogger get() = activeScreens as DebugLogger
    public val json: Json get() = pendingScreens as Json

    public constructor() {
        activeScreens = NodeSet()
        pendingScreens = NodeSet()
    }

    public constructor(logger: DebugLogger) {
        activeScreens = logger
        // Unknown keys are ignored so cached data holding extra fields still decodes; every SessionData
        // subtype is registered for the collections' polymorphic encoding (SerializersModuleSetup).
        pendingScreens = Json(builderAction = SerializersModuleSetup)
    }

	/**
	 * force puts the node in both sets; otherwise it joins pendingScreens only if it is not
	 * already active.
	 */
	public fun enqueue(node: UiNode, force: Boolean) {
        val pendingScreens = this.pendingScreens as NodeSet
        val activeScreens = this.activeScreens as NodeSet

		if (force) {
            activeScreens.add(node)
            pendingScreens.add(node)
		}
        else if (!activeScreens.members.contains(node)) {
            pendingScreens.add(node)
		}
	}

    /**
     * use closes the Realm instance even when the transaction throws.
     */
    public suspend fun sendEvent(screenId: Long, event: CachedPayload) {
        Realm.getDefaultInstance().use { it ->
            RealmTransactions.execute(it, InsertEventTransaction(screenId, event,  this))
        }
    }

    public suspend fun persistEvent(query: PagedQuery, realmQuery: RealmList<*>) {
        Realm.getDefaultInstance().use { it ->
            RealmTransactions.execute(it, PersistTransaction(realmQuery, query, this, 1))
        }
    }

    /**
     * activeOnly limits the check to activeScreens; with false, membership in either set counts.
     */
    public fun isTracked(node: UiNode, activeOnly: Boolean): Boolean {
        return (activeScreens as NodeSet).members.contains(node) || !activeOnly && (pendingScreens as NodeSet).members.contains(node)
    }

    public fun asFlow(startTime: Long): EventStream {
        return StreamBuilder.build(
            EventStreamProducer(startTime, this, null)
        )
    }

    /**
     * False only when both sets are empty.
     */
    public fun hasPending(): Boolean {
        return !((pendingScreens as NodeSet).members.isEmpty() && (activeScreens as NodeSet).members.isEmpty())
    }

    /**
     * Needs the logger constructor, since it logs through activeScreens before opening Realm.
     */
    public suspend fun removeScreen(screenId: Long, screenName: String?) {
        (activeScreens as DebugLogger).log("\uD83D\uDCBE ScreenDao::removeScreen -> screenId: $screenId | screenName: $screenName")

        Realm.getDefaultInstance().use { it ->
            RealmTransactions.execute(it, RemoveScreenTransaction(screenId, screenName))
        }
    }

    public suspend fun updateEventCounts(screenId: Long, offset: Long, length: Long, collection: CachedPayload) {
        Realm.getDefaultInstance().use { it ->
            RealmTransactions.execute(it, UpdateEventTransaction(screenId, this, offset, length, collection))
        }
    }

    public companion object {
        /**
         * Moves only the first "aE" entry; appending before removing keeps index valid, e.g. [a,
         * aE, b] becomes [a, aE, b, aE] then [a, b, aE]. A list without one is left alone.
         */
        public fun moveAeToEnd(tracker: ScreenTracker, actions: ArrayList<SessionData>) {
            val index = actions.indexOfFirst { it.type == "aE" }

            if (index != -1) {
                val item = actions[index];
                actions.add(item)
                actions.removeAt(index)
            }
        }

        public fun parseAction(startTime: Long, cached: CachedPayload, tracker: ScreenTracker): SessionData {
            // The offset is the timestamp minus startTime, floored at 0, except that a timestamp
            // of exactly 1000 passes through unchanged: with start 7000, 9000 gives 2000 and 5000
            // gives 0.
            val offset: Long =
                if (cached.timestamp == 1000L) cached.timestamp
                else (cached.timestamp - startTime).takeUnless { it < 0L } ?: 0L

            // Needs the logger constructor, where pendingScreens holds the Json.
            val json = tracker.pendingScreens as Json
            // Each type code picks a serializer for cached.data; touch types wrap their single
            // event in a one-item list, "scroll" expects a JSON array of Attention, "aE" reads no
            // data, an unknown code throws AssertionError, and malformed data lets the decoder's
            // exception propagate.
            return when (cached.type) {
                "aM" -> SessionDataTypeAppMisc(json.decodeFromString(FeatureAppMisc.serializer(), cached.data), offset)
                "tB" -> SessionDataTypeTouchStart(listOf(json.decodeFromString(TouchEvent.Companion.serializer(), cached.data)), offset)
                "tM" -> SessionDataTypeTouchMove(listOf(json.decodeFromString(TouchEvent.Companion.serializer(), cached.data)), offset)
                "tE" -> SessionDataTypeTouchEnd(listOf(json.decodeFromString(TouchEvent.Companion.serializer(), cached.data)), offset)
                "aE" -> SessionDataTypeEndScreen(offset)
                "screen" -> SessionDataTypeStartScreen(json.decodeFromString(StartScreen.Companion.serializer(), cached.data), offset)
                "goal" -> GoalData(json.decodeFromString(Goal.Companion.serializer(), cached.data), offset)
                "dimension" -> SessionDataTypeDimension(json.decodeFromString(CustomDimension.Companion.serializer(), cached.data), offset)
                "performance" -> SessionDataTypePerformance(json.decodeFromString(Performance.Companion.serializer(), cached.data), offset)
                "form-meta" -> FormMetaData(json.decodeFromString(FormMeta.Companion.serializer(), cached.data), offset)
                "form-view" -> FormViewData(json.decodeFromString(FormView.Companion.serializer(), cached.data), offset)
                "field-view" -> SessionDataTypeFieldView(json.decodeFromString(FieldView.Companion.serializer(), cached.data), offset)
                "form-view-error" -> FormViewErrorData(json.decodeFromString(FormViewError.Companion.serializer(), cached.data), offset)
                "field-view-error" -> FieldViewErrorData(json.decodeFromString(FieldViewError.Companion.serializer(), cached.data), offset)
                "samplingStatus" -> SessionDataTypeSamplingStatus(json.decodeFromString(SamplingStatus.Companion.serializer(), cached.data), offset)
                "scroll" -> SessionDataTypeScrollAttention(json.decodeFromString(ListSerializer(Attention.Companion.serializer()), cached.data), offset)
                "crash" -> SessionDataTypeCrash(json.decodeFromString(Crash.Companion.serializer(), cached.data), offset)
                "httperror" -> HttpErrorData(json.decodeFromString(HttpError.Companion.serializer(), cached.data), offset)
                "internal-httperror" -> SessionDataTypeInternalHttpError(json.decodeFromString(InternalHttpError.Companion.serializer(), cached.data), offset)
                else -> throw AssertionError()
            }
        }
    }
}
