package app.service

/**
 * T does not appear in onResult, which receives an ApiResponse for every T.
 */
interface ResponseCallback<T> {
    fun onResult(result: ApiResponse)
}

/** Any result callback; the screens' merged callback classes are taken under their parameter names. */
typealias AnyCallback = ResponseCallback<*>
