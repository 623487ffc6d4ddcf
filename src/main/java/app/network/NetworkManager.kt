package app.network

import android.content.Context
import app.auth.AuthHeaderInterceptor
import app.auth.RetryInterceptor
import app.config.AppConfig
import app.config.service.ServiceConfig
import app.config.service.NoticeType
import app.config.service.ServiceEnvironment
import app.network.api.ApiResponseCallAdapterFactory
import app.network.api2.DraratixApi
import app.network.api2.TokenService
import app.prefs.PreferenceRepository
import app.repository.PreferenceRepositoryImpl
import app.settings.SessionCache
import app.settings.SettingsStore
import com.draratix.mobile.data.network.DraratixResponse
import com.draratix.mobile.data.network.entity.ReportOutageEntity
import com.draratix.mobile.data.network.entity.TokenEntity
import com.draratix.mobile.data.network.jsonadapter.ForceToBooleanJsonAdapter
import com.draratix.mobile.data.network.jsonadapter.IsoDateJsonAdapter
import com.draratix.mobile.data.network.jsonadapter.OpCoJsonAdapter
import com.draratix.mobile.domain.network.ServiceError
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The suspend API client: one OkHttp client with the auth-header interceptor and the 401 refresh
 * authenticator, Retrofit and Moshi with the entity adapters, against ServiceConfig's server.
 */
class NetworkManager(
    private val preferenceRepository: PreferenceRepository,
    private val sessionCache: SessionCache,
    private val settingsStore: SettingsStore,
    context: Context
) {
    /** The environment and project prefix chosen in the admin panel (kept in settings by the preference repository), and a choice waiting for the splash to apply. */
    val serviceEnvironment = (preferenceRepository as? PreferenceRepositoryImpl)?.stageFlow ?: MutableStateFlow(ServiceConfig.currentEnvironment)
    val projectPrefix = (preferenceRepository as? PreferenceRepositoryImpl)?.noticeFlow ?: MutableStateFlow(NoticeType.NONE)
    var environment: ServiceEnvironment
        get() = serviceEnvironment.value
        set(value) { serviceEnvironment.value = value }
    val pendingConnection = MutableStateFlow<ServiceEnvironment?>(null)
    val pendingInfo = MutableStateFlow<NoticeType?>(null)
    private val networkInterface = Any()
    val moshi: Moshi = Moshi.Builder().add(IsoDateJsonAdapter()).add(OpCoJsonAdapter()).add(ForceToBooleanJsonAdapter()).build()
    val client: OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthHeaderInterceptor(this, sessionCache))
        .authenticator(RetryInterceptor(this, sessionCache))
        .build()
    private val retrofits = mutableMapOf<ServiceEnvironment, Retrofit>()
    /** The client for the current environment's base URL, built on first use. */
    val retrofit: Retrofit get() = synchronized(retrofits) { retrofits.getOrPut(environment) { Retrofit.Builder()
        .baseUrl(ServiceConfig.getBaseUrl(environment))
        .client(client)
        .addCallAdapterFactory(ApiResponseCallAdapterFactory())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build() } }
    private val service: DraratixApi get() = retrofit.create(DraratixApi::class.java)
    private val tokenService: TokenService get() = retrofit.create(TokenService::class.java)
    private val api = Api()

    /** The lock the auth-header interceptor holds while it compares tokens. */
    fun getNetworkInterface(): Any = networkInterface

    fun api(): Api = api

    fun draratixApi(): Api = api

    /** Stores a token response: the access and refresh tokens and their expiry times. */
    fun saveSession(token: TokenEntity) {
        val access = token.token ?: token.access_token
        preferenceRepository.setToken(access)
        preferenceRepository.saveRefreshToken(token.refreshToken)
        sessionCache.cachedToken = access
        sessionCache.setTokenExpiry(token.expiresIn)
        sessionCache.setRefreshExpiry(token.refreshTokenExpiresIn)
    }

    /** Trades the stored refresh token for new tokens; false when there is none or it is refused. */
    @Synchronized
    fun refreshAuthToken(): Boolean {
        val refreshToken = preferenceRepository.getRefreshToken() ?: return false
        if (preferenceRepository.getRefreshExpiry() < System.currentTimeMillis()) return false
        val clientId = ServiceConfig.getClientId(environment)
        val token = try {
            runBlocking {
                tokenService.fetchToken(ServiceConfig.getCloudName(environment), POLICY, mapOf(
                    "grant_type" to "refresh_token",
                    "refresh_token" to refreshToken,
                    "client_id" to clientId,
                    "scope" to "openid offline_access $clientId"))
            }
        } catch (e: Exception) {
            return false
        }
        if (token.token == null && token.access_token == null) return false
        saveSession(token)
        return true
    }

    /** The endpoints as the repositories call them: the opco filled in and the envelope unwrapped. */
    inner class Api {
        private val opco: String get() = AppConfig.environment.opco

        suspend fun getAccounts() = service.getAccounts().unwrap()
        suspend fun getPayments(accountId: String) = service.getPayments(accountId).unwrap()
        suspend fun getAccountDetails(accountId: String, summary: Boolean, payments: Boolean, budget: Boolean, programs: Boolean, alerts: Boolean) =
            service.getAccountDetails(accountId, summary, payments, budget, programs, alerts).unwrap()
        suspend fun confirmRegistration(params: Map<String, String>) = service.confirmRegistration(opco, params).unwrap()
        suspend fun confirmRegistration(guid: String, params: Map<String, String>) = service.confirmRegistration(guid, params).unwrap()
        suspend fun validateAccount(params: Map<String, String>) = service.validateAccount(opco, params).unwrap()
        suspend fun validateAccount(guid: String, authData: Map<String, String>) = service.validateAccount(guid, authData).unwrap()
        suspend fun updateBudgetBilling(accountId: String) { service.updateBudgetBilling(accountId).unwrap() }
        suspend fun deleteBudgetBilling(accountId: String, body: Map<String, String>) { service.deleteBudgetBilling(accountId, body).unwrap() }
        suspend fun pingMeter(body: Map<String, String>) = service.pingMeter(opco, body).unwrap()
        suspend fun precheckMeter(body: Map<String, String>) = service.postOutagePrecheck(opco, body).unwrap()
        suspend fun fetchMeterList(accountNumber: String, refresh: Boolean) = service.getOutageStatus(accountNumber, refresh, null).unwrap()
        suspend fun getOutageList(body: Map<String, String>) = service.queryOutage(opco, body).unwrap()
        suspend fun reportOutage(entity: ReportOutageEntity) = service.reportOutage(opco, entity).unwrap()
        suspend fun getFeatureFlags() = service.getFeatureFlags(opco).unwrap()
        suspend fun getMaintenanceStatus() = service.getMaintenance(opco).unwrap()
        suspend fun getAlertConfig() = service.getAlertConfig(opco).unwrap()
        suspend fun getMinimumVersion(serviceCode: Int) = service.getMinimumVersion(serviceCode.toString()).unwrap()
        suspend fun exchangeTokenForCode(body: Map<String, String>): TokenEntity =
            tokenService.fetchToken(ServiceConfig.getCloudName(environment), POLICY, body)
    }

    companion object {
        /** The sign-in policy whose token endpoint issues and refreshes the app's tokens. */
        const val POLICY = "B2C_1A_SignIn"

        /** The data of a successful envelope; an unsuccessful one throws its meta as a ServiceError. */
        fun <T> DraratixResponse<T>.unwrap(): T? =
            if (isSuccess) data else throw ServiceError(meta?.code, meta?.description)
    }
}
