/*
 * Wraps onClick as a composable lambda that draws a PrimaryStickyFooter holding the shared footer
 * text.
 */
package app.ui.footer

import androidx.compose.runtime.Composable
import app.modalsheet.PrimaryStickyFooter

class SurfaceLambda(
    private val onClick: () -> Unit,
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PrimaryStickyFooter(
            onClick = onClick,
            content = ComposableSingletons.stickyFooterLambda,
        )
    }
}
