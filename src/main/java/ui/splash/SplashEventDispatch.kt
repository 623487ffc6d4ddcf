/*
 * No-argument callback that forwards SplashEvent.Reload to the wrapped SplashEventLambda.
 */
package ui.splash

class SplashEventDispatch(private val handler: SplashEventLambda) : () -> Unit {
    override fun invoke() {
        handler.invoke(SplashEvent.Reload)
    }
}
