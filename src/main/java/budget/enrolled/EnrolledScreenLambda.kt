/*
 * Composable function value that renders ShowStatusText with a stored preview flag.
 */
package budget.enrolled

import androidx.compose.runtime.Composable

internal class EnrolledScreenLambda(private val preview: Boolean) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowStatusText(preview)
}
