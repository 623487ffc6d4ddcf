package service

import app.binding.StringResourceProvider
import app.network.api.AccountApiClient
import app.network.api.AccountApiImpl
import app.network.api.AccountService
import app.network.api.BillRepository
import app.network.api.GalbeRelRepository
import app.network.api.OutageRepository
import app.network.api.PaymentRepository
import app.network.api.ReportDataRepository
import app.network.api.ReportRepository
import app.network.api.WalletRepositoryImpl
import app.service.AccountApi
import app.service.AccountInfo
import app.service.AnalyticsApi
import app.service.DeviceDataApi
import app.service.MoveServiceApi
import app.service.PreferenceApi
import app.service.ReportApi
import app.service.ReportDataApi
import app.service.SessionApi
import app.service.SessionManager
import app.service.StringResolver
import app.service.SubscriptionApi
import com.draratix.mobile.DraratixMobileApplication

/** The app-wide services the callback-era screens reach through DraratixMobileApplication.Services. */
class ServiceFactory {
    val sessionManager: Lazy<SessionManager> = lazy { SessionManager(DraratixMobileApplication.INSTANCE) }
    val configService: ConfigService by lazy { ConfigService() }
    val stringResolver: StringResolver by lazy { StringResourceProvider(DraratixMobileApplication.INSTANCE) }
    val moveServiceApi: MoveServiceApi by lazy { AccountService() }
    val accountApi: AccountApi by lazy { AccountApiImpl() }
    val preferenceApi: PreferenceApi by lazy { PaymentRepository() }
    val deviceDataApi: DeviceDataApi by lazy { OutageRepository() }
    val sessionApi: SessionApi by lazy { BillRepository() }
    val subscriptionApi: SubscriptionApi by lazy { GalbeRelRepository() }
    val accountInfo: AccountInfo by lazy { WalletRepositoryImpl() }
    val analyticsApi: Lazy<AnalyticsApi> = lazy { AccountApiClient() }
    val apiClient: Lazy<AnalyticsApi> get() = analyticsApi
    val registrationService: Lazy<RegistrationService> = lazy { analyticsApi.value as RegistrationService }
    val reportApi: Lazy<ReportApi> = lazy { ReportRepository() }
    @JvmField val reportData: Lazy<ReportDataApi> = lazy { ReportDataRepository() }
    val contentApi: Lazy<ContentApi> = lazy { object : ContentApi {} }
    val serviceLocator: StringResolver get() = stringResolver

    fun moveService(): MoveServiceApi = moveServiceApi
    fun getMoveService(): MoveServiceApi = moveServiceApi
    fun getUserManager(): MoveServiceApi = moveServiceApi
    fun getAccountStore(): MoveServiceApi = moveServiceApi
    fun getAccountManager(): MoveServiceApi = moveServiceApi
    fun getOutageManager(): DeviceDataApi = deviceDataApi
    fun sessionApi(): SessionApi = sessionApi
    fun getUsageTracker(): SessionApi = sessionApi
    fun getPaymentClient(): PreferenceApi = preferenceApi
    fun stringResolver(): StringResolver = stringResolver
    fun getPaymentService(): StringResolver = stringResolver
    fun getStringResourceService(): StringResolver = stringResolver
    fun getMetrics(): analytics.Analytics = analytics.Analytics

    /** Builds the session services so that the first screen's calls find them ready. */
    fun init() {
        sessionManager.value
        configService
    }

    /** Marks the cached account list stale, so the next account call reloads it from the server. */
    fun initAccounts() {
        AccountService.accountsStale = true
        AccountService.accounts = null
    }
}

/** The home screen's content service (no calls of its own yet). */
interface ContentApi

/** Account validation during registration: by phone and pin, or by account details. */
interface RegistrationService {
    fun validateWithPhone(phone: String, pin: String, accountNumber: String?, callback: app.service.ResponseCallback<app.billing3.Session>?)
    fun validateWithDetails(accountNumber: String, zipCode: String, identifier: String, callback: app.service.ResponseCallback<app.billing3.Session>?)
}
