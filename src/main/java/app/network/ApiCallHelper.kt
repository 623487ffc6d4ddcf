package app.network

import app.network.result.Result
import com.draratix.mobile.domain.network.ServiceError
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Runs one API call on the dispatcher and turns its outcome into a Result: the value, or the
 * service's error (an error envelope's code, the HTTP status, or the failure's message).
 */
object ApiCallHelper {
    suspend fun <T> call(dispatcher: CoroutineDispatcher, block: suspend () -> T?): Result<T> =
        withContext(dispatcher) {
            try {
                Result.Success(block())
            } catch (e: CancellationException) {
                throw e
            } catch (e: ServiceError) {
                Result.GenericError(e)
            } catch (e: HttpException) {
                Result.GenericError(ServiceError("HTTP_${e.code()}", e.message()))
            } catch (e: Exception) {
                Result.GenericError(ServiceError(e))
            }
        }
}

suspend fun <T> safeApiCall(dispatcher: CoroutineDispatcher, block: suspend () -> T?): Result<T> =
    ApiCallHelper.call(dispatcher, block)
