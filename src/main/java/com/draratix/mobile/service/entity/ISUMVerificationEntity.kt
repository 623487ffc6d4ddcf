/*
 * Describes a JSON object with a required StartStopMoveServiceDetails object, six boolean flags
 * that default to false and a ServiceLists array that defaults to empty; each @Json name is the
 * exact key used.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.ServiceLists
import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Because every parameter except the first has a default, the generated adapter can leave those
 * keys absent but must require StartStopMoveServiceDetails.
 */
@JsonClass(generateAdapter = true)
data class ISUMVerificationEntity(

    @Json(name = "StartStopMoveServiceDetails")
    val startStopMoveDetails: StartStopMoveDetails,

    @Json(name = "AppointmentExists")
    val appointmentExists: Boolean = false,

    @Json(name = "AppointmentRequired")
    val appointmentRequired: Boolean = false,

    @Json(name = "CanStop")
    val isStoppable: Boolean = false,

    @Json(name = "IspartialStop")
    val isPartialStop: Boolean = false,

    @Json(name = "StopExists")
    val isExistingStop: Boolean = false,

    @Json(name = "RCDCapable")
    val isRemoteCapable: Boolean = false,

    @Json(name = "ServiceLists")
    val serviceLists: List<ServiceLists> = listOf()
)
