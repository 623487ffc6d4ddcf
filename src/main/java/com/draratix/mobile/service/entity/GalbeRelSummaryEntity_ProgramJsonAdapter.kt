/*
 * Converts GalbeRelSummaryEntity.Program to and from a JSON object with five fixed keys. fromJson
 * matches each incoming key to an index in the options table, reads the four text fields through
 * one shared String adapter and startDate through a Date adapter, and builds the Program only
 * after the whole object is consumed. toJson writes the same five keys in the same order. Both
 * delegate adapters are resolved once, when this adapter is built, and reused on every call.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * Moshi adapter for GalbeRelSummaryEntity.Program. All five properties are required and
 * non-null, so a missing key or an explicit JSON null fails the whole parse.
 */
class GalbeRelSummaryEntity_ProgramJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GalbeRelSummaryEntity.Program>() {
  /**
   * The order here fixes the index selectName returns (0 name, 1 displayName, 2 status, 3
   * deviceStatusDesc, 4 startDate), so reordering it requires changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name",
      "displayName", "status", "deviceStatusDesc", "startDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The Moshi instance must be able to supply a Date adapter, and that adapter alone decides how
   * startDate is written on the wire.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "startDate")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("GalbeRelSummaryEntity.Program").append(')') }

  override fun fromJson(reader: JsonReader): GalbeRelSummaryEntity.Program {
    var name: String? = null
    var displayName: String? = null
    var status: String? = null
    var deviceStatusDesc: String? = null
    var startDate: Date? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key not in options yields -1. A key that appears twice simply overwrites the earlier
      // value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "displayName", reader)
        2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        3 -> deviceStatusDesc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "deviceStatusDesc", "deviceStatusDesc", reader)
        4 -> startDate = dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate",
            "startDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing-key checks run after endObject in constructor argument order, so {"name":"a"} is
    // reported as missing displayName, the first absent argument.
    reader.endObject()
    return GalbeRelSummaryEntity.Program(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        displayName = displayName ?: throw Util.missingProperty("displayName", "displayName",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader),
        deviceStatusDesc = deviceStatusDesc ?: throw Util.missingProperty("deviceStatusDesc",
            "deviceStatusDesc", reader),
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GalbeRelSummaryEntity.Program?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is always written, since none of the properties can be null.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("displayName")
    stringAdapter.toJson(writer, value_.displayName)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("deviceStatusDesc")
    stringAdapter.toJson(writer, value_.deviceStatusDesc)
    writer.name("startDate")
    dateAdapter.toJson(writer, value_.startDate)
    writer.endObject()
  }
}
