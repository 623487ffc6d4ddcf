package registration.validate

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class ToggleOrDismissHandler(
    private val onDismiss: () -> Unit,
    private val expanded: MutableState<Boolean>
) : (FocusState) -> Unit {

    /**
     * First call only expands; once expanded, onDismiss runs only when the field has lost focus.
     */
    override fun invoke(it: FocusState) {
        if (!expanded.value) {
            expanded.value = true
        } else if (!it.isFocused) {
            onDismiss()
        }
    }
}
