package app.modalsheet

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * The string serves as the icon's accessibility description.
 */
val ToolbarIconLambda: @Composable () -> Unit = {
    Icon(Q.a_2.a(), stringResource(R.string.post_text_input_placeholder))
}
