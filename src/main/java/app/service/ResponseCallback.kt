package app.service

import com.google.android.gms.internal.measurement.B_2

/**
 * T does not appear in onResult, which receives a B_2 for every T.
 */
interface ResponseCallback<T> {
    fun onResult(result: B_2)
}

/** Any result callback; the screens' merged callback classes are taken under their parameter names. */
typealias AnyCallback = ResponseCallback<*>
