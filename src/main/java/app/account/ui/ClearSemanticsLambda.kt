package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block that sets nothing */

internal object ClearSemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    /**
     * Intentionally empty; applying it adds no semantics properties.
     */
    override fun invoke(receiver: SemanticsPropertyReceiver) {  }
}
