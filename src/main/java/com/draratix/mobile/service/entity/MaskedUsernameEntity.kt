/*
 * Holds fields for a masked-username response. Only questionId has a default of 1, and it is
 * applied when the question_id key is absent, not when its value is null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaskedUsernameEntity(
    @Json(name = "email") val email: String?,
    @Json(name = "question") val question: String?,
    @Json(name = "question_id") val questionId: Int? = 1,
    @Json(name = "cipherString") val cipherString: String?
)
