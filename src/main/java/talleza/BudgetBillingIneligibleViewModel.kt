/*
 * Decides once, at construction, why an account is ineligible for budget billing, and exposes that
 * reason as a read-only state flow. Hilt builds it through the assisted Factory, so the account
 * details and the optional billing summary are supplied at runtime, not from the graph.
 */
package talleza

import androidx.lifecycle.ViewModel
import app.billing3.AccountDetails
import app.billing3.BudgetBillingInfo
import app.base.Environments
import app.config.service.Brand as OperatingCompany
import talleza.IneligibleReason.FINALED
import talleza.IneligibleReason.LARGE_COMMERCIAL
import talleza.IneligibleReason.NEM
import talleza.IneligibleReason.NEW_ACCOUNT
import talleza.IneligibleReason.OTHER
import talleza.IneligibleReason.PAST_DUE
import talleza.IneligibleReason.SMALL_COMMERCIAL
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel(assistedFactory = BudgetBillingIneligibleViewModel.Factory::class)
internal class BudgetBillingIneligibleViewModel @AssistedInject constructor(
    @Assisted accountDetail: AccountDetails,
    @Assisted summary: BudgetBillingInfo?
) : ViewModel() {
    val state: StateFlow<IneligibleState>

    init {
        val ineligibilityCode = summary?.ineligibilityCode

        // The first match wins, and the commercial checks come before the summary's code. A large
        // commercial account with code "0316" therefore still yields LARGE_COMMERCIAL. A null
        // summary gives a null code, which matches no code branch and ends in OTHER.
        val reason = when {
            // Ineligible if commercial
            accountDetail.isLargeCommercial -> LARGE_COMMERCIAL
            // Small commercial counts only when the production operating company is one of the two
            // listed values; otherwise the code branches decide.
            accountDetail.isSmallCommercial && Environments.PROD_ENVIRONMENT in arrayOf(
                OperatingCompany.PEPCO,
                OperatingCompany.PECO
            ) -> SMALL_COMMERCIAL
            ineligibilityCode in listOf("0316", "0308", "0309") -> PAST_DUE
            ineligibilityCode == "0300" -> FINALED
            ineligibilityCode == "0312" -> NEW_ACCOUNT
            ineligibilityCode == "0310" -> NEM
            else -> OTHER
        }

        // No reference to the mutable flow is kept, so the state never changes after init.
        state = MutableStateFlow(IneligibleState(reason)).asStateFlow()
    }

    @AssistedFactory
    interface Factory {
        fun create(
            accountDetails: AccountDetails,
            summary: BudgetBillingInfo?
        ): BudgetBillingIneligibleViewModel
    }
}
