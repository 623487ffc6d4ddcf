/*
 * Converts a service point between a JSON object with the capitalised keys ServiceLocation and
 * UsagePointLocation and a ServicePoint. Both nested objects go through the single
 * ServicePointValue adapter that Moshi supplies, so this class only walks the outer object and
 * decides which property each result fills.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.PremiseInfoEntity.ServicePoint
import com.draratix.mobile.service.entity.PremiseInfoEntity.ServicePointValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class PremiseInfoEntity_ServicePointJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServicePoint>() {
  private val options: JsonReader.Options = JsonReader.Options.of("ServiceLocation", "UsagePointLocation")

  /**
   * The adapter is typed as nullable, so a JSON null for either location is accepted and stored as
   * null. The last argument only names the property in Moshi error messages.
   */
  private val servicePointValueAdapter: JsonAdapter<ServicePointValue?> =
      moshi.adapter(ServicePointValue::class.java, emptySet(), "serviceLocation")

  public override fun fromJson(reader: JsonReader): ServicePoint? {
    var serviceLocation: ServicePointValue? = null
    var usagePointLocation: ServicePointValue? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated known key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> serviceLocation = servicePointValueAdapter.fromJson(reader)
        1 -> usagePointLocation = servicePointValueAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServicePoint(
        serviceLocation,
        usagePointLocation
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServicePoint?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ServiceLocation")
    servicePointValueAdapter.toJson(writer, value_.serviceLocation)
    writer.name("UsagePointLocation")
    servicePointValueAdapter.toJson(writer, value_.usagePointLocation)
    writer.endObject()
  }

  /**
   * 52 is the exact length of the result: 21 prefix characters, 30 for the type name and one
   * parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("PremiseInfoEntity.ServicePoint")
      append(')')
  }
}
