/*
 * Moves a navigation entry transition forward or completes it. A positive offset scrolls the list
 * state by that amount for the current entry. A zero offset runs the recorded exit transition
 * inside runExclusive. Negative offsets do nothing.
 */
package app.navigation.compose

import androidx.navigation.NavBackStackEntry
import app.transition.NavHostListState
import app.transition.exitTransition
import app.transition.runExclusive

internal suspend fun animateEntryTransition(
    offsetTo: Float,
    listState: NavHostListState,
    nextToCompositionEntry: NavBackStackEntry,
) {
    if (offsetTo > 0f) {
        listState.scrollBy(
            transitionScrollAmount = offsetTo,
            currentEntry = listState.currentEntry.value
        )
    }

    if (offsetTo == 0f) {
        // The exit is skipped when there is no exit record, or when the next entry is already both
        // the previous and the current entry.
        val exitRecord = listState.exitRecord ?: return
        val activeEntryPrevious = listState.previousEntry.value
        if (activeEntryPrevious == nextToCompositionEntry &&
            listState.currentEntry.value == nextToCompositionEntry
        ) return

        runExclusive(listState.context) {
            exitTransition(
                listState = listState,
                nextToCompositionEntry = nextToCompositionEntry,
                exitRecord = exitRecord
            )
        }
    }
}
