package app.config.service

import app.config.AppConfig

/**
 * Service settings of the build. The server's address comes from the system property
 * "draratix.server.url" (the stand-in server sets it); every host below is derived from it.
 */
object ServiceConfig {
    const val SERVER_URL_PROPERTY = "draratix.server.url"

    @JvmField val noticeTypes: List<NoticeType> = NoticeType.entries
    @JvmField val environments: List<ServiceEnvironment> = ServiceEnvironment.entries
    @JvmField val OPCO: Brand = AppConfig.environment
    @JvmField val environment: ServiceEnvironment? = AppConfig.buildType
    @JvmField val currentEnvironment: ServiceEnvironment = AppConfig.buildType
    @JvmField val utility: ServiceEnvironment = ServiceEnvironment.PROD
    /** Digits in an account number: 11 for the utility brands, as LookupFormState.accountNumberLength. */
    @JvmField val serviceVersion: Int = if (app.binding.AccessibilityUtils.isSupportedUtilityBrand) 11 else 10
    @JvmField val tenantId: Long = 1L
    @JvmField val propertyId: Long = 1L
    @JvmField val token: String = "survey-token"

    object Mappings {
        /** The payment page of each brand (IFrameActivity's switch): BGE 4, ComEd 5, PECO 6, the PHI brands (DPL, Pepco, ACE) 1. */
        @JvmField val environmentCases: IntArray = IntArray(Brand.entries.size) { when (Brand.entries[it]) { Brand.BGE -> 4; Brand.COMED -> 5; Brand.PECO -> 6; else -> 1 } }
    }

    /** The server address with no trailing slash. */
    @JvmStatic
    fun serverUrl(): String = (System.getProperty(SERVER_URL_PROPERTY) ?: "http://localhost").trimEnd('/')

    @JvmStatic fun getBaseUrl(env: ServiceEnvironment?): String = serverUrl()
    @JvmStatic fun getApiBaseUrl(env: ServiceEnvironment?): String = serverUrl()
    @JvmStatic fun getEudApiUrl(env: ServiceEnvironment?): String = serverUrl()
    @JvmStatic fun getHost(env: ServiceEnvironment?): String = serverUrl()
    @JvmStatic fun getCloudName(env: ServiceEnvironment?): String = "draratix" + suffix(env)
    @JvmStatic fun getClientId(env: ServiceEnvironment?): String = "draratix-mobile" + suffix(env)
    @JvmStatic fun getAppName(env: ServiceEnvironment?): String = "draratix-mobile"

    private fun suffix(env: ServiceEnvironment?) =
        if (env == null || env == ServiceEnvironment.PRODUCTION) "" else "-" + env.name.lowercase()
}
