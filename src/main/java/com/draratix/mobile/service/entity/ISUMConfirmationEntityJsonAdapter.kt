/*
 * Converts ISUMConfirmationEntity to and from JSON across eleven keys. Fields of the same type
 * share one adapter: one for booleans, one for nullable strings and one for addresses, plus a
 * separate non-null string adapter for finalBillEmail. fromJson collects values by key index and
 * clears one mask bit for each defaulted key it meets. It then picks between the primary
 * constructor and a cached reflective defaults constructor. toJson writes every key in the order
 * of options.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMConfirmationEntity.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISUMConfirmationEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ISUMConfirmationEntity>() {
    /**
     * A key's position in this list is the index fromJson switches on, and it matches the
     * constructor parameter order. So for the defaulted keys, index n clears mask bit n, for n
     * from 3 to 10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("IsManualCallResult","ConfirmationMessage","finalBillEmail","HasError","isResolved","ErrorMessage","accountNumber","appointmentRequested","stopDate","finalBillAddress","stopAddress")

    /**
     * Shared by all four Boolean keys; javaObjectType gives the boxed Boolean type, so an explicit
     * JSON null decodes to null.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isManualCallResult")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "confirmationMessage")

    /**
     * Kept apart from stringAdapter because finalBillEmail is non-null, and fromJson rejects a
     * null read through it.
     */
    private val finalBillEmailAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "finalBillEmail")

    private val addressAdapter: JsonAdapter<Address?> =
        moshi.adapter(Address::class.java, emptySet(), "finalBillAddress")

    /**
     * Looked up on the first read that misses any defaulted key and reused afterwards; volatile
     * makes the cached value visible across threads.
     */
    @Volatile
    private var constructorRef: Constructor<ISUMConfirmationEntity>? = null

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ISUMConfirmationEntity").append(')')
    }

    override fun fromJson(reader: JsonReader): ISUMConfirmationEntity {
        reader.beginObject()
        var isManualCallResult: Boolean? = null
        // Starts with all bits set; a set bit tells the defaults constructor to use a parameter's
        // declared default. Bits 0 to 2 belong to the three properties without defaults and are
        // never cleared.
        var mask0 = -1
        var confirmationMessage: String? = null
        var finalBillEmail: String? = null
        var hasError: Boolean? = null
        var isResolved: Boolean? = null
        var errorMessage: String? = null
        var accountNumber: String? = null
        var appointmentRequested: Boolean? = null
        var stopDate: String? = null
        var finalBillAddress: Address? = null
        var stopAddress: Address? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The mask is not updated here, because isManualCallResult has no default;
                    // when its key is absent, null is passed for it.
                    isManualCallResult = booleanAdapter.fromJson(reader)
                }
                1 -> {
                    confirmationMessage = stringAdapter.fromJson(reader)
                }
                2 -> {
                    finalBillEmail = finalBillEmailAdapter.fromJson(reader)
                    // An explicit null throws here, while an absent key throws missingProperty
                    // only after the whole object has been read.
                    if (finalBillEmail == null) {
                        throw Util.unexpectedNull("finalBillEmail", "finalBillEmail", reader)
                    }
                }
                3 -> {
                    // An explicit JSON null still clears the bit, so hasError becomes null instead
                    // of its false default. The same holds for every defaulted key below.
                    hasError = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    isResolved = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv().toInt()
                }
                6 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    appointmentRequested = booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    stopDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    finalBillAddress = addressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    stopAddress = addressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffff807 is -1 with bits 3 to 10 cleared, meaning all eight defaulted keys appeared.
        // For example, a body with only finalBillEmail and HasError leaves mask0 at 0xfffffff7.
        // That takes the reflective branch, and isResolved through stopAddress get their declared
        // defaults.
        return if (mask0 == 0xfffff807.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            @Suppress("UNCHECKED_CAST")
            ISUMConfirmationEntity(
                isManualCallResult = isManualCallResult,
                confirmationMessage = confirmationMessage,
                finalBillEmail = finalBillEmail ?: throw Util.missingProperty("finalBillEmail", "finalBillEmail", reader),
                hasError = hasError,
                isResolved = isResolved,
                errorMessage = errorMessage,
                accountNumber = accountNumber,
                appointmentRequested = appointmentRequested,
                stopDate = stopDate,
                finalBillAddress = finalBillAddress,
                stopAddress = stopAddress
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ISUMConfirmationEntity> = this.constructorRef ?:
            ISUMConfirmationEntity::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java,
                    Address::class.java, Address::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Arguments follow the getDeclaredConstructor signature: the eleven properties, the
            // mask as a primitive int, then null for the marker parameter. finalBillEmail is
            // checked again here, so a missing email throws on this path too.
            localConstructor.newInstance(
                isManualCallResult,
                confirmationMessage,
                finalBillEmail ?: throw Util.missingProperty("finalBillEmail", "finalBillEmail", reader),
                hasError,
                isResolved,
                errorMessage,
                accountNumber,
                appointmentRequested,
                stopDate,
                finalBillAddress,
                stopAddress,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ISUMConfirmationEntity?) {
        // A null entity throws instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys use the same spellings as options, so output from toJson parses back through
        // fromJson.
        writer.name("IsManualCallResult")
        booleanAdapter.toJson(writer, value_.isManualCallResult)
        writer.name("ConfirmationMessage")
        stringAdapter.toJson(writer, value_.confirmationMessage)
        writer.name("finalBillEmail")
        finalBillEmailAdapter.toJson(writer, value_.finalBillEmail)
        writer.name("HasError")
        booleanAdapter.toJson(writer, value_.hasError)
        writer.name("isResolved")
        booleanAdapter.toJson(writer, value_.isResolved)
        writer.name("ErrorMessage")
        stringAdapter.toJson(writer, value_.errorMessage)
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("appointmentRequested")
        booleanAdapter.toJson(writer, value_.appointmentRequested)
        writer.name("stopDate")
        stringAdapter.toJson(writer, value_.stopDate)
        writer.name("finalBillAddress")
        addressAdapter.toJson(writer, value_.finalBillAddress)
        writer.name("stopAddress")
        addressAdapter.toJson(writer, value_.stopAddress)
        writer.endObject()
    }
}
