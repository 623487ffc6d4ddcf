/*
 * Converts between JSON objects and AddressLookUpEntity for Moshi. Reading walks the object key by
 * key and matches each name against a fixed option list. The value goes to a string, boolean or
 * list delegate adapter, each built once in the constructor. Every result stays in a local until
 * the object closes; then all eight are checked and the entity is built. Writing emits the same
 * eight keys in a fixed order through the same delegates.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AddressLookUpEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AddressLookUpEntity>() {
    /**
     * selectName returns a matched name's index in this list, and the when branches in fromJson
     * depend on those indexes, so inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("Address", "City", "CompressedAddress", "IsMeterEnergized", "PremiseID",
            "State", "ZipCode", "meterInfo")

    /**
     * This one string delegate serves all seven string properties, although it is requested under
     * the first one's name.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "Address")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "IsMeterEnergized")

    /**
     * Builds the parameterized List<MeterInfo> type at runtime, because a plain class literal
     * cannot carry the element type past erasure.
     */
    private val meterInfoListAdapter: JsonAdapter<List<MeterInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MeterInfo::class.java),
            emptySet(), "meterInfo")

    override fun fromJson(reader: JsonReader): AddressLookUpEntity {
        // Each local starts as null, so after the loop null means the key never appeared; a JSON
        // null is rejected earlier, inside its branch.
        var address: String? = null
        var city: String? = null
        var compressedAddress: String? = null
        var meterEnergized: Boolean? = null
        var premiseId: String? = null
        var state: String? = null
        var zipCode: String? = null
        var meterInfo: List<MeterInfo>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order. A repeated key is read again, and its later value
            // replaces the earlier one.
            when (reader.selectName(options)) {
                0 -> address = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "Address",
                    "Address",
                    reader
                )

                1 -> city = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "City",
                    "City",
                    reader
                )

                2 -> compressedAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "CompressedAddress",
                    "CompressedAddress",
                    reader
                )

                // For example, "IsMeterEnergized": null fails during this read rather than leaving
                // the property unset.
                3 -> meterEnergized = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "IsMeterEnergized",
                    "IsMeterEnergized",
                    reader
                )

                4 -> premiseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "PremiseID",
                    "PremiseID",
                    reader
                )

                5 -> state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "State",
                    "State",
                    reader
                )

                6 -> zipCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "ZipCode",
                    "ZipCode",
                    reader
                )

                7 -> meterInfo = meterInfoListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "meterInfo",
                    "meterInfo",
                    reader
                )

                -1 -> {
                    // An unknown key such as "Extra" maps to -1. Its name and whole value,
                    // including any nested object or array, are skipped so the loop stays aligned
                    // on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace before any missing-key check runs.
        reader.endObject()

        // An absent key throws a missing-property error here. The checks run in argument order, so
        // only the first absent key is reported.
        return AddressLookUpEntity(
            Address = address ?: throw Util.missingProperty("Address", "Address", reader),
            City = city ?: throw Util.missingProperty("City", "City", reader),
            CompressedAddress = compressedAddress ?: throw Util.missingProperty(
                "CompressedAddress",
                "CompressedAddress",
                reader
            ),
            IsMeterEnergized = meterEnergized ?: throw Util.missingProperty(
                "IsMeterEnergized",
                "IsMeterEnergized",
                reader
            ),
            PremiseID = premiseId ?: throw Util.missingProperty("PremiseID", "PremiseID", reader),
            State = state ?: throw Util.missingProperty("State", "State", reader),
            ZipCode = zipCode ?: throw Util.missingProperty("ZipCode", "ZipCode", reader),
            meterInfo = meterInfo ?: throw Util.missingProperty("meterInfo", "meterInfo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddressLookUpEntity?) {
        // A null entity is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in this order whatever order they were read in.
        writer.beginObject()
        writer.name("Address")
        stringAdapter.toJson(writer, value.Address)
        writer.name("City")
        stringAdapter.toJson(writer, value.City)
        writer.name("CompressedAddress")
        stringAdapter.toJson(writer, value.CompressedAddress)
        writer.name("IsMeterEnergized")
        booleanAdapter.toJson(writer, value.IsMeterEnergized)
        writer.name("PremiseID")
        stringAdapter.toJson(writer, value.PremiseID)
        writer.name("State")
        stringAdapter.toJson(writer, value.State)
        writer.name("ZipCode")
        stringAdapter.toJson(writer, value.ZipCode)
        writer.name("meterInfo")
        meterInfoListAdapter.toJson(writer, value.meterInfo)
        writer.endObject()
    }

    /**
     * The 41 only sets the builder's initial capacity and does not limit the text.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AddressLookUpEntity").append(')')
    }
}
