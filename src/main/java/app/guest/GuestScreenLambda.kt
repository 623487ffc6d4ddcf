/*
 * Holds a modifier, width, height and click handler, and passes all four unchanged to
 * IconActionButton when invoked inside a column.
 */
package app.guest

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class GuestScreenLambda(
    val modifier: Modifier,
    val width: Int,
    val height: Int,
    val onClick: () -> Unit,
) {

    @Composable
    operator fun ColumnScope.invoke() {
        IconActionButton(modifier, width, height, onClick)
    }

}
