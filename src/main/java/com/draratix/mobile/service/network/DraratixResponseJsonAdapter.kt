/*
 * Converts DraratixResponse<T> to and from JSON for one concrete T, passed as the single entry of
 * types. fromJson reads success, meta and data in whatever order they appear and passes each value
 * to its own adapter. The data adapter is looked up from types[0], so the shape of the payload is
 * decided entirely by that Type. success is required; meta and data end up null when they are
 * absent or null.
 */
package com.draratix.mobile.service.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type

public class DraratixResponseJsonAdapter<T>(moshi: Moshi, types: Array<Type>) :
    JsonAdapter<DraratixResponse<T>>() {
  /**
   * This block comes before the property initializers in the class body, so it runs first;
   * dataAdapter therefore never reads types[0] from an empty array, and a call with two types
   * fails here.
   */
  init {
      require(types.size == 1) {
          "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
      }
  }

  public override fun fromJson(reader: JsonReader): DraratixResponse<T> {
    var isSuccess: Boolean? = null
    var meta: Meta? = null
    var data: T? = null
    reader.beginObject()
    while (reader.hasNext()) {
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
        2 ->
            // data
            data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // As in the error adapter, a missing success key throws missingProperty, while an explicit
    // null throws unexpectedNull earlier.
    return DraratixResponse<T>(
        isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess", "success", reader),
        meta = meta,
        data = data
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DraratixResponse<T>?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value_.isSuccess)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DraratixResponse").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("success", "meta", "data")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSuccess")

  private val metaAdapter: JsonAdapter<Meta?> = moshi.adapter(Meta::class.java, emptySet(), "meta")

  /**
   * The nullable adapter for the single type argument, used by both fromJson and toJson.
   */
  private val dataAdapter: JsonAdapter<T?> = moshi.adapter(types[0], emptySet(), "data")
}
