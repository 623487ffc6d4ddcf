/*
 * Each call returns a new Boolean state that starts collapsed. Structural equality means that
 * writing an equal value does not cause recomposition.
 */
package registration.validate

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

internal object ExpandedStateDefault : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false, structuralEqualityPolicy())
}
