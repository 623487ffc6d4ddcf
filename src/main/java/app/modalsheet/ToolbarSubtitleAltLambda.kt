/*
 * Draws the filled DateRange icon, with the plans calendar title string as its content description
 * for accessibility services.
 */
package app.modalsheet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R

val ToolbarSubtitleAltLambda: @Composable () -> Unit = {
    Icon(Icons.Filled.DateRange, stringResource(R.string.plans_calendar_title))
}
