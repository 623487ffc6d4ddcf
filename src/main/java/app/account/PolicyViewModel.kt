/*
 * Base view model for policy screens that exposes a bindable error flag and builds a localized
 * policy description string from service settings.
 */
package app.account

import app.binding.ChangeNotifyingProperty
import app.config.service.ServiceConfig
import app.config.service.ServiceEnvironment
import app.render.MiscUtils.Companion.createDescriptor
import com.draratix.mobile.BR
import com.draratix.mobile.R
import com.draratix.mobile.DraratixMobileApplication

abstract class PolicyViewModel : ObservableViewModel() {
    private val stringResolver = DraratixMobileApplication.Services.serviceFactory.stringResolver
    private val errorFlag: ChangeNotifyingProperty<Boolean> = createDescriptor(
        this,
        null,
        false,
        intArrayOf(BR.errorVisible)
    )
    var isError: Boolean by errorFlag

    fun formatPolicy(policyName: String, clientName: String?): String {
        // Always uses the PRODUCTION environment, so the base URL, cloud name and client id are
        // production values. A null clientName becomes an empty argument.
        val obj = ServiceEnvironment.PRODUCTION

        return stringResolver.format(
            R.string.policy_accessibility_directions_format,
            ServiceConfig.getBaseUrl(obj),
            ServiceConfig.getCloudName(obj),
            policyName,
            ServiceConfig.getClientId(obj),
            clientName ?: "",
        )
    }
}
