package app.modalsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string serves as the icon's accessibility description.
 */
val ToolbarSubtitleLambda: @Composable () -> Unit = {
    Icon(P.a_2.a(), stringResource(R.string.plans_calendar_title))
}
