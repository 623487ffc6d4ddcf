/*
 * Resets the shared selection index to -1, which closes the item sheet.
 */
package app.navigation

import androidx.compose.runtime.MutableIntState

class ClearSelectionAction(private val store: MutableIntState): Function0<Unit> {
    override fun invoke() {
        store.intValue = -1
    }
}
