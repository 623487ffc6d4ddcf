/*
 * Represents a service failure as an exception holding a ServiceErrorCode and a description. A
 * string code is matched against each enum entry's code, ignoring case, and a null or unknown code
 * falls back to GENERIC_ERROR. A Throwable becomes a GENERIC_ERROR whose description comes from
 * its message.
 */
package com.draratix.mobile.domain.network

import timber.log.Timber
import org.json.JSONObject
import app.network.result.ServiceErrorCode

class ServiceError(val code: ServiceErrorCode = ServiceErrorCode.GENERIC_ERROR, val description: String = "") :
    Exception() {

    constructor(code: String?, description: String?) : this(
        ServiceErrorCode.values().find { it.code.equals(code, true) } ?: ServiceErrorCode.GENERIC_ERROR,
        description ?: ""
    )
    constructor(code: String) : this(code, "")
    constructor(error: Throwable?) : this(ServiceErrorCode.GENERIC_ERROR, parseDescription(error))

    companion object {
        private fun parseDescription(error: Throwable?): String {
            return if (error == null) {
                "Unknown Error"
            } else {
                try {
                    // The message must be a JSON object with a "message" field. Otherwise,
                    // including a null message, the catch keeps the raw message or an empty
                    // string.
                    return JSONObject(error.message ?: "").getString("message")
                } catch (e1: Exception) {
                    Timber.d("Failed to parse ServiceError as JSON")
                    error.printStackTrace()
                    e1.printStackTrace()
                    error.message ?: ""
                }
            }
        }

    }
}
