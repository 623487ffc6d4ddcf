/*
 * Function object that wraps each chosen ServiceEnvironment in an UpdateEnvironment event and
 * hands it to the view model.
 */
package app.tordalor

import app.config.service.ServiceEnvironment

class EnvironmentUpdateHandler(private val viewModel: TordaLorViewModel) : (ServiceEnvironment) -> Unit {

    override fun invoke(env: ServiceEnvironment) {
        viewModel.submitAction(SettingsEvent.UpdateEnvironment(env))
    }
}
