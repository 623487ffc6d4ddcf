/*
 * Declares account, service-move, meter and appointment calls as abstract members. Many more
 * members read or set the selected account, or forward their arguments by position to one abstract
 * call. With no account selected, the readers return null, and getBillingSummary passes null to
 * BillingSummary.of. getCurrentSite throws a NullPointerException through its non-null assertion
 * in that case. observe calls back only when the selected account and its utility are both
 * non-null, and otherwise never calls it. fetchPreferences ignores its details argument and routes
 * through ReportApiFactory to saveLanguage, with the account id, or an empty id when the account
 * is null.
 */
package app.service

import app.listeners.RefreshCallback
import app.stopservice.ConfirmationResponseListener
import app.moving.ConfirmationListener
import app.billing3.Account2
import app.billing3.AccountDetails
import app.billing3.Charge
import app.billing3.UsagePeriod
import com.draratix.mobile.service.entity.ISUMDetailsEntity
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity
import app.billing3.AppointmentRecord
import app.binding.MeterLookupCallback
import app.galberel.MultiResultListener
import java.time.LocalDate

/**
 * Account, service-move and meter operations (implemented by app.network.api.AccountService). Results are
 * delivered through the given callbacks on the main thread. The second group names the same calls as
 * the screens call them.
 */
interface MoveServiceApi {
    fun requestMoveService(phoneNumber: String?, premiseNumber: String?, details: MoveServiceDetailsRequestEntity?, listener: ConfirmationListener?)
    fun verifyIsumAddress(customerNumber: String, zipCode: String?, premiseId: String?, address: String?, city: String?, state: String?, callback: ResponseCallback<ISUMVerificationEntity>)
    fun updateIsumDetails(premiseNumber: String?, premiseId: String?, isumDetails: ISUMDetailsEntity?, listener: ConfirmationResponseListener?)
    fun fetchWorkdays(addressMrId: String?, callback: ResponseCallback<List<LocalDate>>)
    fun fetchUnauthAccountDetails(phoneNumber: String, accountNumber: String?, ssn: String, callback: ResponseCallback<AccountDetails>)
    fun fetchZipCodeDetails(zipCode: String, callback: ResponseCallback<*>?)
    fun fetchInvoiceDetails(accountId: String?, ssoId: String?, callback: ResponseCallback<*>?)
    fun fetchAccountInfo(account: Account2, listener: ResponseCallback<*>?)
    /**
     * The selected account is read fresh on each call, so every alias below sees the latest
     * setSelectedAccount.
     */
    fun getSelectedAccount(): Account2?
    fun getConfig(): ClientConfig = ClientConfig.DEFAULT
    /**
     * Read through the getServiceStep alias as a step number.
     */
    fun getSelectedIndex(): Int
    fun setSelectedAccount(account: Account2?)
    fun submitProfile(params: Map<String, Any?>, listener: MultiResultListener?)
    fun submitServiceDetails(params: Map<String, Any?>, listener: ResponseCallback<*>?)
    fun fetchAppointments(account: Account2, callback: ResponseCallback<List<AppointmentRecord>>)
    fun fetchAccountDetails(account: Account2?, listener: ResponseCallback<AccountDetails>)
    fun fetchAccountNotices(accountId: String, ssoId: String?, callback: ResponseCallback<*>?)
    fun fetchSerEvents(account: Account2, callback: ResponseCallback<List<UsagePeriod>>)
    fun submitRequest(params: Map<String, Any?>, listener: MeterLookupCallback?)
    fun submitIsumDetails(isumDetails: ISUMDetailsEntity?, listener: ResponseCallback<*>?)
    fun updateAccountNickname(accountNumber: String, nickname: String?, callback: RefreshCallback?)
    fun updateReleaseInfo(accountId: String, releaseInfo: String?, listener: ResponseCallback<*>?)
    fun fetchAccounts(callback: ResponseCallback<List<Account2>>)
    fun fetchPaymentItems(account: Account2, callback: ResponseCallback<List<Charge>>)
    /**
     * details is an Int, passed on unchanged by fetchAccountDetailsForPage as a page number and by
     * request.
     */
    fun loadAccountDetails(account: Account2?, details: Int, listener: ResponseCallback<AccountDetails>)

    fun getCurrentAccount(): Account2? = getSelectedAccount()
    /**
     * Passes the selected account straight through, null included.
     */
    fun getBillingSummary(): model.BillingSummary = model.BillingSummary.of(getSelectedAccount())
    fun getAccount(): Account2? = getSelectedAccount()
    fun getSelected(): Account2? = getSelectedAccount()
    fun getServiceStep(): Int = getSelectedIndex()
    /**
     * The argument is forwarded unchanged, so this clears the selection only when the caller
     * passes null.
     */
    fun clearAccount(account: Account2?) = setSelectedAccount(account)
    /**
     * accountNumber is sent as phoneNumber and requestInProgress as premiseNumber.
     */
    fun submitMoveService(accountNumber: String?, requestInProgress: String?, details: MoveServiceDetailsRequestEntity?, responseListener: ConfirmationListener?) =
        requestMoveService(accountNumber, requestInProgress, details, responseListener)
    fun confirmMove(type: String?, data: String?, token: ISUMDetailsEntity?, listener: ConfirmationResponseListener?) = updateIsumDetails(type, data, token, listener)
    fun fetchBlackoutDates(premiseId: String?, callback: ResponseCallback<List<LocalDate>>) = fetchWorkdays(premiseId, callback)
    fun validateAccount(account: Account2, stateConsumer: ResponseCallback<*>?) = fetchAccountInfo(account, stateConsumer)
    /**
     * refresh is ignored; both overloads end in fetchAccountInfo.
     */
    fun validateAccount(account: Account2, refresh: Boolean, stateConsumer: ResponseCallback<*>?) = validateAccount(account, stateConsumer)
    fun setDefaultAccount(account: Account2, stateConsumer: ResponseCallback<*>?) = fetchAccountInfo(account, stateConsumer)
    fun f(): Account2? = getSelectedAccount()
    /**
     * Null both when no account is selected and when the account has no number.
     */
    fun getAccountNumber(): String? = getSelectedAccount()?.getAccountNumber()
    fun subscribe(observer: ResponseCallback<List<Account2>>) = fetchAccounts(observer)
    fun submitMultiResult(selectedResults: Map<String, Any?>, listener: MultiResultListener?) = submitProfile(selectedResults, listener)
    fun sendAccountUpdate(data: Map<String, Any?>, callback: ResponseCallback<*>?) = submitServiceDetails(data, callback)
    fun fetchUsagePeriods(account: Account2, callback: ResponseCallback<List<UsagePeriod>>) = fetchSerEvents(account, callback)
    fun lookupMeter(tokenData: Map<String, Any?>, tokenCallback: MeterLookupCallback?) = submitRequest(tokenData, tokenCallback)
    fun checkMoveEligibility(token: ISUMDetailsEntity?, eligibilityConsumer: ResponseCallback<*>?) = submitIsumDetails(token, eligibilityConsumer)
    /**
     * premiseId is passed on as nickname, so this changes the account's nickname.
     */
    fun refreshAccount(accountNumber: String, premiseId: String?, consumer: RefreshCallback?) = updateAccountNickname(accountNumber, premiseId, consumer)
    /**
     * fcmToken is sent as accountId and deviceId as releaseInfo.
     */
    fun registerDevice(fcmToken: String, deviceId: String?, callback: ResponseCallback<*>?) = updateReleaseInfo(fcmToken, deviceId, callback)
    fun fetchCharges(charge: Account2, chargeConsumer: ResponseCallback<List<Charge>>) = fetchPaymentItems(charge, chargeConsumer)
    fun fetchAccountDetailsForPage(account: Account2?, pageNumber: Int, consumer: ResponseCallback<AccountDetails>) = loadAccountDetails(account, pageNumber, consumer)
    /**
     * accountNumber is sent as phoneNumber, premiseId as accountNumber and requestInProgress as
     * ssn. The Int-free String signature tells it apart from the Account2 overload.
     */
    fun fetchAccountDetails(accountNumber: String, premiseId: String?, requestInProgress: String, callback: ResponseCallback<AccountDetails>) =
        fetchUnauthAccountDetails(accountNumber, premiseId, requestInProgress, callback)
    fun showServiceDialog(accountNumber: String, fragment: ResponseCallback<*>?) = fetchZipCodeDetails(accountNumber, fragment)
    fun loadAccountInfo(accountNumber: String?, premiseId: String?, callback: ResponseCallback<*>?) = fetchInvoiceDetails(accountNumber, premiseId, callback)
    fun updateMeterSettings(accountNumber: String, premiseId: String?, callback: ResponseCallback<*>?) = fetchAccountNotices(accountNumber, premiseId, callback)
    /**
     * The six strings map in order to customerNumber, zipCode, premiseId, address, city and state.
     */
    fun getStartStopVerification(premiseId: String, requestType: String?, accountNumber: String?, userId: String?, token: String?, source: String?, callback: ResponseCallback<ISUMVerificationEntity>) =
        verifyIsumAddress(premiseId, requestType, accountNumber, userId, token, source, callback)
    fun register(callback: ResponseCallback<List<Account2>>) = fetchAccounts(callback)
    fun selectedAccount(): Account2? = getSelectedAccount()
    /**
     * Same call as refreshAccount, here with the nickname argument named correctly.
     */
    fun updateNickname(accountNumber: String, nickname: String?, callback: RefreshCallback?) = updateAccountNickname(accountNumber, nickname, callback)
    fun currentAccount(): Account2? = getSelectedAccount()
    fun setCurrentAccount(account: Account2?) = setSelectedAccount(account)
    /** The selected account as the site the home profile belongs to (uuid: its account number). */
    fun submitReleaseOfInformation(accountNumber: String, releaseInfo: String?, listener: ResponseCallback<*>?) = updateReleaseInfo(accountNumber, releaseInfo, listener)
    /**
     * getSession and getCurrentState are further readers of the selected account.
     */
    fun getSession(): Account2? = getSelectedAccount()
    fun getCurrentState(): Account2? = getSelectedAccount()
    /** Delivers the current account's details already held, if any. */
    fun observe(callback: ResponseCallback<*>) { getSelectedAccount()?.utility?.let { callback.onResult(ApiResponse(it, null)) } }
    /**
     * The cast is unchecked, so any ResponseCallback passes at runtime. onResult takes an
     * ApiResponse for every T.
     */
    @Suppress("UNCHECKED_CAST")
    fun request(account: Account2?, details: Int, callback: ResponseCallback<*>) = loadAccountDetails(account, details, callback as ResponseCallback<AccountDetails>)
    /** The account's alert preferences (a List of app.billing3.Meter), read through the report API. */
    fun fetchPreferences(account: Account2?, details: Int, callback: ResponseCallback<*>) = ReportApiFactory.create().saveLanguage(account?.getId() ?: "", callback)
    /**
     * Uses the account number as the Site id and keeps the whole account with it.
     */
    fun getCurrentSite(): Site = getSelectedAccount()!!.let { Site(it.accountNumber, it) }
}
