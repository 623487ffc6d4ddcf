/*
 * Hides the dialog on dismissal by clearing the shared flag.
 */
package app.account.ui

import androidx.compose.runtime.MutableState

class DismissStateAction(private val showSheet: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        showSheet.value = false
    }
}
