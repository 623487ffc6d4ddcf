package analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import tracking.TrackerHolder

/**
 * The app's analytics front: every call becomes one Firebase event (and a Google Analytics hit when
 * the tracker is set). Strings and enum/constant names up to the first number name the event
 * (joined with "_"); the number and the values after it go into the parameters.
 */
/** One Analytics event named by the arguments (the first may be the screen's analytics object). */
fun logEvent(vararg args: Any?) = Analytics.logEvent(*args)

object Analytics {
    @JvmField val instance: Analytics = this
    @JvmField var firebaseAnalytics: FirebaseAnalytics? = null
    @JvmField var customerType: String? = null
    @JvmField var serPtsEnrolled: String? = null
    @JvmField var enrollmentFlag: String? = null
    @JvmField var customerSegment: String? = null
    @JvmField var defaultValue: String = ""
    @JvmField var defaultAttributes: String = ""
    @JvmField var DEFAULT_PARAMS: String = ""
    @JvmField var isAuthenticatedUser: Boolean = false

    /** Events logged under the Analytics screen name. */
    enum class Event { default_account_help }

    @JvmStatic fun setFirebaseAnalytics(analytics: FirebaseAnalytics?) { firebaseAnalytics = analytics }
    @JvmStatic fun setIsAuthenticatedUser(authenticated: Boolean) { isAuthenticatedUser = authenticated }
    @JvmStatic fun setUserId(id: String?) { firebase().setUserId(id) }
    @JvmStatic fun setProperty(name: Any?, value: Any?) { firebase().setUserProperty(label(name), value?.toString()) }
    @JvmStatic fun setFlag(name: Any?, value: Any?) = setProperty(name, value)

    @JvmStatic fun logEvent(vararg args: Any?) = record("event", args)
    @JvmStatic fun track(vararg args: Any?) = record("event", args)
    @JvmStatic fun trackEvent(vararg args: Any?) = record("event", args)
    @JvmStatic fun trackAction(vararg args: Any?) = record("action", args)
    @JvmStatic fun trackStart(vararg args: Any?) = record("start", args)
    @JvmStatic fun trackEventValue(vararg args: Any?) = record("event", args)
    @JvmStatic fun trackEventWithParams(vararg args: Any?) = record("event", args)
    @JvmStatic fun logEventValue(vararg args: Any?) = record("event", args)
    @JvmStatic fun recordEvent(vararg args: Any?) = record("event", args)
    @JvmStatic fun dispatchEvent(vararg args: Any?) = record("event", args)
    @JvmStatic fun logAction(vararg args: Any?) = record("action", args)
    @JvmStatic fun log(vararg args: Any?) = record("event", args)
    @JvmStatic fun logError(vararg args: Any?) = record("error", args)
    @JvmStatic fun sendCustomDimension(vararg args: Any?) = record("dimension", args)
    @JvmStatic fun logScreen(vararg args: Any?) = record(FirebaseAnalytics.Event.SCREEN_VIEW, args)
    @JvmStatic fun trackScreen(vararg args: Any?) = record(FirebaseAnalytics.Event.SCREEN_VIEW, args)

    private fun firebase(): FirebaseAnalytics = firebaseAnalytics ?: FirebaseAnalytics.getInstance(null).also { firebaseAnalytics = it }

    /** A string, enum or named constant gives its name; other objects their class's simple name. */
    @JvmStatic
    fun label(value: Any?): String = when (value) {
        null -> ""
        is String -> value
        is Enum<*> -> value.name
        is Number, is Boolean, is CharSequence -> value.toString()
        else -> value.javaClass.simpleName
    }

    private fun record(kind: String, args: Array<out Any?>) {
        val names = ArrayList<String>()
        val params = Bundle()
        params.putString("kind", kind)
        var values = false
        for (arg in args) {
            when (arg) {
                null -> {}
                // after a number (a dimension index) the rest are that dimension's values
                is Number, is Boolean -> { values = true; params.putString("value" + params.size(), arg.toString()) }
                is String -> if (values) params.putString("value" + params.size(), arg) else if (arg.isNotEmpty()) names.add(arg)
                is android.app.Activity -> params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, arg.javaClass.simpleName)
                is androidx.fragment.app.Fragment -> params.putString(FirebaseAnalytics.Param.SCREEN_CLASS, arg.javaClass.simpleName)
                else -> label(arg).takeIf { it.isNotEmpty() }?.let { names.add(it) }
            }
        }
        val name = if (kind == FirebaseAnalytics.Event.SCREEN_VIEW) {
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, names.joinToString("_"))
            kind
        } else names.joinToString("_")
        firebase().logEvent(name, params)
        TrackerHolder.tracker?.send(mapOf("&t" to kind, "&ec" to name))
    }
}
