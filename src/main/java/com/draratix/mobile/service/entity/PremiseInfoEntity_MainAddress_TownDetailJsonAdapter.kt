/*
 * Converts a town detail between a JSON object and a TownDetail, using the keys code, name and
 * stateOrProvince. Reading matches each key against a prebuilt option table and decodes every
 * value through one shared nullable string adapter. Writing emits the same three keys in the same
 * order.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.PremiseInfoEntity.MainAddress.TownDetail
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 */
public class PremiseInfoEntity_MainAddress_TownDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TownDetail>() {
  /**
   * selectName returns a key's position in this table, so the when branches below must keep the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "stateOrProvince")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): TownDetail? {
    var code: String? = null
    var name: String? = null
    var stateOrProvince: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> stateOrProvince = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any of the three keys that is absent from the input, or given as JSON null, leaves that
    // argument null.
    return TownDetail(
        code,
        name,
        stateOrProvince
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TownDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("stateOrProvince")
    stringAdapter.toJson(writer, value_.stateOrProvince)
    writer.endObject()
  }

  /**
   * The capacity 62 is the exact length of the result: 21 for the prefix, 40 for the type name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(").append("PremiseInfoEntity.MainAddress.TownDetail")
      append(')')
  }
}
