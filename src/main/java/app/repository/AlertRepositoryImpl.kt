package app.repository

import app.network.ApiCallHelper
import app.network.NetworkManager
import app.network.result.Result
import app.update.Update
import kotlinx.coroutines.CoroutineDispatcher as DispatcherProvider

/** The in-app updates of the app configuration (config/alerts). */
class AlertRepositoryImpl constructor(
    private val defaultDispatcher: DispatcherProvider,
    private val networkManager: NetworkManager
) {
    /** The mobile updates in the server's order; none when the server sends none. */
    suspend fun getUpdates(): Result<List<Update>> {
        val result = ApiCallHelper.call(defaultDispatcher) { networkManager.draratixApi().getAlertConfig() }
        return when (result) {
            is Result.GenericError -> Result.GenericError(result.error)
            Result.Loading -> Result.Loading
            is Result.Success -> Result.Success(result.value?.results.orEmpty().sortedBy { it.order }
                .mapIndexed { index, it -> Update(index, it.title, it.message) })
        }
    }
}
