package app.service

import androidx.fragment.app.u_2
import app.listeners.RefreshCallback
import app.power.PowerStateConsumer
import app.move.eligibility.MoveEligibilityConsumer
import app.stopservice.ConfirmationResponseListener
import app.move.eligibility.MeterSettingsListener
import app.moving.ConfirmationListener
import app.billing.flow.AccountResponseHandler
import app.billing3.Account2
import app.billing3.AccountDetails
import app.billing3.Charge
import app.billing3.UsagePeriod
import app.data.customer.DeviceConsumer
import com.draratix.mobile.service.entity.ISUMDetailsEntity
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity
import app.billing3.AppointmentRecord
import app.binding.MeterLookupCallback
import app.galberel.MultiResultListener
import app.accessibility.AccountInfoListener
import java.time.LocalDate

/**
 * Move service API interface.
 */
interface MoveServiceApi {
	/**
	 * Account, service-move and meter operations. Results are delivered through the given
	 * callbacks rather than returned.
	 */
	fun sendAccountUpdate(data: Map<*, *>, callback: AccountResponseHandler)
	/**
	 * This overload takes raw identifiers. The overload below takes an Account2.
	 */
	fun fetchAccountDetails(accountNumber: String, premiseId: String, requestInProgress: String, callback: ResponseCallback<AccountDetails>)
	fun showServiceDialog(accountNumber: String, fragment: u_2)
	fun validateAccount(account: Account2, stateConsumer: PowerStateConsumer)
    fun updateMeterSettings(accountNumber: String, premiseId: String, callback: MeterSettingsListener)
	fun getCurrentAccount(): Account2
	/**
	 * A null consumer is accepted, so callers may refresh without waiting for a result.
	 */
	fun refreshAccount(accountNumber: String, premiseId: String, consumer: RefreshCallback?)
	fun getServiceStep(): Int
	 fun fetchCharges(charge: Account2, chargeConsumer: ResponseCallback<List<Charge>>)
	 fun fetchUsagePeriods(account: Account2, callback: ResponseCallback<List<UsagePeriod>>)
	 fun registerDevice(fcmToken: String, deviceId: String, callback: DeviceConsumer)
	 fun loadAccountInfo(accountNumber: String, premiseId: String, callback: AccountInfoListener)
	 fun clearAccount(account: Account2)
	 /**
	  * Same result type as the identifier-based overload, but keyed by an Account2.
	  */
	 fun fetchAccountDetails(account: Account2, consumer: ResponseCallback<AccountDetails>)
    /**
     * Paged variant of fetchAccountDetails.
     */
    fun fetchAccountDetailsForPage(account: Account2, pageNumber: Int, consumer: ResponseCallback<AccountDetails>)
    fun checkMoveEligibility(token: ISUMDetailsEntity, eligibilityConsumer: MoveEligibilityConsumer)
    fun fetchBlackoutDates(premiseId: String, callback: ResponseCallback<List<LocalDate>>)
     fun confirmMove(type: String, data: String, token: ISUMDetailsEntity, listener: ConfirmationResponseListener)
     fun fetchAppointments(accountNumber: Account2, consumer: ResponseCallback<List<AppointmentRecord>>)

	 fun lookupMeter(tokenData: Map<*, *>, tokenCallback: MeterLookupCallback)
	fun fetchAccounts(accountNumber: ResponseCallback<List<Account2>>)
	/**
	 * All identifying values are passed as plain strings. The result arrives as an
	 * ISUMVerificationEntity.
	 */
	fun getStartStopVerification(
		premiseId: String,
		requestType: String,
		accountNumber: String,
		userId: String,
		token: String,
		source: String,
		callback: ResponseCallback<ISUMVerificationEntity>,
	)

	/**
	 * The listener is nullable, so a submission can be sent without anyone observing the outcome.
	 */
	fun submitMoveService(
		accountNumber: String,
		requestInProgress: String,
		details: MoveServiceDetailsRequestEntity,
		responseListener: ConfirmationListener?,
	)

	fun submitMultiResult(
		selectedResults: Map<*, *>,
		listener: MultiResultListener,
	)
}
