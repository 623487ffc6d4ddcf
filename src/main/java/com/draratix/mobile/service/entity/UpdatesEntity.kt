/*
 * Holds the update alerts read from the "mobile" array; each Result defaults to type "None", an
 * empty title and message, and order 0 when its key is absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatesEntity(
    @Json(name = "mobile")
    val results: List<Result> = emptyList()

) {

    @JsonClass(generateAdapter = true)
    data class Result(

        @Json(name = "AlertTypeString")
        val type: String = "None",

        @Json(name = "Title")
        val title: String = "",

        @Json(name = "Message")
        val message: String = "",

        @Json(name = "Order")
        val order: Int = 0
    )
}
