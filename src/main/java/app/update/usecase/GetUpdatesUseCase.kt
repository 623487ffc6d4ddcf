package app.update.usecase

import app.repository.AlertRepositoryImpl
import app.update.Update
import app.util.CoroutineHelper
import kotlinx.coroutines.Dispatchers
import usecase.FlowingUseCase
import usecase.SuspendUseCase

class GetUpdatesUseCase constructor(val repository: AlertRepositoryImpl) : FlowingUseCase<SuspendUseCase.DefaultParams, List<Update>>() {
    public override suspend fun doWork(params: SuspendUseCase.DefaultParams, flag: Boolean): Any {
        // The repository call runs on the IO dispatcher, so a caller on the main thread is not
        // blocked while updates load.
        return CoroutineHelper.withContext(Dispatchers.IO) {
            mapResult(repository.getUpdates())
        }
    }
}
