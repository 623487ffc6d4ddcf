/*
 * Plain holder of the values shared across the stop-service steps: account, chosen date, location,
 * address, workdays, verification results and progress flags. Its fields are ordinary vars with no
 * change notification, so each step's observable fields copy values in and out of it themselves.
 */
package app.stopservice

import androidx.lifecycle.ViewModel
import app.billing3.Holder
import app.billing3.CustomerInfo as Address
import com.draratix.mobile.service.entity.ISUMConfirmationEntity
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import java.time.LocalDate
import java.util.Calendar

class StopServiceState : ViewModel() {
    var accountNumber: String? = null
    var selectedStopDate: LocalDate? = null
    var selectedLocation: Holder.HolderDetails? = null
    var useDifferentAddress = false
    var address: Address = Address()
    /**
     * Filled by StopServiceViewModel.updateWorkdays after leading days are dropped. It stays null
     * until a date list arrives.
     */
    var workdays: Array<Calendar?>? = null
    var verificationEntity: ISUMVerificationEntity? = null
    var confirmationEntity: ISUMConfirmationEntity? = null

    var isEligible = false
    var isSubmitting = false

    var accountChanged = false
    var verificationLoaded = false
    var verificationRequested = false
}
