package service

import app.service.SubscriptionApi
import com.draratix.mobile.DraratixMobileApplication

/** Static access to the services for the thermostat screens. */
object ServiceLocator {
    @JvmStatic
    fun getSubscriptionApi(): SubscriptionApi = DraratixMobileApplication.Services.serviceFactory.subscriptionApi
}
