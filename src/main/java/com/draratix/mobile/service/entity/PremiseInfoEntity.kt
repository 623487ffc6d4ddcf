/*
 * Describes the premise payload as nested data classes whose JSON mapping Moshi generates. Each
 * @Json name is the exact wire key, so ServicePoint reads the capitalized "ServiceLocation" and
 * "UsagePointLocation". A PremiseInfoEntity requires a MainAddress, which in turn requires a
 * StreetDetail and a TownDetail. The premise number, the address text and the service point list
 * may be null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Kotlin defaults apply only when a key is absent. An explicit null for galbeRel or
 * smartEnergyRewards is rejected by the adapter, so it never falls back to "INACTIVE" or "".
 */
@JsonClass(generateAdapter = true)
data class PremiseInfoEntity(
  @Json(name = "premiseNumber")
  val premiseNumber: String?,
  @Json(name = "mainAddress")
  val mainAddress: MainAddress,
  @Json(name = "galbeRel")
  val galbeRel: String = "INACTIVE",
  @Json(name = "smartEnergyRewards")
  val smartEnergyRewards: String = "",
  @Json(name = "servicePoints")
  val servicePoints: List<ServicePoint>? = listOf()
) {
  @JsonClass(generateAdapter = true)
  data class MainAddress(
    @Json(name = "addressGeneral")
    val addressGeneral: String?,
    @Json(name = "addressLine")
    val addressLine: List<String>?,
    @Json(name = "streetDetail")
    val streetDetail: StreetDetail,
    @Json(name = "townDetail")
    val townDetail: TownDetail
  ) {
    /**
     * Every field is nullable with no default, so even an empty object parses into all nulls.
     */
    @JsonClass(generateAdapter = true)
    data class StreetDetail(
      @Json(name = "mRID")
      val mRID: String?,
      @Json(name = "name")
      val name: String?,
      @Json(name = "number")
      val number: String?,
      @Json(name = "suffix")
      val suffix: String?
    )
    @JsonClass(generateAdapter = true)
    data class TownDetail(
      @Json(name = "code")
      val code: String?,
      @Json(name = "name")
      val name: String?,
      @Json(name = "stateOrProvince")
      val stateOrProvince: String?
    )
  }

  /**
   * A missing servicePoints key yields an empty list through the default, but an explicit null is
   * kept as null because the property is nullable.
   */
  @JsonClass(generateAdapter = true)
  data class ServicePoint(
    @Json(name = "ServiceLocation")
    val serviceLocation: ServicePointValue?,
    @Json(name = "UsagePointLocation")
    val usagePointLocation: ServicePointValue?,
  )

  /**
   * Serves as the value type for both location fields of ServicePoint.
   */
  @JsonClass(generateAdapter = true)
  data class ServicePointValue(
    @Json(name = "mRID")
    val mRID: String?,
  )
}
