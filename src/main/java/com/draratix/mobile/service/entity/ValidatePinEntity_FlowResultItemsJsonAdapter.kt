/*
 * Reads and writes the single email key of FlowResultItems and skips any other key in the object.
 * email has no default, so no mask or reflective constructor is needed. Whatever the string
 * adapter returns, null included, goes straight into the constructor, and an absent key leaves
 * email null.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ValidatePinEntity_FlowResultItemsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidatePinEntity.FlowResultItems>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  /**
   * 55 is the exact length: the 21-character prefix, the 33-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ValidatePinEntity.FlowResultItems").append(')' ) }

  override fun fromJson(reader: JsonReader): ValidatePinEntity.FlowResultItems {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ValidatePinEntity.FlowResultItems(
        email = email
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidatePinEntity.FlowResultItems?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    // email may be null here and is passed to the string adapter unchanged.
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }
}
