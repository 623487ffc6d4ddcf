/*
 * Draws a full-screen maintenance notice in Compose. The screen has a top bar with a contact
 * button, a scrollable body with a logo and a card, and a fixed bottom bar with reload and skip
 * buttons. MaintenanceFullScreen holds no state: it reads only viewState, and each button reports
 * a ScreenAction through onAction, so the caller decides what happens. MaintenanceFullRoute
 * collects the view model's state as Compose State and passes it, together with both navigation
 * actions and the view model, to ScreenContent inside AppTheme.
 */
package app.maintenance

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.draratix.mobile.R
import app.billing.nav.NavigateToPrimaryRouteAction
import app.billing.nav.NavigateToRouteLAction
import app.modalsheet.AppScaffold
import app.modalsheet.ButtonSize
import app.modalsheet.ContactUsButton
import app.modalsheet.PrimaryButton
import app.modalsheet.SecondaryButton
import ui.dimens.spacing
import ui.theme.AppTheme
import ui.theme.Typography

/**
 * TopAppBar and its scroll behavior are experimental Material3 APIs, so the opt-in is required.
 * Reload, Skip and ContactUs are only forwarded as actions; in MaintenanceFullViewModel, Reload
 * reruns the maintenance check.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun MaintenanceFullScreen(
    viewState: MaintenanceFullViewState,
    onAction: (ScreenAction) -> Unit,
) {
    // The same background color is used for the scaffold container and for both bars, so the
    // screen reads as one continuous surface.
    val containerColor = MaterialTheme.colorScheme.background
    // The scrollBehavior that AppScaffold hands to the top bar is forwarded to TopAppBar. Because
    // scrolledContainerColor equals containerColor, the bar keeps the same color when content
    // scrolls under it.
    AppScaffold(
        topBar = { scrollBehavior ->
            TopAppBar(
                title = { Text(text = stringResource(R.string.maintenance_title)) },
                actions = {
                    ContactUsButton(onClick = { onAction(ScreenAction.ContactUs) })
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.background,
                    scrolledContainerColor = MaterialTheme.colorScheme.background,
                ),
                scrollBehavior = scrollBehavior,
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(MaterialTheme.colorScheme.background)
                    .padding(bottom = spacing.large),
                verticalArrangement = Arrangement.spacedBy(spacing.medium),
            ) {
                // The divider separates the fixed bottom bar from the body that scrolls above it.
                HorizontalDivider()
                // The primary button emits ScreenAction.Reload, which makes the view model run the
                // maintenance check again.
                PrimaryButton(
                    modifier = Modifier.padding(horizontal = spacing.medium),
                    onClick = { onAction(ScreenAction.Reload) },
                    size = ButtonSize.Large,
                ) {
                    Text(text = stringResource(R.string.maintenance_reload_button))
                }
                // The secondary button has the same size and padding as the reload button, so the
                // two stack at equal width. It only emits ScreenAction.Skip.
                SecondaryButton(
                    modifier = Modifier.padding(horizontal = spacing.medium),
                    onClick = { onAction(ScreenAction.Skip) },
                    size = ButtonSize.Large,
                ) {
                    Text(text = stringResource(R.string.maintenance_skip_button))
                }
            }
        },
        scrollable = true,
        containerColor = containerColor,
        content = {
            Column(
                modifier = Modifier.padding(spacing.medium),
                verticalArrangement = Arrangement.spacedBy(spacing.medium, Alignment.Top),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A null contentDescription marks the logo as decorative, so accessibility
                // services skip it. Align End overrides the column's centered alignment and pushes
                // the logo to the trailing edge.
                Icon(
                    painter = painterResource(R.drawable.app_logo),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = spacing.extraLarge)
                        .align(Alignment.End),
                    tint = MaterialTheme.colorScheme.secondary,
                )
                // Colors read inside this block, such as surface and onSurface for the card,
                // resolve against whatever AppTheme provides rather than the outer scaffold's
                // theme.
                AppTheme {
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surface,
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        ),
                    ) {
                        // widthIn caps the card's content at 460dp on wide screens. Narrower
                        // screens simply use less width.
                        Column(
                            modifier = Modifier
                                .padding(spacing.medium)
                                .widthIn(max = 460.dp),
                            verticalArrangement = Arrangement.spacedBy(spacing.medium),
                        ) {
                            // The illustration is decorative too, and it is centered inside the
                            // card column.
                            Image(
                                painter = painterResource(R.drawable.maintenance_illustration),
                                contentDescription = null,
                                modifier = Modifier.align(Alignment.CenterHorizontally),
                            )
                            // Falls back to the generic error text when no message (or an empty one) is available
                            Text(
                                text = viewState.message?.ifEmpty { null } ?: stringResource(R.string.maintenance_default_message),
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Center,
                                style = Typography.headlineSmall,
                            )
                            // bodyLarge becomes the default style for any Text in ContactUsContent
                            // that does not set its own style.
                            ProvideTextStyle(Typography.bodyLarge) {
                                ContactUsContent()
                            }
                        }
                    }
                }
            }
        },
    )
}

/**
 * The hiltViewModel default supplies the view model when the caller passes none.
 */
@Composable
fun MaintenanceFullRoute(
    primaryAction: NavigateToPrimaryRouteAction,
    routeAction: NavigateToRouteLAction,
    viewModel: MaintenanceFullViewModel = hiltViewModel()
) {
    // This is a State object, not its current value, and it is passed on unchanged. Its first
    // value is the StateFlow's current value, which is MaintenanceFullViewState.DEFAULT before the
    // combined flow emits.
    val state = viewModel.state.collectAsState()
    AppTheme {
        ScreenContent(state, routeAction, primaryAction, viewModel)
    }
}
