/*
 * Writes a fixed card index into the shared selection state, opening that item's sheet.
 */
package app.navigation

import androidx.compose.runtime.MutableIntState

class SelectItemAction(private val index: Int, private val store: MutableIntState) : Function0<Unit> {
    override fun invoke() {
        store.intValue = index
    }
}
