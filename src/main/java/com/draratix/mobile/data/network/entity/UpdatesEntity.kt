/*
 * Holds the alert list read from the mobile key; every property has a default, so an empty JSON
 * object decodes to an empty list.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdatesEntity(
  @field:Json(name = "mobile")
  public val results: List<Result> = emptyList(),
) {
  /**
   * An alert without AlertTypeString decodes with type "None".
   */
  @JsonClass(generateAdapter = true)
  public data class Result(
    @field:Json(name = "AlertTypeString")
    public val type: String = "None",
    @field:Json(name = "Title")
    public val title: String = "",
    @field:Json(name = "Message")
    public val message: String = "",
    @field:Json(name = "Order")
    public val order: Int = 0,
  )
}
