/*
 * Declares the Retrofit endpoints the app calls; each method maps one HTTP verb and relative path
 * to a request. Paths under anon mostly carry an opco segment, and many paths under auth are keyed
 * by accountId, often with premiseId or deviceId. @Path values fill the braces, @Body objects and
 * maps go through the configured converter, and @Query values become query parameters. Every
 * method returns a ServiceCall wrapping a DraratixResponse of the decoded type, so the Retrofit
 * instance that builds this interface needs a call adapter for ServiceCall.
 */
package app.network.api

import com.draratix.mobile.service.entity.AccountDetailsEntity
import com.draratix.mobile.service.entity.AccountEntity
import com.draratix.mobile.service.entity.AccountLookupEntity
import com.draratix.mobile.service.entity.AddressLookUpEntity
import com.draratix.mobile.service.entity.AlertLanguageEntity
import com.draratix.mobile.service.entity.AlertPreferencesEntity
import com.draratix.mobile.service.entity.AppointmentEntity
import com.draratix.mobile.service.entity.AptNoData
import com.draratix.mobile.service.entity.AutoPayInfoEntity
import com.draratix.mobile.service.entity.AutoPayTransactionEntity
import com.draratix.mobile.service.entity.BillForecastEntity
import com.draratix.mobile.service.entity.BillingHistoryEntity
import com.draratix.mobile.service.entity.BudgetBillingInfoEntity
import com.draratix.mobile.service.entity.BudgetBillingTransactionEntity
import com.draratix.mobile.service.entity.CompareBillEntity
import com.draratix.mobile.service.entity.DueDateExtensionEntity
import com.draratix.mobile.service.entity.EnergyTipEntity
import com.draratix.mobile.service.entity.FeatureFlagsEntity
import com.draratix.mobile.service.entity.HomeProfileEntity
import com.draratix.mobile.service.entity.ISUMConfirmationEntity
import com.draratix.mobile.service.entity.ISUMDetailsEntity
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.draratix.mobile.service.entity.MaintenanceEntity
import com.draratix.mobile.service.entity.MaskedUsernameEntity
import com.draratix.mobile.service.entity.MeterPingEntity
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity
import com.draratix.mobile.service.entity.MoveServiceEligibilityEntity
import com.draratix.mobile.service.entity.OutageStatusEntity
import com.draratix.mobile.service.entity.OutageTrackerData
import com.draratix.mobile.service.entity.PaperlessBillingTransactionEntity
import com.draratix.mobile.service.entity.PaymentArrangementEntity
import com.draratix.mobile.service.entity.PaymentEntity
import com.draratix.mobile.service.entity.PaymentFeesEntity
import com.draratix.mobile.service.entity.GalbeRelOverrideEntity
import com.draratix.mobile.service.entity.GalbeRelScheduleEntity
import com.draratix.mobile.service.entity.GalbeRelSettingsEntity
import com.draratix.mobile.service.entity.GalbeRelSummaryEntity
import com.draratix.mobile.service.entity.ProgramEntity
import com.draratix.mobile.service.entity.ReportOutageEntity
import com.draratix.mobile.service.entity.ReportOutageTransactionEntity
import com.draratix.mobile.service.entity.SSOEntity
import com.draratix.mobile.service.entity.ScheduledPaymentEntity
import com.draratix.mobile.service.entity.UnauthAccountDetailResponseEntity
import com.draratix.mobile.service.entity.UnauthAccountLookupResponseEntity
import com.draratix.mobile.service.entity.UpdatesEntity
import com.draratix.mobile.service.entity.ValidateBankEntity
import com.draratix.mobile.service.entity.ValidatePinEntity
import com.draratix.mobile.service.entity.ValidatedAccountEntity
import com.draratix.mobile.service.entity.WalletListEntity
import com.draratix.mobile.service.entity.WorkdaysEntity
import com.draratix.mobile.service.entity.ZipEntity
import com.draratix.mobile.service.network.DraratixResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Keeps Kotlin from emitting wildcard generic types, such as those for Map<String, Any?>, in the
 * Java signatures Retrofit reads by reflection. Body and response types then reach the converter
 * exactly as declared here.
 */
@JvmSuppressWildcards
interface DraratixApi {

    // OTP and Unregistered User

    @POST("anon/{opco}/mfa/pin")
    fun requestPin(
        @Path("opco") opco: String?,
        @Body param: Map<String, Any?>
    ): ServiceCall<DraratixResponse<Any>>

    @POST("anon/{opco}/mfa/pin/validate")
    fun validatePin(
        @Path("opco") opco: String?,
        @Body param: Map<String, Any?>
    ): ServiceCall<DraratixResponse<ValidatePinEntity>>

    @POST("anon/{opco}/registration/validate")
    fun validateRegistration(
        @Path("opco") opco: String?,
        @Body param: Map<String, String?>
    ): ServiceCall<DraratixResponse<ValidatedAccountEntity>>

    /**
     * Takes Map<String, Any?> where validateRegistration and confirmRegistration take string-only
     * maps, so non-string values can go in this body.
     */
    @POST("anon/{opco}/registration")
    fun register(
        @Path("opco") opco: String?,
        @Body param: Map<String, Any?>
    ): ServiceCall<DraratixResponse<Any>>

    @POST("anon/{opco}/registration/confirmation")
    fun confirmRegistration(
        @Path("opco") opco: String?,
        @Body param: Map<String, String?>
    ): ServiceCall<DraratixResponse<Boolean>>

    @GET("anon/{opco}/registration/questions")
    fun getRegistrationQuestions(
        @Path("opco") opco: String?
    ): ServiceCall<DraratixResponse<List<String>>>

    @POST("anon/{opco}/recover/username")
    fun recoverUsername(
        @Path("opco") opco: String?,
        @Body param: Map<String, String?>
    ): ServiceCall<DraratixResponse<String>>

    /**
     * Uses the same verb and path as recoverUsername. The two differ only in how the reply's data
     * is decoded: as a String there and as a list of MaskedUsernameEntity here. A caller must pick
     * the one whose type matches the reply to the body it sends.
     */
    @POST("anon/{opco}/recover/username")
    fun lookupMaskedUsernames(
        @Path("opco") opco: String?,
        @Body param: Map<String, String?>
    ): ServiceCall<DraratixResponse<List<MaskedUsernameEntity>>>

    @POST("anon/{opco}/service/workdays")
    fun getWorkdays(
        @Path("opco") opco: String?,
        @Body params: Map<String, Any?>
    ): ServiceCall<DraratixResponse<WorkdaysEntity>>

    /**
     * Sends a typed MoveServiceDetailsRequestEntity instead of a map, so the converter serializes
     * the fields declared on that class.
     */
    @POST("anon/{opco}/service/residential/move")
    fun submitMoveService(
        @Path("opco") opco: String?,
        @Body param: MoveServiceDetailsRequestEntity
    ): ServiceCall<DraratixResponse<MoveServiceConfirmationEntity>>

    @POST("anon/{opco}/seamless/move_eligibility")
    fun checkMoveEligibility(
        @Path("opco") opco: String?,
        @Body param: ISUMDetailsEntity
    ): ServiceCall<DraratixResponse<MoveServiceEligibilityEntity>>

    @POST("anon/{opco}/service/residential/stop")
    fun stopService(
        @Path("opco") opco: String?,
        @Body isumRequest: ISUMDetailsEntity?
    ): ServiceCall<DraratixResponse<ISUMConfirmationEntity>>

    @POST("anon/{opco}/service/stop/verification")
    fun verifyServiceStop(
        @Path("opco") opco: String?,
        @Body isumRequest: ISUMDetailsEntity?
    ): ServiceCall<DraratixResponse<ISUMVerificationEntity>>

    @POST("anon/{opco}/outage")
    fun reportUnauthOutage(
        @Path("opco") opco: String,
        @Body outageRequest: ReportOutageEntity?
    ): ServiceCall<DraratixResponse<ReportOutageTransactionEntity>>

    /**
     * From this call through lookupAccount, and in reportUnauthOutage above, opco is a non-null
     * String. A missing value is therefore caught by the compiler rather than when the request is
     * built.
     */
    @POST("anon/{opco}/outage/ping")
    fun pingMeter(
        @Path("opco") opco: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<MeterPingEntity>>

    @POST("anon/{opco}/address/lookup")
    fun lookupAddress(
        @Path("opco") opco: String,
        @Body body: Map<String, Any?>
    ): ServiceCall<DraratixResponse<List<AddressLookUpEntity>>>

    /**
     * This path has a fixed segment where the other anon calls take {opco}. Every request goes to
     * that one segment whatever opco the caller is using, and only zip is substituted,
     * URL-encoded.
     */
    @GET("anon/BGE/zipcode/validate/{zip}")
    fun validateZip(@Path("zip") zip: String): ServiceCall<DraratixResponse<ZipEntity>>


    /**
     * A read done as POST, so the identifying fields travel in the JSON body instead of the URL.
     */
    @POST("anon/{opco}/account/details")
    fun getUnauthAccountDetails(
        @Path("opco") opco: String,
        @Body body: Map<String, Any?>
    ): ServiceCall<DraratixResponse<UnauthAccountDetailResponseEntity>>


    @POST("anon/{opco}/address/streets")
    fun getAddressStreets(
        @Path("opco") opco: String,
        @Body body: Map<String, Any?>
    ): ServiceCall<DraratixResponse<List<String>>>

    @POST("anon/{opco}/address/units")
    fun getAddressUnits(
        @Path("opco") opco: String,
        @Body body: Map<String, Any?>
    ): ServiceCall<DraratixResponse<List<AptNoData>>>


    /**
     * lookupUnauthAccount and lookupAccount hit the same POST path. They differ in body value type
     * (Any? here, String? there) and in whether data is decoded as a list of
     * UnauthAccountLookupResponseEntity or of AccountLookupEntity.
     */
    @POST("anon/{opco}/account/lookup")
    fun lookupUnauthAccount(
        @Path("opco") opco: String,
        @Body body: Map<String, Any?>
    ): ServiceCall<DraratixResponse<List<UnauthAccountLookupResponseEntity>>>

    @POST("anon/{opco}/account/lookup")
    fun lookupAccount(
        @Path("opco") opco: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<List<AccountLookupEntity>>>

    // Authorized User

    @POST("auth/encryptionkey")
    fun getEncryptionKey(
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<String>>

    @GET("auth/accounts")
    fun getAccounts(
    ): ServiceCall<DraratixResponse<List<AccountEntity>>>

    /**
     * The query flags are Kotlin defaults that calls from Kotlin fill in before Retrofit sees
     * them, and Retrofit writes each Boolean as true or false. getRCDCapable is sent under the key
     * isGetRCDCapable. excludePA has no default, so it must always be passed, by name if the
     * defaults are skipped. Example: getAccountDetails("123", excludePA = true) requests
     * auth/accounts/123?summary=true&payments=true&budgetBilling=true&programs=true&isGetRCDCapable=false&alertPreferenceEligibilities=false&excludePA=true.
     */
    @GET("auth/accounts/{accountId}")
    fun getAccountDetails(
        @Path("accountId") accountId: String,
        @Query("summary") getSummary: Boolean = true,
        @Query("payments") getPayments: Boolean = true,
        @Query("budgetBilling") getBudgetBilling: Boolean = true,
        @Query("programs") getPrograms: Boolean = true,
        @Query("isGetRCDCapable") getRCDCapable: Boolean = false,
        @Query("alertPreferenceEligibilities") getAlertPreferenceEligibilities: Boolean = false,
        @Query("excludePA") excludePA: Boolean
    ): ServiceCall<DraratixResponse<AccountDetailsEntity>>

    @GET("auth/accounts/{accountId}/premises/{premiseId}/home_profile")
    fun getHomeProfile(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String
    ): ServiceCall<DraratixResponse<HomeProfileEntity>>

    /**
     * Writes to the same path that getHomeProfile reads. It sends a string-only map body and
     * receives untyped Any data in the reply.
     */
    @PUT("auth/accounts/{accountId}/premises/{premiseId}/home_profile")
    fun updateHomeProfile(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<Any>>

    @PUT("auth/accounts/{accountId}/default")
    fun setDefaultAccount(
        @Path("accountId") accountId: String
    ): ServiceCall<DraratixResponse<Any>>

    @POST("auth/profile/update/account/nickname")
    fun updateAccountNickname(
        @Body param: Map<String, String?>
    ): ServiceCall<DraratixResponse<Any>>

    /**
     * The DraratixResponse itself is declared nullable, not just its data, so callers must
     * null-check the response before reading data. getOutageStatus, getPrograms and
     * getAppointments are declared the same way.
     */
    @GET("auth/accounts/{accountId}/payments")
    fun getPayments(
        @Path("accountId") accountId: String
    ): ServiceCall<DraratixResponse<PaymentEntity>?>

    @GET("auth/accounts/{accountId}/premises/{premiseId}/tips")
    fun getEnergyTips(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String
    ): ServiceCall<DraratixResponse<List<EnergyTipEntity>>>

    /**
     * Billing history is fetched by POST, so its request parameters travel in a string map body.
     */
    @POST("auth/accounts/{accountId}/billing/history")
    fun getBillingHistory(
        @Path("accountId") accountId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<BillingHistoryEntity>>

    /**
     * Reads from the /push subpath, while updateAlertPreferences writes to alerts/preferences
     * without it. Read and write therefore use different paths even though both carry
     * AlertPreferencesEntity.
     */
    @GET("auth/accounts/{accountId}/alerts/preferences/push")
    fun getPushAlertPreferences(
        @Path("accountId") accountId: String
    ): ServiceCall<DraratixResponse<AlertPreferencesEntity>>

    @PUT("auth/accounts/{accountId}/alerts/preferences")
    fun updateAlertPreferences(
        @Path("accountId") accountId: String,
        @Body body: AlertPreferencesEntity
    ): ServiceCall<DraratixResponse<AlertPreferencesEntity>>

    /**
     * This GET and the PUT below share one path. The read decodes AlertLanguageEntity, while the
     * write sends a string map and gets untyped data back.
     */
    @GET("auth/accounts/{accountId}/alerts/accounts")
    fun getAlertLanguage(
        @Path("accountId") accountId: String
    ): ServiceCall<DraratixResponse<AlertLanguageEntity>>

    @PUT("auth/accounts/{accountId}/alerts/accounts")
    fun updateAlertLanguage(
        @Path("accountId") accountId: String,
        @Body param: Map<String, String?>
    ): ServiceCall<DraratixResponse<Any>>

    @GET("auth/accounts/{accountId}/premises/{premiseId}/usage/forecast_bill")
    fun getForecastBill(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
    ): ServiceCall<DraratixResponse<List<BillForecastEntity>>>

    @POST("auth/accounts/{accountId}/premises/{premiseId}/usage/compare_bills")
    fun compareBills(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<CompareBillEntity>>


    /**
     * Uses the noti prefix, outside both the anon and auth groups, and takes an open Map<String,
     * Any?> body.
     */
    @POST("noti/registration")
    fun registerNotifications(@Body body: Map<String, Any?>):
            ServiceCall<DraratixResponse<Any>>

    /**
     * Both SSO calls decode into SSOEntity and differ only in their final path segment.
     */
    @GET("auth/accounts/{accountId}/premises/{premiseId}/sso/intellisource")
    fun getIntellisourceSso(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
    ): ServiceCall<DraratixResponse<SSOEntity>>

    @GET("auth/accounts/{accountId}/premises/{premiseId}/ffssodata")
    fun getFfsSsoData(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String
    ): ServiceCall<DraratixResponse<SSOEntity>>

    /**
     * Takes the same ReportOutageEntity and reply type as reportUnauthOutage but is keyed by
     * accountId. Its body is non-null, so a null request is rejected at compile time rather than
     * by Retrofit.
     */
    @POST("auth/accounts/{accountId}/outage")
    fun reportOutage(
        @Path("accountId") accountId: String,
        @Body outageRequest: ReportOutageEntity
    ): ServiceCall<DraratixResponse<ReportOutageTransactionEntity>>

    @GET("auth/accounts/{accountId}/outage")
    fun getOutageStatus(
        @Path("accountId") accountId: String,
        @Query("meterPing") isMeterPing: Boolean? = null,
        @Query("summary") isSummary: Boolean? = null,
    ): ServiceCall<DraratixResponse<List<OutageStatusEntity>>?>

    /**
     * Outage ids go in a POST body instead of the query. The data is declared nullable, so a reply
     * without data must be handled.
     */
    @POST("auth/accounts/{accountId}/outage/tracker")
    fun getOutageTracker(
        @Path("accountId") accountId: String,
        @Body outageIds: Map<String, String?>
    ): ServiceCall<DraratixResponse<OutageTrackerData?>>

    /**
     * Here data is nullable, unlike in pingMeter. MeterPingCallback casts data to
     * MeterPingEntity?, so null data reaches it as null.
     */
    @GET("auth/accounts/{accountId}/premises/{premiseId}/outage/ping")
    fun getPremiseMeterPing(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String
    ): ServiceCall<DraratixResponse<MeterPingEntity?>>

    @GET("auth/accounts/{accountId}/programs")
    fun getPrograms(
        @Path("accountId") accountId: String
    ): ServiceCall<DraratixResponse<ProgramEntity>?>

    /**
     * The peak calls pair reads and writes on the same device paths. Settings and schedule are
     * fetched and posted as the same entity types, so a fetched GalbeRelSettingsEntity or
     * GalbeRelScheduleEntity can be edited and posted back.
     */
    @GET("auth/accounts/{accountId}/premises/{premiseId}/peak")
    fun getGalbeRelSummary(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
    ): ServiceCall<DraratixResponse<GalbeRelSummaryEntity>>

    @GET("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/settings")
    fun getGalbeRelSettings(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
        @Path("deviceId") deviceId: String,
    ): ServiceCall<DraratixResponse<GalbeRelSettingsEntity>>

    @GET("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/schedule")
    fun getGalbeRelSchedule(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
        @Path("deviceId") deviceId: String,
    ): ServiceCall<DraratixResponse<GalbeRelScheduleEntity>>

    /**
     * Overrides are read per premise with no deviceId, but set and deleted per device under
     * peak/devices/{deviceId}/override.
     */
    @GET("auth/accounts/{accountId}/premises/{premiseId}/peak/override")
    fun getGalbeRelOverrides(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
    ): ServiceCall<DraratixResponse<List<GalbeRelOverrideEntity>>>

    @POST("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/settings")
    fun setGalbeRelSettings(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
        @Path("deviceId") deviceId: String,
        @Body body: GalbeRelSettingsEntity
    ): ServiceCall<DraratixResponse<Any>>

    @POST("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/schedule")
    fun setGalbeRelSchedule(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
        @Path("deviceId") deviceId: String,
        @Body body: GalbeRelScheduleEntity
    ): ServiceCall<DraratixResponse<Any>>

    /**
     * Unlike settings and schedule, an override is posted as a string map rather than as an
     * entity.
     */
    @POST("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/override")
    fun setGalbeRelOverride(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
        @Path("deviceId") deviceId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<Any>>

    @DELETE("auth/accounts/{accountId}/premises/{premiseId}/peak/devices/{deviceId}/override")
    fun deleteGalbeRelOverride(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String,
        @Path("deviceId") deviceId: String,
    ): ServiceCall<DraratixResponse<Any>>

    /**
     * excludePA has no default here, unlike the flags on getAccountDetails, so each call must
     * state it.
     */
    @GET("auth/accounts/{accountId}/billing/duedate")
    fun getDueDateExtension(
        @Path("accountId") accountId: String,
        @Query("excludePA") excludePA: Boolean
    ): ServiceCall<DraratixResponse<DueDateExtensionEntity>>

    /**
     * The config calls sit under anon and need no accountId. They take a nullable opco, which the
     * null-path rule above still applies to.
     */
    @GET("anon/{opco}/config/maintenance")
    fun getMaintenance(@Path("opco") opco: String?): ServiceCall<DraratixResponse<MaintenanceEntity>>

    /**
     * Data is declared nullable in this reply.
     */
    @GET("anon/{opco}/config/alerts")
    fun getAlertUpdates(@Path("opco") opco: String?): ServiceCall<DraratixResponse<UpdatesEntity?>>

    @GET("anon/{opco}/config/features")
    fun getFeatureFlags(@Path("opco") opco: String?): ServiceCall<DraratixResponse<FeatureFlagsEntity>>


    @POST("auth/accounts/{accountId}/payments/fee")
    fun getPaymentFees(
        @Path("accountId") accountId: String,
        @Body body: Map<String, Any?>
    ): ServiceCall<DraratixResponse<PaymentFeesEntity>>

    @POST("auth/accounts/{accountId}/payments/arrangement")
    fun createPaymentArrangement(
        @Path("accountId") accountId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<PaymentArrangementEntity>>

    /**
     * Three calls share payments/schedule. This POST takes an Any? map, the POST on the paymentId
     * path takes a string map, and the PUT on that same path takes an Any? map; all three decode
     * ScheduledPaymentEntity.
     */
    @POST("auth/accounts/{accountId}/payments/schedule")
    fun schedulePayment(
        @Path("accountId") accountId: String,
        @Body params: Map<String, Any?>
    ): ServiceCall<DraratixResponse<ScheduledPaymentEntity>>

    @POST("auth/accounts/{accountId}/payments/schedule/{paymentId}")
    fun updateScheduledPayment(
        @Path("accountId") accountId: String,
        @Path("paymentId") paymentId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<ScheduledPaymentEntity>>

    @PUT("auth/accounts/{accountId}/payments/schedule/{paymentId}")
    fun replaceScheduledPayment(
        @Path("accountId") accountId: String,
        @Path("paymentId") paymentId: String,
        @Body params: Map<String, Any?>
    ): ServiceCall<DraratixResponse<ScheduledPaymentEntity>>

    @GET("auth/accounts/{accountId}/premises/{premiseId}/service/appointments/query")
    fun getAppointments(
        @Path("accountId") accountId: String,
        @Path("premiseId") premiseId: String
    ): ServiceCall<DraratixResponse<List<AppointmentEntity>>?>

    /**
     * routingNumber goes into the URL path. Retrofit URL-encodes it, so a value containing /
     * becomes %2F and stays one segment.
     */
    @GET("anon/{opco}/bank/{routingNumber}")
    fun validateBank(
        @Path("opco") opco: String,
        @Path("routingNumber") routingNumber: String
    ): ServiceCall<DraratixResponse<ValidateBankEntity>>

    @GET("auth/accounts/{accountId}/payments/recurring")
    fun getAutoPayInfo(
        @Path("accountId") accountId: String
    ): ServiceCall<DraratixResponse<AutoPayInfoEntity?>>

    @POST("auth/accounts/{accountId}/payments/recurring")
    fun enrollAutoPay(
        @Path("accountId") accountId: String,
        @Body body: Map<String, Any?>
    ): ServiceCall<DraratixResponse<AutoPayTransactionEntity>>

    @PUT("auth/accounts/{accountId}/payments/recurring")
    fun updateAutoPay(
        @Path("accountId") accountId: String,
        @Body body: Map<String, Any?>
    ): ServiceCall<DraratixResponse<AutoPayTransactionEntity>>

    @POST("auth/accounts/{accountId}/payments/recurring/delete")
    fun deleteAutoPay(
        @Path("accountId") accountId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<AutoPayTransactionEntity?>>

    @PUT("auth/accounts/{accountId}/billing/budget")
    fun updateBudgetBilling(
        @Path("accountId") accountId: String,
    ): ServiceCall<DraratixResponse<BudgetBillingTransactionEntity>>

    /**
     * Uses the same POST-to-delete form as deleteAutoPay, with a string map body.
     */
    @POST("auth/accounts/{accountId}/billing/budget/delete")
    fun deleteBudgetBilling(
        @Path("accountId") accountId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<BudgetBillingTransactionEntity>>

    @GET("auth/accounts/{accountId}/billing/budget")
    fun getBudgetBilling(
        @Path("accountId") accountId: String
    ): ServiceCall<DraratixResponse<BudgetBillingInfoEntity>>

    /**
     * Paperless uses a PUT with a body here and a body-less DELETE below on the same path; both
     * decode PaperlessBillingTransactionEntity.
     */
    @PUT("auth/accounts/{accountId}/billing/paperless")
    fun updatePaperlessBilling(
        @Path("accountId") accountId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<PaperlessBillingTransactionEntity>>

    @DELETE("auth/accounts/{accountId}/billing/paperless")
    fun deletePaperlessBilling(
        @Path("accountId") accountId: String
    ): ServiceCall<DraratixResponse<PaperlessBillingTransactionEntity>>

    @PUT("auth/accounts/{accountId}/preferences/release")
    fun releasePreferences(
        @Path("accountId") accountId: String,
        @Body body: Map<String, String?>
    ): ServiceCall<DraratixResponse<Any>>

    /**
     * The wallet calls carry no accountId in the path, and all their inputs go in string map
     * bodies. A query is a POST, and its data may be null.
     */
    @POST("auth/wallet/query")
    fun queryWallet(@Body body: Map<String, String?>):
            ServiceCall<DraratixResponse<WalletListEntity?>>

    @POST("auth/wallet")
    fun addWalletItem(@Body param: Map<String, String?>): ServiceCall<DraratixResponse<Any>>

    @PUT("auth/wallet")
    fun updateWallet(@Body param: Map<String, String?>): ServiceCall<DraratixResponse<Any>>

    /**
     * Removal is a POST to wallet/delete with a body, the same form as the autopay and budget
     * deletes.
     */
    @POST("auth/wallet/delete")
    fun deleteWalletItem(@Body body: Map<String, String?>): ServiceCall<DraratixResponse<Any>>
}
