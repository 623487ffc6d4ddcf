/*
 * Declares a composable with an empty body, so it emits no UI.
 */
package app.maintenance

import androidx.compose.runtime.Composable

@Composable
fun NoOpContent()
{
}
