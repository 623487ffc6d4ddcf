package dimens

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing of the Compose list screens. */
class AppDimens(val small: Dp = 8.dp, val medium: Dp = 16.dp) {
    val contentPadding: Dp get() = medium
    val itemSpacing: Dp get() = small
}

private val dimens = AppDimens()

@Composable
fun appDimens(): AppDimens = dimens
