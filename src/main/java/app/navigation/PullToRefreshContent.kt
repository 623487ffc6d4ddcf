/*
 * Builds the refreshable list of updates: a pull sends a refresh event through onAction, and the
 * list body picks one of three contents from the state.
 */
package app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PullToRefreshContent(
    state: NewsViewState,
    store: MutableIntState,
    onAction: (NavEvent) -> Unit
) {
    PullToRefreshBox(
        isRefreshing = state.isRefreshing,
        onRefresh = remember(onAction) { RefreshAction(onAction) },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            // Order matters: loaded updates win even during a refresh, an empty list while
            // refreshing shows the error text, and otherwise the empty placeholder appears.
            when {
                state.updates.isNotEmpty() -> itemsIndexed(state.updates) { index, _ ->
                    ListItemContent(state.updates, store, index)
                }
                state.isRefreshing -> item { ItemTitleContent(state) }
                else -> item { EmptyUpdatesItem() }
            }
        }
    }
}
