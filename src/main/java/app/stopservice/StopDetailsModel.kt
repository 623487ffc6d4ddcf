/*
 * Backs the stop-details step. It reads the account and the shared activity state to decide
 * whether the form can be submitted, and builds the address text shown in the summary. The stop
 * date is seeded from the shared state and written back to it on every change. An address only
 * counts once hasCompleteAddress passes.
 */
package app.stopservice

import app.account.ObservableViewModel
import app.billing3.Account2
import app.billing3.Holder
import app.observable.field
import app.service.MoveServiceApi
import app.service.StringResolver
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R
import java.time.LocalDate

class StopDetailsModel(
    val activityViewModel: StopServiceState
): ObservableViewModel() {
    val accountService: MoveServiceApi = DraratixMobileApplication.serviceFactory.moveServiceApi
    val verificationService: StringResolver = DraratixMobileApplication.serviceFactory.stringResolver

    var isLoading : Boolean by field(null, false, 480)

    /**
     * The callback copies each new date into the shared state, so other models reading
     * selectedStopDate there see the same value.
     */
    var selectedStopDate : LocalDate? by field({
        activityViewModel.selectedStopDate = it
    }, activityViewModel.selectedStopDate, 760)

    var agreeSupplier : Boolean by field(null, false, 48)

    /**
     * Returns null when there is no account, no holder list, or when Account2.currentIndex falls
     * outside the list, because getOrNull is used.
     */
    fun getSelectedAccount(): Holder? {
        return accountService.getAccount()?.utility?.holders?.getOrNull(if(accountService.getAccount() != null) Account2.currentIndex else 0)
    }

    /**
     * A stop date is always required. A complete address is also required when a different address
     * was chosen. For supplier accounts, agreeSupplier must be true as well. Example: a date is
     * set and the same address is used, but supplier is true and agreeSupplier is false, so the
     * result is false.
     */
    fun isFormValid() : Boolean {
        val isAllSelected = run {
            val isSelectedStopDate = selectedStopDate != null
            val isAddress = if(activityViewModel.useDifferentAddress && !hasCompleteAddress()) false else isSelectedStopDate
            if(accountService.getAccount()?.utility?.supplier == true) {
                if(!agreeSupplier) {
                    return@run false
                }
            }
            return@run isAddress
        }
        return  isAllSelected
    }

    /**
     * For a complete different address, the result is the street, a newline, then city, type name,
     * comma and zip. For example, "5 Elm\nLyon A, 1234". In every other case it is the
     * same-address header string.
     */
    fun getAddressSummary() : String {
        return (
                    if(activityViewModel.useDifferentAddress && hasCompleteAddress())  {
                        "${activityViewModel.address.street}\n${activityViewModel.address.city} ${activityViewModel.address.type?.name}, ${activityViewModel.address.zip}"
                    } else {
                        verificationService.formatString(R.string.same_address_header)
                    })

    }

    /**
     * The street and zip must be non-empty, and the city and type must be non-null.
     */
    fun hasCompleteAddress() : Boolean {
        return  (activityViewModel.address.street.length > 0 && activityViewModel.address.city != null && activityViewModel.address.type != null && activityViewModel.address.zip.length > 0)
    }

}
