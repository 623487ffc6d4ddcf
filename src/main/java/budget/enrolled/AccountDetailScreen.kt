/*
 * Draws the budget billing screen for an account already enrolled in the plan, using Jetpack
 * Compose. AccountDetailScreen gets an EnrolledViewModel from the Hilt assisted factory, collects
 * its view state and passes it to ShowScreen. ShowScreen stacks the section composables below it
 * and handles taps in one of two ways: some only flip local flags that open dialogs or the
 * unenroll sheet, and the rest become NavigationEvents handled by the view model. Several sections
 * also check Environments.PROD_ENVIRONMENT against Brand values, so the same state can render
 * differently per brand.
 */
package budget.enrolled

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.paddingFromBaseline
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.base.Environments
import com.draratix.mobile.R
import app.billing.nav.NavigateToAlertsAction
import app.billing.nav.NavigateToLoginAction
import app.billing.nav.NavigateToNotificationsAction
import app.billing.nav.NavigateToProfileAction
import app.billing.nav.NavigateToSettingsAction
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import app.config.service.Brand
import app.ui.components.AccountHeader
import app.ui.components.AppAlertDialog
import app.ui.components.AppOutlinedButton
import app.ui.components.AppScaffold
import app.ui.components.AppTextButton
import app.ui.components.AppTopBar
import app.ui.components.BottomBarButton
import app.ui.components.ButtonSize
import ui.theme.AppTheme
import app.ui.theme.IconTintNeutral
import app.ui.theme.IconTintPrimary
import app.ui.theme.IconTintSecondary
import app.ui.theme.bold
import app.util.DateFormats
import java.time.LocalDate
import kotlin.math.abs

/**
 * Budget Billing already enrolled landing page
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShowScreen(viewState: BudgetEnrolledViewState, onNavigationEvent: (NavigationEvent) -> Unit) {
    // These three flags are held with remember, not rememberSaveable, so an open dialog or sheet
    // is not restored after recreation. Each flag is set true by one tap and reset to false only
    // by its own dismiss callback.
    var unenrollDialogVisible by remember { mutableStateOf(false) }
    var learnMoreVisible by remember { mutableStateOf(false) }
    var unenrollSheetVisible by remember { mutableStateOf(false) }

    AppScaffold(
        topBar = { scrollBehavior ->
            AppTopBar(
                title = stringResource(R.string.hpc_enrolled_title),
                onNavigateBack = { onNavigationEvent(NavigationEvent.NavigateUp) },
                scrollBehavior = scrollBehavior
            )
        },
        bottomBar = {
            if (!viewState.enrolled) {
                // The click lambda only opens the unenroll sheet and sends no event, so
                // unenrolling always passes through the sheet's confirm step first.
                BottomBarButton(
                    null,
                    false,
                    false,
                    { unenrollSheetVisible = true },
                    { Icon(painter = painterResource(R.drawable.ic_unenroll), contentDescription = null) },
                    { Text(text = stringResource(R.string.hpc_enrolled_unenroll)) }
                )
            }
        },
        dialogs = {
            if (unenrollDialogVisible) {
                // This dialog is opened by the info icon next to the amount in ShowAmountDetails
                // and shows the amount info title and message.
                AppAlertDialog(
                    onDismissRequest = { unenrollDialogVisible = false },
                    title = { Text(text = stringResource(R.string.hpc_enrolled_amount_info_title)) },
                    text = { Text(text = stringResource(R.string.hpc_enrolled_amount_info_message)) }
                )
            }
            if (learnMoreVisible) {
                // This dialog is opened by the info icon beside the balance title in ShowBalance.
                AppAlertDialog(
                    onDismissRequest = { learnMoreVisible = false },
                    title = { Text(text = stringResource(R.string.hpc_enrolled_balance_info_title)) },
                    text = { Text(text = stringResource(R.string.hpc_enrolled_balance_info_message)) }
                )
            }
            if (unenrollSheetVisible) {
                // The sheet gets the nullable balance and the unenroll info from the view state.
                // Its confirm callback sends NavigationEvent.Unenroll to the view model, while its
                // dismiss callback only clears the local flag.
                UnenrollSheet(
                    Modifier,
                    viewState.balance,
                    viewState.unenrollInfo,
                    { onNavigationEvent(NavigationEvent.Unenroll) },
                    { unenrollSheetVisible = false }
                )
            }
        },
        content = {
            Column(
                modifier = Modifier.padding(AppTheme.spacing.medium),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.large)
            ) {
                // Sections render top to bottom in this order: header, release date, budget
                // amount, optional balance, enrollment status. Reordering these calls changes the
                // on-screen order.
                AccountHeader(viewState.accountNumber, viewState.accountAddress)

                // Unlike the info icons further down, the learn more tap here leaves the screen
                // through NavigationEvent.ReleaseDetails instead of opening a local dialog.
                ShowDateDetails(
                    date = viewState.releaseDate,
                    enrolled = viewState.enrolled,
                    onClick = { onNavigationEvent(NavigationEvent.ReleaseDetails) }
                )

                // budgetAmount is passed as the "balance" parameter, and its info tap opens the
                // amount dialog declared above.
                ShowAmountDetails(
                    balance = viewState.budgetAmount,
                    date = viewState.budgetAmountDate,
                    enrolled = viewState.enrolled,
                    onClick = { unenrollDialogVisible = true }
                )

                // When balance is null the whole balance section is left out. Zero and negative
                // values are still passed on, and ShowBalance sorts them into owed, credit or
                // neutral.
                viewState.balance?.let { balance ->
                    ShowBalance(
                        balance = balance,
                        enrolled = viewState.enrolled,
                        onInfoClick = { learnMoreVisible = true }
                    )
                }

                ShowStatusText(enrolled = viewState.enrolled)
            }

            Column(
                modifier = Modifier
                    .padding(start = AppTheme.spacing.medium)
                    .padding(top = AppTheme.spacing.large)
            ) {
                // This second Column follows the padded one and only adds start and top padding,
                // so the divider and buttons are indented on one side only.
                HorizontalDivider()

                // The billing history button appears only when the view state's showHistoryButton
                // is true. The help button below is always shown.
                if (viewState.showHistoryButton) {
                    AppOutlinedButton(onClick = { onNavigationEvent(NavigationEvent.BillingHistory) }) {
                        Text(text = stringResource(R.string.hpc_enrolled_billing_history))
                    }
                }

                AppOutlinedButton(onClick = { onNavigationEvent(NavigationEvent.Help) }) {
                    Text(text = stringResource(R.string.hpc_enrolled_help))
                }
            }
        }
    )
}

/**
 * This entry point builds the view model through the Hilt assisted factory. The account details,
 * the billing info and two of the navigation actions are given when the view model is created (the
 * two actions again by each screen), and the other callbacks are passed with each event.
 */
@Composable
fun AccountDetailScreen(
    accountDetail: AccountDetails,
    billingInfo: BudgetBillingInfo?,
    navigateUp: () -> Unit,
    onAccountClick: NavigateToSettingsAction?,
    onNavigateUp: NavigateToNotificationsAction?,
    onUnenrollClick: NavigateToLoginAction?,
    onUnenrollDialog: NavigateToAlertsAction?,
    onNavigate: NavigateToProfileAction?,
    viewModal: EnrolledViewModel = hiltViewModel<EnrolledViewModel, EnrolledViewModel.EnrolledViewModelFactory> { factory ->
        factory.create(accountDetail, billingInfo, onUnenrollDialog ?: NavigateToAlertsAction {}, onNavigate ?: NavigateToProfileAction {})
    },
) {
    // the model outlives a turned phone's screen: unenrolling ends on this screen's navigation, not the old one's
    SideEffect { onUnenrollDialog?.let { viewModal.accountAddress = it }; onNavigate?.let { viewModal.budgetSettings = it } }
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates that arrive in the background show up once the screen is visible again.
    val viewState by viewModal.uiVerifiedState.collectAsStateWithLifecycle()

    AppTheme {
        // Each event is handed over together with the navigateUp and action callbacks from this
        // composition, so the view model always calls the current lambdas rather than ones
        // captured when it was created.
        ShowScreen(viewState = viewState) { event ->
            viewModal.onNavigationEvent(event, navigateUp, onAccountClick, onNavigateUp, onUnenrollClick)
        }
    }
}

/**
 * Emits a Row followed by a loose Text with no wrapping container, so the caller's Column places
 * the description and sets its spacing. With a null icon the Row holds only the header. With the
 * default Unspecified color, Material3's Icon applies no tint.
 */
@Composable
fun ShowHeader(
    color: Color = Color.Unspecified,
    icon: Painter?,
    header: String,
    description: String
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Icon(painter = icon, contentDescription = null, tint = color)
        }

        Text(
            text = header,
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTheme.typography.titleMedium
        )
    }

    Text(
        text = description,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = AppTheme.typography.bodyLarge
    )
}


@Composable
fun ShowIconAmount(icon: Painter, color: Color, text: String) {
    // Top alignment keeps the icon level with the first line when the text wraps onto several
    // lines.
    Row(
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
        verticalAlignment = Alignment.Top
    ) {
        Icon(painter = icon, contentDescription = null, tint = color)

        Text(
            text = text,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = AppTheme.typography.bodyMedium
        )
    }
}


/**
 * Not-enrolled users always see this block. For enrolled users the brand check decides, and
 * statusText then picks the active or inactive string from enrolled.
 */
@Composable
fun ShowStatusText(enrolled: Boolean) {
    // BGE hides the enrollment status while enrolled
    if (!enrolled || Environments.PROD_ENVIRONMENT != Brand.BGE) {
        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
            Text(
                text = stringResource(R.string.hpc_description_entrolled_status_title),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTheme.typography.headlineLarge
            )

            val statusText =
                if (enrolled) R.string.hpc_enrolled_enrollment_status_active_title
                else R.string.hpc_enrolled_enrollment_status_inactive_title

            Text(
                text = stringResource(statusText),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.bodyLarge
            )
        }
    }
}



/**
 * Shows the balance title with an info icon, then one of three layouts chosen by the sign and size
 * of balance. The caller only calls this when its balance is non-null.
 */
@Composable
fun ShowBalance(
balance: Double,
enrolled: Boolean,
onInfoClick: () -> Unit

) {
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.hpc_enrolled_status_balance_title),
                color = MaterialTheme.colorScheme.onSurface,
                style = AppTheme.typography.headlineLarge
            )

            IconButton(onClick = onInfoClick) {
                Icon(painter = painterResource(R.drawable.ic_info_outline), contentDescription = null)
            }
        }

        Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
            // Amounts within a tenth of zero count as settled. For example, 25.0 shows the owed
            // layout and -12.3 shows the credit layout, while 0.05 and -0.09 fall through to the
            // neutral header with no icon. Exactly 0.1 is treated as owed and exactly -0.1 as
            // credit.
            if (balance >= 0.1) {
                ShowHeader(
                    icon = painterResource(R.drawable.ic_balance_owed),
                    color = IconTintPrimary,
                    header = stringResource(R.string.hpc_enrolled_status_current_balance_amount, balance),
                    description = stringResource(R.string.hpc_enrolled_status_current_balance_amount_detail)
                )

                // This note about balance adjustment appears only for an owed balance, never for a
                // credit.
                ShowIconAmount(
                    icon = painterResource(R.drawable.ic_balance_adjust),
                    color = IconTintSecondary,
                    text = stringResource(R.string.hpc_enrolled_status_current_balance_note)
                )

                // The third line depends on enrollment. Because the when over a Boolean covers
                // both values, no else branch is needed.
                ShowIconAmount(
                    icon = painterResource(R.drawable.ic_info),
                    color = IconTintNeutral,
                    text = when (enrolled) {
                        false -> stringResource(R.string.hpc_enrolled_status_current_balance_not_enrolled)
                        true -> stringResource(R.string.hpc_enrolled_status_current_balance_enrolled)
                    }
                )
            }
            else if (balance <= -0.1) {
                // abs removes the minus sign, so -12.3 goes into the credit string as 12.3. The
                // credit icon and wording already tell the user it is a credit.
                ShowHeader(
                    icon = painterResource(R.drawable.ic_balance_credit),
                    color = IconTintSecondary,
                    header = stringResource(R.string.hpc_enrolled_status_current_credit_balance_amount, abs(balance)),
                    description = stringResource(R.string.hpc_enrolled_status_current_credit_balance_amount_detail)
                )

                ShowIconAmount(
                    icon = painterResource(R.drawable.ic_info),
                    color = IconTintSecondary,
                    text = when (enrolled) {
                        false -> stringResource(R.string.hpc_enrolled_status_current_credit_balance_not_enrolled)
                        true -> stringResource(R.string.hpc_enrolled_status_current_credit_balance_enrolled)
                    }
                )
            }
            else
                ShowHeader(
                    header = stringResource(R.string.hpc_enrolled_status_current_balance),
                    description = stringResource(R.string.hpc_enrolled_status_current_balance_detail),
                    icon = null
                )
        }
    }
}


/**
 * Shows the budget amount title, then either a pending notice for the listed brands while
 * enrolled, or the amount itself with an info icon and an optional date line.
 */
@Composable
fun ShowAmountDetails(
    balance: Double,
    date: LocalDate?,
    enrolled: Boolean,
    onClick: () -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
        Text(
            text = stringResource(R.string.hpc_description_entolled_status_amount_title),
            color = MaterialTheme.colorScheme.onSurface,
            style = AppTheme.typography.headlineLarge
        )

        // These brands show a notice instead of the amount while enrolled
        if (Environments.PROD_ENVIRONMENT in arrayOf(Brand.ACE, Brand.DPL, Brand.PEPCO) && enrolled) {
            // In this branch neither balance nor date is shown, and onClick is never attached, so
            // the amount dialog cannot be opened from here.
            Text(
                text = stringResource(R.string.hpc_description_entolled_status_amount_pending),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.bodyLarge
            )

            // This Row has no vertical alignment set, so the icon sits at the top next to a detail
            // text that may wrap.
            Row(horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.medium)) {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    tint = IconTintPrimary
                )

                Text(
                    text = stringResource(R.string.hpc_description_entolled_status_amount_pending_detail),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = AppTheme.typography.bodyMedium
                )
            }
        } else {
            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall)) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The format gives two decimals after a literal dollar sign; 1234.5 becomes
                    // "$1234.50". Negative values keep the minus after the symbol, as in "$-5.00".
                    // The decimal mark comes from the default locale. The 5.dp baseline padding
                    // keeps the large bold figure close to the title above it.
                    Text(
                        text = "$%.2f".format(balance),
                        modifier = Modifier.paddingFromBaseline(top = 5.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = AppTheme.typography.displayMedium.bold()
                    )

                    // The only caller passes a lambda that opens the amount info dialog in
                    // ShowScreen.
                    IconButton(onClick = onClick) {
                        Icon(painter = painterResource(R.drawable.ic_info_outline), contentDescription = null)
                    }
                }

                // With a null date the line is left out, and nothing takes its place.
                date?.let {
                    val formattedDate = DateFormats.usDate.format(date)
                    Text(
                        text = stringResource(R.string.hpc_enrolled_release_amount_date, formattedDate),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = AppTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Shows the release date heading and optional date, then extra text that depends on enrollment,
 * and always ends with a divider.
 */
@Composable
fun ShowDateDetails(
    date: LocalDate?,
    enrolled: Boolean,
    onClick: () -> Unit
) {
    Column {
        Row(
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Image is used instead of Icon here, so the drawable keeps its own colors instead of
            // getting a content tint.
            Image(painter = painterResource(R.drawable.ic_release_date), contentDescription = null)

            Column(verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.extraSmall)) {
                Text(
                    text = stringResource(R.string.hpc_description_entolled_status_release_amount_title),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTheme.typography.titleSmall
                )

                // As in ShowAmountDetails, a null date hides only this line and leaves the heading
                // in place.
                date?.let {
                    val formatedDate = DateFormats.usDate.format(date)
                    Text(
                        text = stringResource(R.string.hpc_description_entolled_status_release_amount_release_date, formatedDate),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = AppTheme.typography.bodyMedium
                    )
                }
            }
        }


        // When enrolled, the 14-day note appears and, apart from one brand, a learn more row that
        // calls onClick. When not enrolled, a fixed 16.dp Spacer fills that area so the divider
        // keeps some gap.
        if (enrolled) {
            Text(
                text = stringResource(R.string.hpc_description_enrolled_status_release_amount_14days),
                modifier = Modifier.padding(top = AppTheme.spacing.medium),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = AppTheme.typography.bodyMedium
            )

            // The learn more button exists only inside this check, so for the excluded brand
            // ReleaseDetails cannot be reached from this screen.
            if (Environments.PROD_ENVIRONMENT != Brand.BGE) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = stringResource(R.string.hpc_description_enrolled_status_release_amount_info),
                        style = AppTheme.typography.titleLarge
                    )

                    AppTextButton(onClick = onClick, size = ButtonSize.Medium) {
                        Text(text = stringResource(R.string.hpc_enrolled_learn_more))
                    }
                }
            }
        }
        else
            Spacer(modifier = Modifier.height(16.dp))

        // The divider is placed after the if/else branch, so it is drawn in every case and
        // separates this section from the amount details below.
        HorizontalDivider(modifier = Modifier.padding(top = AppTheme.spacing.medium))
    }
}
