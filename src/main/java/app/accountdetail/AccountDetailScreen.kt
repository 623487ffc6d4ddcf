/*
 * Builds the budget billing enrollment sheet. The screen gets its view model from Hilt, collects
 * its view state with lifecycle awareness and renders stateless content inside the app theme. The
 * content sees only a state snapshot and an event callback. The back action sends NavigateUp and
 * the sticky footer sends Continue, and the handler made in ContentLambda turns these into a
 * dismissal or a view model submission.
 */
package app.accountdetail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.billing.nav.NavigateToDetailsAction
import app.billing.nav.NavigateToHistoryAction
import app.billing.onboard.BudgetBillingOnboardViewModel
import app.billing.onboard.BudgetBillingOnboardViewState
import app.billing.onboard.NavigationAction
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import app.common.Dismissal
import app.modalsheet.PrimaryStickyFooter
import app.components.ScreenScaffold as SheetScaffold
import app.modalsheet.titledSheet
import app.ui.dimens.spacing
import com.draratix.mobile.R
import ui.theme.AppTheme

/**
 * The four arguments seed the view model only when Hilt first creates it. Later recompositions
 * reuse that instance, so only the two actions refreshed in SideEffect follow new argument values.
 */
@Composable
fun AccountDetailScreen(
    controller: Dismissal,
    navigator: NavigateToDetailsAction,
    callbacks: NavigateToHistoryAction,
    accountDetail: AccountDetails,
    actions: BudgetBillingInfo,
    viewModel: BudgetBillingOnboardViewModel? = null
) {
    // The view model is always obtained from Hilt; the passed-in instance is not used.
    val viewModel = hiltViewModel<BudgetBillingOnboardViewModel, BudgetBillingOnboardViewModel.Factory>(
        creationCallback = AccountDetailEventDispatcher(
            navigator,
            callbacks,
            accountDetail,
            actions
        )
    )
    // the model outlives a turned phone's screen: enrolling ends on this screen's navigation, not the old one's
    SideEffect { viewModel.billingRepository = navigator; viewModel.navigator = callbacks }
    // Collection pauses while the lifecycle is below STARTED, so the sheet keeps showing the last
    // state it received until it resumes.
    val viewState = viewModel.viewState.collectAsStateWithLifecycle()

    AppTheme {
        // The State holder, not its value, is passed on, so the value is read inside
        // ContentLambda's composable invocation.
        ContentLambda(viewState, controller, viewModel).invoke()
    }
}

/**
 * Everything shown comes from viewState, and every user action leaves through onEvent; the
 * function holds no state of its own.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun AccountDetailContent(
    viewState: BudgetBillingOnboardViewState,
    onEvent: (NavigationAction) -> Unit
) {
    // remember(onEvent) keeps one click lambda per onEvent instance, so the title and footer
    // receive the same object across recompositions until onEvent changes.
    SheetScaffold(
        topBar = {
            titledSheet(
                title = stringResource(R.string.budget_info_title),
                onClick = remember(onEvent) { ButtonClickLambda(onEvent) },
                scrollBehavior = it
            )
        },
        bottomBar = {
            PrimaryStickyFooter(
                isLoading = viewState.isEnrollmentLoading,
                onClick = remember(onEvent) { ConfirmClickLambda(onEvent) }
            ) {
                Text(text = stringResource(R.string.budget_info_enroll))
            }
        }
    ) {
        // Large gaps separate the image, amount, body and the two sections; inside each section
        // the title and body sit a medium gap apart.
        Column(
            modifier = Modifier.padding(spacing().medium),
            verticalArrangement = Arrangement.spacedBy(spacing().large)
        ) {
            // A null content description marks the image as decorative, so accessibility services
            // skip it.
            Image(
                painter = painterResource(R.drawable.budget_info_image),
                contentDescription = null,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            // The amount is rounded to two decimals before it goes into the format string. For
            // example, 123.456 becomes $123.46, and the decimal separator follows the device's
            // default locale.
            Text(
                text = stringResource(R.string.budget_info_amount_fmt, "$%.2f".format(viewState.monthlyBillAmount)),
                style = MaterialTheme.typography.displaySmall,
                color = MaterialTheme.colorScheme.onSurface
            )
            Text(
                text = stringResource(R.string.budget_info_body),
                style = MaterialTheme.typography.bodyMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Two sections, each a title followed by its body text
            Column(verticalArrangement = Arrangement.spacedBy(spacing().medium)) {
                Text(
                    text = stringResource(R.string.budget_info_how_title),
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    text = stringResource(R.string.budget_info_how_body),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
            Column(verticalArrangement = Arrangement.spacedBy(spacing().medium)) {
                Text(
                    text = stringResource(R.string.budget_info_review_title),
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
                Text(
                    text = stringResource(R.string.budget_info_review_body),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurfaceVariant
                )
            }
        }
    }
}
