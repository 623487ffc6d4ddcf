package billingfaq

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
import app.config.service.Brand
import com.draratix.mobile.R

/** Budget Billing questions and answers for the brand; popBack leaves the screen. */
@Composable
fun BillingFaqScreen(popBack: () -> Unit, brand: Brand) {
    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.budget_faq_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.budget_faq_question), style = MaterialTheme.typography.titleMedium)
        Text(stringResource(R.string.budget_faq_answer, brand.name), style = MaterialTheme.typography.bodyMedium)
        Button(onClick = popBack) { Text(stringResource(R.string.budget_done)) }
    }
}
