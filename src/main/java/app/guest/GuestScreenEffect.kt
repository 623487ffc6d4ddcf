package app.guest

import androidx.activity.ComponentActivity
import androidx.core.view.WindowCompat

/**
 * Work done by the guest screen's launched effect for the hosting activity, if any: the guest
 * screen draws a light top bar, so the status bar icons are made dark.
 */
class GuestScreenEffect(
    private val activity: ComponentActivity?
) {
    /**
     * Does nothing when no activity was found.
     */
    fun run() {
        activity?.let {
            WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars = true
        }
    }
}
