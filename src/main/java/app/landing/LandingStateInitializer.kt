/*
 * Supplies a new MutableState set to false, which serves as the rememberSaveable initializer for
 * the sheet's visibility.
 */
package app.landing

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object LandingStateInitializer : Function0<MutableState<Boolean>> {
        override fun invoke(): MutableState<Boolean> {
            return mutableStateOf(false)
        }
    }
