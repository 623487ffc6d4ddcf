/*
 * Fills the bottom sheet with one update in full: a large headline title and the whole description
 * below it, padded and spaced by the app's dimensions.
 */
package app.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import dimens.appDimens
import app.theme.AppTypography
import app.update.Update

@Composable
fun ColumnScope.SheetContent(item: Update) {
    // The scroll state is remembered, so the position survives recompositions while the sheet
    // stays open.
    val scrollState = rememberScrollState()
    Column(
        modifier = Modifier.padding(appDimens().medium),
        verticalArrangement = Arrangement.spacedBy(appDimens().small),
    ) {
        Text(
            text = item.title,
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTypography.headlineLarge,
        )
        // Unlike the card, this text has no line limit, and only the description scrolls, so long
        // text moves while the title stays in place.
        Text(
            text = item.description,
            modifier = Modifier.verticalScroll(scrollState),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = AppTypography.titleLarge,
        )
    }
}
