package app.render

import app.data.model.CachedPayload
import app.logging.Logger2
import app.session.SessionData
import app.session.SessionDataTypeEndScreen
import app.session.SessionDataTypeStartScreen
import models.StartScreen
import org.junit.Assert.assertEquals
import org.junit.Test

class ScreenTrackerTest {
    private val tracker = ScreenTracker(Logger2())

    @Test
    fun eventTimesBecomeOffsetsFromTheScreenStartAndNeverNegative() {
        assertEquals(500L, ScreenTracker.parseAction(2000L, CachedPayload(1L, 2500L, "aE", ""), tracker).offset)
        assertEquals(0L, ScreenTracker.parseAction(2000L, CachedPayload(1L, 1500L, "aE", ""), tracker).offset)
        assertEquals(1000L, ScreenTracker.parseAction(2000L, CachedPayload(1L, 1000L, "aE", ""), tracker).offset)
    }

    @Test
    fun aViewErrorKeepsItsOwnType() {
        assertEquals("form-view-error", ScreenTracker.parseAction(0L, CachedPayload(1L, 1L, "form-view-error", "{}"), tracker).type)
        assertEquals("field-view-error", ScreenTracker.parseAction(0L, CachedPayload(1L, 1L, "field-view-error", "{}"), tracker).type)
    }

    @Test(expected = AssertionError::class)
    fun anUnknownEventTypeIsRejected() {
        ScreenTracker.parseAction(0L, CachedPayload(1L, 1L, "nope", ""), tracker)
    }

    @Test
    fun theEndOfAScreenIsMovedLast() {
        val end = SessionDataTypeEndScreen(5L)
        val start = SessionDataTypeStartScreen(StartScreen(1, 0L, "Home"), 9L)
        val list = arrayListOf<SessionData>(end, start)
        ScreenTracker.moveAeToEnd(tracker, list)
        assertEquals(listOf<SessionData>(start, end), list)
    }
}
