/*
 * Scrolls the navigation list state toward the entry just below the top of the back stack, by the
 * scroll proxy's current offset.
 */
package app.navigation.compose

import androidx.navigation.NavBackStackEntry
import app.runtime.ComposeState
import app.runtime.ScreenRecordingRealmProxy
import app.transition.NavHostListState

internal suspend fun scrollToPreviousEntry(
    listState: NavHostListState,
    backStack: ComposeState<List<NavBackStackEntry>>,
    scrollState: ScreenRecordingRealmProxy
) {
    // This needs at least two back-stack entries; with fewer, the index is out of range.
    val previousEntry = backStack.value[backStack.value.size - 2]

    val transitionScrollAmount = scrollState.currentOffset()

    listState.scrollBy(transitionScrollAmount = transitionScrollAmount, currentEntry = previousEntry)
}
