/*
 * Shows a themed sheet titled with the maximum power threshold string, with a close icon that
 * calls navigateUp. Its content is a sticky footer button that calls content on click, and the
 * footer column comes from FooterComposables.
 */
package app.ui.screen

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.draratix.mobile.R
import app.modalsheet.ComposeHost
import app.modalsheet.PrimaryStickyFooter
import app.ui.NavigationIcon as SheetIcon
import app.modalsheet.titledSheet
import ui.theme.AppTheme

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NavigateUp(
    navigateUp: () -> Unit,
    content: () -> Unit,
) {
    AppTheme {
        // The scroll behavior that Render passes to titleContent as it is forwarded to the title
        // bar, so the title can react to the sheet's scrolling.
        ComposeHost.Render(
            titleContent = {
                titledSheet(
                    title = stringResource(R.string.dlg_title_maximum_power_threshold),
                    navigateUp = navigateUp,
                    icon = SheetIcon.CLOSE,
                    scrollBehavior = it,
                )
            },
            content = {
                PrimaryStickyFooter(
                    onClick = content,
                    content = FooterComposables.footerIconLambda,
                )
            },
            footer = FooterComposables.footerContentLambda
        )
    }
}
