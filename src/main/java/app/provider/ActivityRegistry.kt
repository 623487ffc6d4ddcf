package app.provider

import android.app.Activity
import android.app.Application
import com.zenratro.common.internal.logic.providers.ActivityTracker
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

fun interface CreateListener { fun onCreate() }
fun interface ResumeListener { fun onResume() }
fun interface PauseListener { fun onPause() }
fun interface DestroyListener { fun onDestroy() }

/** The activity shown last and the listeners ActivityTracker calls on each lifecycle step. */
object ActivityRegistry {
    @JvmField @Volatile var currentActivity: WeakReference<Activity>? = null
    @JvmField val createListeners = ConcurrentLinkedQueue<CreateListener>()
    @JvmField val resumeListeners = ConcurrentLinkedQueue<ResumeListener>()
    @JvmField val pauseListeners = ConcurrentLinkedQueue<PauseListener>()
    @JvmField val destroyListeners = ConcurrentLinkedQueue<DestroyListener>()
}

object ActivityHolder {
    fun currentActivity(): Activity? = ActivityRegistry.currentActivity?.get()
}

/** The SDK's ActivityTracker, registered once per Application on first read. */
object ApplicationCallbacks {
    private var registeredOn: Application? = null
    val callbacks = ActivityTracker()
        get() {
            val app = ApplicationHolder.application
            synchronized(this) {
                if (app != null && app !== registeredOn) { registeredOn = app; app.registerActivityLifecycleCallbacks(field) }
            }
            return field
        }
}
