/*
 * An empty RowScope lambda, so passing it fills the slot with nothing.
 */
package app.modalsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

val ToolbarNavLambda: @Composable RowScope.() -> Unit = {}
