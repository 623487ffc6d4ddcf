package app.modalsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Draws the same icon and description as ToolbarSubtitleLambda.
 */
val ToolbarSubtitleAltLambda: @Composable () -> Unit = {
    Icon(P.a_2.a(), stringResource(R.string.plans_calendar_title))
}
