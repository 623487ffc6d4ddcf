package app.ui.footer

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import app.modalsheet.ComposeHost
import ui.dimens.spacing
import ui.theme.AppTheme

/** Registration landing: what registering needs, a close button that leaves the graph and the button that starts validation. */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun FooterScreen(navigateUpToRegistration: () -> Unit, budgetBegin: () -> Unit) = AppTheme {
    // called directly: the compiled classes lack the generic Function bridge a slot would call
    val close = remember(navigateUpToRegistration) { CloseButtonLambda(navigateUpToRegistration) }
    val footer = remember(budgetBegin) { SurfaceLambda(budgetBegin) }
    ComposeHost(contentSheet = { close(it) }, bottomBar = { footer() }) { ComposableSingletons.contentLambda() }
}

/** One item of the landing's list: an icon, its title beside it and an optional description below the title. */
@Composable
fun Button2(leadingIcon: @Composable () -> Unit, title: @Composable () -> Unit, description: (@Composable () -> Unit)? = null) =
    Surface(color = MaterialTheme.colorScheme.surfaceVariant, shape = MaterialTheme.shapes.medium) {
        Layout(
            content = {
                leadingIcon()
                title()
                if (description != null) ProvideTextStyle(MaterialTheme.typography.labelLarge) { description() }
            },
            modifier = Modifier.padding(spacing.medium),
            measurePolicy = FooterMeasurePolicy(spacing),
        )
    }
