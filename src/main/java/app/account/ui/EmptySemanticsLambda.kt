/*
 * Semantics block whose invoke leaves the receiver unchanged, adding no properties at all.
 */
package app.account.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Empty semantics */

internal object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {  }
}
