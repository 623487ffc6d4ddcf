/*
 * Shows why an account cannot join budget billing. A route composable reads the reason from its
 * ViewModel, sends an analytics screen event for it, and renders a private stateless screen inside
 * BrandTheme. The screen picks a title and message by reason, shows a pay-bill action bar only for
 * past-due accounts, and adds a general "more" section for every reason except the two commercial
 * ones. The close icon calls navigateUp, and the pay action calls the BudgetCloseAction passed to
 * the route.
 */
package talleza

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import analytics.Analytics
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import app.billing.nav.BudgetCloseAction
import com.draratix.mobile.R
import app.components.BottomActionBar
import app.components.LinkText
import app.components.LinkType
import app.components.ScreenScaffold
import app.components.TopBar
import app.components.TopBarIcon
import talleza.IneligibleReason.FINALED
import talleza.IneligibleReason.LARGE_COMMERCIAL
import talleza.IneligibleReason.NEM
import talleza.IneligibleReason.NEW_ACCOUNT
import talleza.IneligibleReason.PAST_DUE
import talleza.IneligibleReason.SMALL_COMMERCIAL
import ui.style.BrandTheme
import ui.style.TextStyles
import ui.theme.AppTheme

/**
 * Stateless: all content comes from viewState.reason and both callbacks come from the route, so it
 * renders the same way for a given reason.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
private fun BudgetBillingIneligibleScreen(viewState: IneligibleState, navigateUp: () -> Unit, onPayClick: () -> Unit) {
    ScreenScaffold(
        topBar = {
            TopBar(null, navigateUp, TopBarIcon.CLOSE, null, it)
        },
        bottomBar = {
            if (viewState.reason == PAST_DUE) {
                // Only PAST_DUE gets this bar; for every other reason the bottomBar slot composes
                // nothing.
                BottomActionBar(onClick = onPayClick) {
                    Text(text = stringResource(R.string.pay_bill))
                }
            }
        },
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.spacing.contentPadding),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.sectionSpacing),
        ) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.ic_outage_tracker_unknown),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally),
            )
            // Titles are grouped. LARGE_COMMERCIAL and FINALED share the account title, and
            // SMALL_COMMERCIAL and NEM share the program title. NEW_ACCOUNT, PAST_DUE and the rest
            // fall to the general title.
            val title = when (viewState.reason) {
                LARGE_COMMERCIAL, FINALED -> stringResource(R.string.budget_ineligible_title_account)
                SMALL_COMMERCIAL, NEM -> stringResource(R.string.budget_ineligible_title_program)
                else -> stringResource(R.string.budget_ineligible_title_general)
            }
            Text(
                text = title,
                color = MaterialTheme.colorScheme.onSurface,
                style = TextStyles.heading,
            )
            val reason = viewState.reason
            // Each named reason has its own message. SMALL_COMMERCIAL, FINALED and NEM fill a
            // format argument with the customer service phone number, and else covers OTHER and
            // any further value.
            val message = when (reason) {
                LARGE_COMMERCIAL -> stringResource(R.string.budget_ineligible_large_commercial_message)
                SMALL_COMMERCIAL -> stringResource(R.string.budget_ineligible_small_commercial_message, stringResource(R.string.customer_service_phone_number))
                FINALED -> stringResource(R.string.budget_ineligible_finaled_message, stringResource(R.string.customer_service_phone_number))
                NEM -> stringResource(R.string.budget_ineligible_nem_message, stringResource(R.string.customer_service_phone_number))
                NEW_ACCOUNT -> stringResource(R.string.budget_ineligible_new_account_message)
                PAST_DUE -> stringResource(R.string.budget_ineligible_past_due_message)
                else -> stringResource(R.string.budget_ineligible_general_message)
            }
            // PHONE is passed for every message, including the ones formatted without the phone
            // number.
            LinkText(
                text = message,
                linkType = LinkType.PHONE,
                style = TextStyles.body,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            // The commercial reasons end after their message, while PAST_DUE, for example, gets
            // this divider and "more" section as well as the pay bar.
            if (reason !in arrayOf(LARGE_COMMERCIAL, SMALL_COMMERCIAL)) {
                HorizontalDivider()
                Text(
                    text = stringResource(R.string.budget_ineligible_more_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = TextStyles.heading,
                )
                Text(
                    text = stringResource(R.string.budget_ineligible_more_body),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = TextStyles.body,
                )
            }
        }
    }
}

/**
 * [BudgetBillingIneligibleScreen] with state holding.
 */
@Composable
internal fun BudgetBillingIneligibleRoute(
    accountDetail: AccountDetails,
    summary: BudgetBillingInfo?,
    navigateUp: () -> Unit,
    navigator: BudgetCloseAction,
    viewModel: BudgetBillingIneligibleViewModel = hiltViewModel<BudgetBillingIneligibleViewModel, BudgetBillingIneligibleViewModel.Factory>(
        creationCallback = FactoryInvoker(accountDetail, summary)
    )
) {
    // Reading state.value during composition subscribes the route to the flow, so a new state
    // recomposes it.
    val state = viewModel.state.collectAsState()
    val reason = state.value.reason

    // Keyed on reason, the tracking call runs when the route enters composition and again only if
    // the reason changes. The ViewModel sets its state once, so in practice it fires once per
    // entry.
    LaunchedEffect(reason) {
        // Each reason maps to its own analytics string resource, and else sends the general event.
        when (state.value.reason) {
            LARGE_COMMERCIAL -> Analytics.trackScreen(R.string.ineligible_large_commercial)
            SMALL_COMMERCIAL -> Analytics.trackScreen(R.string.ineligible_small_commercial)
            FINALED -> Analytics.trackScreen(R.string.ineligible_finaled)
            NEM -> Analytics.trackScreen(R.string.ineligible_nem)
            NEW_ACCOUNT -> Analytics.trackScreen(R.string.ineligible_new_account)
            PAST_DUE -> Analytics.trackScreen(R.string.ineligible_past_due)
            else -> Analytics.trackScreen(R.string.ineligible_general)
        }
    }

    BrandTheme {
        // navigator is handed over as the pay callback, so tapping the past-due bar invokes it.
        BudgetBillingIneligibleScreen(
            viewState = state.value,
            navigateUp = navigateUp,
            onPayClick = navigator,
        )
    }
}
