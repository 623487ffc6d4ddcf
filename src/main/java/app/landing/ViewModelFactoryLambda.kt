/*
 * Takes a LandingViewModel factory and creates the view model with the OpenHomeAction captured at
 * construction, so it can serve as a creation callback.
 */
package app.landing

import app.billing.nav.OpenHomeAction
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda(private val service: OpenHomeAction) :
    Lambda<LandingViewModel>(1), (LandingViewModel.ViewModelFactory) -> LandingViewModel
{
    override fun invoke(factory: LandingViewModel.ViewModelFactory): LandingViewModel
    {
        return factory.create(service)
    }
}
