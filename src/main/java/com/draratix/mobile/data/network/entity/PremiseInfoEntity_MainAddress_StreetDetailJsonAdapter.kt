/*
 * Reads and writes StreetDetail, whose four properties are all nullable strings. A single String
 * adapter serves every key, and each recognised key overwrites its local while unknown keys are
 * skipped. The object is built after the closing brace with no presence checks, so {} yields a
 * StreetDetail with every field null.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PremiseInfoEntity_MainAddress_StreetDetailJsonAdapter(
  moshi: Moshi,
) :
  JsonAdapter<PremiseInfoEntity.MainAddress.StreetDetail>() {
        private val options: JsonReader.Options =
            JsonReader.Options.of("mRID", "name", "number", "suffix")

        /**
         * Shared by all four properties in both fromJson and toJson, although it is created under
         * the name mRID.
         */
        private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
            String::class.java,
            emptySet(), "mRID"
        )

        override fun fromJson(reader: JsonReader): PremiseInfoEntity.MainAddress.StreetDetail {
            var mRID: String? = null
            var name: String? = null
            var number: String? = null
            var suffix: String? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    // No null checks here: an explicit JSON null and an absent key both leave the
                    // property null, and for a repeated key the last value wins.
                    0 -> mRID = this.stringAdapter.fromJson(reader)
                    1 -> name = this.stringAdapter.fromJson(reader)
                    2 -> number = this.stringAdapter.fromJson(reader)
                    3 -> suffix = this.stringAdapter.fromJson(reader)
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            return PremiseInfoEntity.MainAddress.StreetDetail(mRID, name, number, suffix)
        }

        /**
         * Writes the four keys in the same order as the options table; only a null StreetDetail
         * itself is refused.
         */
        override fun toJson(
            writer: JsonWriter,
            value_: PremiseInfoEntity.MainAddress.StreetDetail?,
        ) {
            if (value_ == null) {
                throw NullPointerException(
                    "value_ was null! Wrap in " +
                            ".nullSafe() to write nullable values."
                )
            }
            writer.beginObject()
            writer.name("mRID")
            this.stringAdapter.toJson(writer, value_.mRID)
            writer.name("name")
            this.stringAdapter.toJson(writer, value_.name)
            writer.name("number")
            this.stringAdapter.toJson(writer, value_.number)
            writer.name("suffix")
            this.stringAdapter.toJson(writer, value_.suffix)
            writer.endObject()
        }

        override fun toString(): String {
            return "GeneratedJsonAdapter(PremiseInfoEntity.MainAddress.StreetDetail)"
        }
    }
