/*
 * Models a network call's outcome: a success with a possibly null value, a generic error, or
 * loading.
 */
package app.network.result

import com.draratix.mobile.domain.network.ServiceError

sealed class Result<out T> {
    data class Success<out T>(val value: T?) : Result<T>()

    data class GenericError(val error: ServiceError? = null) : Result<Nothing>()

    object Loading : Result<Nothing>()
}
