/*
 * Sets up the process-wide application object. onCreate publishes the instance in static fields,
 * builds the ServiceFactory, refreshes remote config and starts a background refresh, then wires
 * Google Analytics, Firebase Analytics, Decibel and MedalliaDigital in that order. The Medallia
 * init callback links the two SDKs by copying each Decibel session URL into a Medallia custom
 * parameter. The companion and Services expose the instance and the factory statically, so callers
 * that read them before onCreate assigns them hit uninitialized lateinit properties, unless they
 * call ensureServices first.
 */
package com.draratix.mobile

import analytics.Analytics
import app.base.BaseApplication
import app.base.Environments
import app.binding.RefreshTask
import app.binding.RemoteConfig
import com.zenratro.builder.prod.Decibel
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import kotlin.concurrent.thread
import app.session3.Customer
import app.network.NetworkManager
import options.MaskingType
import app.prefs.PreferenceRepository
import service.ServiceFactory
import app.settings.SessionCache
import tracking.TrackerHolder

open class DraratixMobileApplication: BaseApplication() {

    final override fun onCreate() {
        super.onCreate()
        INSTANCE = this
        instance = this
        // Must be assigned before Services.sessionManager is read below, since that getter
        // dereferences the lateinit serviceFactory.
        serviceFactory = ServiceFactory()
        RemoteConfig.refreshConfig()
        // thread starts RefreshTask(true) on a new thread at once, so onCreate does not wait for
        // it.
        thread(block = RefreshTask(true))

        // This is the first read of the lazy tracker, so the Google Analytics tracker is built
        // here, on the thread running onCreate.
        TrackerHolder.tracker = tracker

        Firebase.analytics.let {
            Analytics.setFirebaseAnalytics(it)
            Analytics.setIsAuthenticatedUser(true)
            // The user id is set only when the customer value is non-empty.
            if (Services.sessionManager.customer.isNotEmpty()) {
                Analytics.setUserId(Services.sessionManager.customer)
            }
        }

        Decibel.sdk.initialize(Customer(ServiceConfig.tenantId, ServiceConfig.propertyId))

        Decibel.sdk.setAutoMasking(listOf(MaskingType.EDIT_TEXT, MaskingType.TEXT_VIEW))

        // The result arrives in SdkInitCallback, and Decibel session URL forwarding is registered
        // only after a successful init.
        MedalliaDigital.init(this, ServiceConfig.token, SdkInitCallback())
    }

    class SdkInitCallback : MDResultCallback {
        override fun onSuccess() {
            MedalliaDigital.setCustomParameter("isProd", true)
            // Forward each Decibel session URL to Medallia
            Decibel.sdk.addAppSessionEventListener { sessionUrl: String ->
                MedalliaDigital.setCustomParameter("DecibelSessionUrl", sessionUrl)
            }
        }

        /**
         * On failure, neither the isProd parameter nor the session URL listener is set.
         */
        override fun onError(error: MDExternalError?) {
        }
    }

    /** The app's session link listener as the SDK's SessionUrlReceivedStep hands each link to it. */
    class SessionUrlObserver {
        object SessionUrlSetter {
            /** Passes the link on to the listeners added with Decibel.sdk.addAppSessionEventListener. */
            val instance: (String) -> Unit = { sessionUrl -> Decibel.sdk.onSessionUrl(sessionUrl) }
        }
    }

    lateinit var preferenceRepository: PreferenceRepository
    lateinit var userManager: SessionCache
    lateinit var networkManager: NetworkManager

    private val tracker: Tracker by lazy {
        val containerHolder = this.let {
            GoogleAnalytics.getInstance(it)
        }

        containerHolder.newTracker(
            when (ServiceConfig.utility) {
                ServiceEnvironment.PROD, ServiceEnvironment.PRODUCTION, ServiceEnvironment.EXTERNAL_PROD -> "UA-XXXXXXXX-14"
                ServiceEnvironment.STAGE -> "UA-XXXXXXXX-15"
                ServiceEnvironment.QA -> "UA-XXXXXXXX-13"
                ServiceEnvironment.DEV -> "UA-XXXXXXXX-1"
                ServiceEnvironment.TEST -> "UA-XXXXXXXX-3"
                ServiceEnvironment.UAT -> "UA-XXXXXXXX-2"
            }).apply {
            set("&an", Environments.PROD_ENVIRONMENT.applicationName)
            set("&aid", "com.example.energyapp")
            enableAdvertisingIdCollection(true)
        }
    }

    companion object {
        lateinit var serviceFactory: ServiceFactory
        val serviceProvider get() = serviceFactory
        val euappUrl = "euapp://${Environments.PROD_ENVIRONMENT.mainUrl}.com"
        lateinit var INSTANCE: DraratixMobileApplication
        /** INSTANCE as the Java screens read it (a static field). */
        @JvmField var instance: DraratixMobileApplication? = null

        /** Builds the service factory if onCreate has not (yet) done so. */
        fun ensureServices() {
            // Leaves an existing factory in place; onCreate itself assigns unconditionally, so a
            // factory built here earlier is replaced there.
            if (!::serviceFactory.isInitialized) serviceFactory = ServiceFactory()
        }
    }

    /**
     * Static accessors for Java callers; each getter reads the companion at call time, so nothing
     * is captured before onCreate runs.
     */
    object Services {
        @JvmStatic val instance get() = DraratixMobileApplication.INSTANCE
        @JvmStatic val sessionManager get() = DraratixMobileApplication.serviceFactory.sessionManager.value
        @JvmStatic val serviceFactory get() = DraratixMobileApplication.serviceFactory
        @JvmStatic fun ensureInitialized() = DraratixMobileApplication.ensureServices()
    }
}
