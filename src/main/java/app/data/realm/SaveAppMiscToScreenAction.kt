/*
 * Records a new screen together with one app-misc event. Two cached payloads are built, stored as
 * a pair under a paged query for the screen, and that query is then attached to the caller's local
 * session. Any exception at any step is logged with the screen name and id and not rethrown, so a
 * failure before the session step leaves the session untouched.
 */
package app.data.realm

import app.data.model.CachedPayload
import app.data.model.PagedQuery
import app.data.session.SessionDao
import app.render.ScreenTracker
import app.session3.Session
import features.FeatureAppMisc
import io.realm.RealmList
import kotlinx.serialization.json.Json
import models.StartScreen
import java.util.Date
import java.util.concurrent.TimeUnit

internal class SaveAppMiscToScreenAction(
    private val repository: RealmRepository,
    private val screenName: String,
    private val screenType: Int,
    private val appMiscName: String,
    private val appMiscValue: String,
    private val screenId: Long,
    private val createdAt: Long,
    private val screenRequest: Session
) {
    suspend fun execute() {
        val logger = repository.logger

        try {
            val screenTracker = ScreenTracker(logger)

            // The first field is the monotonic nanoTime and the second the wall-clock
            // milliseconds; the StartScreen time is whole seconds, truncated, so 12_345_678 ms
            // gives 12_345.
            val screenPayload = CachedPayload(
                System.nanoTime(),
                Date().time,
                "screen",
                Json.encodeToString(
                    StartScreen.Companion.serializer(), StartScreen(
                        screenType,
                        TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()),
                        screenName
                    )
                )
            )

            logger.log("💾 RealmRepository::saveAppMiscToScreen -> | screen: $screenName")

            // appMiscName fills sdkVersion and appMiscValue fills origin, and the built value is
            // logged before it is encoded.
            val appMiscPayload = CachedPayload(
                System.nanoTime(),
                Date().time,
                "aM",
                Json.encodeToString<FeatureAppMisc>(
                    FeatureAppMisc.serializer(), FeatureAppMisc(sdkVersion = appMiscName, origin = appMiscValue)
                        .also { appm ->
                            logger.log("💾 RealmStack::saveAppMiscToScreen -> " +
                                    " appMisc: $appm")
                        }
                )
            )

            val screenQuery = PagedQuery(
                screenId,
                createdAt,
                screenName,
                0
            )

            logger.log("💾 RealmStack::saveAppMiscToScreen -> NEW SCREEN | screen: $screenName | screenId: $screenId")

            val eventRealm = RealmList(screenPayload, appMiscPayload)

            screenTracker.persistEvent(
                screenQuery,
                eventRealm
            )

            // Runs only after persistEvent returned without throwing, so the session is linked to
            // the same query object the events were stored under.
            SessionDao(logger).addScreenToSession(screenRequest.localSessionId, screenQuery)

        } catch (e: Exception) {
            logger.log("💾 RealmStack::saveAppMiscToScreen -> ERROR | screen: $screenName | screenId: $screenId | $e")
        }
    }
}
