/*
 * Converts BudgetBillingInfoEntity to and from JSON objects with Moshi. The constructor fetches
 * one delegate adapter per value type from the given Moshi. fromJson matches each key by its index
 * in options, stores the value in a local, and records the key as seen by clearing one bit in a
 * mask. It then builds the entity directly, or through a reflected default-argument constructor
 * cached in constructorRef. toJson writes all eleven keys in the order of options.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

class BudgetBillingInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BudgetBillingInfoEntity>() {
    /**
     * selectName returns the position of a key in this list, so the when branches in fromJson and
     * the mask bits follow it: position 0 is bit 1, position 10 is bit 1024. Adding or reordering
     * a name needs the same change in both places and in both constructor argument lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("enrolled",
            "averageMonthlyBill", "budgetBill", "budgetBillDifference", "budgetBillBalance",
            "budgetBillPayoff", "programStatusCode", "programCode", "programStartDate",
            "isBudgetBillingAvailable", "isBudgetBillEligible")

    /**
     * Shared by the three boolean keys; fromJson rejects a null result from it for each of them.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "isEnrolled")

    /**
     * The boxed Double type lets a JSON null come back as null; this adapter is shared by the five
     * amount keys.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(),
            "averageMonthlyBill")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "programStatusCode")

    /**
     * Moshi has no built-in adapter for java.time types, so the Moshi instance passed in must
     * supply one for LocalDate.
     */
    private val localDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(),
            "programStartDate")

    /**
     * Caches the reflected default-argument constructor after its first lookup. Two threads racing
     * here may each look it up, and either result is stored.
     */
    @Volatile
    private var constructorRef: Constructor<BudgetBillingInfoEntity>? = null

    /**
     * The 45 is only the starting capacity of the builder and does not limit the text.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BudgetBillingInfoEntity").append(')')
    }

    /**
     * Reads one JSON object; keys may come in any order. If a key appears twice, the later value
     * wins, and its mask bit is already cleared. Example: an object holding only enrolled and
     * budgetBill gives mask -1 & ~1 & ~4 = -6, which takes the reflective path.
     */
    override fun fromJson(reader: JsonReader): BudgetBillingInfoEntity {
        // The booleans start as false rather than null, so the !! calls on the direct path cannot
        // fail. The fallback constructor also gets a real value in its primitive slots, while the
        // still-set mask bit makes it use the declared default.
        var isEnrolledBool: Boolean? = false
        var averageMonthlyBillDouble: Double? = null
        var budgetBillDouble: Double? = null
        var budgetBillDifferenceDouble: Double? = null
        var budgetBillBalanceDouble: Double? = null
        var budgetBillPayoffDouble: Double? = null
        var programStatusCodeString: String? = null
        var programCodeString: String? = null
        var programStartDateLocalDate: LocalDate? = null
        var isBudgetBillingAvailableBool: Boolean? = false
        var isBudgetBillEligibleBool: Boolean? = false
        // -1 has every bit set, meaning every parameter takes its default until its key is read.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value are skipped, so the reader stays on the next key
                    // even when the value is a nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    isEnrolledBool = this.booleanAdapter.fromJson(reader)
                    if (isEnrolledBool == null) {
                        // Builds a JsonDataException that names the property, the JSON key and the
                        // reader's path, so a JSON null for enrolled aborts the whole read.
                        throw Util.unexpectedNull("isEnrolled", "enrolled", reader)
                    }

                    mask = mask and (1).inv()
                }

                1 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // replaces any default with null.
                    averageMonthlyBillDouble = this.doubleAdapter.fromJson(reader)
                    mask = mask and (2).inv()
                }

                2 -> {
                    budgetBillDouble = this.doubleAdapter.fromJson(reader)
                    mask = mask and (4).inv()
                }

                3 -> {
                    budgetBillDifferenceDouble = this.doubleAdapter.fromJson(reader)
                    mask = mask and (8).inv()
                }

                4 -> {
                    budgetBillBalanceDouble = this.doubleAdapter.fromJson(reader)
                    mask = mask and (16).inv()
                }

                5 -> {
                    budgetBillPayoffDouble = this.doubleAdapter.fromJson(reader)
                    mask = mask and (32).inv()
                }

                6 -> {
                    programStatusCodeString = this.stringAdapter.fromJson(reader)
                    mask = mask and (64).inv()
                }

                7 -> {
                    programCodeString = this.stringAdapter.fromJson(reader)
                    mask = mask and (128).inv()
                }

                8 -> {
                    programStartDateLocalDate = this.localDateAdapter.fromJson(reader)
                    mask = mask and (256).inv()
                }

                9 -> {
                    isBudgetBillingAvailableBool = this.booleanAdapter.fromJson(reader)
                    if (isBudgetBillingAvailableBool == null) {
                        throw Util.unexpectedNull(
                            "isBudgetBillingAvailable",
                            "isBudgetBillingAvailable",
                            reader
                        )
                    }

                    mask = mask and (512).inv()
                }

                10 -> {
                    isBudgetBillEligibleBool = this.booleanAdapter.fromJson(reader)
                    if (isBudgetBillEligibleBool == null) {
                        throw Util.unexpectedNull(
                            "isBudgetBillEligible",
                            "isBudgetBillEligible",
                            reader
                        )
                    }

                    mask = mask and (1024).inv()
                }
            }
        }

        reader.endObject()
        // -2048 is -1 with its low eleven bits cleared, so this path is taken only when every one
        // of the eleven keys was present.
        if (mask == -2048) {
            // Every property was read, so the primary constructor can be used
            return BudgetBillingInfoEntity(
                isEnrolled = isEnrolledBool!!,
                averageMonthlyBill = averageMonthlyBillDouble,
                budgetBill = budgetBillDouble,
                budgetBillDifference = budgetBillDifferenceDouble,
                budgetBillBalance = budgetBillBalanceDouble,
                budgetBillPayoff = budgetBillPayoffDouble,
                programStatusCode = programStatusCodeString,
                programCode = programCodeString,
                programStartDate = programStartDateLocalDate,
                isBudgetBillingAvailable = isBudgetBillingAvailableBool!!,
                isBudgetBillEligible = isBudgetBillEligibleBool!!
            )
        } else {
            // The lookup is the Kotlin default-argument constructor: the eleven property types in
            // declaration order, then an Int mask and the constructor marker. These types must
            // match the entity's parameters exactly, or getDeclaredConstructor throws.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?: BudgetBillingInfoEntity::class.java.getDeclaredConstructor(
                            Boolean::class.javaPrimitiveType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            Double::class.javaObjectType,
                            String::class.java,
                            String::class.java,
                            LocalDate::class.java,
                            Boolean::class.javaPrimitiveType,
                            Boolean::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        this.constructorRef = it
                    }!!

            // Each set bit in mask tells the constructor to ignore the passed value and use the
            // default. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                    isEnrolledBool,
                    averageMonthlyBillDouble,
                    budgetBillDouble,
                    budgetBillDifferenceDouble,
                    budgetBillBalanceDouble,
                    budgetBillPayoffDouble,
                    programStatusCodeString,
                    programCodeString,
                    programStartDateLocalDate,
                    isBudgetBillingAvailableBool,
                    isBudgetBillEligibleBool,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: BudgetBillingInfoEntity?) {
        if (value == null) {
            // Null values are refused here; callers that need null output must use nullSafe() on
            // this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, in options order, even when the amount, string or
        // date values are null.
        writer.beginObject()
        writer.name("enrolled")
        this.booleanAdapter.toJson(writer, value.isEnrolled)
        writer.name("averageMonthlyBill")
        this.doubleAdapter.toJson(writer, value.averageMonthlyBill)
        writer.name("budgetBill")
        this.doubleAdapter.toJson(writer, value.budgetBill)
        writer.name("budgetBillDifference")
        this.doubleAdapter.toJson(writer, value.budgetBillDifference)
        writer.name("budgetBillBalance")
        this.doubleAdapter.toJson(writer, value.budgetBillBalance)
        writer.name("budgetBillPayoff")
        this.doubleAdapter.toJson(writer, value.budgetBillPayoff)
        writer.name("programStatusCode")
        this.stringAdapter.toJson(writer, value.programStatusCode)
        writer.name("programCode")
        this.stringAdapter.toJson(writer, value.programCode)
        writer.name("programStartDate")
        this.localDateAdapter.toJson(writer, value.programStartDate)
        writer.name("isBudgetBillingAvailable")
        this.booleanAdapter.toJson(writer, value.isBudgetBillingAvailable)
        writer.name("isBudgetBillEligible")
        this.booleanAdapter.toJson(writer, value.isBudgetBillEligible)
        writer.endObject()
    }
}
