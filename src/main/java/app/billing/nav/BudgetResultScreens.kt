package app.billing.nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import com.draratix.mobile.R

/** Shown when a Budget Billing request failed; onClose goes back. */
@Composable
fun BudgetHelpScreen(onClose: () -> Unit) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.budget_error_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.budget_error_message), style = MaterialTheme.typography.bodyMedium)
        Button(onClick = onClose) { Text(stringResource(R.string.budget_done)) }
    }
}

/** Confirms the enrollment of the account in Budget Billing, with the monthly amount when known, or, for an account the flow
 *  opened enrolled (whose only way here is the enrolled screen's unenroll), its unenrollment; onDone closes the flow. */
@Composable
fun BudgetBillingConfirmationScreen(accountDetails: AccountDetails, budgetInfo: BudgetBillingInfo?, onDone: () -> Any?) {
    val unenrolled = accountDetails.isBudgetEnrolled
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(if (unenrolled) R.string.budget_unenrolled_title else R.string.budget_confirmation_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(if (unenrolled) R.string.budget_unenrolled_message else R.string.budget_confirmation_message, accountDetails.accountNumber ?: ""), style = MaterialTheme.typography.bodyMedium)
        if (!unenrolled) budgetInfo?.budgetBill?.let { Text(stringResource(R.string.budget_confirmation_amount, it), style = MaterialTheme.typography.bodyMedium) }
        Button(onClick = { onDone() }) { Text(stringResource(R.string.budget_done)) }
    }
}
