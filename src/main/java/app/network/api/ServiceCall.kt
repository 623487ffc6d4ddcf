package app.network.api

import com.draratix.mobile.service.ServiceError

/**
 * A prepared call of the callback API: enqueue sends it and calls back once, off the main thread,
 * with the body or with the error (an error envelope or HTTP failure still passes its body).
 */
interface ServiceCall<T> {
    fun enqueue(callback: (T?, ServiceError?) -> Unit)
}
