package com.draratix.mobile.service.entity

import com.squareup.moshi.Json

/**
 * Entity class of the start/stop move service verification response
 */
data class MoveServiceVerificationEntity(
    @Json(name = "StartStopMoveServiceDetails")
    val startStopMoveDetails: MoveServiceDetailsRequestEntity.StartStopMoveDetails,

    @Json(name = "AppointmentExists")
    val appointmentExists: Boolean,

    @Json(name = "AppointmentRequired")
    val appointmentRequired: Boolean,

    @Json(name = "CanStop")
    val isStoppable: Boolean,

    @Json(name = "IspartialStop")
    val isPartialStop: Boolean,

    @Json(name = "StopExists")
    val isExistingStop: Boolean,

    @Json(name = "RCDCapable")
    val isRemoteCapable: Boolean
)
