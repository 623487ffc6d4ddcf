/*
 * Bundles a segment's click callback with its StubContract-scoped content, and wraps label content
 * in labelLarge typography.
 */
package app.modalsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable

data class SegmentedControlItemContent(val onClick: () -> Unit, val item: @Composable StubContract.() -> Unit)

/** Renders [content] with the segment label text style. */
fun segmentLabel(content: @Composable ColumnScope.() -> Unit): @Composable () -> Unit = {
    ProvideTextStyle(androidx.compose.material3.MaterialTheme.typography.labelLarge) {
        // Column gives content the ColumnScope receiver its type requires.
        Column { content() }
    }
}
