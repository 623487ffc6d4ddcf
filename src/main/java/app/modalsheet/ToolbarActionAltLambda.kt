package app.modalsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Draws the same icon and description as ToolbarActionLambda.
 */
val ToolbarActionAltLambda: @Composable () -> Unit = {
    Icon(Q.a_2.a(), stringResource(R.string.post_text_input_placeholder))
}
