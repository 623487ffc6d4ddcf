/*
 * Converts ValidatedAccountEntity to and from a JSON object for Moshi. Reading walks the object
 * once and stores each recognised value in a local. For each of the first four keys it finds, it
 * also clears one bit in a mask. At the end the mask decides between a plain constructor call and
 * a reflective call to the defaults constructor, which is looked up once and then cached. Writing
 * emits all five keys in a fixed order through the same delegate adapters.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidatedAccountEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ValidatedAccountEntity>() {
    /**
     * The order of keys here fixes the index that selectName returns, so the branches in fromJson
     * must keep the same order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accounts", "type", "ebill", "multipleCustomers", "customerName")

    private val nullableListOfAccountAdapter: JsonAdapter<List<ValidatedAccountEntity.Account>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ValidatedAccountEntity.Account::class.java),
            emptySet(),
            "accounts",
        )

    private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "accountTypes",
        )

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType!!,
            emptySet(),
            "isEBill",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "customerName",
        )

    @Volatile
    private var constructorRef: Constructor<ValidatedAccountEntity>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ValidatedAccountEntity)"

    override fun fromJson(reader: JsonReader): ValidatedAccountEntity {
        var accounts: List<ValidatedAccountEntity.Account>? = null
        var accountTypes: List<String>? = null
        // These false values are placeholders. When a key is absent its mask bit stays set, and
        // the defaults constructor replaces the value passed in.
        var ebill: Boolean? = false
        var multipleCustomers: Boolean? = false
        var customerName: String? = null
        // Each cleared bit marks a defaulted parameter that was present in the JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails with an unexpected-null error that names both the property
                    // and the key. Only an absent key falls back to the default.
                    accounts =
                        nullableListOfAccountAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accounts",
                            "accounts",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 0).inv()
                }

                1 -> {
                    accountTypes =
                        nullableListOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "accountTypes",
                            "type",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 1).inv()
                }

                2 -> {
                    ebill =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isEBill",
                            "ebill",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 2).inv()
                }

                3 -> {
                    multipleCustomers =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isMultipleCustomers",
                            "multipleCustomers",
                            reader,
                        )
                    mask0 = mask0 and (1 shl 3).inv()
                }

                // customerName has no mask bit, so an absent key and an explicit null both leave
                // it null.
                4 -> customerName = nullableStringAdapter.fromJson(reader)
                // Unknown name, skip it.
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Clearing bits 0 to 3 from -1 gives 0xfffffff0, so this branch runs only when all four
        // defaulted keys were present. Example: with ebill missing, bit 2 stays set, mask0 is
        // 0xfffffff4 (-12), and the reflective path runs instead.
        if (mask0 == 0xfffffff0.toInt()) {
            // All defaulted parameters were read, so the constructor is called directly.
            return ValidatedAccountEntity(
                accounts = accounts as List<ValidatedAccountEntity.Account>,
                accountTypes = accountTypes as List<String>,
                isEBill = ebill as Boolean,
                isMultipleCustomers = multipleCustomers as Boolean,
                customerName = customerName,
            )
        } else {
            // Otherwise the synthetic defaults constructor fills in the missing values.
            val localConstructor: Constructor<ValidatedAccountEntity> =
                this.constructorRef ?: ValidatedAccountEntity::class.java
                    .getDeclaredConstructor(
                        List::class.java,
                        List::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter. For each set bit in mask0, the
            // constructor swaps the matching argument for its declared default; bit 2 set, for
            // example, replaces the false placeholder for isEBill.
            return localConstructor.newInstance(
                accounts,
                accountTypes,
                ebill,
                multipleCustomers,
                customerName,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: ValidatedAccountEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as the options, with accountTypes and isEBill going
        // back out under type and ebill.
        writer.beginObject()
        writer.name("accounts")
        nullableListOfAccountAdapter.toJson(writer, value.accounts)
        writer.name("type")
        nullableListOfStringAdapter.toJson(writer, value.accountTypes)
        writer.name("ebill")
        booleanAdapter.toJson(writer, value.isEBill)
        writer.name("multipleCustomers")
        booleanAdapter.toJson(writer, value.isMultipleCustomers)
        writer.name("customerName")
        nullableStringAdapter.toJson(writer, value.customerName)
        writer.endObject()
    }
}
