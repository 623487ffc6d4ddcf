package tracking

import android.view.View
import analytics.Analytics

/** Screen views: the screen (activity/fragment) and the screen name go to Analytics. */
object ScreenTracker {
    @JvmStatic fun trackScreen(screen: Any?, name: Any?) = Analytics.trackScreen(screen, name)
    @JvmStatic fun trackFragmentScreen(screen: Any?, name: Any?) = Analytics.trackScreen(screen, name)
    @JvmStatic fun track(vararg args: Any?) = Analytics.track(*args)

    @JvmStatic
    fun <T : View> findChildViewById(view: View?, id: Int): T? = view?.findViewById(id)

    @JvmStatic
    fun <T : View> findChildViewById(id: Int, view: View?): T? = view?.findViewById(id)
}
