/*
 * Holds one appointment as read from JSON: id and status are required, the three dates may be
 * null, and timeSlot falls back to an empty string when absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class AppointmentEntity(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: String,
    @Json(name = "startDate") val startDate: Date?,
    @Json(name = "stopDate") val stopDate: Date?,
    @Json(name = "createDate") val createDate : Date?,
    @Json(name = "timeSlot") val timeSlot : String = ""
){
}
