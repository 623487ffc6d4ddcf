package app.landing

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.UriHandler

// kind 0 hides a dialog state, kind 1 opens the store page, any other kind works on a Context
class LandingActionLambda(private val kind: Int, private val target: Any) : Function0<Any?> {
        /**
         * The target is cast unchecked to match the kind; a mismatched pair throws
         * ClassCastException when invoked.
         */
        override fun invoke(): Any? {
            return when (kind) {
                0 -> {
                    @Suppress("UNCHECKED_CAST")
                    (target as MutableState<Boolean>).value = false
                    Unit
                }
                // Opens this app's store listing through the UriHandler and returns Unit.
                1 -> {
                    (target as UriHandler).openUri("https://play.google.com/store/apps/details?id=com.draratix.mobile")
                    Unit
                }
                else -> androidx.compose.ui.platform.AndroidUriHandler(target as Context)
            }
        }
    }
