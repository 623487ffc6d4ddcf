/*
 * Sets up an encrypted local Realm store, then reads and writes a recording's screens, sessions
 * and collected events on the injected dispatcher. The constructor must run before any call: its
 * init block installs the default Realm configuration that the methods here open through
 * Realm.getDefaultInstance(), each instance closed by use. Events are stored by turning each
 * BaseModel into a CachedPayload tagged with a type string. Screens are ScreenNode rows whose
 * parent field holds the parent's screen id as text, which checkScreenChildrenToUpdate walks with
 * descendants to flag whole subtrees. Many public methods only hand off to separate action and
 * coroutine classes.
 */
package app.data.realm

import android.content.Context
import android.util.Base64
import app.data.model.CachedPayload
import app.data.model.ScreenNode
import app.data.model.Ticket
import app.data.model.FileEntry
import app.render.ScreenTracker
import app.session3.ScreenInfo
import models.ScreenRecording
import models.ScreenshotData
import models.BaseModel
import models.Crash
import models.CustomDimension
import models.FieldView
import models.FieldViewError
import models.FormMeta
import models.FormView
import models.FormViewError
import models.Goal
import models.HttpError
import models.InternalHttpError
import models.Performance
import models.SamplingStatus
import models.TouchEvent
import app.remote.ApiHelper
import app.logging.Logger2 as Logger
import app.time.TimeProvider
import com.zenratro.core.data.modules.DecibelRealmModule
import io.realm.Realm
import io.realm.RealmConfiguration
import java.security.SecureRandom
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.coroutines.CoroutineDispatcher

class RealmRepository(
    context: Context,
    val dispatcher: CoroutineDispatcher,
    val logger: Logger
) {
    /** As the SDK component builds it (AppComponent's navigator): the Params' io dispatcher and logger. */
    constructor(params: app.session3.Params, context: Context) : this(context, params.dispatchers.io, params.logger)


    /**
     * Runs once per instance, so a second RealmRepository re-reads the same stored key and
     * reinstalls an equal default configuration.
     */
    init {
        // The encryption key lives in these private preferences, so clearing app data loses the
        // key along with the ability to open an existing store file.
        val preferenceName = "MyPrefs"
        val preferences =
            context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE)

        // Realm.init must precede RealmConfiguration.Builder, which needs the initialised context.
        Realm.init(context)
        val config_ = RealmConfiguration.Builder()

        val databaseName = "decibel.realm"
        config_.name(databaseName)

        val realmModule = DecibelRealmModule()
        // Throws if the module is not annotated with @RealmModule.
        config_.modules(realmModule)

        // A schema change wipes the stored rows instead of failing to open, so unsent events are
        // lost across such an upgrade.
        config_.deleteRealmIfMigrationNeeded()

        val keyName = "decibel.realm_key"
        // An absent key comes back as the "" default, which the branch below treats as first
        // launch.
        var encodedKey = preferences.getString(keyName, "")
        val decodedKey: ByteArray = if (encodedKey!!.isEmpty()) {
            // Sixty-four random bytes are generated once, Base64-encoded and persisted, so later
            // launches decode the same key and can open the same encrypted file.
            val newKey = ByteArray(64)
            SecureRandom().nextBytes(newKey)
            encodedKey = Base64.encodeToString(newKey, Base64.DEFAULT)
            preferences.edit().putString(keyName, encodedKey).apply()
            // Decoding the string just written gives back newKey's bytes, so both branches end
            // with a key that has been through the same Base64 round trip.
            Base64.decode(encodedKey, Base64.DEFAULT)
        } else {
            Base64.decode(encodedKey, Base64.DEFAULT)
        }

        // Throws unless the key is 64 bytes long.
        config_.encryptionKey(decodedKey)
        config_.migration(ApiHelper())

        // setDefaultConfiguration is what every getDefaultInstance() call below relies on; without
        // it those calls would not open this encrypted store.
        val realm = config_.build()
        Realm.setDefaultConfiguration(realm)
    }

    /**
     * Java callers see this as recordOf; the body resolves to the private BaseModel.toRecord
     * extension below.
     */
    @JvmName("recordOf")
    fun toRecord(model: BaseModel, time: Long): CachedPayload = model.toRecord(time)

    /** The id of the session stored last, or "" when none is stored. */
    /** The customer's saved consents (GetTeltaLorCoroutine). */
    suspend fun getTeltaLor(): List<app.session3.TeltaLor> = GetTeltaLorCoroutine(this)()

    /** Saves the customer's consents (SaveTeltaLorAction). */
    suspend fun saveTeltaLor(consents: List<app.session3.TeltaLor>) = SaveTeltaLorAction(this, ArrayList(consents)).execute()

    /** The session (ticket) a screen was recorded in, or null when the screen is in no stored session. */
    suspend fun fetchTicket(screenId: Long): Ticket? = withContext(dispatcher) {
        // The matching ticket is copied out with copyFromRealm before use closes the instance,
        // since a managed object cannot be read afterwards. Each entry of screens is cast to
        // PagedQuery, so an entry of another type throws.
        Realm.getDefaultInstance().use { realm ->
            realm.where(Ticket::class.java).findAll().firstOrNull { ticket ->
                ticket.screens.any { (it as app.data.model.PagedQuery).offset == screenId }
            }?.let { realm.copyFromRealm(it) }
        }
    }

    /** Drops an uploaded screen from the store. */
    suspend fun removeScreenAction(screenId: Long, screenName: String) = RemoveScreenAction(this, screenId, screenName).execute()

    /** The session (ticket) a screen was recorded in (UploadScreenInfoWorker's name for [fetchTicket]). */
    suspend fun getTicket(screenId: Long): Ticket? = fetchTicket(screenId)

    /** A screen's collections as the collector takes them (GetCollectionsCoroutine). */
    suspend fun getCollections(screenId: Long): String = GetCollectionsCoroutine(this, screenId)()

    /** A screen's collections of the kinds kept when its one screenshot is reset (FilterCollectionsCoroutine). */
    suspend fun filterCollections(screenId: Long): String = FilterCollectionsCoroutine(this, screenId)()

    /** The stored sessions with this id (FilterSessionsCoroutine). */
    @Suppress("UNCHECKED_CAST")
    suspend fun filterSessions(sessionId: String): List<Ticket> = FilterSessionsCoroutine(this, sessionId)() as List<Ticket>

    /** A screen's stored recording (GetScreenRecordingCoroutine), or null. */
    suspend fun getScreenRecording(screenId: Long): ScreenNode? = GetScreenRecordingCoroutine(this, screenId)() as ScreenNode?

    /** Drops a screen's stored recording (RemoveScreenRecordingAction). */
    suspend fun removeScreenRecording(screenId: Long, screenName: String) = RemoveScreenRecordingAction(this, screenId, screenName).execute()

    /** Drops a stored session (RemoveSessionAction). */
    suspend fun removeSession(sessionId: String) = RemoveSessionAction(this, sessionId).execute()

    /**
     * Picks the last Ticket in the order findAll returns; with no stored tickets the result is "".
     */
    suspend fun getSessionId(): String = withContext(dispatcher) {
        Realm.getDefaultInstance().use { realm ->
            realm.where(Ticket::class.java).findAll().lastOrNull()?.ticketId ?: ""
        }
    }

    /**
     * Only a TouchEvent uses time: its first field becomes time + eventTimeInMillis + offset, e.g.
     * 1000 + 20 + 5 = 1025, and a TouchEvent with a null action gives an empty CachedPayload.
     * Every other listed model is stamped with System.nanoTime() and TimeProvider.now() and tagged
     * with its own type string. Any unlisted model also gives an empty CachedPayload, which
     * callers still insert.
     */
    private fun BaseModel.toRecord(time: Long): CachedPayload {
        return when (this) {
            is TouchEvent -> {
                // Logged before the null check, so touch events with no action appear here too.
                logger.log("\uD83D\uDCBE REALM REPOSITORY getCollection() TouchEvent action $action")

                action?.let {
                    CachedPayload(
                        time + eventTimeInMillis + offset,
                        offset,
                        it,
                        Json.encodeToString(TouchEvent.Companion.serializer(), this)
                    )
                } ?: return CachedPayload()
            }
            is Goal -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "goal",
                    Json.encodeToString(Goal.Companion.serializer(), this)
                )
            }
            is Crash -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "crash",
                    Json.encodeToString(Crash.Companion.serializer(), this)
                )
            }

            is CustomDimension -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "dimension",
                    Json.encodeToString(CustomDimension.Companion.serializer(), this)
                )
            }
            is Performance -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "performance",
                    Json.encodeToString(Performance.Companion.serializer(), this)
                )
            }

            is FormMeta -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "form-meta",
                    Json.encodeToString(FormMeta.Companion.serializer(), this)
                )
            }
            is FormView -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "form-view",
                    Json.encodeToString(FormView.Companion.serializer(), this)
                )
            }
            is FieldView -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "field-view",
                    Json.encodeToString(FieldView.Companion.serializer(), this)
                )
            }
            is FormViewError -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "form-view-error",
                    Json.encodeToString(FormViewError.Companion.serializer(), this)
                )
            }
            is FieldViewError -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "field-view-error",
                    Json.encodeToString(FieldViewError.Companion.serializer(), this)
                )
            }
            is HttpError -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "httperror",
                    Json.encodeToString(HttpError.Companion.serializer(), this)
                )
            }
            is InternalHttpError -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "internal-httperror",
                    Json.encodeToString(InternalHttpError.Companion.serializer(), this)
                )
            }
            is SamplingStatus -> {
                CachedPayload(
                    System.nanoTime(),
                    TimeProvider.now(),
                    "samplingStatus",
                    Json.encodeToString(SamplingStatus.Companion.serializer(), this)
                )
            }

            else -> {
                CachedPayload()
            }
        }
    }

    /**
     * Given requested ids, flags each requested screen that has descendants, and then those
     * descendants, as updated, in two separate transactions.
     */
    suspend fun checkScreenChildrenToUpdate(screenIds: ArrayList<Long>) {
        // Every ScreenNode is copied out, so the descendant walk below runs in memory after the
        // instance has closed.
        val screens = withContext(dispatcher) {
            Realm.getDefaultInstance().use { realm ->
                realm.where(ScreenNode::class.java).findAll()?.let { realm.copyFromRealm(it) }
            }
        } ?: return

        // Requested screens mapped to themselves followed by all their descendants.
        val screenWithChildren = screens
            .filter { screenIds.contains(it.screenId) }
            .associate { it.screenId to listOf(it) + descendants(it.screenId, screens) }
            .filter { it.value.size > 1 }
        // Counts only requested screens that have at least one descendant, because entries holding
        // just the screen itself were filtered out.
        logger.log("\uD83D\uDCBE checkScreenChildrenToUpdate: screenWithChildren size ${screenWithChildren.values.size}")

        // Example: with A(1), B(2, parent "1") and C(3, parent "2"), requesting [1] gives {1: [A,
        // B, C]}, so only id 1 is flagged in this first transaction.
        val parentIds = screenWithChildren.keys.toList()
        withContext(dispatcher) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transaction ->
                    transaction.where(ScreenNode::class.java)
                        .`in`("screenId", parentIds.toTypedArray())
                        .findAll()
                        .forEach { it.isUpdated = true }
                }
            }
        }

        // drop(1) removes the screen itself, and distinct stops a descendant reached twice from
        // being listed twice. isUpdated is read from the copies taken at the start, so flags set
        // by the transaction above are not visible here.
        val children = screenWithChildren.values.flatMap { family ->
            family.drop(1).distinct().filter { !it.isUpdated }
        }
        logger.log("\uD83D\uDCBE checkScreenChildrenToUpdate screenIds: ${children.map { it.screenId }}")

        // ifEmpty { null } skips opening a transaction when no descendant needs flagging.
        children.map { it.screenId }.ifEmpty { null }?.let { ids ->
            withContext(dispatcher) {
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction { transaction ->
                        transaction.where(ScreenNode::class.java)
                            .`in`("screenId", ids.toTypedArray())
                            .findAll()
                            .forEach { it.isUpdated = true }
                    }
                }
            }
        }
    }

    /**
     * Returns detached copies of all payloads with this type string, or an empty list.
     */
    suspend fun filterCollections(type: String): List<CachedPayload> =
        withContext(dispatcher) {
            Realm.getDefaultInstance().use { realm ->
                realm.copyFromRealm(
                    realm.where(CachedPayload::class.java).equalTo("type", type).findAll()
                )
            }
        }

    /**
     * Opens one transaction per model and passes screenId as toRecord's time argument.
     */
    suspend fun saveCollection(screenId: Long, model: BaseModel) {
        logger.log("\uD83D\uDCBE REALM STACK saveCollection screenId")
        withContext(dispatcher) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { it.insert(model.toRecord(screenId)) }
            }
        }
    }

    /** Stores the screenshots recorded for these screens: one screen recording row each, with its screenshot files. */
    suspend fun saveScreenshots(screens: List<ScreenInfo>, recordings: List<Any?>) {
        // zip pairs screens with recordings by position and drops extras from the longer list. A
        // recording that is not a ScreenRecording still stores its screen, with no screenshots.
        withContext(dispatcher) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transaction ->
                    screens.zip(recordings).forEach { (screen, recording) ->
                        val node = ScreenNode(screen.id, screen.name, "activity", screen.hasParentFragment, screen.parent, "", 0)
                        (recording as? ScreenRecording)?.screenshots?.forEach {
                            // Every screenshot entry must be ScreenshotData; any other element
                            // throws and ends the whole transaction.
                            val shot = it as ScreenshotData
                            node.screenshots.add(FileEntry(shot.focusTimeInNanos, shot.file.path))
                        }
                        // insertOrUpdate lets a screen that is already stored be written again,
                        // rather than failing as insert would where the model defines a primary
                        // key.
                        transaction.insertOrUpdate(node)
                    }
                }
            }
        }
    }

    /** Stores each screen's touch events as collections of that screen. */
    suspend fun saveCollections(events: Map<Long, List<BaseModel>?>, screenIds: List<Long>) {
        // A screen with no entry or a null list gets an empty list, which still opens an empty
        // transaction.
        screenIds.forEach { saveCollections(it, events[it] ?: emptyList()) }
    }

    /** Starts a screen of the session: its start and the app's details (SaveAppMiscToScreenAction). */
    suspend fun saveAppMiscToScreen(screenName: String, screenIndex: Int, sdkVersion: String, screenOrientation: String, screenId: Long, visitId: Long, session: app.session3.Session) =
        SaveAppMiscToScreenAction(this, screenName, screenIndex, sdkVersion, screenOrientation, screenId, visitId, session).execute()

    /** Ends a screen: its end event ("aE") is stored after its other events. */
    suspend fun saveEndScenes(screenId: Long, screenName: String) {
        logger.log("\uD83D\uDCBE RealmRepository::saveEndScenes screenId $screenId screenName $screenName")
        // The end payload carries an empty body and is handed to a new ScreenTracker instead of
        // being written here directly.
        ScreenTracker(logger).sendEvent(screenId, CachedPayload(System.nanoTime(), TimeProvider.now(), "aE", ""))
    }

    /**
     * All models of one call share a single transaction, so an exception in any conversion or
     * insert leaves none of them stored.
     */
    suspend fun saveCollections(screenId: Long, models: List<BaseModel>) {
        logger.log("\uD83D\uDCBE REALM STACK saveCollections screenId $screenId")
        withContext(dispatcher) {
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction { transaction ->
                    models.forEach { transaction.insert(it.toRecord(screenId)) }
                }
            }
        }
    }
}
