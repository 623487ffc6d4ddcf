/*
 * Clears the shared dialog flag, closing the dialog from its button.
 */
package app.account.ui

import androidx.compose.runtime.MutableState

class ResetStateAction(private val showSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
    }
}
