package app.billing.nav

import androidx.compose.runtime.Composable
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import app.common.Dismissal

/** The Budget Billing enrollment information sheet, with the flow's callbacks as lambdas. */
@Composable
fun AccountDetailScreen(
    navigateUp: Dismissal,
    onCrossAppAction: () -> Unit,
    onGoToHistory: () -> Unit,
    onAccountGroupNumChosen: AccountDetails,
    accountGroup: BudgetBillingInfo?,
) = app.accountdetail.AccountDetailScreen(
    navigateUp, NavigateToDetailsAction(onCrossAppAction), NavigateToHistoryAction(onGoToHistory),
    onAccountGroupNumChosen, accountGroup ?: BudgetBillingInfo(),
)
