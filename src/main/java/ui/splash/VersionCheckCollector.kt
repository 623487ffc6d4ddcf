/*
 * Compares the built-in app version with the minimum version from a successful check and raises
 * the update-required flag when the app is older. Loading clears the checked flag, and errors
 * raise the network error flag.
 */
package ui.splash

import kotlinx.coroutines.flow.FlowCollector
import response.VersionResponse
import usecase.FlowingUseCase.UiState
import kotlin.math.sign

class VersionCheckCollector(private val viewModel: SplashViewModel) : FlowCollector<UiState<VersionResponse?>> {
    override suspend fun emit(value: UiState<VersionResponse?>) {
        when (value) {
            UiState.LoadingState -> {
                viewModel.isVersionChecked.value = false
            }
            is UiState.SuccessState -> {
                val actual = "25.1.0".split("\\.".toRegex()).toTypedArray()
                val minimum = (value.value?.minVersion ?: "0.0").split("\\.".toRegex()).toTypedArray()
                // First version part that differs between the installed and the minimum version
                val checked = actual.zip(minimum) { actualPart, minimumPart ->
                    (actualPart.toIntOrNull() ?: 0) to (minimumPart.toIntOrNull() ?: 0)
                }.firstOrNull { (actualNumber, minimumNumber) ->
                    actualNumber.compareTo(minimumNumber) != 0
                }
                // With a minimum of 25.2, the first differing pair is (1, 2), which gives -1 and
                // requires an update. With 25.1, every zipped pair matches, so the longer
                // installed version gives +1. A null response uses 0.0, and non-numeric parts
                // count as 0.
                val comparison: Int = if (checked != null) {
                    val (actualNumber, minimumNumber) = checked
                    actualNumber.compareTo(minimumNumber)
                } else {
                    (actual.size - minimum.size).sign
                }
                if (comparison < 0) {
                    viewModel.isUpdateRequired.value = true
                }
                viewModel.isVersionChecked.value = true
            }
            UiState.NetworkErrorState -> {
                viewModel.isNetworkError.value = true
            }
            is UiState.ErrorState -> {
                viewModel.isNetworkError.value = true
            }
        }
    }
}
