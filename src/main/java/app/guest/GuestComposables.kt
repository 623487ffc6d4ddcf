package app.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R
import ui.theme.LocalSpacing
import ui.theme.Typography

/**
 * Composable lambdas used by the guest screen.
 */
object GuestComposables {

    val noOpLambda: @Composable () -> Unit = {}

    /** The up arrow of the guest screen's top bar. */
    val errorLambda: @Composable () -> Unit = {
        // The description string is a fixed literal, not a looked-up resource, so it is not
        // localized.
        Icon(Icons.AutoMirrored.Filled.ArrowBack, "Localized description")
    }

    /** Two stacked lines of guest text, spaced by the theme's small spacing. */
    val contentLambda: @Composable () -> Unit = {
        Column(
            verticalArrangement = Arrangement.spacedBy(LocalSpacing.current.s),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(stringResource(R.string.guest_content_title), color = MaterialTheme.colorScheme.onSurface, style = Typography.titleMedium)
            Text(stringResource(R.string.guest_content_subtitle), color = MaterialTheme.colorScheme.onSurfaceVariant, style = Typography.bodyMedium)
        }
    }
}
