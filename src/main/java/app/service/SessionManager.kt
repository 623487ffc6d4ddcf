package app.service

import android.content.Context
import android.content.SharedPreferences
import app.config.service.ServiceEnvironment
import com.draratix.mobile.service.entity.FeatureFlagsEntity

/** The session's small values and the server's feature switches, kept in one SharedPreferences file. */
class SessionManager(context: Context) {
    enum class PreferenceKey { STORED_USERNAME, CUSTOMER, CUSTOMER_ID, USER_ID, ACCOUNT_NUMBER, EMAIL, AUTH_TOKEN, REFRESH_TOKEN, SESSION_ID,
        ENVIRONMENT, CONFIG, LAST_CONFIG_REFRESH, PDF_VIEW_COUNT, PHONE_PROMPT_TIME, TILE_ORDER, SERVICE_KEY, ETR_TIME, ETR_CAUSE, ETR_TITLE, ETR_BODY }

    val preferences: SharedPreferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
    private val flagsAdapter = com.squareup.moshi.Moshi.Builder().build().adapter(FeatureFlagsEntity.Android::class.java)
    private var flags = preferences.getString(PreferenceKey.CONFIG.name, null)?.let { runCatching { flagsAdapter.fromJson(it) }.getOrNull() }
        ?: FeatureFlagsEntity.Android()

    fun getSharedPreferences(): SharedPreferences = preferences
    private fun str(key: PreferenceKey) = preferences.getString(key.name, "") ?: ""
    private fun put(key: PreferenceKey, value: String?) = preferences.edit().putString(key.name, value).apply()

    val customer: String get() = str(PreferenceKey.CUSTOMER)
    val accountId: String get() = str(PreferenceKey.ACCOUNT_NUMBER)
    val sessionId: String get() = str(PreferenceKey.SESSION_ID)
    fun getCustomerId(): String = str(PreferenceKey.CUSTOMER_ID)
    fun getCustomerIdentifier(): String = str(PreferenceKey.CUSTOMER_ID)
    fun setCustomerId(value: String?) = put(PreferenceKey.CUSTOMER_ID, value)
    fun getUserId(): String = str(PreferenceKey.USER_ID)
    fun getSelectedAccountNumber(): String = str(PreferenceKey.ACCOUNT_NUMBER)
    fun setSelectedAccountNumber(value: String?) = put(PreferenceKey.ACCOUNT_NUMBER, value)
    fun getEnvironment(): ServiceEnvironment =
        ServiceEnvironment.entries.firstOrNull { it.name == str(PreferenceKey.ENVIRONMENT) } ?: ServiceEnvironment.PRODUCTION
    fun getDeviceVersion(): String = android.os.Build.VERSION.RELEASE ?: ""
    fun getTileOrder(): String = str(PreferenceKey.TILE_ORDER)
    fun setTileOrder(value: String) = put(PreferenceKey.TILE_ORDER, value)
    fun serviceKey(): String = str(PreferenceKey.SERVICE_KEY)
    fun getPdfViewCount(): Int = preferences.getInt(PreferenceKey.PDF_VIEW_COUNT.name, 0)
    fun setPdfViewCount(value: Int) = preferences.edit().putInt(PreferenceKey.PDF_VIEW_COUNT.name, value).apply()
    fun getPhonePromptTime(): Long = preferences.getLong(PreferenceKey.PHONE_PROMPT_TIME.name, 0L)
    fun setPhonePromptTime(value: Long) = preferences.edit().putLong(PreferenceKey.PHONE_PROMPT_TIME.name, value).apply()
    fun setEtrTime(value: String) = put(PreferenceKey.ETR_TIME, value)
    fun setEtrCause(value: String) = put(PreferenceKey.ETR_CAUSE, value)
    fun setEtrTitle(value: String) = put(PreferenceKey.ETR_TITLE, value)
    fun setEtrBody(value: String) = put(PreferenceKey.ETR_BODY, value)

    /** Keeps the server's switches and the time (epoch seconds) they were fetched. */
    fun setConfig(config: FeatureFlagsEntity.Android, fetchedAt: Long) {
        flags = config
        preferences.edit().putString(PreferenceKey.CONFIG.name, flagsAdapter.toJson(config)).putLong(PreferenceKey.LAST_CONFIG_REFRESH.name, fetchedAt).apply()
    }
    fun getLastConfigRefreshTime(): Long = preferences.getLong(PreferenceKey.LAST_CONFIG_REFRESH.name, 0L)
    fun getOutageMapURL() = flags.outageMapURL
    fun getStreetlightMapURL() = flags.streetlightMapURL
    fun getBillingVideoURL() = flags.billingVideoURL
    fun getEbillCommercialURL() = flags.ebillCommercialURL
    fun getHasDefaultAccount() = flags.hasDefaultAccount
    fun getHasPaymentProgramAds() = flags.paymentProgramAds
    fun getHasForgotPasswordLink() = flags.hasForgotPasswordLink
    fun getHasAssistanceEnrollment() = flags.hasAssistanceEnrollment
    fun isLowPaymentAllowed() = flags.isLowPaymentAllowed
    fun getHasAssistanceFinder() = flags.hasAssistanceFinder
    fun isACEAMI() = flags.isACEAMI
    fun getHasAuthenticatedISUM() = flags.hasAuthenticatedISUM
    fun isPaymentusSurchargeEnabled() = flags.isPaymentusSurchargeEnabled
    fun getPaymentusSurchargePercent() = flags.paymentusSurchargePercent
    fun isAgentisElectricUsageWidget() = flags.isAgentisElectricUsageWidget
    fun isAgentisGasUsageWidget() = flags.isAgentisGasUsageWidget
    fun isAgentisElectricCompareBillsWidget() = flags.isAgentisElectricCompareBillsWidget
    fun isAgentisGasCompareBillsWidget() = flags.isAgentisGasCompareBillsWidget
    fun isAgentisElectricTipsWidget() = flags.isAgentisElectricTipsWidget
    fun isAgentisGasTipsWidget() = flags.isAgentisGasTipsWidget
    fun isAgentisProjectedUsageWidget() = flags.isAgentisProjectedUsageWidget

    /** Forgets the signed-in user's values; the server's switches stay. */
    fun clearUserData() {
        val e = preferences.edit()
        listOf(PreferenceKey.CUSTOMER, PreferenceKey.CUSTOMER_ID, PreferenceKey.USER_ID, PreferenceKey.ACCOUNT_NUMBER, PreferenceKey.EMAIL,
            PreferenceKey.AUTH_TOKEN, PreferenceKey.REFRESH_TOKEN, PreferenceKey.SESSION_ID).forEach { e.remove(it.name) }
        e.apply()
    }
    fun clear() = preferences.edit().clear().apply()
}
