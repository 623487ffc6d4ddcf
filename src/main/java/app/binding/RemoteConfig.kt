package app.binding

import com.draratix.mobile.DraratixMobileApplication
import java.util.concurrent.Semaphore
import kotlin.concurrent.thread

/**
 * Every property here reads through ConfigDelegate, so each read starts a background refresh
 * check. The read then returns the session manager's current value rather than a value stored in
 * this object.
 */
object RemoteConfig {
    val outageMapURL: String by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getOutageMapURL() }
    val streetlightMapURL: String by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getStreetlightMapURL() }
    val billingVideoURL: String by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getBillingVideoURL() }
    val ebillCommercialURL: String by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getEbillCommercialURL() }
    val hasDefaultAccount: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getHasDefaultAccount() }
    val hasPaymentProgramAds: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getHasPaymentProgramAds() }
    val hasForgotPasswordLink: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getHasForgotPasswordLink() }
    val hasAssistanceEnrollment: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getHasAssistanceEnrollment() }
    val isLowPaymentAllowed: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isLowPaymentAllowed() }
    val hasAssistanceFinder: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getHasAssistanceFinder() }
    val isACEAMI: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isACEAMI() }
    val isPaymentusSurchargeEnabled: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isPaymentusSurchargeEnabled() }
    val paymentusSurchargePercent: String by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().getPaymentusSurchargePercent() }
    val isAgentisElectricUsageWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isAgentisElectricUsageWidget() }
    val isAgentisGasUsageWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isAgentisGasUsageWidget() }
    val isAgentisElectricCompareBillsWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isAgentisElectricCompareBillsWidget() }
    val isAgentisGasCompareBillsWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isAgentisGasCompareBillsWidget() }
    val isAgentisElectricTipsWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isAgentisElectricTipsWidget() }
    val isAgentisGasTipsWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isAgentisGasTipsWidget() }
    val isAgentisProjectedUsageWidget: Boolean by ConfigDelegate { DraratixMobileApplication.Services.getSessionManager().isAgentisProjectedUsageWidget() }
    /**
     * Fair semaphore with one permit. Only one RefreshTask holding it can check or fetch at a
     * time, and waiting tasks are served in arrival order.
     */
    val refreshSemaphore = Semaphore(1, true)
    /**
     * Minimum age of the last refresh, in seconds, before a non-forced refresh fetches again. 600
     * seconds is ten minutes.
     */
    const val refreshIntervalSeconds = 600

    /**
     * Starts a non-forced refresh on a new thread and returns at once, so the caller never waits
     * for the fetch.
     */
    fun refreshConfig() {
        val refreshTask = RefreshTask(force = false)
        thread(block = refreshTask)
    }
}
