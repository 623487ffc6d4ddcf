package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Measures of the account list's header: its padding, the gap between columns and the width of the first column. */
object spacing {
    val contentPadding: Dp = 16.dp
    val itemSpacing: Dp = 8.dp
    val leadingWidth: Dp = 96.dp
}
