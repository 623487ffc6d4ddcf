/*
 * Status event with an optional dateTime; timestamp copies dateTime at construction and, being
 * outside the constructor, is ignored by equals and copy.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EventSet(
    @Json(name = "status")
    @JvmField val status: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "dateTime")
    val dateTime: String? = null) {
    @JvmField val timestamp: String? = dateTime
}
