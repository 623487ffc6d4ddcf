package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of the Compose list screens. */
class AppDimens(val small: Dp = 8.dp, val medium: Dp = 16.dp) {
    val contentPadding: Dp get() = medium
    val itemSpacing: Dp get() = small
    val padding: Dp get() = medium
    val spacing: Dp get() = small
    val sheetPadding: Dp get() = medium
    val buttonPadding: Dp get() = small
    val iconPadding: Dp get() = small / 2
}

private val dimens = AppDimens()

@Composable
fun appDimens(): AppDimens = dimens
