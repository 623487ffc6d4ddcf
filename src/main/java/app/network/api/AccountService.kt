/*
 * Implements the move-service API by turning each call into a request on NetworkManager.walletApi,
 * usually against the current environment's URL, and by mapping the returned entities into the
 * app's billing models. Most methods enqueue the call and then either hand the result to a
 * dedicated callback class or convert the entity inline. The inline conversions pass the model, or
 * null, and any ServiceError to ServiceHelper.postResult, along with a Handler bound to the main
 * looper. Account state lives in the companion object and is shared by every instance: a cached
 * account list, a stale flag that decides whether fetchAccounts goes to the network, and the
 * selected index. loadAccountDetails reads that cache and loads the account list first when it is
 * empty.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.service.AnyCallback
import app.base.Environments
import app.billing3.Account2
import app.billing3.AccountDetails
import app.billing3.AppointmentRecord
import app.billing3.BillingBalance
import app.billing3.Charge
import app.billing3.Holder
import app.billing3.PostalAddress
import app.billing3.UsagePeriod
import app.billing3.UsageReport
import app.binding.AccessibilityUtils
import app.service.AnyCallback as ServiceDetailsListener
import app.service.AnyCallback as DeviceConsumer
import app.service.AnyCallback as MoveEligibilityConsumer
import app.service.AnyCallback as InvoiceDetailsCallback
import app.listeners.RefreshCallback
import app.binding.MeterLookupCallback
import app.moving.ConfirmationListener
import app.galberel.MultiResultListener
import app.service.AnyCallback as PowerStateConsumer
import app.mapper.AccountMapper
import app.service.MoveServiceApi
import app.service.ResponseCallback
import app.service.AnyCallback as SsoUserCallback
import app.stopservice.ConfirmationResponseListener
import analytics.Analytics
import app.util.CalendarFactory
import app.util.DateFormats.opcoZone
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.ServiceError
import com.draratix.mobile.service.entity.AccountDetailsEntity
import com.draratix.mobile.service.entity.AppointmentEntity
import com.draratix.mobile.service.entity.ISUMDetailsEntity
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity
import com.draratix.mobile.service.entity.PaymentEntity
import com.draratix.mobile.service.entity.ProgramEntity
import com.draratix.mobile.service.entity.UnauthAccountDetailResponseEntity
import com.draratix.mobile.service.entity.WorkdaysEntity
import com.draratix.mobile.service.network.DraratixResponse
import app.service.ApiResponse
import java.time.LocalDate
import java.util.Calendar
import java.util.Locale

/**
 * Holds no instance fields, so any number of instances share the companion state. Several
 * callbacks receive this so they can reach the same service.
 */
class AccountService : MoveServiceApi {
    override fun requestMoveService(
        phoneNumber: String?,
        premiseNumber: String?,
        details: MoveServiceDetailsRequestEntity?,
        listener: ConfirmationListener?
    ) {
        // The details argument is forced non-null, so a null details throws before any request is
        // built. The phone and premise numbers are not sent, and the listener is wrapped in
        // MoveServiceConfirmationCallback.
        NetworkManager.walletApi.submitMoveService(Environments.current.url, details!!)
            .enqueue(MoveServiceConfirmationCallback(listener))
    }

    override fun verifyIsumAddress(
        customerNumber: String,
        zipCode: String?,
        premiseId: String?,
        address: String?,
        city: String?,
        state: String?,
        callback: ResponseCallback<ISUMVerificationEntity>
    ) {
        // All five address parts may be null and are copied as given into the stop-service
        // address.
        val streetAddress = ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress(
            streetName = address,
            city = city,
            state = state,
            zipCode = zipCode,
            premiseID = premiseId
        )
        val startStopDetails = ISUMDetailsEntity.StartStopMoveDetails(
            accountNumber = zipCode, // both callers pass the account number second
            customerID = customerNumber,
            stopServiceAddress = streetAddress
        )
        val details = ISUMDetailsEntity(startStopDetails)
        // The verification entity is taken from response.data. When the response is null, the
        // callback gets a null entity together with the error.
        NetworkManager.walletApi.verifyServiceStop(Environments.current.url, details)
            .enqueue { response: DraratixResponse<ISUMVerificationEntity>?, error: ServiceError? ->
                val verification: ISUMVerificationEntity? = response?.data
                ServiceHelper.postResult(
                    callback,
                    ApiResponse(verification, error),
                    Handler(Looper.getMainLooper())
                )
            }
    }

    override fun updateIsumDetails(
        premiseNumber: String?,
        premiseId: String?,
        isumDetails: ISUMDetailsEntity?,
        listener: ConfirmationResponseListener?
    ) {
        // Only the ISUM entity is sent. The premise number and premise id parameters are not used
        // in the request.
        NetworkManager.walletApi.stopService(Environments.current.url, isumDetails)
            .enqueue(ISUMConfirmationCallback(listener))
    }

    override fun fetchWorkdays(
        addressMrId: String?,
        callback: ResponseCallback<List<LocalDate>>
    ) {
        // isStart is fixed to false, so this always asks for workdays on the stop side.
        val params = mapOf(
            "isStart" to false,
            "AddressMrID" to addressMrId
        )
        // The cast is unchecked, so a null addressMrId stays in the map as a null value rather
        // than being removed.
        NetworkManager.walletApi.getWorkdays(Environments.current.url, params as Map<String, Any>)
            .enqueue { response: DraratixResponse<WorkdaysEntity>?, error: ServiceError? ->
                val data: WorkdaysEntity? = response?.data
                // Stays null when the response carries no data, so the callback sees a null list
                // and not an empty one. An empty results array gives an empty list.
                var workdays: List<LocalDate>? = null
                if (data != null) {
                    // Keeps only each result's date, in the order the server returned them.
                    workdays = data.results.map { day -> day.date }
                }
                ServiceHelper.postResult(
                    callback,
                    ApiResponse(workdays, error),
                    Handler(Looper.getMainLooper())
                )
            }
    }

    override fun fetchUnauthAccountDetails(
        phoneNumber: String,
        accountNumber: String?,
        ssn: String,
        callback: ResponseCallback<AccountDetails>
    ) {
        // Identifies the customer by phone, account number and the ssn value, with no session
        // needed. accountNumber may be null and is not dropped by the cast below.
        val params = mapOf(
            "phone" to phoneNumber,
            "AccountNumber" to accountNumber,
            "identifier" to ssn
        )
        NetworkManager.walletApi.getUnauthAccountDetails(Environments.current.url, params as Map<String, Any>)
            .enqueue { response: DraratixResponse<UnauthAccountDetailResponseEntity>?, error: ServiceError? ->
                val entity: UnauthAccountDetailResponseEntity? = response?.data
                var details: AccountDetails? = null
                if (entity != null) {
                    // Nullable flags from the entity default to false, so a missing field reads as
                    // not enrolled or not eligible, not as unknown.
                    details = AccountDetails()
                    details.status = entity.status
                    details.cutOutNonPay = entity.isCutOutNonPay ?: false
                    details.cutOutIssued = entity.isCutOutIssued ?: false
                    details.cashOnly = entity.isCashOnly ?: false
                    details.budgetBillEligible = entity.isBudgetBillEligible ?: false
                    details.budgetBill = entity.isBudgetBill ?: false
                    details.eBillEligible = entity.isEBillEligible ?: false
                    details.eBillEnrollment = entity.isEBillEnrollment ?: false
                    details.autoPayEligible = entity.isAutoPayEligible ?: false
                    details.autoPay = entity.isAutoPay ?: false
                    details.bgEasy = entity.isBGEasy ?: false
                    // The result is true when any one of the three supplier flags is set, for
                    // example isSupplier false and hasGasSupplier true gives true.
                    details.hasThirdPartySupplier =
                        entity.isSupplier || entity.hasElectricSupplier || entity.hasGasSupplier
                    details.residential = entity.isResidential ?: false
                    details.finaled = entity.isFinaled ?: false
                    details.serviceType = entity.serviceType
                    // The same premise number goes both on the details and on the single Holder
                    // built below.
                    val premiseNumber = entity.premiseNumber
                    details.premiseNumber = premiseNumber
                    val customer = entity.customerInfo
                    val postalAddress = PostalAddress()
                    postalAddress.street1 = customer?.number ?: ""
                    postalAddress.street2 = customer?.firstName ?: ""
                    postalAddress.city = customer?.lastName ?: ""
                    postalAddress.state = customer?.emailAddress ?: ""
                    postalAddress.zip = customer?.customerType ?: ""
                    postalAddress.country = customer?.phoneInfo?.primaryPhoneNumber ?: ""
                    details.postalAddress = postalAddress
                    // The unauthenticated response describes one premise, so exactly one Holder is
                    // built. Its address list holds only addressLine, which may be null.
                    val holder = Holder()
                    holder.premiseNumber = premiseNumber
                    val premise = Holder.Premise()
                    val address = entity.addressLine
                    premise.address = address
                    premise.addressLines = listOf(address)
                    val location = Holder.Premise.Location()
                    location.zip = entity.zipCode
                    location.city = entity.city
                    location.state = entity.state
                    premise.location = location
                    holder.premise = premise
                    details.holders = listOf(holder)
                }
                // details is null whenever response.data is null, even when no error was reported.
                ServiceHelper.postResult(
                    callback,
                    ApiResponse(details, error),
                    Handler(Looper.getMainLooper())
                )
            }
    }

    override fun fetchZipCodeDetails(zipCode: String, callback: AnyCallback?) {
        // Goes to validateZip without the environment URL, unlike most calls here. The result
        // handling belongs to ZipResultCallback.
        NetworkManager.walletApi.validateZip(zipCode).enqueue(ZipResultCallback(callback))
    }

    override fun fetchInvoiceDetails(accountId: String?, ssoId: String?, callback: InvoiceDetailsCallback?) {
        // A null account or SSO id is sent as an empty string instead of skipping the call.
        NetworkManager.walletApi.getFfsSsoData(accountId ?: "", ssoId ?: "")
            .enqueue(SsoResultPoster(callback))
    }

    override fun fetchAccountInfo(account: Account2, listener: PowerStateConsumer?) {
        // Sets the default account on the server by account number. The response is handled by
        // PowerStateCallback, which is given this service.
        NetworkManager.walletApi.setDefaultAccount(account.accountNumber)
            .enqueue(PowerStateCallback(this, 0, listener))
    }

    /**
     * Synchronized on the instance, but the list it reads is static. Callers using different
     * instances therefore do not exclude each other.
     */
    @Synchronized
    override fun getSelectedAccount(): Account2? {
        val list = accounts
        if (list != null) {
            for (acct in list) {
                // Compares each cached account with the number stored in the session manager. The
                // first match wins, and it returns null when the cache is empty or nothing
                // matches.
                if (acct.accountNumber ==
                    DraratixMobileApplication.Services.sessionManager.getSelectedAccountNumber()
                ) {
                    return acct
                }
            }
        }
        return null
    }

    @Synchronized
    override fun getSelectedIndex(): Int {
        // Returns the index last stored by setSelectedAccount, or 0 when nothing was selected.
        return selectedIndex
    }

    @Synchronized
    override fun setSelectedAccount(account: Account2?) {
        // The session manager stores the number even when it matches no cached account. A null
        // account stores null.
        DraratixMobileApplication.Services.sessionManager
            .setSelectedAccountNumber(account?.accountNumber)
        // indexOfFirst gives -1 when no account matches and the elvis gives 0 when the cache is
        // null. Both cases end as index 0, so with three cached accounts and an unknown number the
        // index becomes 0, not -1.
        val index: Int = accounts?.indexOfFirst { it.accountNumber == account?.accountNumber } ?: 0
        selectedIndex = Math.max(index, 0)
    }

    override fun submitProfile(params: Map<String, Any?>, listener: MultiResultListener?) {
        // The params map becomes the query for the address-streets lookup, and null values survive
        // the unchecked cast. The result is handled by ServiceListCallback.
        NetworkManager.walletApi.getAddressStreets(Environments.current.url, params as Map<String, Any>)
            .enqueue(ServiceListCallback(listener))
    }

    override fun submitServiceDetails(params: Map<String, Any?>, listener: ServiceDetailsListener?) {
        // Posts response.data as it is, with no mapping, so the listener receives the raw entity
        // or null.
        NetworkManager.walletApi.getAddressUnits(Environments.current.url, params as Map<String, Any>)
            .enqueue { response, error -> ServiceHelper.postResult(listener, ApiResponse(response?.data, error), Handler(Looper.getMainLooper())) }
    }

    override fun fetchAppointments(account: Account2, callback: ResponseCallback<List<AppointmentRecord>>) {
        // A null premise number is sent as an empty string.
        NetworkManager.walletApi
            .getAppointments(account.accountNumber, account.premiseNumber ?: "")
            .enqueue { response: DraratixResponse<List<AppointmentEntity>>?, error: ServiceError? ->
                val data: List<AppointmentEntity?>? = response?.data
                // Stays null when the response has no data, while an empty array gives an empty
                // list. Null entries in the array are skipped.
                var records: ArrayList<AppointmentRecord>? = null
                if (data != null) {
                    records = ArrayList()
                    for (entity in data) {
                        var record: AppointmentRecord? = null
                        if (entity != null) {
                            record = AppointmentRecord()
                            record.id = entity.id
                            val startDate = entity.startDate
                            record.startDate = startDate
                            record.stopDate = entity.stopDate
                            record.createDate = entity.createDate
                            // The time slot is left unset when the start date is null. The day of
                            // week comes from the factory calendar set to the start date.
                            if (startDate != null) {
                                val calendar = CalendarFactory.getCalendar()
                                calendar.time = startDate
                                val day: Int = calendar.get(Calendar.DAY_OF_WEEK)
                                val slot = entity.timeSlot
                                // The match is case-sensitive. For example, "PM" on a Saturday
                                // gives EYY_ITS_SATURDAY_NIGHT, "PM" on a Friday gives PM, and
                                // "pm" or any other value gives ANYTIME.
                                if ("AM" == slot) {
                                    record.timeSlot = AppointmentRecord.TimeSlot.AM
                                } else if ("PM" == slot) {
                                    record.timeSlot =
                                        if (day == Calendar.SATURDAY) AppointmentRecord.TimeSlot.EYY_ITS_SATURDAY_NIGHT
                                        else AppointmentRecord.TimeSlot.PM
                                } else {
                                    record.timeSlot = AppointmentRecord.TimeSlot.ANYTIME
                                }
                            }
                            // The status is lowercased in Locale.ROOT so the match does not depend
                            // on the device language. "En Route" and "on our way" both give 136,
                            // and any unlisted status gives 0.
                            val status: String = entity.status.lowercase(Locale.ROOT)
                            var recordStatus: Int = 0
                            when (status) {
                                "on our way", "en route" -> recordStatus = 136
                                "in progress" -> recordStatus = 206
                                "confirmed" -> recordStatus = 67
                                "complete" -> recordStatus = 270
                                else -> recordStatus = 0
                            }
                            record.status = recordStatus
                        }
                        if (record != null) {
                            records.add(record)
                        }
                    }
                }
                ServiceHelper.postResult(
                    callback,
                    ApiResponse(records, error),
                    Handler(Looper.getMainLooper())
                )
            }
    }

    override fun fetchAccountDetails(account: Account2?, listener: ResponseCallback<AccountDetails>) {
        // Requests the details with only the lowest bit of the flags set, which turns on only the
        // first optional section in loadAccountDetails.
        loadAccountDetails(account, 1, listener)
    }

    override fun fetchAccountNotices(accountId: String, ssoId: String?, callback: SsoUserCallback?) {
        // A null SSO id is sent as an empty string. The result goes through SsoUserPoster.
        NetworkManager.walletApi.getIntellisourceSso(accountId, ssoId ?: "")
            .enqueue(SsoUserPoster(callback))
    }

    override fun fetchSerEvents(account: Account2, callback: ResponseCallback<List<UsagePeriod>>) {
        NetworkManager.walletApi.getPrograms(account.accountNumber)
            .enqueue { response: DraratixResponse<ProgramEntity>?, error: ServiceError? ->
                val data: ProgramEntity? = response?.data
                // Both a missing response and missing SER info lead to an empty list being posted,
                // not null.
                val controls = if (data != null) data.serInfo.eventResults else null
                var events: ArrayList<UsagePeriod>? = null
                if (controls != null) {
                    events = ArrayList()
                    for (control in controls) {
                        var period: UsagePeriod? = null
                        // Null entries from the server are skipped, so the result can be shorter
                        // than the server array.
                        if (control != null) {
                            period = UsagePeriod()
                            period.start = control.eventStart
                            period.end = control.eventEnd
                            period.kwh = control.baselineKWH
                            period.peak = control.actualKWH
                            period.offPeak = control.savingDollar
                            period.cost = control.savingKWH
                        }
                        if (period != null) {
                            events.add(period)
                        }
                    }
                }
                // The list is sorted with ValueComparator before posting. The callback never
                // receives null, only an empty list when there is nothing to show.
                val sorted: List<UsagePeriod>? = events?.sortedWith(ValueComparator<UsagePeriod>())
                ServiceHelper.postResult(
                    callback,
                    ApiResponse(sorted ?: emptyList<UsagePeriod>(), error),
                    Handler(Looper.getMainLooper())
                )
            }
    }

    override fun submitRequest(params: Map<String, Any?>, listener: MeterLookupCallback?) {
        // The params map becomes the query for the address lookup. Results are handled by
        // ListResultCallback2.
        NetworkManager.walletApi.lookupAddress(Environments.current.url, params as Map<String, Any>)
            .enqueue(ListResultCallback2(listener))
    }

    override fun submitIsumDetails(isumDetails: ISUMDetailsEntity?, listener: MoveEligibilityConsumer?) {
        // The entity is forced non-null, so a null argument throws before the call is enqueued.
        // Each response builds a new MoveServiceEligibilityCallback and invokes it at once.
        NetworkManager.walletApi.checkMoveEligibility(Environments.current.url, isumDetails!!)
            .enqueue { response, error -> MoveServiceEligibilityCallback(0, listener as Any).invoke(response, error) }
    }

    override fun updateAccountNickname(accountNumber: String, nickname: String?, callback: RefreshCallback?) {
        // A null nickname is sent as an empty string. SessionValidationCallback receives this
        // service with the callback.
        val params = mapOf(
            "accountNumber" to accountNumber,
            "accountNickname" to (nickname ?: "")
        )
        NetworkManager.walletApi.updateAccountNickname(params)
            .enqueue(SessionValidationCallback(this, callback))
    }

    override fun updateReleaseInfo(accountId: String, releaseInfo: String?, listener: DeviceConsumer?) {
        // A null value is sent as an empty string under the single release_info_value key.
        val params = mapOf("release_info_value" to (releaseInfo ?: ""))
        NetworkManager.walletApi.releasePreferences(accountId, params)
            .enqueue(DeviceBooleanCallback(listener))
    }

    override fun fetchAccounts(callback: ResponseCallback<List<Account2>>) {
        // While the cache is fresh, the cached list is posted without a request. That list can
        // still be null if it was never loaded, so callers must handle a null list with no error.
        if (!accountsStale) {
            ServiceHelper.postResult(
                callback,
                ApiResponse(accounts, null),
                Handler(Looper.getMainLooper())
            )
        } else {
            // When the cache is stale, AccountsLoadCallback receives this service along with the
            // caller's callback to handle the fetched list.
            NetworkManager.walletApi.getAccounts().enqueue(AccountsLoadCallback(this, callback))
        }
    }

    override fun fetchPaymentItems(account: Account2, callback: ResponseCallback<List<Charge>>) {
        NetworkManager.walletApi.getPayments(account.accountNumber)
            .enqueue { response: DraratixResponse<PaymentEntity>?, error: ServiceError? ->
                val payments = response?.data?.billingInfo?.payments
                // Stays null only when the billing info has no payments. The callback then gets an
                // empty list, and null payment entries are skipped.
                var charges: ArrayList<Charge>? = null
                if (payments != null) {
                    charges = ArrayList()
                    for (payment in payments) {
                        var charge: Charge? = null
                        if (payment != null) {
                            charge = Charge()
                            charge.amount = payment.paymentAmount
                            // The payment date is converted in opcoZone, the same zone used for
                            // the billing dates in loadAccountDetails.
                            charge.date = AccessibilityUtils.toDate(payment.paymentDate, opcoZone)
                            charge.label = payment.status
                        }
                        if (charge != null) {
                            charges.add(charge)
                        }
                    }
                }
                ServiceHelper.postResult(
                    callback,
                    ApiResponse(charges ?: emptyList<Charge>(), error),
                    Handler(Looper.getMainLooper())
                )
            }
    }

    /**
     * The details bits choose which optional sections the server returns. Callers combine 1, 0x10
     * and 0x20, and other bits have no effect.
     */
    override fun loadAccountDetails(
        account: Account2?,
        details: Int,
        listener: ResponseCallback<AccountDetails>
    ) {
        // An empty cache forces a reload: the stale flag is set first so fetchAccounts goes to the
        // network instead of posting the null cache. The original account, flags and listener go
        // along in ServiceResultCallback.
        if (accounts == null) {
            accountsStale = true
            fetchAccounts(ServiceResultCallback(this, account, details, listener))
        } else {
            // bits of details pick the optional sections of the request
            NetworkManager.walletApi.getAccountDetails(
                account?.accountNumber ?: "0",
                false,
                (details and 1) == 1,
                true,
                false,
                (details and 0x20) == 32,
                (details and 0x10) == 16,
                true
            ).enqueue { response: DraratixResponse<AccountDetailsEntity>?, error: ServiceError? ->
                if (response != null && response.isSuccess) {
                    // Only a non-null, successful response reaches this branch. Here the result is
                    // posted with a null error even if one was passed in.
                    val data: AccountDetailsEntity? = response.data
                    var result: AccountDetails? = null
                    if (data != null) {
                        result = AccountDetails()
                        result.accountNumber = data.accountNumber
                        result.status = data.status
                        result.releaseOfInformation = data.releaseOfInformation
                        result.amiAccount = data.isAMIAccount
                        // rcdCapable is the only flag in this mapping given a false default. The
                        // other flags are copied as they arrive.
                        result.rcdCapable = data.isRCDCapable ?: false
                        result.cutOutNonPay = data.isCutOutNonPay
                        result.cutOutIssued = data.isCutOutIssued
                        result.cashOnly = data.isCashOnly
                        result.lowIncome = data.isLowIncome
                        result.budgetBillEligible = data.isBudgetBillEligible
                        result.budgetBill = data.isBudgetBillEnrolled
                        result.ohepEligible = data.isOHEPEligible
                        result.eBillEligible = data.isEBillEligible
                        result.eBillEnrollment = data.isEBillEnrolled
                        result.autoPayEligible = data.isAutoPayEligible
                        result.autoPay = data.isAutoPayEnrolled
                        result.bgEasy = data.isBGEasyEnrolled
                        result.modeledForOpower = data.isModeledForOpower
                        result.energyWiseRewardsEnrolled = data.isEnergyWiseEnrolled
                        result.pippEnrolled = data.isPippEnrolled
                        result.pescEligible = data.isPESCEligible
                        result.peakEnergySavingsCreditEnrolled = data.isPESCEnrolled
                        result.dpaEnrolled = data.isDpaEnrolled
                        result.dueDateExtensionEligible = data.isDueDateExtensionEligible
                        result.dpaReinstateEligible = data.isDpaReinstateEligible
                        result.dpaEligible = data.isDpaEligible
                        result.supplier = data.isSupplier
                        result.singleBillOption = data.isSingleBillOption
                        result.dualBillOption = data.isDualBillOption
                        result.activeSeverance = data.isActiveSeverance
                        result.residential = data.isResidential
                        result.smallCommercialCustomer = data.isSmallCommercialCustomer
                        result.largeCommercialCustomer = data.isLargeCommercialCustomer
                        result.finaled = data.isFinaled
                        result.galbeRel = data.galbeRel
                        result.serviceType = data.serviceType
                        result.premiseNumber = data.premiseNumber
                        result.ptsAccount = data.isPTSAccount
                        result.hourlyPricing = data.isHourlyPricing
                        // The prepaid status is compared case-sensitively. For example, "ACTIVE"
                        // gives 0 and "PENDING" gives 1, while null, lowercase or unknown text
                        // gives 2.
                        result.accountStatus = when (data.prepaidStatus) {
                            "INVITED" -> 5
                            "CANCELLED" -> 3
                            "EXPIRED" -> 4
                            "PENDING" -> 1
                            "ACTIVE" -> 0
                            else -> 2
                        }
                        result.electricChoiceId = data.electricChoiceId
                        result.gasChoiceId = data.gasChoiceId
                        result.huaEligible = data.isHUAEligible
                        result.ptsEligible = data.isPTSEligible
                        result.pilotEligible = data.isPTREligible
                        result.hasThirdPartySupplier = data.isThirdPartySupplier
                        val customer = data.customerInfo
                        val postalAddress = PostalAddress()
                        postalAddress.street1 = customer.number
                        postalAddress.street2 = customer.firstName
                        postalAddress.city = customer.lastName
                        postalAddress.state = customer.emailAddress
                        postalAddress.zip = customer.customerType
                        postalAddress.country = customer.phoneInfo.primaryPhoneNumber
                        result.postalAddress = postalAddress
                        val usageReportEntity = data.serInfo
                        // Stays null when the entity has no SER info. When the info exists but its
                        // event list is null, periods ends up null rather than empty.
                        var usageReport: UsageReport? = null
                        if (usageReportEntity != null) {
                            usageReport = UsageReport()
                            usageReport.periods = ArrayList<UsagePeriod>()
                            usageReport.title = usageReportEntity.controlGroupFlag
                            val entities = usageReportEntity.eventResults
                            var periods: ArrayList<UsagePeriod>? = null
                            if (entities != null) {
                                periods = ArrayList()
                                for (entry in entities) {
                                    var period: UsagePeriod? = null
                                    if (entry != null) {
                                        period = UsagePeriod()
                                        period.start = entry.eventStart
                                        period.end = entry.eventEnd
                                        period.kwh = entry.baselineKWH
                                        period.peak = entry.actualKWH
                                        period.offPeak = entry.savingDollar
                                        period.cost = entry.savingKWH
                                    }
                                    if (period != null) {
                                        periods.add(period)
                                    }
                                }
                            }
                            usageReport.periods = periods
                        }
                        result.usageReport = usageReport
                        // Home's cards read the program flags, and the usage card the details' active (not finaled).
                        result.applyProgramFlags()
                        // Each missing amount defaults to 0.0, except the payment limits, which
                        // fall back to 5.0, 5000.0 and 100000.0 for ACH.
                        val billingInfo = data.billingInfo
                        var balance: BillingBalance? = null
                        if (billingInfo != null) {
                            balance = BillingBalance()
                            balance.deliveryCharges = billingInfo.deliveryCharges ?: 0.0
                            balance.supplyCharges = billingInfo.supplyCharges ?: 0.0
                            balance.taxesAndFees = billingInfo.taxesAndFees ?: 0.0
                            balance.convenienceFee = billingInfo.convenienceFee ?: 0.0
                            balance.minimumPaymentAmount = billingInfo.minimumPaymentAmount ?: 5.0
                            balance.maximumPaymentAmount = billingInfo.maximumPaymentAmount ?: 5000.0
                            balance.maximumPaymentAmountAch = billingInfo.maximumPaymentAmountAch ?: 100000.0
                            balance.currentDueAmount = billingInfo.currentDueAmount ?: 0.0
                            balance.netDueAmount = billingInfo.netDueAmount ?: 0.0
                            balance.pastDueAmount = billingInfo.pastDueAmount ?: 0.0
                            balance.lastPaymentAmount = billingInfo.lastPaymentAmount ?: 0.0
                            balance.remainingBalanceDue = billingInfo.remainingBalanceDue ?: 0.0
                            balance.restorationAmount = billingInfo.restorationAmount ?: 0.0
                            balance.amtDpaReinst = billingInfo.amtDpaReinst ?: 0.0
                            balance.atReinstateFee = billingInfo.atReinstateFee ?: 0.0
                            // Each date is converted only when present, so a missing date stays
                            // null instead of being passed to toDate.
                            balance.billDate =
                                billingInfo.billDate?.let { AccessibilityUtils.toDate(it, opcoZone) }
                            balance.dueByDate =
                                billingInfo.dueByDate?.let { AccessibilityUtils.toDate(it, opcoZone) }
                            balance.lastPaymentDate =
                                billingInfo.lastPaymentDate?.let { AccessibilityUtils.toDate(it, opcoZone) }
                            balance.turnOffNoticeExtendedDueDate =
                                billingInfo.turnOffNoticeExtendedDueDate?.let {
                                    AccessibilityUtils.toDate(it, opcoZone)
                                }
                            balance.documentId = billingInfo.documentId
                            balance.disconnectNoticeArrears = billingInfo.disconnectNoticeArrears ?: 0.0
                            balance.isDisconnectNotice = billingInfo.isDisconnectNotice
                            val entries = billingInfo.payments
                            var mapped: ArrayList<Charge>? = null
                            if (entries != null) {
                                mapped = ArrayList()
                                for (entry in entries) {
                                    var charge: Charge? = null
                                    if (entry != null) {
                                        charge = Charge()
                                        charge.amount = entry.paymentAmount
                                        charge.date = AccessibilityUtils.toDate(entry.paymentDate, opcoZone)
                                        charge.label = entry.status
                                    }
                                    if (charge != null) {
                                        mapped.add(charge)
                                    }
                                }
                            }
                            // Same payment mapping as fetchPaymentItems. Here a null payments
                            // field leaves balance.payments null rather than empty.
                            balance.payments = mapped
                        }
                        result.billingBalance = balance
                        val premises = data.premises
                        // The account number is passed along so every mapped holder can be tied to
                        // this account.
                        result.holders = AccountMapper.mapPremises(premises, data.accountNumber)
                        // Both service point ids come from the first service point of the first
                        // premise, one from its service location and one from its usage point
                        // location. An empty premise list leaves both null.
                        val detail = premises.firstOrNull()
                        result.electricServicePointId =
                            if (detail != null)
                                detail.servicePoints?.firstOrNull()?.serviceLocation?.mRID
                            else null
                        result.gasServicePointId =
                            if (detail != null)
                                detail.servicePoints?.firstOrNull()?.usagePointLocation?.mRID
                            else null
                    }
                    // The account always gets the new result attached, so a response without data
                    // replaces any earlier details with null. When a result exists, it also points
                    // back to the account.
                    if (account != null) {
                        account.utility = result
                        if (result != null) {
                            result.account = account
                        }
                    }
                    val current: AccountDetails? = account?.utility
                    if (current != null) {
                        // Built from two flags, for example residential with AMI gives
                        // "Residential/AMI" and commercial without AMI gives "Commercial/Non-AMI".
                        // This is skipped when no account was passed or no details were mapped.
                        Analytics.customerSegment =
                            (if (current.residential) "Residential/" else "Commercial/") +
                            (if (current.amiAccount) "AMI" else "Non-AMI")
                        // the enrollment flag comes from a different field for each environment
                        when (Environments.current.ordinal) {
                            // Environment 0 takes the flag from the rewards enrollment and
                            // environment 1 from ptsAccount. Any other environment leaves the
                            // earlier value in place.
                            0 -> {
                                current.usageReport?.title?.equals("Control", ignoreCase = true)
                                Analytics.enrollmentFlag = if (current.isRewardsEnrolled()) "true" else "false"
                            }
                            1 -> Analytics.enrollmentFlag = if (current.ptsAccount) "true" else "false"
                        }
                    }
                    ServiceHelper.postResult(
                        listener,
                        ApiResponse(result, null),
                        Handler(Looper.getMainLooper())
                    )
                } else {
                    // A null response or a failed response posts a null result with the error. The
                    // account's attached details are left as they were.
                    ServiceHelper.postResult(
                        listener,
                        ApiResponse(null, error),
                        Handler(Looper.getMainLooper())
                    )
                }
            }
        }
    }

    /**
     * Static state shared by all instances and read by the synchronized selection methods and by
     * both account-loading methods.
     */
    companion object {
        /**
         * A null value means the list was never loaded. loadAccountDetails treats null as a reason
         * to fetch the accounts first.
         */
        @JvmField
        var accounts: List<Account2>? = null

        /**
         * Starts true so the first fetchAccounts goes to the network. loadAccountDetails sets it
         * back to true whenever the cache is null.
         */
        @JvmField
        var accountsStale: Boolean = true

        /**
         * Kept within 0 or above by setSelectedAccount. It is not checked against the current size
         * of the account list.
         */
        @JvmField
        var selectedIndex: Int = 0
    }
}
