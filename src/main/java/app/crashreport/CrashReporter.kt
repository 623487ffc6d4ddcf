/*
 * Handles uncaught exceptions by saving what was on screen when the crash happened and then
 * passing the crash on to the handler that was the default before it. On a crash it logs the
 * message and stack frames. It takes the last screen in ScreenRegistry and that screen's children,
 * and moves each one's EventTimeline entry time one second ahead. It then collects their
 * screenshots and cached touch events and builds a Crash record from the full stack trace. It
 * writes all of this through the realm repository, blocking until the writes finish, and in every
 * case it ends by calling the earlier default handler.
 */
package app.crashreport

import android.content.Context
import app.cache.EventCache
import com.zenratro.builder.prod.DecibelRuntime
import models.TouchEvent
import app.events.EventTimeline
import app.events.ProxyRegistry
import app.logging.ScreenRegistry
import app.session3.Params
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import models.Crash
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.concurrent.TimeUnit

@Suppress("DEPRECATION")
class CrashReporter(
    private val context: Context,
    private val settings: Params,
    private val component: DecibelRuntime,
    private val scope: CoroutineScope,
) : Thread.UncaughtExceptionHandler {

    /**
     * This is read once, when the object is built, so it holds whatever handler was the default
     * before this reporter is installed, and that is the handler the finally block calls later; it
     * may be null.
     */
    private val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Naming each registry here makes it initialize when the reporter is built, rather than for
     * the first time inside the crash path.
     */
    init {
        ScreenRegistry
        EventTimeline.INSTANCE
        ProxyRegistry.INSTANCE
        EventCache.instance
    }

    @Suppress("CheckResult")
    override fun uncaughtException(t: Thread, e: Throwable) {

        try {
            settings.logger.log("🐞FeatureErrorAnalytics -> Localized_Message: ${e.localizedMessage}")
            val stackTraceInfo = extractStackTraceInfo(e)
            settings.logger.log("🐞FeatureErrorAnalytics -> extractStackTraceInfo $stackTraceInfo")
            settings.logger.log("🐞FeatureErrorAnalytics -> extractStackTraceInfo ${extractStackTraceInfo(e)}")

            // --- ERROR SCREEN + CHILDREN ---
            ProxyRegistry.counter = 0
            val now = System.nanoTime()
            // The focus time is set one second past the crash time in nanoseconds; for example,
            // now = 5_000_000_000 gives 6_000_000_000.
            val lastScreenshotFocusTime = now + TimeUnit.SECONDS.toNanos(1)
            // The error screen is the last value in the screens map as that map iterates. If no
            // screen is registered, nothing is saved, but the finally block still hands the crash
            // to the earlier handler.
            val errorScreenData = ScreenRegistry.screens.values.lastOrNull()
            if (errorScreenData == null) {
                // the default handler still runs in the finally block
                return
            }
            val errorScreenId = errorScreenData.id
            val root = ScreenRegistry.screens.values.find { it.id == errorScreenId }
            // The list holds the root screen first and then its children. It is empty only when no
            // screen matches the id.
            val errorScreenAndChildren = root?.let { listOf(it) + it.children } ?: emptyList()
            settings.logger.log("🐞 FeatureErrorAnalytics::screen children count ${errorScreenAndChildren.size}")
            // Only screens that have a timeline entry get their time moved; screens without one
            // are skipped without notice.
            errorScreenAndChildren.forEach { screen ->
                val screenId = screen.id
                settings.logger.log("🐞 FeatureErrorAnalytics screenId $screenId screenName ${screen.name}")
                val screenRecordingData = EventTimeline.getEntry(screenId)
                screenRecordingData?.let {
                    settings.logger.log("🐞 FeatureErrorAnalytics lastScreenshotFocusTime $lastScreenshotFocusTime")
                    settings.logger.log("🐞 FeatureErrorAnalytics screenRecordingData before $screenRecordingData")
                    EventTimeline.adjustEntryTime(screenId, lastScreenshotFocusTime)
                    settings.logger.log("🐞 FeatureErrorAnalytics screenRecordingData after $screenRecordingData")
                }
            }
            val screenIds = errorScreenAndChildren.map { it.id }

            // --- SCREENSHOTS AND EVENTS ---
            val allScreenshots = EventTimeline.getEntries()
            // Keeps only the timeline screenshots whose key is one of the error screen's or its
            // children's ids.
            val screenshots = allScreenshots.filterKeys { screenIds.contains(it) }.values.toList()
            val events = mutableMapOf<Long, List<TouchEvent>?>()
            // Each screen id gets a slot in the map, and the slot holds null when the cache
            // returns nothing for that screen.
            for (screenId in screenIds) {
                events[screenId] = EventCache.getEvents(screenId) as List<TouchEvent>?
            }

            // --- CRASH OBJECT ---
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            // printStackTrace writes the throwable's full trace, including any causes, into the
            // string writer.
            e.printStackTrace(pw)
            pw.flush()
            val stackTrace = sw.toString()
            // The crash holds one trace string, the current wall-clock time in milliseconds and
            // the localized message, which can be null.
            val crash = Crash(listOf(stackTrace), Date().time, e.localizedMessage)

            // --- BATCH GULP DATA ---
            runBlocking(component.dispatcherProvider().background) {
                // runBlocking keeps the crashing thread waiting until all four saves have finished
                // on the background dispatcher, so the data is written before the earlier handler
                // runs.
                component.realmRepository().saveScreenshots(errorScreenAndChildren, screenshots)
                component.realmRepository().saveCollections(events, screenIds)
                component.realmRepository().saveCollection(errorScreenId, crash)
                component.realmRepository().saveEndScenes(errorScreenId, errorScreenData.name)
            }
        } finally {
            // This runs after a normal finish, after the early return and after an exception
            // thrown above.
            defaultHandler?.uncaughtException(t, e)
        }
    }

    companion object {
        private fun extractStackTraceInfo(exception: Throwable): String {
            val stackTraceElements = exception.stackTrace

            val sb = StringBuilder()

            for (element in stackTraceElements) {
                sb.append("file: : ", element.fileName)
                sb.append("  method: : ", element.methodName)
                sb.append("  lineNumber: : ", element.lineNumber.toString())
            }

            return sb.toString()
        }
    }
}
