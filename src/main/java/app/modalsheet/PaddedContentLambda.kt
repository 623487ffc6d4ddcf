/*
 * Callable composable that takes the inner padding, lays out the body in a column that is
 * vertically scrollable only when scrollable is true, and then emits the optional header.
 */
package app.modalsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ui.thenIf

class PaddedContentLambda(
    val modifier: Modifier,
    val scrollable: Boolean,
    val header: (@Composable () -> Unit)?,
    val body: @Composable () -> Unit
) {
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        val scrollState = rememberScrollState()
    // Scrolling is applied before padding, so innerPadding sits inside the scrolled content and
    // moves with it.
    Column(
        modifier = modifier.thenIf(scrollable) { verticalScroll(scrollState) }.padding(innerPadding)
    ) {
        body()
    }
        // The header is composed after the column, and nothing is added when it is null.
        header?.invoke()
    }
}
