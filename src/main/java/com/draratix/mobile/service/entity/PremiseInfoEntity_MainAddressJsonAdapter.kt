/*
 * Converts PremiseInfoEntity.MainAddress to and from JSON. The two text fields are read directly,
 * while streetDetail and townDetail are delegated to adapters that Moshi resolves for those nested
 * classes. No property has a default, so unlike the parent adapter there is no mask and the
 * primary constructor is always used. The nested objects are required in two ways: an explicit
 * null fails inside the read loop, and an absent key fails after the object ends.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PremiseInfoEntity_MainAddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PremiseInfoEntity.MainAddress>() {
  /**
   * The order sets indices 0 to 3 for the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressGeneral", "addressLine", "streetDetail", "townDetail")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressGeneral")

  /**
   * newParameterizedType describes List<String>, so Moshi returns a collection adapter whose
   * elements are read as Strings rather than a raw List.
   */
  private val listAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "addressLine")

  private val streetDetailAdapter: JsonAdapter<PremiseInfoEntity.MainAddress.StreetDetail> =
      moshi.adapter(PremiseInfoEntity.MainAddress.StreetDetail::class.java, emptySet(), "streetDetail")

  private val townDetailAdapter: JsonAdapter<PremiseInfoEntity.MainAddress.TownDetail> =
    moshi.adapter(PremiseInfoEntity.MainAddress.TownDetail::class.java, emptySet(), "townDetail")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("PremiseInfoEntity.MainAddress").append(')') }

  override fun fromJson(reader: JsonReader): PremiseInfoEntity.MainAddress {
    var addressGeneral: String? = null
    var addressLine: List<String>? = null
    var streetDetail: PremiseInfoEntity.MainAddress.StreetDetail? = null
    var townDetail: PremiseInfoEntity.MainAddress.TownDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Null is accepted for addressGeneral and addressLine, since both properties are nullable.
        0 -> addressGeneral = stringAdapter.fromJson(reader)
        1 -> addressLine = listAdapter.fromJson(reader)
        // An explicit null fails at once, and the error carries the reader's current path.
        2 -> streetDetail = streetDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("streetDetail", "streetDetail", reader)
        3 -> townDetail = townDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("townDetail", "townDetail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence is checked only after the whole object is read, so {"streetDetail":{}} gets past
    // streetDetail and then fails as missing townDetail.
    return PremiseInfoEntity.MainAddress(
      addressGeneral = addressGeneral,
      addressLine = addressLine,
      streetDetail = streetDetail ?: throw Util.missingProperty("streetDetail", "streetDetail", reader),
      townDetail = townDetail ?: throw Util.missingProperty("townDetail", "townDetail", reader)
    )
  }

  /**
   * The keys are written in the same order as options, with the nested objects delegated to their
   * adapters.
   */
  override fun toJson(writer: JsonWriter, premiseInfoEntityMainAddress: PremiseInfoEntity.MainAddress?) {
    if (premiseInfoEntityMainAddress == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressGeneral")
    stringAdapter.toJson(writer, premiseInfoEntityMainAddress.addressGeneral)
    writer.name("addressLine")
    listAdapter.toJson(writer, premiseInfoEntityMainAddress.addressLine)
    writer.name("streetDetail")
    streetDetailAdapter.toJson(writer, premiseInfoEntityMainAddress.streetDetail)
    writer.name("townDetail")
    townDetailAdapter.toJson(writer, premiseInfoEntityMainAddress.townDetail)
    writer.endObject()
  }
}
