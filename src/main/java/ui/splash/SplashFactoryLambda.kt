/*
 * Function object creating a SplashViewModel from any given Factory, always passing the stored
 * NavigateWithOptionsAction.
 */
package ui.splash

import app.billing.nav.NavigateWithOptionsAction

class SplashFactoryLambda(
    private val assistedFactoryCallback: NavigateWithOptionsAction
) : (SplashViewModel.Factory) -> SplashViewModel {
    override fun invoke(factory: SplashViewModel.Factory): SplashViewModel {
        return factory.create(assistedFactoryCallback)
    }

}
