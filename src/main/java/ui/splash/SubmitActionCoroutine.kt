/*
 * Reload reruns both checks, while UpdateConfig clears the pending connection and notice so the
 * view state shows the defaults.
 */
package ui.splash

class SubmitActionCoroutine(
    private val action: SplashEvent,
    private val viewModel: SplashViewModel
) {
    fun invoke() {
        when (action) {
            SplashEvent.Reload -> viewModel.retryNetworkChecks()
            is SplashEvent.UpdateConfig -> {
                viewModel.connection.value = null
                viewModel.info.value = null
            }
        }
    }
}
