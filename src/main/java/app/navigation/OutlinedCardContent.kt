/*
 * Lays out the body of an update card: the title on one line and the description on up to three
 * lines, each ending in an ellipsis when cut off, padded and spaced by the app's dimensions.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import dimens.appDimens
import app.theme.AppTypography
import app.update.Update

@Composable
fun ColumnScope.OutlinedCardContent(item: Update) {
    // Medium padding goes around the column and a small gap between the two texts.
    Column(
        modifier = Modifier.padding(appDimens().medium),
        verticalArrangement = Arrangement.spacedBy(appDimens().small),
    ) {
        Text(
            text = this@OutlinedCardContent.let { item.title },
            color = MaterialTheme.colorScheme.onSurface,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.titleMedium,
        )
        // The description sits below the title in the muted variant colour and the body style.
        Text(
            text = item.description,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = AppTypography.bodyMedium,
        )
    }
}
