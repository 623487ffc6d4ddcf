/*
 * Wraps the meter and outage API calls. Each method runs its request through safeApiCall on the
 * injected dispatcher. A Success body is then mapped to a domain value, and GenericError and
 * Loading are passed through unchanged. Missing response flags become false through orFalse, and
 * outage lists are converted by toOutageStatuses. reportOutage first turns the optional report
 * into a request entity, with separators stripped from the phone number.
 */
package app.repository

import android.telephony.PhoneNumberUtils
import app.mapping.toOutageStatuses
import app.model.MeterPingResult
import app.model.OutageReport
import app.outage.OutageState as OutageStatus
import app.network.NetworkManager
import app.network.result.Result
import app.network.result.Result.GenericError
import app.network.result.Result.Loading
import app.network.result.Result.Success
import app.network.safeApiCall
import com.draratix.mobile.data.network.entity.ReportOutageEntity
import kotlinx.coroutines.CoroutineDispatcher

class MeterRepositoryImpl(
    private val defaultDispatcher: CoroutineDispatcher,
    private val networkManager: NetworkManager
) {

    /**
     * Builds a MeterPingResult from the response's meterInfoEntity; any null flag becomes false,
     * while voltageReads stays nullable as received.
     */
    suspend fun pingMeter(
        accountNumber: String,
        premiseId: String,
        auid: String
    ): Result<MeterPingResult> = when (
        val res = safeApiCall(defaultDispatcher) {
            networkManager.draratixApi().pingMeter(
                mapOf(
                    "accountNumber" to accountNumber,
                    "premiseId" to premiseId,
                    "auid" to auid
                )
            )
        }
    ) {
        is Success -> {
            // A null response body leaves body null, so all three flags come out false rather than
            // failing.
            val body = res.value?.meterInfoEntity
            Success(
                MeterPingResult(
                    body?.isPowerResult.orFalse(),
                    body?.isVoltageResult.orFalse(),
                    body?.isPreCheckSuccess.orFalse(),
                    body?.voltageReads
                )
            )
        }

        is GenericError -> GenericError(res.error)
        is Loading -> Loading
    }

    /**
     * Success carries only meterPing, and a null body or null field yields false.
     */
    suspend fun precheckMeter(
        accountNumber: String,
        phone: String,
        auid: String
    ): Result<Boolean> = when (
        val res = safeApiCall(defaultDispatcher) {
            networkManager.draratixApi().precheckMeter(
                mapOf(
                    "accountNumber" to accountNumber,
                    "phone" to phone,
                    "auid" to auid
                )
            )
        }
    ) {
        is Success -> Success(res.value?.meterPing.orFalse())
        is GenericError -> GenericError(res.error)
        is Loading -> Loading
    }

    /**
     * The refresh flag is forwarded to the API unchanged.
     */
    suspend fun fetchMeterList(
        accountNumber: String,
        refresh: Boolean
    ): Result<List<OutageStatus>> = when (
        val res = safeApiCall(defaultDispatcher) {
            networkManager.draratixApi().fetchMeterList(accountNumber, refresh)
        }
    ) {
        is Success -> Success(res.value.toOutageStatuses())
        is GenericError -> GenericError(res.error)
        is Loading -> Loading
    }

    /**
     * Unlike the meter calls, this request keys the account as account_number.
     */
    suspend fun getOutageList(
        accountNumber: String,
        phone: String,
        auid: String
    ): Result<List<OutageStatus>> = when (
        val res = safeApiCall(defaultDispatcher) {
            networkManager.draratixApi().getOutageList(
                mapOf(
                    "account_number" to accountNumber,
                    "phone" to phone,
                    "auid" to auid
                )
            )
        }
    ) {
        is Success -> Success(res.value.toOutageStatuses())
        is GenericError -> GenericError(res.error)
        is Loading -> Loading
    }

    /**
     * Any Success maps to true without reading the body; a null report still sends an empty
     * ReportOutageEntity.
     */
    suspend fun reportOutage(report: OutageReport?): Result<Boolean> {
        // The conversion runs before safeApiCall, so it is not on the injected dispatcher.
        val entity = report.toReportOutageEntity()
        return when (
            val res = safeApiCall(defaultDispatcher) {
                networkManager.draratixApi().reportOutage(entity)
            }
        ) {
            is Success -> Success(true)
            is GenericError -> GenericError(res.error)
            is Loading -> Loading
        }
    }
}

/**
 * Maps null and false to false, and only true to true.
 */
private fun Boolean?.orFalse(): Boolean = this == true

/**
 * Arguments are positional, so their order must match ReportOutageEntity's constructor.
 */
private fun OutageReport?.toReportOutageEntity(): ReportOutageEntity = when (this) {
    null -> ReportOutageEntity()
    else -> ReportOutageEntity(
        PhoneNumberUtils.stripSeparators(phone),
        issue.toString(),
        auid,
        phoneExtension,
        premiseId,
        accountNumber,
        // the report is flagged as unusual whenever an unusual description is given
        unusual?.let { "Yes" },
        unusual
    )
}
