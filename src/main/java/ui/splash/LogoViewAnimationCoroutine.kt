/*
 * Stores in the shared flag whether the system animator duration scale, read as 1.0 when unset, is
 * nonzero.
 */
package ui.splash

import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.MutableState

suspend fun LogoViewAnimationCoroutine(context: Context, isAnimationEnabled : MutableState<Boolean>) {
    val canAnimate = Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.ANIMATOR_DURATION_SCALE,
        1.0f
    ) != 0.0f
    isAnimationEnabled.value = canAnimate
}
