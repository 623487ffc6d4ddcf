/*
 * Holds composable lambdas as object fields, so callers can pass the same instances each time.
 * They render the continue-button label, a sticky column header built from the shared content
 * lambda, and an informational label for animated visibility content.
 */
package accountselect

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import styles.infoTextStyle
import theme.spacing
import com.draratix.mobile.R

internal object AccountSelectLambdas {
    internal val STICKY_FOOTER_LAMBDA: @Composable (RowScope.() -> Unit) = {
        Text(
            text = stringResource(id = R.string.continue_button),
        )
    }

    /**
     * CONTENT_LAMBDA is declared below but is read only when this lambda runs, after the object
     * has finished initialising. The supplied small body style, tinted onSurface, applies to every
     * Text inside that sets no style of its own.
     */
    internal val STICKY_HEADER_LAMBDA: @Composable (LazyItemScope.() -> Unit) = {
        ProvideTextStyle(
            value = MaterialTheme.typography.bodySmall.copy(color = MaterialTheme.colorScheme.onSurface),
            content = CONTENT_LAMBDA,
        )
    }

    /**
     * Lays out one header row and a divider on a surface background. The row has a fixed-width
     * leading column and three columns of weight 1f that split the remaining width evenly. Padding
     * covers start, top and end but not the bottom.
     */
    internal val CONTENT_LAMBDA: @Composable (() -> Unit) = {
        Column(
            modifier = Modifier
                .background(color = MaterialTheme.colorScheme.surface)
                .padding(start = spacing.contentPadding, top = spacing.contentPadding, end = spacing.contentPadding),
        ) {
            // Vertical padding and spacedBy both use itemSpacing, so the same gap appears above
            // and below the row and between its columns.
            Row(
                modifier = Modifier
                    .padding(vertical = spacing.itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(spacing.itemSpacing),
            ) {
                Text(
                    text = stringResource(id = R.string.create_account),
                    modifier = Modifier.width(spacing.leadingWidth),
                )
                Text(
                    text = stringResource(id = R.string.always_use_account),
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(id = R.string.use_once),
                    modifier = Modifier.weight(1f),
                )
                Text(
                    text = stringResource(id = R.string.decide_later),
                    modifier = Modifier.weight(1f),
                )
            }
            // The divider starts leadingWidth + 6.dp in from the padded edge, so it is not drawn
            // under the fixed-width first text.
            Divider(
                modifier = Modifier.padding(start = spacing.leadingWidth + 6.dp),
            )
        }
    }

    /**
     * Label with contentPadding on every side, using the shared info text style and the
     * onBackground color.
     */
    internal val ANIMATED_VISIBILITY_LAMBDA: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.if_you_have_an_account_label),
            modifier = Modifier.padding(spacing.contentPadding),
            color = MaterialTheme.colorScheme.onBackground,
            style = infoTextStyle,
        )
    }

}
