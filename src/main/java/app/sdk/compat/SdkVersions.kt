/*
 * Runtime platform checks: a prerelease-aware test for Android S and a wrapper over SdkExtensions
 * version lookups.
 */
package app.sdk.compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object SdkVersions {
    /** Returns true if the device is running at least API 31 (Android S), or API 30 with a pre-release codename of S or later. */
    @Deprecated("Android S is a finalized release; check Build.VERSION.SDK_INT >= 31")
    fun isAtLeastS(): Boolean {
        val sdkLevel = Build.VERSION.SDK_INT
        // Example: SDK 30 with codename "S" passes, while "REL" or "R" fails, since codenames are
        // compared as uppercase strings.
        return sdkLevel >= 31 || (sdkLevel >= 30 && Build.VERSION.CODENAME.let {
            it != "REL" && it.uppercase(Locale.ROOT) >= "S".uppercase(Locale.ROOT)
        })
    }

    /**
     * Runs on first access; SdkExtensions exists only from API 30, so every lookup sits behind
     * that check.
     */
    init {
        val sdkInt = Build.VERSION.SDK_INT

        val extensionVersions = ExtensionVersions
        if (sdkInt >= 30) {
            extensionVersions.getExtensionVersion(30)
        }
        if (sdkInt >= 30) {
            extensionVersions.getExtensionVersion(31)
        }
        if (sdkInt >= 30) {
            extensionVersions.getExtensionVersion(33)
        }
        if (sdkInt >= 30) {
            extensionVersions.getExtensionVersion(1000000)
        }
    }

    object ExtensionVersions {
        fun getExtensionVersion(extension: Int): Int {
            return SdkExtensions.getExtensionVersion(extension)
        }
    }
}
