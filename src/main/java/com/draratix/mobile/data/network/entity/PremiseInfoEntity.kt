/*
 * Models a premise record from the network as Moshi-bound data classes, where each property maps
 * to the JSON key in its @Json annotation. A premise holds one MainAddress, which holds a
 * StreetDetail and a TownDetail. The companion adapters read and write these shapes, and they
 * require non-nullable properties to be present. They fill in the declared defaults when galbeRel
 * or smartEnergyRewards is absent.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PremiseInfoEntity(
    @field:Json(name = "premiseNumber") val premiseNumber: String?,
    @field:Json(name = "mainAddress") val mainAddress: MainAddress,
    @field:Json(name = "galbeRel") val galbeRel: String = "INACTIVE",
    @field:Json(name = "smartEnergyRewards") val smartEnergyRewards: String = ""
) {
    @JsonClass(generateAdapter = true)
    data class MainAddress(
        @field:Json(name = "addressGeneral") val addressGeneral: String,
        @field:Json(name = "addressLine") val addressLine: List<String>?,
        @field:Json(name = "streetDetail") val streetDetail: StreetDetail,
        @field:Json(name = "townDetail") val townDetail: TownDetail
    ) {
        @JsonClass(generateAdapter = true)
        data class StreetDetail(
            @field:Json(name = "mRID") val mRID: String?,
            @field:Json(name = "name") val name: String?,
            @field:Json(name = "number") val number: String?,
            @field:Json(name = "suffix") val suffix: String?
        )

        /**
         * Only stateOrProvince is required here; code and name may be null or missing.
         */
        @JsonClass(generateAdapter = true)
        data class TownDetail(
            @field:Json(name = "code") val code: String?,
            @field:Json(name = "name") val name: String?,
            @field:Json(name = "stateOrProvince") val stateOrProvince: String
        )
    }
}
