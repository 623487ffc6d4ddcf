/*
 * Converts the JSON error body to and from DraratixErrorResponse using Moshi. fromJson reads the
 * object's keys once and hands each value to the boolean or Meta adapter taken from the Moshi
 * instance passed to the constructor. toJson writes success and then meta, in that fixed order.
 * success must be present and non-null, meta may be absent or null, and unknown keys are skipped.
 */
package com.draratix.mobile.service.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DraratixErrorResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DraratixErrorResponse>() {
  public override fun fromJson(reader: JsonReader): DraratixErrorResponse {
    var isSuccess: Boolean? = null
    var meta: Meta? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 for success, 1 for meta), or -1 for any
      // key not listed there.
      when (reader.selectName(options)) {
        0 -> {
          // success
          isSuccess = booleanAdapter.fromJson(reader)
          if (isSuccess == null)
            throw Util.unexpectedNull("isSuccess", "success", reader)
        }
        1 ->
            // meta
            meta = metaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped along with its name so that the next hasNext and
          // selectName start at the following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing success key is only caught here, after the whole object is read; an explicit null
    // already failed inside the loop.
    return DraratixErrorResponse(
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "success", reader),
        meta = meta
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DraratixErrorResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.isSuccess)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DraratixErrorResponse").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("success", "meta")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSuccess")

  private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(), "meta")
}
