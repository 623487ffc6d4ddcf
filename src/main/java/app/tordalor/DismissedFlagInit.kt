/*
 * Creates a new false MutableState, the starting value of the project sheet's open flag.
 */
package app.tordalor

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object DismissedFlagInit : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> {
    return mutableStateOf(false)
  }
}
