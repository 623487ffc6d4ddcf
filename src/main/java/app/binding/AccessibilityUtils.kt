/*
 * Collects accessibility and view helpers. It checks the system AccessibilityManager for an
 * enabled screen reader or switch access, announces text, wires click listeners, turns lambdas
 * into data-binding property callbacks, and converts LocalDate values and dp sizes. Both service
 * checks first make sure the application's Services holder is initialized, then read the list of
 * enabled services; an exception is logged and reported as false. Some helpers exist both as an
 * extension and as a plain function. The plain ones carry a @JvmName where their JVM signature
 * would otherwise clash.
 */
package app.binding

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.res.Resources
import android.view.View
import android.view.accessibility.AccessibilityManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.account.ViewModelHost
import app.base.Environments
import app.config.service.Brand
import com.draratix.mobile.DraratixMobileApplication
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

object AccessibilityUtils {
    /** Announces each non-empty message to the screen reader, as events of [source]. */
    @JvmStatic
    fun announceAccessibilityEvents(context: android.content.Context, source: Class<*>, messages: List<*>?) {
        // A null list does nothing. Elements that are not Strings are passed on as null.
        messages?.forEach { accessibility.announceAccessibilityEvent(context, source, it as? String) }
    }

    @JvmStatic
    val isSupportedUtilityBrand: Boolean
        get() {
            // Compares the production environment constant against the ACE, DPL and PEPCO brand
            // values; any other value gives false.
            val chosenEnvironment = Environments.PROD_ENVIRONMENT
            return chosenEnvironment == Brand.ACE
                    || chosenEnvironment == Brand.DPL
                    || chosenEnvironment == Brand.PEPCO
        }

    /** Whether a screen reader is on (the home screen's name for it). */
    @JvmStatic fun isEnabled(): Boolean = isScreenReaderEnabled

    val isScreenReaderEnabled: Boolean
        get() {
            try {
                DraratixMobileApplication.Services.ensureInitialized()
                // Only services giving spoken or braille feedback are asked for, and any one of
                // them counts as a screen reader. If no manager is returned, the let is skipped
                // and the getter falls through to false.
                ContextCompat.getSystemService(
                    DraratixMobileApplication.Services.instance,
                    AccessibilityManager::class.java
                )?.let { am ->
                    val serviceInfos = am.getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_SPOKEN or AccessibilityServiceInfo.FEEDBACK_BRAILLE
                    )
                    return serviceInfos.isNotEmpty()
                }
            } catch (e: Exception) {
                android.util.Log.e("ERROR", "Unable to get screen reader service", e)
            }
            return false
        }

    val isSwitchAccessEnabled: Boolean
        get() {
            try {
                DraratixMobileApplication.Services.ensureInitialized()
                // All feedback types are queried here, because switch access is picked out by name
                // below rather than by feedback type.
                ContextCompat.getSystemService(
                    DraratixMobileApplication.Services.instance,
                    AccessibilityManager::class.java
                )?.let { am ->
                    val serviceInfos = am.getEnabledAccessibilityServiceList(
                        AccessibilityServiceInfo.FEEDBACK_ALL_MASK
                    )
                    // A match needs a settings activity name containing "switchaccess" in any
                    // letter case. A service with no settings activity never matches.
                    return serviceInfos.any { info ->
                        info.settingsActivityName?.contains(
                            "switchaccess",
                            true
                        ) == true
                    }
                }
            } catch (e: Exception) {
                android.util.Log.e("ERROR", "Unable to get switch access service", e)
            }
            return false
        }

    fun setClickAnnouncement(view: TextView, onClick: () -> Unit) {
        view.setOnClickListener { onClick() }
        // The view's current text is announced once, when this is called. A click only runs
        // onClick.
        view.announceForAccessibility(view.text)
    }

    fun ViewModelHost<*>.adaptIntListener(listener: (Int) -> Unit) =
        IntCallbackAdapter(listener)

    /** The move screens' form: an observer of the host's model whose field changes call listener. */
    fun adaptIntListener(host: Any?, listener: (Int) -> Unit) = IntCallbackAdapter(listener)
    /**
     * Each overload returns an IntCallbackAdapter, which passes every changed property id to
     * listener.
     */
    fun propertyChangedCallback(listener: (Int) -> Unit) = IntCallbackAdapter(listener)
    fun propertyChangedCallback(host: Any?, listener: (Int) -> Unit) = IntCallbackAdapter(listener)

    fun View.setClickAction(action: () -> Unit) =
        setOnClickListener(ClickActionListener(0, action))

    /**
     * The extension setClickAction compiles to a static method taking (View, Function0), the same
     * signature as this one, so this one needs another JVM name.
     */
    @JvmName("setClickActionOn")
    fun setClickAction(view: View, action: () -> Unit) = view.setClickAction(action)

    /**
     * The extension toDate has the same JVM signature as this function, hence the distinct JVM
     * name.
     */
    @JvmName("toDateOf")
    fun toDate(date: LocalDate?, zone: ZoneId): Date? = date.toDate(zone)

    // Convert LocalDate to Date using a specific ZoneId
    fun LocalDate?.toDate(zone: ZoneId): Date? =
        this?.atStartOfDay(zone)?.toInstant()?.let { Date.from(it) }

    // Convert dp to pixels
    fun Int.dpToPx(): Int {
        // Uses the system display density and truncates the result. For example, 10 dp at density
        // 2.75 gives 27.5, which becomes 27 px.
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }
}
