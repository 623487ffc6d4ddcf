package com.draratix.mobile.ui.outage.report

import android.content.Context
import android.telephony.PhoneNumberUtils
import app.billing3.OutageReport
import app.billing3.Payment
import app.service.AccountApi
import app.service.DeviceDataApi
import app.viewmodel.OutageEligibilityHandler
import app.viewmodel.ReportOutageResponseHandler
import com.draratix.mobile.DraratixMobileApplication
import java.util.function.UnaryOperator

// The services the report screen takes from the application.
fun DraratixMobileApplication.Companion.outageApi(): DeviceDataApi = serviceFactory.deviceDataApi
fun DraratixMobileApplication.Companion.accountApi(): AccountApi = serviceFactory.accountApi
fun DraratixMobileApplication.Companion.context(): Context = INSTANCE
fun DraratixMobileApplication.Companion.services() = DraratixMobileApplication.Services
/** Strips the separators a typed phone number carries. */
fun DraratixMobileApplication.Companion.sanitizer(): UnaryOperator<String> = UnaryOperator { PhoneNumberUtils.stripSeparators(it) }

/** The signed-in customer's contact phone, from the selected account's details. */
class ReportProfile(private val phone: String?) {
    fun phoneNumber() = phone
}

fun AccountApi.profile() = ReportProfile(DraratixMobileApplication.serviceFactory.moveServiceApi.getCurrentAccount()?.utility?.contact?.phone)

// The outage status the report was opened for (the outage service's Payment entry).
val Payment.accountNumber: String? get() = account?.accountNumber
val Payment.serviceAddress: String? get() = account?.address
val Payment.outageInfo: String? get() = label
val Payment.premiseId: String? get() = account?.premiseNumber
val Payment.contactPhone: String? get() = maskedNumber

// The report calls, on the outage service: eligibility first, then the report itself.
fun DeviceDataApi.checkStatus(accountNumber: String?, phone: String?, callback: OutageEligibilityHandler) =
    checkMeterPing(accountNumber.orEmpty(), DraratixMobileApplication.serviceFactory.moveServiceApi.getCurrentAccount()?.premiseNumber, callback)

fun DeviceDataApi.checkUnauthenticatedStatus(accountNumber: String?, phone: String?, callback: OutageEligibilityHandler) =
    fetchPremiseDetails(accountNumber, phone, callback)

fun DeviceDataApi.reportUnauthenticatedOutage(accountNumber: String?, premiseId: String?, report: OutageReport, callback: ReportOutageResponseHandler) =
    reportOutageByNumber(accountNumber.orEmpty(), premiseId, report, callback)

fun DeviceDataApi.reportOutage(accountId: String?, report: OutageReport, callback: ReportOutageResponseHandler) {
    val account = DraratixMobileApplication.serviceFactory.moveServiceApi.getCurrentAccount() ?: return
    reportOutage(account, report, callback)
}

