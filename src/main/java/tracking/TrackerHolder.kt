package tracking

import com.google.android.gms.analytics.Tracker

/** Holds the Google Analytics tracker the application builds at start. */
object TrackerHolder {
    @JvmStatic
    var tracker: Tracker? = null
}
