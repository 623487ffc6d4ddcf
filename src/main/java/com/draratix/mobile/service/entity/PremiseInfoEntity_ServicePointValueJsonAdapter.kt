/*
 * Converts a ServicePointValue to and from a JSON object whose only recognised key is mRID,
 * decoded as a nullable string. Other keys are skipped on read, and writing passes mRID through
 * the same string adapter.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.PremiseInfoEntity.ServicePointValue
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class PremiseInfoEntity_ServicePointValueJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ServicePointValue>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mRID")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "mRID")

  public override fun fromJson(reader: JsonReader): ServicePointValue? {
    var mRID: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and a missing mRID both produce a ServicePointValue whose mRID is null.
        0 -> mRID = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ServicePointValue(
        mRID
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ServicePointValue?) {
    // The adapter throws for a null value instead of writing JSON null, so callers that need nulls
    // must wrap it in nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mRID")
    stringAdapter.toJson(writer, value_.mRID)
    writer.endObject()
  }

  /**
   * 57 is the exact length of the result: 21 + 35 + 1.
   */
  public override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("PremiseInfoEntity.ServicePointValue")
      append(')')
  }
}
