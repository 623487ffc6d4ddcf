/*
 * Draws the news state as one padded, full-size lazy column. The column shows exactly one of three
 * bodies: a single error notice, a single empty notice, or one row per update.
 */
package app.navigation

import W.k0_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.AppTheme
import app.common.DisplayError

@Composable
internal fun BoxScope.PullToRefreshContent(
    state: NewsViewState,
    onAction: k0_2,
) {
    // The same large spacing pads both axes and separates rows.
    val spaceLg = AppTheme.dimens.spaceLg
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = spaceLg,
            vertical = spaceLg,
        ),
        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.spaceLg),
    ) {
        // An error replaces the list; otherwise show either the empty notice or the updates
        if (state.error !is DisplayError.None) {
            handleError(state)
        } else if (state.updates.isEmpty()) {
            item { EmptyUpdatesView() }
        } else {
            // Rows are keyed by update id so Compose keeps each row's state when the list changes.
            // Duplicate ids make LazyColumn throw.
            items(
                count = state.updates.size,
                key = { index -> state.updates[index].id },
            ) { index ->
                NewsUpdateItemView(state.updates[index], onAction)
            }
        }
    }
}

/**
 * The notice is wrapped as a single item so it sits inside the scrolling column.
 */
private fun LazyListScope.handleError(state: NewsViewState) {
    item {
        state.error.ErrorNotice()
    }
}
