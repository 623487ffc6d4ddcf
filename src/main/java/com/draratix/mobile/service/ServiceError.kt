/*
 * Exception with a mutable string code and description, both empty by default. When built from
 * another exception, the code stays empty. The description becomes the "message" field of that
 * exception's message read as JSON, or the raw message when that parse fails.
 */
package com.draratix.mobile.service

import timber.log.Timber
import org.json.JSONObject

class ServiceError() : Exception() {

    @JvmField var code: String = ""
    @JvmField var description: String = ""

    constructor(errorCode: String?, errorDescription: String?) : this() {
        this.code = errorCode ?: ""
        this.description = errorDescription ?: ""
    }

    constructor(error: Exception) : this(null, null) {

        // extract the message field from a JSON error body

        description =
            try {
                JSONObject(error.message ?: "").getString("message")
            } catch (e1: Exception) {
                Timber.tag("NETWORK_PARSING_ERROR").d(error.message)

                error.printStackTrace()
                e1.printStackTrace()
                error.message ?: ""
            }
    }
}
