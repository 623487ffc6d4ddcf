/*
 * Converts BillForecastEntity to and from a JSON object with Moshi, taking the nested account
 * object through the UtilityAccountEntity adapter. fromJson reads keys in any order, fills local
 * variables, and records in a bit mask which of the twelve properties arrived. If all twelve
 * arrived, it calls the primary constructor directly. Otherwise it calls the Kotlin
 * default-argument constructor through reflection, passing the mask so absent properties get their
 * declared defaults. toJson writes all twelve keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate
import java.util.Date

class BillForecastEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BillForecastEntity>() {

    @Volatile
    private var constructorRef: Constructor<BillForecastEntity>? = null

    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson and the bit numbers in the mask must stay in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "errorMessage",
        "billingStartDate",
        "billingEndDate",
        "calculationDate",
        "toDateUsage",
        "toDateCost",
        "projectedUsage",
        "projectedCost",
        "baselineUsage",
        "baselineCost",
        "currencySymbol",
        "utilityAccountDTO"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        setOf(),
        "errorMessage"
    )
    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        setOf(),
        "billingStartDate"
    )
    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(
        Date::class.java,
        setOf(),
        "calculationDate"
    )
    /**
     * One adapter for the primitive int type is shared by all six numeric fields; a JSON null read
     * through it comes back as null, which fromJson turns into an error.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        setOf(),
        "toDateUsage"
    )
    private val utilityAccountEntityAdapter: JsonAdapter<BillForecastEntity.UtilityAccountEntity?> = moshi.adapter(
        BillForecastEntity.UtilityAccountEntity::class.java,
        setOf(),
        "utilityAccount"
    )

    override fun fromJson(reader: JsonReader): BillForecastEntity {
        reader.beginObject()
        // Starts with every bit set; reading the key at options index i clears bit i. With all
        // twelve keys read, the low twelve bits are zero, giving 0xFFFFF000.
        var _mask0 = -1
        var errorMessage: String? = null
        var billingStartDate: LocalDate? = null
        var billingEndDate: LocalDate? = null
        var calculationDate: Date? = null
        // The numeric locals start at 0, not null, because they fill primitive int slots of the
        // default constructor even when their key is absent. That constructor ignores a slot whose
        // mask bit is still set.
        var toDateUsage: Int? = 0
        var toDateCost: Int? = 0
        var projectedUsage: Int? = 0
        var projectedCost: Int? = 0
        var baselineUsage: Int? = 0
        var baselineCost: Int? = 0
        var currencySymbol: String? = null
        var utilityAccountDTO: BillForecastEntity.UtilityAccountEntity? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, and its bit simply stays cleared.
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, both the name and its whole value are consumed so the
                    // reader stays on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 0).inv()
                }
                1 -> {
                    billingStartDate = localDateAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 1).inv()
                }
                2 -> {
                    billingEndDate = localDateAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 2).inv()
                }
                3 -> {
                    calculationDate = dateAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 3).inv()
                }
                4 -> {
                    // An explicit JSON null for a numeric field fails with a data exception naming
                    // the property and reader path, instead of falling back to the default.
                    toDateUsage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "toDateUsage",
                        "toDateUsage",
                        reader
                    )
                    _mask0 = _mask0 and (1 shl 4).inv()
                }
                5 -> {
                    toDateCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "toDateCost",
                        "toDateCost",
                        reader
                    )
                    _mask0 = _mask0 and (1 shl 5).inv()
                }
                6 -> {
                    projectedUsage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "projectedUsage",
                        "projectedUsage",
                        reader
                    )
                    _mask0 = _mask0 and (1 shl 6).inv()
                }
                7 -> {
                    projectedCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "projectedCost",
                        "projectedCost",
                        reader
                    )
                    _mask0 = _mask0 and (1 shl 7).inv()
                }
                8 -> {
                    baselineUsage = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baselineUsage",
                        "baselineUsage",
                        reader
                    )
                    _mask0 = _mask0 and (1 shl 8).inv()
                }
                9 -> {
                    baselineCost = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "baselineCost",
                        "baselineCost",
                        reader
                    )
                    _mask0 = _mask0 and (1 shl 9).inv()
                }
                10 -> {
                    currencySymbol = stringAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 10).inv()
                }
                11 -> {
                    utilityAccountDTO = utilityAccountEntityAdapter.fromJson(reader)
                    _mask0 = _mask0 and (1 shl 11).inv()
                }
            }
        }
        reader.endObject()
        // All twelve bits cleared means every property was present, so no defaults are needed
        if (_mask0 == 0xFFFFF000.toInt()) {
            // The !! cannot fail here: each numeric local starts at 0, and every assignment to it
            // throws rather than store null.
            return BillForecastEntity(
                errorMessage = errorMessage,
                billingStartDate = billingStartDate,
                billingEndDate = billingEndDate,
                calculationDate = calculationDate,
                toDateUsage = toDateUsage!!,
                toDateCost = toDateCost!!,
                projectedUsage = projectedUsage!!,
                projectedCost = projectedCost!!,
                baselineUsage = baselineUsage!!,
                baselineCost = baselineCost!!,
                currencySymbol = currencySymbol,
                utilityAccountDTO = utilityAccountDTO,
            )
        } else {
            // Some key was missing. Example: if only "toDateCost" is absent, bit 5 stays set, so
            // the mask is 0xFFFFF020. The constructor then uses the declared default for
            // toDateCost and ignores the 0 passed for it.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?:
                BillForecastEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    LocalDate::class.java,
                    LocalDate::class.java,
                    Date::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    BillForecastEntity.UtilityAccountEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments go in constructor order, followed by the mask and a null for the
            // constructor marker parameter.
            return localConstructor.newInstance(
                errorMessage,
                billingStartDate,
                billingEndDate,
                calculationDate,
                toDateUsage,
                toDateCost,
                projectedUsage,
                projectedCost,
                baselineUsage,
                baselineCost,
                currencySymbol,
                utilityAccountDTO,
                _mask0,
                null
            )
        }
    }

    /**
     * A null entity is rejected; nullSafe() wraps the adapter when a JSON null should be written
     * instead.
     */
    override fun toJson(writer: JsonWriter, value: BillForecastEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including those whose value is null, under the same names fromJson
        // reads.
        writer.beginObject()
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("billingStartDate")
        localDateAdapter.toJson(writer, value.billingStartDate)
        writer.name("billingEndDate")
        localDateAdapter.toJson(writer, value.billingEndDate)
        writer.name("calculationDate")
        dateAdapter.toJson(writer, value.calculationDate)
        writer.name("toDateUsage")
        intAdapter.toJson(writer, value.toDateUsage)
        writer.name("toDateCost")
        intAdapter.toJson(writer, value.toDateCost)
        writer.name("projectedUsage")
        intAdapter.toJson(writer, value.projectedUsage)
        writer.name("projectedCost")
        intAdapter.toJson(writer, value.projectedCost)
        writer.name("baselineUsage")
        intAdapter.toJson(writer, value.baselineUsage)
        writer.name("baselineCost")
        intAdapter.toJson(writer, value.baselineCost)
        writer.name("currencySymbol")
        stringAdapter.toJson(writer, value.currencySymbol)
        writer.name("utilityAccountDTO")
        utilityAccountEntityAdapter.toJson(writer, value.utilityAccountDTO)
        writer.endObject()
    }

    /**
     * 40 is only the initial builder capacity.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("BillForecastEntity").append(')')
    }
}
