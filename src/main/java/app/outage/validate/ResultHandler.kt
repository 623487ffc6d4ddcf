/*
 * Given a ValidateViewModel.ViewModelFactory, passes the stored route and SetOutageEnabledAction
 * to its create method and returns whatever that produces.
 */
package app.outage.validate

import app.billing.nav.SetOutageEnabledAction
import app.billing.nav.UnauthenticatedOutageRoute

class ResultHandler(
    private val query: UnauthenticatedOutageRoute,
    private val config: SetOutageEnabledAction,
) : (ValidateViewModel.ViewModelFactory) -> Any? {

    override fun invoke(it: ValidateViewModel.ViewModelFactory) =
        it.create(query, config)
}
