/*
 * An immutable snapshot that the news screen renders. Empty, with all defaults, seeds the view
 * model's state.
 */
package app.navigation

import app.common.DisplayError
import app.update.Update

data class NewsViewState(
    val isRefreshing: Boolean = false,
    val error: DisplayError = DisplayError.None,
    val updates: List<Update> = emptyList(),
) {
    companion object {
        val Empty = NewsViewState()
    }
}
