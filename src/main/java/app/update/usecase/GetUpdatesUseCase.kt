/*
 * Fetches the update list from the alert repository and wraps the result as a UI state for the
 * flowing use case.
 */
package app.update.usecase

import app.repository.AlertRepositoryImpl
import app.update.Update
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import usecase.FlowingUseCase
import usecase.FlowingUseCase.UiState
import usecase.SuspendUseCase

class GetUpdatesUseCase constructor(val repository: AlertRepositoryImpl) : FlowingUseCase<SuspendUseCase.DefaultParams, List<Update>>() {
    override suspend fun run(params: SuspendUseCase.DefaultParams, useCache: Boolean): UiState<List<Update>> {
        // Switching to the IO dispatcher keeps the repository call off the caller's thread.
        return withContext(Dispatchers.IO) {
            repository.getUpdates().toUiState()
        }
    }
}
