package app.settings

import com.draratix.mobile.data.network.entity.AccountDetailsEntity
import com.draratix.mobile.data.network.entity.AccountEntity
import com.draratix.mobile.data.network.entity.PaymentEntity
import app.outage.OutageState
import java.time.LocalDate

/**
 * An account as the signed-in session keeps it: the account list entry, with the details filled
 * in once they are loaded. The id is the account number.
 */
data class AccountDetails(
    val id: String,
    val accountNumber: String,
    val customerNumber: String,
    val nickname: String?,
    val address: String?,
    val amountDue: Double?,
    val dueDate: String?,
    val isDefault: Boolean,
    val isResidential: Boolean,
    val customerName: String? = null,
    val emailAddress: String? = null,
    val billDate: LocalDate? = null,
    val pastDueAmount: Double? = null,
    val isBudgetBillEnrolled: Boolean = false,
    val isAutoPayEnrolled: Boolean = false,
    val isEBillEnrolled: Boolean = false
) {
    /** The sections of the account fetched so far (GetSelectedAccountUseCase); each is null until it is loaded. */
    var details: AccountDetailsEntity? = null
    var billingDetails: AccountDetailsEntity.BillingInfo? = null
    var budgetDetails: AccountDetailsEntity? = null
    var alertDetails: AccountDetailsEntity? = null
    var payments: PaymentEntity? = null
    var outageDetails: List<OutageState>? = null

    fun isLoaded(section: AccountSection): Boolean = when (section) {
        AccountSection.Summary -> details != null
        AccountSection.Billing -> billingDetails != null
        AccountSection.Budget -> budgetDetails != null
        AccountSection.Alerts -> alertDetails != null
        AccountSection.Premise -> !details?.premises.isNullOrEmpty()
        AccountSection.Payments -> payments != null
        AccountSection.Outage -> outageDetails != null
    }

    companion object {
        fun from(entity: AccountEntity) = AccountDetails(entity.accountNumber, entity.accountNumber, entity.customerNumber,
            entity.accountNickname, entity.address, entity.amountDue, entity.dueDate, entity.isDefaultProfile, entity.isResidential)

        fun from(entity: AccountDetailsEntity) = AccountDetails(entity.accountNumber, entity.accountNumber, entity.customerNumber,
            entity.accountNickname, entity.premises.firstOrNull()?.mainAddress?.addressGeneral, entity.billingInfo.netDueAmount,
            entity.billingInfo.dueByDate?.toString(), entity.isDefaultProfile, entity.isResidential, entity.customerInfo.name,
            entity.customerInfo.emailAddress, entity.billingInfo.billDate, entity.billingInfo.pastDueAmount,
            entity.isBudgetBillEnrolled, entity.isAutoPayEnrolled, entity.isEBillEnrolled).apply {
            details = entity
            billingDetails = entity.billingInfo
        }
    }
}

/** The parts of an account's details a request asks for. */
enum class AccountSection { Summary, Billing, Budget, Alerts, Premise, Payments, Outage }
