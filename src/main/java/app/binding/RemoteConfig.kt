/*
 * Holds app-wide settings that are read from the session manager. Each delegated property returns
 * the value stored right now and, through ConfigDelegate, also launches a background RefreshTask.
 * That task fetches only while holding refreshSemaphore's single permit, and it fetches nothing if
 * the last refresh was less than refreshIntervalSeconds ago. refreshConfig starts the same
 * non-forced refresh without reading any value.
 */
package app.binding

import com.draratix.mobile.DraratixMobileApplication
import java.util.concurrent.Semaphore
import kotlin.concurrent.thread

object RemoteConfig {
    /**
     * The lambda runs again on every read, so the result may predate the refresh that this same
     * read starts.
     */
    val outageMapURL: String by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getOutageMapURL() }
    val streetlightMapURL: String by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getStreetlightMapURL() }
    val billingVideoURL: String by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getBillingVideoURL() }
    val ebillCommercialURL: String by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getEbillCommercialURL() }
    val hasDefaultAccount: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getHasDefaultAccount() }
    val hasPaymentProgramAds: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getHasPaymentProgramAds() }
    val hasForgotPasswordLink: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getHasForgotPasswordLink() }
    val hasAssistanceEnrollment: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getHasAssistanceEnrollment() }
    val isLowPaymentAllowed: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isLowPaymentAllowed() }
    val hasAssistanceFinder: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getHasAssistanceFinder() }
    val isACEAMI: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isACEAMI() }
    val hasAuthenticatedIsum: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getHasAuthenticatedISUM() }
    val isPaymentusSurchargeEnabled: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isPaymentusSurchargeEnabled() }
    /**
     * Exposes the flag as a static method for Java callers. Calling it reads the delegated
     * property, so it also starts a refresh.
     */
    @JvmStatic fun isPaymentusSurchargeEnabled2(): Boolean = isPaymentusSurchargeEnabled
    /**
     * Returned as the session manager's string, not parsed into a number.
     */
    val paymentusSurchargePercent: String by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.getPaymentusSurchargePercent() }
    val isAgentisElectricUsageWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isAgentisElectricUsageWidget() }
    val isAgentisGasUsageWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isAgentisGasUsageWidget() }
    val isAgentisElectricCompareBillsWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isAgentisElectricCompareBillsWidget() }
    val isAgentisGasCompareBillsWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isAgentisGasCompareBillsWidget() }
    val isAgentisElectricTipsWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isAgentisElectricTipsWidget() }
    val isAgentisGasTipsWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isAgentisGasTipsWidget() }
    /** Outage screen alert and notice texts: the served flags carry none. */
    val alertMessage: String get() = ""
    val noticeMessage: String get() = ""
    val isAgentisProjectedUsageWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.sessionManager.isAgentisProjectedUsageWidget() }
    /**
     * This is a fair semaphore with one permit. RefreshTask waits up to five seconds for it and
     * releases it only when it skips a fetch as too recent.
     */
    val refreshSemaphore = Semaphore(1, true)
    /**
     * This value is compared with the difference in epoch seconds since the last refresh, so 600
     * means ten minutes.
     */
    const val refreshIntervalSeconds = 600

    /**
     * Starts a non-forced refresh on a new thread and returns at once, without reading any config
     * value.
     */
    fun refreshConfig() {
        val refreshTask = RefreshTask(force = false)
        thread(block = refreshTask)
    }
}
