/*
 * Holds one outage tracker response. The constructor parameters carry the JSON fields, and the
 * class body derives screen-facing fields from them once, at construction. The derived @JvmField
 * values are declared in the body, not in the constructor, so equals, hashCode, toString and the
 * JSON adapter ignore them. copy() recomputes them from the new values.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * This annotation makes Moshi look up OutageTrackerDataJsonAdapter for this class by name.
 */
@JsonClass(generateAdapter = true)
data class OutageTrackerData(

    @Json(name="isOutageValid") val isOutageValid: Boolean,
    @Json(name="isMultipleOutage") val isMultipleOutage: Boolean?,
    @Json(name="outageID" ) val outageID: String?,
    @Json(name="switchPlanID" ) val switchPlanID: String?,
    @Json(name="accountID" ) val accountID: String?,
    @Json(name="trackerStatus" ) @JvmField val trackerStatus: String?,
    @Json(name="lastUpdated" ) @JvmField val lastUpdated: String?,
    @Json(name="etr" ) @JvmField val etr: String?,
    @Json(name="etrType" ) @JvmField val etrType: String?,
    @Json(name="etrOverrideOn" ) val etrOverrideOn: String?,
    @Json(name="stormMode" ) @JvmField val stormMode: String?,
    @Json(name="meterStatus" ) val meterStatus: String?,
    @Json(name="cause" ) @JvmField val cause: String?,
    @Json(name="customersOutOnOutage" ) val customersOutOnOutage: String?,
    @Json(name="outageSummary" ) val outageSummary: String?,
    @Json(name="eventSet" ) val eventSet: List<EventSet>?,
    @Json(name="isCrewLeftSite") val isCrewLeftSite: Boolean?,
    @Json(name="isCrewDiverted") val isCrewDiverted: Boolean?,
    @Json(name="isCrewExtDamage") val isCrewExtDamage: Boolean?,
    @Json(name="isSafetyHazard") val isSafetyHazard: Boolean?,
    @Json(name="isPartialRestoration") val isPartialRestoration: Boolean?


) {
    // The tracker fields under the names the outage screens read
    @JvmField val outageId: String? = outageID
    @JvmField val customersAffected: String? = customersOutOnOutage
    @JvmField val active: Boolean = isOutageValid
    @JvmField val status: String? = trackerStatus
    @JvmField val switchState: String? = meterStatus
    @JvmField val message: String? = outageSummary
    @JvmField val events: List<EventSet>? = eventSet
    @JvmField val multipleOutages: Boolean? = isMultipleOutage
    /**
     * True for any non-null outageID, including an empty string.
     */
    @JvmField val outageIdAvailable: Boolean = outageID != null
    /**
     * Requires an exact, case-sensitive status match. A null isCrewDiverted counts as not
     * diverted, so "Crew En Route" with isCrewDiverted null gives true, while "crew en route"
     * gives false.
     */
    @JvmField val crewArriving: Boolean = trackerStatus == "Crew En Route" && isCrewDiverted != true
    @JvmField val repairInProgress: Boolean = trackerStatus == "Crew On Site" && isCrewLeftSite != true
    @JvmField val nearlyRestored: Boolean? = isPartialRestoration
    /**
     * Both this field and outageValid are plain copies of isOutageValid.
     */
    @JvmField val reportable: Boolean = isOutageValid
    @JvmField val outageValid: Boolean = isOutageValid
    /**
     * A computed getter rather than a stored field, so Java callers see getMultipleOutage()
     * instead of a public field.
     */
    val multipleOutage get() = isMultipleOutage
}
