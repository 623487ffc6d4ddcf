/*
 * Composable function value that renders ShowDateDetails with a stored date, enabled flag and
 * click callback.
 */
package budget.enrolled

import androidx.compose.runtime.Composable
import java.time.LocalDate

internal class DueDateLambda(
    private val date: LocalDate,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() = ShowDateDetails(date, enabled, onClick)
}
