/*
 * Declares the Retrofit suspend endpoints for the backend, and each call returns its payload
 * wrapped in DraratixResponse. Paths under anon/ take an opco path segment and cover
 * configuration, outage, meter ping and registration. Paths under auth/accounts are keyed by an
 * account id. Most request bodies are plain string maps that the configured converter serializes,
 * so their key names are not checked at compile time.
 */
package app.network.api2

import com.draratix.mobile.data.network.DraratixResponse
import com.draratix.mobile.data.network.entity.AccountDetailsEntity
import com.draratix.mobile.data.network.entity.AccountEntity
import com.draratix.mobile.data.network.entity.BudgetBillingTransactionEntity
import com.draratix.mobile.data.network.entity.FeatureFlagsEntity
import com.draratix.mobile.data.network.entity.MaintenanceEntity
import com.draratix.mobile.data.network.entity.MeterPingEntity
import com.draratix.mobile.data.network.entity.MeterPingPrecheckEntity
import com.draratix.mobile.data.network.entity.MinimumVersionEntity
import com.draratix.mobile.data.network.entity.OutageStatusEntity
import com.draratix.mobile.data.network.entity.PaymentEntity
import com.draratix.mobile.data.network.entity.ReportOutageEntity
import com.draratix.mobile.data.network.entity.UpdatesEntity
import com.draratix.mobile.data.network.entity.ValidatedAccountEntity
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DraratixApi {

    /**
     * Posts a string map to outage/precheck and returns MeterPingPrecheckEntity, separate from
     * pingMeter, which posts to outage/ping.
     */
    @POST("anon/{opco}/outage/precheck")
    suspend fun postOutagePrecheck(
        @Path("opco") opco: String,
        @Body body: Map<String, String>
    ): DraratixResponse<MeterPingPrecheckEntity>

    @GET("anon/{opco}/config/features")
    suspend fun getFeatureFlags(
        @Path("opco") opco: String
    ): DraratixResponse<FeatureFlagsEntity>

    @GET("anon/{opco}/config/alerts")
    suspend fun getAlertConfig(
        @Path("opco") opco: String
    ): DraratixResponse<UpdatesEntity>

    /**
     * Every flag is always sent as a query parameter with its Boolean text, for example
     * summary=true&payments=false, so callers must choose each section explicitly.
     */
    @GET("auth/accounts/{accountId}")
    suspend fun getAccountDetails(
        @Path("accountId") accountId: String,
        @Query("summary") hasSummary: Boolean,
        @Query("payments") hasPayments: Boolean,
        @Query("budgetBilling") hasBudgetBilling: Boolean,
        @Query("programs") hasPrograms: Boolean,
        @Query("alertPreferenceEligibilities") hasAlertPreferences: Boolean
    ): DraratixResponse<AccountDetailsEntity>

    /**
     * Removal is a POST to a delete sub-path rather than an HTTP DELETE, with its details in a
     * string map body.
     */
    @POST("auth/accounts/{accountId}/billing/budget/delete")
    suspend fun deleteBudgetBilling(
        @Path("accountId") accountId: String,
        @Body body: Map<String, String>
    ): DraratixResponse<BudgetBillingTransactionEntity>

    @GET("anon/{opco}/config/versions")
    suspend fun getMinimumVersion(
        @Path("opco") opco: String
    ): DraratixResponse<MinimumVersionEntity>

    /**
     * The payload is a bare Boolean rather than an entity.
     */
    @PUT("anon/{opco}/registration/confirmation")
    suspend fun confirmRegistration(
        @Path("opco") opco: String,
        @Body body: Map<String, String>
    ): DraratixResponse<Boolean>

    @POST("anon/{opco}/outage/ping")
    suspend fun pingMeter(
        @Path("opco") opco: String,
        @Body body: Map<String, String>
    ): DraratixResponse<MeterPingEntity>

    @GET("anon/{opco}/config/maintenance")
    suspend fun getMaintenance(
        @Path("opco") opco: String
    ): DraratixResponse<MaintenanceEntity>

    /**
     * Both flags are nullable, and Retrofit leaves out a query parameter whose value is null, so
     * passing null omits meterPing or summary instead of sending false.
     */
    @GET("auth/accounts/{accountId}/outage")
    suspend fun getOutageStatus(
        @Path("accountId") accountId: String,
        @Query("meterPing") isMeterPing: Boolean?,
        @Query("summary") isSummary: Boolean?
    ): DraratixResponse<List<OutageStatusEntity>>

    /**
     * Takes no body argument, so the account id in the path is the only input to this update.
     */
    @PUT("auth/accounts/{accountId}/billing/budget")
    suspend fun updateBudgetBilling(
        @Path("accountId") accountId: String
    ): DraratixResponse<BudgetBillingTransactionEntity>

    /**
     * The response payload is typed Any, so callers can rely only on the DraratixResponse wrapper,
     * not on a shape of its data.
     */
    @POST("anon/{opco}/outage")
    suspend fun reportOutage(
        @Path("opco") opco: String,
        @Body body: ReportOutageEntity
    ): DraratixResponse<Any>

    @POST("anon/{opco}/registration/validate")
    suspend fun validateAccount(
        @Path("opco") opco: String,
        @Body body: Map<String, String>
    ): DraratixResponse<ValidatedAccountEntity>

    @GET("auth/accounts")
    suspend fun getAccounts(): DraratixResponse<List<AccountEntity>>

    /**
     * meterPing=false is fixed in the relative URL, so this query never requests a meter ping,
     * unlike getOutageStatus, where the caller sets the flag.
     */
    @POST("anon/{opco}/outage/query?meterPing=false")
    suspend fun queryOutage(
        @Path("opco") opco: String,
        @Body body: Map<String, String>
    ): DraratixResponse<List<OutageStatusEntity>>

    @GET("auth/accounts/{accountId}/payments")
    suspend fun getPayments(
        @Path("accountId") accountId: String
    ): DraratixResponse<PaymentEntity>
}
