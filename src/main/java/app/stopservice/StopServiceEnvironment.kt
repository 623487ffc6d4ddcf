/*
 * Gives views of the flow access to the shared state, plus the string resolver and move service
 * taken from the application's service factory.
 */
package app.stopservice

import app.account.ObservableViewModel
import app.service.MoveServiceApi
import app.service.StringResolver
import com.draratix.mobile.DraratixMobileApplication

class StopServiceEnvironment (
    val activityViewModel: StopServiceState
) : ObservableViewModel(){
    val verificationService: StringResolver = DraratixMobileApplication.serviceFactory.stringResolver
    val accountService: MoveServiceApi = DraratixMobileApplication.serviceFactory.moveServiceApi

}
