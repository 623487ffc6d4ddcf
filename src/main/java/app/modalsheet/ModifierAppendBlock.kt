package app.modalsheet

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

/**
 * Block for appendIf: builds a new chain from the empty modifier and ignores the receiver.
 */
class ModifierAppendBlock(
    val state: ScrollState
) : (Modifier) -> Modifier {
    /**
     * The receiver is ignored, so earlier modifiers in the chain are dropped.
     */
    override fun invoke(it: Modifier): Modifier {
        return Modifier.verticalScroll(state)
    }
}
