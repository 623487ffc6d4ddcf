package registration.validate

import androidx.compose.runtime.MutableState
import n0.E_2

internal class ToggleOrDismissHandler(
    private val onDismiss: () -> Unit,
    private val expanded: MutableState<Boolean>
) : (E_2) -> Unit {

    /**
     * First call only expands; once expanded, onDismiss runs only when it.a() is false.
     */
    override fun invoke(it: E_2) {
        if (!expanded.value) {
            expanded.value = true
        } else if (!it.a()) {
            onDismiss()
        }
    }
}
