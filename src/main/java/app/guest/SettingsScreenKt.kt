/*
 * Renders the guest settings screen in Compose: a collapsing large top bar above a scrollable
 * header image, with a centered list of section headers and chip entries over it. Each entry only
 * reports a NavEvent through the actions callback, so the caller decides where a tap leads, while
 * GuestViewState flags decide which optional entries appear. ViewModelScreen is the stateful entry
 * point: it collects the GuestViewModel state and forwards it, with the navigation actions, to
 * GuestScreenContent inside AppTheme. IconLabel and IconActionButton are the ColumnScope building
 * blocks used for the list rows.
 */
package app.guest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.modalsheet.Chip
import components.SignInButton
import app.billing.nav.PopBackStackAction
import app.billing.nav.SignInRegisterPressAction
import app.billing.nav.ReportOutagePressAction
import app.billing.nav.ViewOutagePressAction
import app.billing.nav.NavigateToRouteNAction
import app.billing.nav.NavigateToRouteTAction
import app.billing.nav.NavigateToRouteSAction
import app.billing.nav.NavigateToRouteMAction
import app.billing.nav.NavigateToRouteWAction
import app.billing.nav.NavigateToFourthRouteAction
import app.billing.nav.NavigateToVideosAction
import app.billing.nav.NavigateToSixthRouteAction
import ui.theme.AppTheme
import theme.ScrolledTopBarColor
import ui.theme.Typography
import ui.theme.LocalSpacing
import com.draratix.mobile.R

/**
 * Guest settings content: a header image above a list of shortcut entries,
 * each of which reports a [NavEvent] through [actions].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsContent(viewState: GuestViewState, actions: (NavEvent) -> Unit) {

    // The top bar state is remembered, so its collapsed height survives recomposition. With
    // exitUntilCollapsed, the large bar shrinks as the content scrolls up and expands again only
    // once the list is back at its top.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    // The nestedScroll connection lets the inner verticalScroll drive the bar's collapse. Without
    // it, the bar would stay at full height while the content scrolls beneath it.
    Scaffold(modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection), topBar = {

        LargeTopAppBar(
            title = {},
            navigationIcon = { NavigateUpIconComposable(actions)() },
            colors = TopAppBarDefaults.largeTopAppBarColors(
                containerColor = Color.White,
                scrolledContainerColor = ScrolledTopBarColor
            ),
            scrollBehavior = scrollBehavior
        )

    }) { innerPadding ->

        Box(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .background(MaterialTheme.colorScheme.background)
        ) {

            // Image and Column are both children of the Box, so the Column is drawn on top of the
            // header image rather than below it. The image ignores innerPadding and starts at the
            // top of the content area, xl below it. The unbounded wrapContentSize lets the image
            // keep its own size even when that exceeds the width left after the 124 dp start
            // inset, centering it at the top of that space.
            Image(
                painter = painterResource(R.drawable.guest_header_image),
                contentDescription = null,
                modifier = Modifier
                    .padding(
                        start = 124.dp,
                        top = LocalSpacing.current.xl
                    )
                    .wrapContentSize(Alignment.TopCenter, unbounded = true)
                    .fillMaxWidth(),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Fit
            )

            // Modifier order matters here. innerPadding is applied outside the 460 dp cap, so the
            // list starts below the top bar. The start inset is applied inside the cap: on a wide
            // screen the column is 460 dp wide and centered, and m of that width is the start
            // inset. End spacing is added per row instead.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .align(Alignment.TopCenter)
                    .widthIn(max = 460.dp)
                    .padding(
                        start = LocalSpacing.current.m
                    ),
                horizontalAlignment = Alignment.CenterHorizontally
            )
            {
                // The sign-in button needs its own end padding because the Column pads only the
                // start side. Tapping it sends NavEvent.OpenSignIn.
                SignInButton(
                    modifier = Modifier
                        .padding(vertical = LocalSpacing.current.s)
                        .padding(end = LocalSpacing.current.m),
                    onClick = {
                        actions(NavEvent.OpenSignIn)
                    }
                )

                // Header for the service entries. IconLabel aligns itself to the start even though
                // the Column centers its children.
                IconLabel(labelRes = R.string.guest_service_header)

                // The start and move entries are always shown, unlike the flag-gated entries
                // below.
                IconActionButton(
                    modifier = Modifier,
                    iconRes = R.drawable.ic_action_start_service,
                    labelRes = R.string.guest_start_service,
                    onClick = {
                        actions(NavEvent.OpenStartService)
                    }
                )

                IconActionButton(
                    modifier = Modifier,
                    iconRes = R.drawable.ic_action_move_service,
                    labelRes = R.string.guest_move_service,
                    onClick = {
                        actions(NavEvent.OpenMoveService)
                    }
                )

                // The map entry is emitted only when the state reports a map URL. When the flag is
                // false, the entry is left out of composition entirely, and the rows after it move
                // up rather than leaving a gap.
                if (viewState.hasMapUrl)
                    IconActionButton(
                        modifier = Modifier,
                        iconRes = R.drawable.ic_action_map,
                        labelRes = R.string.title_label_outage_map,
                        onClick = {
                            actions(NavEvent.OpenOutageMap)
                        })

                // The same gating applies to streetlight information, keyed on hasStreetlightUrl.
                // The two checks are independent, so either entry, both or neither can appear
                // under the service header.
                if (viewState.hasStreetlightUrl)
                    IconActionButton(
                        modifier = Modifier,
                        iconRes = R.drawable.ic_action_streetlight,
                        labelRes = R.string.title_street_light_information,
                        onClick = {
                            actions(NavEvent.OpenOutageStreetLight)
                        })

                // hasISUM gates the whole power outages section, header included, so a false flag
                // never leaves an empty header behind.
                if (viewState.hasISUM) {
                    IconLabel(labelRes = R.string.title_label_power_outages)

                    // Reporting and viewing outages send different events, OpenOutageReport and
                    // OpenOutageStatus, so the caller can route them separately.
                    IconActionButton(
                        modifier = Modifier,
                        iconRes = R.drawable.ic_action_flash,
                        labelRes = R.string.title_label_report_outages,
                        onClick = {
                            actions(NavEvent.OpenOutageReport)
                        }
                    )

                    IconActionButton(
                        modifier = Modifier,
                        iconRes = R.drawable.ic_action_map_check,
                        labelRes = R.string.title_label_view_outages,
                        onClick = {
                            actions(NavEvent.OpenOutageStatus)
                        }
                    )
                }

                // The journalism section is unconditional. With every flag false, the list shows 5
                // chips (start, move, news, contact, terms); with every flag true, it shows 10.
                IconLabel(labelRes = R.string.title_label_journalism)

                IconActionButton(
                    modifier = Modifier,
                    iconRes = R.drawable.ic_article_speed_dial,
                    labelRes = R.string.label_label_news_and_outages,
                    onClick = {
                        actions(NavEvent.OpenNews)
                    }
                )

                IconActionButton(
                    modifier = Modifier,
                    iconRes = R.drawable.ic_action_support_agent,
                    labelRes = R.string.label_label_action_chat,
                    onClick = {
                        actions(NavEvent.OpenContactUs)
                    }
                )

                // The billing videos entry depends on hasBillingVideoUrl and, when shown, sits
                // between contact and terms.
                if (viewState.hasBillingVideoUrl) {
                    IconActionButton(
                        modifier = Modifier,
                        iconRes = R.drawable.ic_action_speed_dial_web,
                        labelRes = R.string.title_about_accounts_and_outages,
                        onClick = {
                            actions(NavEvent.OpenBillingVideos)
                        }
                    )
                }

                // Terms and privacy is always the last row, whatever flags are set.
                IconActionButton(
                    modifier = Modifier,
                    iconRes = R.drawable.ic_action_security,
                    labelRes = R.string.title_terms_and_privacy,
                    onClick = {
                        actions(NavEvent.OpenTerms)
                    }
                )

            }
        }
    }
}

/**
 * Observes the [GuestViewModel] state and renders the guest screen inside the app theme.
 */
@Composable
fun ViewModelScreen(popBackStackAction: PopBackStackAction,
                         signInRegisterPressAction: SignInRegisterPressAction,
                         reportOutagePressAction: ReportOutagePressAction,
                         viewOutagePressAction: ViewOutagePressAction,
                         navigateToRouteN: NavigateToRouteNAction,
                         navigateToRouteT: NavigateToRouteTAction,
                         navigateToRouteS: NavigateToRouteSAction,
                         navigateToRouteM: NavigateToRouteMAction,
                         navigateToRouteW: NavigateToRouteWAction,
                         navigateToFourthRoute: NavigateToFourthRouteAction,
                         navigateToVideos: NavigateToVideosAction,
                         navigateToSixthRoute: NavigateToSixthRouteAction,
                         viewModel: GuestViewModel = hiltViewModel()
) {

    // collectAsState without an initial value reads the StateFlow's current value. The by delegate
    // makes each new emission recompose this function with the fresh state. The viewModel
    // parameter defaults to a Hilt-provided instance, and a caller can pass its own.
    val uiState by viewModel.state.collectAsState()

    // AppTheme wraps the content here, so GuestScreenContent and everything beneath it read the
    // app's colors and typography through MaterialTheme.
    AppTheme {
        // All twelve navigation actions are passed through unchanged. The view model itself is
        // handed over as eventHandler, so events from the screen reach the same instance whose
        // state is being collected.
        GuestScreenContent(
            uiState,
            popBackStackAction,
            signInRegisterPressAction,
            reportOutagePressAction,
            viewOutagePressAction,
            navigateToRouteN,
            navigateToRouteT,
            navigateToRouteS,
            navigateToRouteM,
            navigateToRouteW,
            navigateToFourthRoute,
            navigateToVideos,
            navigateToSixthRoute,
            eventHandler = viewModel
        )
    }
}

/**
 * Start-aligned section header for the settings list.
 */
@Composable
fun ColumnScope.IconLabel(modifier: Modifier = Modifier, labelRes: Int){

    // The caller's modifier is applied first, so its effects sit outside this padding.
    // align(Start) overrides the Column's centering for headers only. There is no start padding
    // because the enclosing Column already supplies it, and the xl top padding separates each
    // section from the row before it.
    Text(modifier = modifier
        .padding(
            top = LocalSpacing.current.xl,
            end = LocalSpacing.current.m,
            bottom = LocalSpacing.current.s
        )
        .align(Alignment.Start),
        style = Typography.headlineSmall,
        text = stringResource(labelRes),
    )

}

/**
 * A settings entry shown as a chip with a leading icon and a label.
 */
@Composable
fun ColumnScope.IconActionButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    labelRes: Int,
    onClick: () -> Unit
) {

    // The icon has no content description because the label text beside it already names the
    // entry. The ColumnScope receiver limits these rows to Column parents, matching IconLabel.
    Chip(
        modifier = modifier,
        leadingContent = { Icon(painter = painterResource(iconRes), contentDescription = null) },
        onClick = onClick,
    ) { Text(text = stringResource(labelRes)) }

}
