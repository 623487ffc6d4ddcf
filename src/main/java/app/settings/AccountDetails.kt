package app.settings

import com.draratix.mobile.data.network.entity.AccountDetailsEntity
import com.draratix.mobile.data.network.entity.AccountEntity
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
    companion object {
        fun from(entity: AccountEntity) = AccountDetails(entity.accountNumber, entity.accountNumber, entity.customerNumber,
            entity.accountNickname, entity.address, entity.amountDue, entity.dueDate, entity.isDefaultProfile, entity.isResidential)

        fun from(entity: AccountDetailsEntity) = AccountDetails(entity.accountNumber, entity.accountNumber, entity.customerNumber,
            entity.accountNickname, entity.premises.firstOrNull()?.mainAddress?.addressGeneral, entity.billingInfo.netDueAmount,
            entity.billingInfo.dueByDate?.toString(), entity.isDefaultProfile, entity.isResidential, entity.customerInfo.name,
            entity.customerInfo.emailAddress, entity.billingInfo.billDate, entity.billingInfo.pastDueAmount,
            entity.isBudgetBillEnrolled, entity.isAutoPayEnrolled, entity.isEBillEnrolled)
    }
}

/** The parts of an account's details a request asks for. */
enum class AccountSection { Summary, Budget, Alerts }
