package ui.splash

import analytics.Analytics
import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import androidx.core.content.ContextCompat
import app.binding.AccessibilityFlags
import logging.ErrorLogger

/**
 * Records accessibility state for analytics; any failure is logged and swallowed so the splash
 * flow continues.
 */
suspend fun SplashAccessibilityCoroutine(context: Context) {
    try {
        // Get the system-level Accessibility Manager
        val accessibilityManager =
            ContextCompat.getSystemService(context, AccessibilityManager::class.java)

        // Check if a spoken or braille feedback service (like a screen reader) is currently running
        val isScreenReaderEnabled =
            accessibilityManager
                ?.getEnabledAccessibilityServiceList(
                    AccessibilityServiceInfo.FEEDBACK_SPOKEN or AccessibilityServiceInfo.FEEDBACK_BRAILLE
                )
                ?.isNotEmpty()

        // Check if Switch Access is enabled
        // by searching settings activity names for the "switchaccess" keyword
        val isSwitchAccessEnabled =
            accessibilityManager
                ?.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
                ?.any { serviceInfo ->
                    serviceInfo.settingsActivityName?.contains("switchaccess", ignoreCase = true) == true
                }

        // Retrieve the device's user-configured font scale
        val fontScale = context.resources.configuration.fontScale

        // Record the collected accessibility data
        Analytics.setFlag(AccessibilityFlags.isScreenReaderEnabled, isScreenReaderEnabled ?: false)
        // Null results, from a missing manager or service list, are recorded as false rather than
        // skipped.
        Analytics.setFlag(AccessibilityFlags.isSwitchAccessEnabled, isSwitchAccessEnabled ?: false)
        // Font scale is recorded as the raw value, for example 1.3 for a 130% setting.
        Analytics.setFlag(AccessibilityFlags.fontScale, fontScale)
    } catch (e: Exception) {
        // Log the error instead of propagating it
        ErrorLogger.log(e)
    }
}
