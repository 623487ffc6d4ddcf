/*
 * Shows the state's error text as a centred title; the pull-to-refresh list uses it only while
 * refreshing with no updates loaded.
 */
package app.navigation

import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.theme.AppTypography

@Composable
fun LazyItemScope.ItemTitleContent(state: NewsViewState) {
    // The item is first sized to the list viewport, then the text is centred inside it.
    Text(
        text = state.error.asString(),
        modifier = Modifier.fillParentMaxSize().wrapContentSize(),
        textAlign = TextAlign.Center,
        style = AppTypography.titleLarge,
    )
}
