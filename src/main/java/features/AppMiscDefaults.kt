package features

import android.content.res.Resources
import android.os.Build

/** Device values FeatureAppMisc is filled with when the caller gives none. */
object PlatformDefaults {
    val apiLevel: Int get() = Build.VERSION.SDK_INT
}

fun defaultAppVersion(): String = ""

fun defaultOsVersion(): String = Build.VERSION.RELEASE ?: ""

fun defaultDeviceType(): String =
    if (Resources.getSystem().configuration.smallestScreenWidthDp >= 600) "tablet" else "phone"

fun defaultDeviceModel(): String = Build.MODEL ?: ""

fun defaultDeviceId(): String = Build.DEVICE ?: ""

fun defaultScreenSize(): String =
    Resources.getSystem().displayMetrics.let { "${it.widthPixels}x${it.heightPixels}" }
