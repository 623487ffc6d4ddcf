package network

/** Outcome of a repository request: a response (success or error) or a failure before any response. */
sealed class ApiResult<out T> {
    sealed class Response<out T> : ApiResult<T>() {
        data class Success<out T>(val data: T) : Response<T>()
        data class Error(val code: Int, val message: String?) : Response<Nothing>()
    }
    data class Failure(val error: Throwable) : ApiResult<Nothing>()
}
