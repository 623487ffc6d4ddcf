/*
 * Declares typed accessors for app-wide settings: flags, tokens, identifiers, counters and
 * timestamps. It also declares clearCredentials, clearCache and resetPreferences for bulk resets,
 * and getPreferences for raw SharedPreferences access. Most values come in a setter and getter
 * pair of the same type.
 */
package app.service

import android.content.SharedPreferences
import app.config.service.NoticeType

/**
 * App settings API interface.
 */
interface AppSettingsApi {
    fun setSessionActive(value: Boolean)

    fun setDeviceToken(value: String)

    fun isTouchIdAvailable(): Boolean

    /**
     * The return type is non-null String, so an implementation must return some string even when
     * no token was ever set.
     */
    fun getDeviceToken(): String

    fun setRegion(value: String)

    fun clearCredentials()

    fun isTutorialShown(): Boolean

    fun setLanguage(value: String)

    fun setSmsEnabled(value: Boolean)

    fun getDeviceName(): String

    fun isEmailOptedIn(): Boolean

    fun setLocationEnabled(value: Boolean)

    fun getLastSyncDate(): String

    fun getAppVersion(): String

    fun setAnalyticsEnabled(value: Boolean)

    fun setAlertsEnabled(value: Boolean)

    fun isGpmFeatureEnabled(): Boolean

    fun setFirstRunDone(value: Boolean)

    fun getUserId(): String

    fun setSubscriptionId(value: String)

    fun setDebugLogging(value: Boolean)

    fun setAccountNumber(value: String)

    fun getLaunchCount(): Int

    /**
     * Callers holding this SharedPreferences can read or write entries directly, beside the typed
     * accessors declared here.
     */
    fun getPreferences(): SharedPreferences

    fun isOnboardingDone(): Boolean

    fun isDebugLoggingEnabled(): Boolean

    fun getEmailAddress(): String

    fun setMarketingEnabled(value: Boolean)

    /**
     * Returns a non-null NoticeType, so an implementation needs a value for the unset case.
     */
    fun getNoticeType(): NoticeType

    fun setLastUpdateTime(value: Long)

    fun setCrashReporting(value: Boolean)

    fun isBiometricEnabled(): Boolean

    fun isRememberMeOptedIn(): Boolean

    fun setRemindersEnabled(value: Boolean)

    fun setWelcomeShown(value: Boolean)

    /**
     * Stored as a Long; the setter is setSessionStartTime and the Long read is getSessionStart.
     */
    fun setSessionStartTime(value: Long)

    fun getPhoneNumber(): String

    fun setDarkModeEnabled(value: Boolean)

    fun isMarketingOptedIn(): Boolean

    fun setAutoPayEnrolled(value: Boolean)

    fun setIsRegistered(value: Boolean)

    fun getLastLoginTime(): Long

    fun isNotificationPrompted(): Boolean

    fun isTermsAccepted(): Boolean

    /**
     * Reads a Long, so an implementation has to pick a value to return before any start time is
     * stored.
     */
    fun getSessionStart(): Long

    fun setCachedTimestamp(value: Long)

    fun setDiagnosticMode(value: Boolean)

    fun isPaperless(): Boolean

    fun isOptedOutOfSurvey(): Boolean

    /**
     * Declared without parameters or a result, so callers learn of no failure from this call.
     */
    fun resetPreferences()

    fun getRegion(): String

    fun setEmailAddress(value: String)

    fun isDarkModeEnabled(): Boolean

    fun setPhoneNumber(value: String)

    fun setBudgetBillingEnabled(value: Boolean)

    fun isLocationOptedIn(): Boolean

    fun clearCache()

    fun setGpmFeatureEnabled(value: Boolean)

    fun setLaunchCount(value: Int)

    fun isSurveyEnabled(): Boolean

    fun setBiometricLoginEnabled(value: Boolean)

    fun getSubscriptionId(): String

    fun setSecondaryToken(value: String)

    fun setIsLoggedIn(value: Boolean)

    fun setNotificationPrompted(value: Boolean)

    fun getSelectedAccountId(): String

    fun getCachedTimestamp(): Long

    fun setToken(value: String)

    fun setDeviceName(value: String)
}
