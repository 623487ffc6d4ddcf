package features

import android.view.MotionEvent
import android.view.Window
import app.cache.EventCache
import app.di.AppComponent.AppComponentImpl
import models.TouchEvent
import observers.TouchEventBus

/** The SDK's touch feature: the touches of each screen (EventCache), sent on with the screen's collections when it ends. */
class FeatureTouch(@JvmField val components: AppComponentImpl) {

    /** Wraps an activity's window callback for the screen [screenId] (its start, in nanoseconds): each touch goes to TouchEventBus, its offset in ms since the start. */
    inner class WindowCallbackWrapper(callback: Window.Callback, private val screenId: Long) :
        observers.WindowCallbackWrapper(callback, components.appConfig.logger) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            TouchEventBus.events.tryEmit(
                TouchEvent(event.x, event.rawX, event.x, event.y, event.rawY, event.y, MotionEvent.actionToString(event.actionMasked),
                    event.eventTime, (System.nanoTime() - screenId) / 1_000_000, event.pointerCount)
            )
            return super.dispatchTouchEvent(event)
        }
    }

    /** Keeps a touch of the screen until the screen ends. */
    fun saveToDB(screenId: Long, event: TouchEvent) = EventCache.addEvent(screenId, event)

    /** Whether the screen's touches end in a press that was not released. */
    fun isUpEventMissing(events: List<TouchEvent>, screenId: Long): Boolean =
        events.isNotEmpty() && events.last().action != UP

    /** Releases the screen's last press where it was made. */
    fun addMissingUpEvent(events: List<TouchEvent>, screenId: Long) {
        val last = events.last()
        EventCache.addEvent(screenId, TouchEvent(last.x, last.rawX, last.oX, last.y, last.rawY, last.oY, UP, last.eventTimeInMillis, last.offset, last.cf))
    }

    /** Stores the screen's touches in its collections. */
    suspend fun track(screenId: Long, events: List<TouchEvent>) {
        if (events.isNotEmpty()) components.navigator.saveCollections(screenId, events)
    }

    private companion object {
        val UP: String = MotionEvent.actionToString(MotionEvent.ACTION_UP)
    }
}
