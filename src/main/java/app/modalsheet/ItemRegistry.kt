/*
 * Contract for adding one clickable item, given its click handler and composable content.
 */
package app.modalsheet

import androidx.compose.runtime.Composable

interface ItemRegistry {
    fun register(onClick: () -> Unit, content: @Composable StubContract.() -> Unit)
}
