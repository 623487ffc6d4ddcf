package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * A shared object, so merging modifiers do not allocate a new lambda on each composition.
 */
object NoOpSemantics : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Sets no properties; only used to merge descendants.
    }
}
