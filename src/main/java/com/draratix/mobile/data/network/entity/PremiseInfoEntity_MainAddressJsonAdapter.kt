/*
 * Reads and writes the MainAddress object nested inside a premise. fromJson collects each known
 * key into a nullable local and delegates addressLine to a List<String> adapter. It delegates
 * streetDetail and townDetail to their own type adapters. Only after the closing brace does it
 * check that the three required values were seen, and then it builds the object. toJson emits the
 * four keys in a fixed order through the same adapters.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.Types

class PremiseInfoEntity_MainAddressJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PremiseInfoEntity.MainAddress>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("addressGeneral",
          "addressLine", "streetDetail",
          "townDetail")

  private val addressGeneralAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressGeneral")

  /**
   * Built from a parameterized List<String> type so Moshi resolves the element type; this is the
   * only property here that may be null or missing.
   */
  private val addressLineAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(),
          "addressLine")

  private val streetDetailAdapter: JsonAdapter<PremiseInfoEntity.MainAddress.StreetDetail> =
      moshi.adapter(PremiseInfoEntity.MainAddress.StreetDetail::class.java, emptySet(),
          "streetDetail")

  private val townDetailAdapter: JsonAdapter<PremiseInfoEntity.MainAddress.TownDetail> =
      moshi.adapter(PremiseInfoEntity.MainAddress.TownDetail::class.java, emptySet(), "townDetail")

  override fun fromJson(reader: JsonReader): PremiseInfoEntity.MainAddress {
    var addressGeneral: String? = null
    var addressLine: List<String>? = null
    var streetDetail: PremiseInfoEntity.MainAddress.StreetDetail? = null
    var townDetail: PremiseInfoEntity.MainAddress.TownDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for a required key fails immediately with unexpectedNull, and a repeated key
        // simply overwrites the earlier value.
        0 -> addressGeneral =
            this.addressGeneralAdapter.fromJson(reader) ?: throw unexpectedNull("addressGeneral",
                "addressGeneral", reader)

        // No null check here: addressLine stays null when its value is null or its key is absent.
        1 -> addressLine = this.addressLineAdapter.fromJson(reader)
        2 -> streetDetail =
            this.streetDetailAdapter.fromJson(reader) ?: throw unexpectedNull("streetDetail",
                "streetDetail", reader)

        3 -> townDetail =
            this.townDetailAdapter.fromJson(reader) ?: throw unexpectedNull("townDetail",
                "townDetail", reader)

        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported one at a time in this order. For example, an object lacking both
    // addressGeneral and townDetail fails naming only addressGeneral.
    return if (addressGeneral == null) {
      throw missingProperty("addressGeneral", "addressGeneral", reader)
    } else if (streetDetail == null) {
      throw missingProperty("streetDetail", "streetDetail", reader)
    } else if (townDetail == null) {
      throw missingProperty("townDetail", "townDetail", reader)
    } else PremiseInfoEntity.MainAddress(addressGeneral, addressLine, streetDetail, townDetail)
  }

  /**
   * A null value throws rather than being written as JSON null, and nested values are written
   * through the adapters used for reading.
   */
  override fun toJson(writer: JsonWriter, value_: PremiseInfoEntity.MainAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in " + ".nullSafe() to write nullable values.")
    } else {
      writer.beginObject()
      writer.name("addressGeneral")
      this.addressGeneralAdapter.toJson(writer, value_.addressGeneral)
      writer.name("addressLine")
      this.addressLineAdapter.toJson(writer, value_.addressLine)
      writer.name("streetDetail")
      this.streetDetailAdapter.toJson(writer, value_.streetDetail)
      writer.name("townDetail")
      this.townDetailAdapter.toJson(writer, value_.townDetail)
      writer.endObject()
    }
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(PremiseInfoEntity.MainAddress)"
  }
}
