/*
 * Emits the auto-mirrored Send icon, which flips for right-to-left locales, with the post input
 * placeholder string as its content description.
 */
package app.modalsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R

val ToolbarActionLambda: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.Send, stringResource(R.string.post_text_input_placeholder))
}
