/*
 * Converts PremiseInfoEntity.MainAddress.StreetDetail to and from JSON using one shared String
 * adapter for all four fields. Every key is optional and nullable, so any subset parses, including
 * an empty object, and an absent key and an explicit null both end up as null. Unknown keys are
 * skipped, which lets the payload carry extra fields without breaking the parse.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PremiseInfoEntity_MainAddress_StreetDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PremiseInfoEntity.MainAddress.StreetDetail>() {
  /**
   * The order sets indices 0 to 3, and branch 0 is mRID.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mRID", "name", "number", "suffix")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "mRID")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("PremiseInfoEntity.MainAddress.StreetDetail").append(')') }

  override fun fromJson(reader: JsonReader): PremiseInfoEntity.MainAddress.StreetDetail {
    var mRID: String? = null
    var name: String? = null
    var number: String? = null
    var suffix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      when (reader.selectName(options)) {
        0 -> mRID = stringAdapter.fromJson(reader)
        1 -> name = stringAdapter.fromJson(reader)
        2 -> number = stringAdapter.fromJson(reader)
        3 -> suffix = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Nothing here can throw for a missing value, because every constructor parameter accepts
    // null.
    return PremiseInfoEntity.MainAddress.StreetDetail(
      mRID = mRID,
      name = name,
      number = number,
      suffix = suffix
    )
  }

  override fun toJson(writer: JsonWriter, premiseInfoEntityMainAddressStreetDetail:
      PremiseInfoEntity.MainAddress.StreetDetail?) {
    // A null entity is rejected here; writing null needs this adapter wrapped with nullSafe().
    if (premiseInfoEntityMainAddressStreetDetail == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All four keys are written every time, in the same order as options.
    writer.beginObject()
    writer.name("mRID")
    stringAdapter.toJson(writer, premiseInfoEntityMainAddressStreetDetail.mRID)
    writer.name("name")
    stringAdapter.toJson(writer, premiseInfoEntityMainAddressStreetDetail.name)
    writer.name("number")
    stringAdapter.toJson(writer, premiseInfoEntityMainAddressStreetDetail.number)
    writer.name("suffix")
    stringAdapter.toJson(writer, premiseInfoEntityMainAddressStreetDetail.suffix)
    writer.endObject()
  }
}
