/*
 * Converts BillForecastEntity.UtilityAccountEntity to and from a JSON object of five optional
 * strings. fromJson uses the same pattern as the forecast adapter: it collects values, clears one
 * mask bit per key read, and builds the entity directly when all five keys arrived. When any key
 * is missing, it uses the cached default-argument constructor. toJson writes the five keys back
 * under the same names.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillForecastEntity_UtilityAccountEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BillForecastEntity.UtilityAccountEntity>() {

    @Volatile
    private var constructorRef: Constructor<BillForecastEntity.UtilityAccountEntity>? = null

    /**
     * Index order sets both the when branch and the mask bit for each key. The JSON key "id" fills
     * the accountId property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "utilityAccountId",
        "utilityAccountId2",
        "meterType",
        "meterUnit"
    )
    /**
     * One nullable string adapter serves all five fields, so a JSON null is kept as null instead
     * of raising an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        setOf(),
        "id"
    )

    override fun fromJson(reader: JsonReader): BillForecastEntity.UtilityAccountEntity {
        reader.beginObject()
        // Begins with all bits set; once all five keys are read, the low five bits are zero,
        // giving 0xFFFFFFE0.
        var _mask0 = -1
        var id: String? = null
        var utilityAccountId: String? = null
        var utilityAccountId2: String? = null
        var meterType: String? = null
        var meterUnit: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values; duplicate known keys
                    // keep the last value.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 0).inv()
                }
                1 -> {
                    utilityAccountId = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 1).inv()
                }
                2 -> {
                    utilityAccountId2 = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 2).inv()
                }
                3 -> {
                    meterType = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 3).inv()
                }
                4 -> {
                    meterUnit = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 4).inv()
                }
            }
        }
        reader.endObject()
        // All five bits cleared means every property was present, so no defaults are needed
        if (_mask0 == 0xFFFFFFE0.toInt()) {
            return BillForecastEntity.UtilityAccountEntity(
                accountId = id,
                utilityAccountId = utilityAccountId,
                utilityAccountId2 = utilityAccountId2,
                meterType = meterType,
                meterUnit = meterUnit,
            )
        } else {
            // Example: JSON lacking "meterUnit" leaves bit 4 set, giving 0xFFFFFFF0. The
            // constructor then applies the declared default for meterUnit, and the null passed in
            // its slot is not used.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                BillForecastEntity.UtilityAccountEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                id,
                utilityAccountId,
                utilityAccountId2,
                meterType,
                meterUnit,
                _mask0,
                null
            )
        }
    }

    /**
     * A null entity throws; the value of accountId is written under the key "id" to match
     * fromJson.
     */
    override fun toJson(writer: JsonWriter, value: BillForecastEntity.UtilityAccountEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.accountId)
        writer.name("utilityAccountId")
        stringAdapter.toJson(writer, value.utilityAccountId)
        writer.name("utilityAccountId2")
        stringAdapter.toJson(writer, value.utilityAccountId2)
        writer.name("meterType")
        stringAdapter.toJson(writer, value.meterType)
        writer.name("meterUnit")
        stringAdapter.toJson(writer, value.meterUnit)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("BillForecastEntity.UtilityAccountEntity").append(')')
    }
}
