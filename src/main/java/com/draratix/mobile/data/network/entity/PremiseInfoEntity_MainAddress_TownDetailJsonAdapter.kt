/*
 * Reads and writes TownDetail, in which only stateOrProvince must be non-null. Known keys are
 * matched by index against the options table, and unknown keys are skipped. code and name share
 * one String adapter. The object is built once the closing brace has been read, after a final
 * presence check on the required field.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PremiseInfoEntity_MainAddress_TownDetailJsonAdapter(
  moshi: Moshi,
) :
  JsonAdapter<PremiseInfoEntity.MainAddress.TownDetail>() {
        /**
         * Index 0 is code, 1 is name and 2 is stateOrProvince, matching the when branches in
         * fromJson.
         */
        private val options: JsonReader.Options = JsonReader.Options.of("code", "name", "stateOrProvince")
        /**
         * Used for both code and name, when reading and when writing.
         */
        private val codeAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "code"
        )

        private val stateOrProvinceAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "stateOrProvince"
        )

        override fun fromJson(reader: JsonReader): PremiseInfoEntity.MainAddress.TownDetail {
            var code: String? = null
            var name: String? = null
            var stateOrProvince: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    0 -> code = this.codeAdapter.fromJson(reader)
                    1 -> name = this.codeAdapter.fromJson(reader)
                    // The required field has two failure paths: a present key holding JSON null
                    // throws here, mid-object, while an absent key throws only after endObject
                    // below.
                    2 -> stateOrProvince = this.stateOrProvinceAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "stateOrProvince", "stateOrProvince",
                        reader
                    )
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            // For example, {"name": null} is accepted by the loop with name left null, then fails
            // here because stateOrProvince was never read.
            return if (stateOrProvince == null) {
                throw missingProperty("stateOrProvince", "stateOrProvince", reader)
            } else PremiseInfoEntity.MainAddress.TownDetail(code, name, stateOrProvince)
        }

        /**
         * Writes code, name and stateOrProvince in that order; a null TownDetail throws instead of
         * being written as JSON null.
         */
        override fun toJson(writer: JsonWriter, value_: PremiseInfoEntity.MainAddress.TownDetail?) {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in " +
                            ".nullSafe() to write nullable values."
                )
            }
            writer.beginObject()
            writer.name("code")
            this.codeAdapter.toJson(writer, value_.code)
            writer.name("name")
            this.codeAdapter.toJson(writer, value_.name)
            writer.name("stateOrProvince")
            this.stateOrProvinceAdapter.toJson(writer, value_.stateOrProvince)
            writer.endObject()
        }

        override fun toString(): String {
            return "GeneratedJsonAdapter(PremiseInfoEntity.MainAddress.TownDetail)"
        }
    }
