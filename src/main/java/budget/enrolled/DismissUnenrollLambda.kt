/*
 * Click callback that hides a dialog by setting its shared visibility state to false.
 */
package budget.enrolled

import androidx.compose.runtime.MutableState

internal class DismissUnenrollLambda(
    private val dialogVisible: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        dialogVisible.value = false
    }
}
