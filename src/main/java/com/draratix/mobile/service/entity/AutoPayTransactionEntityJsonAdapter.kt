/*
 * Reads and writes AutoPayTransactionEntity, using one String adapter for all three keys. fromJson
 * clears one mask bit per key it reads. When all three keys were present it calls the constructor
 * directly. Otherwise it calls the Kotlin defaults constructor, looked up once by reflection and
 * cached in constructorRef, so missing keys get the class's empty-string defaults. toJson always
 * writes all three keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class AutoPayTransactionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AutoPayTransactionEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber", "header", "message")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "confirmationNumber")

    @Volatile
    private var constructorRef: Constructor<AutoPayTransactionEntity>? = null

    override fun fromJson(reader: JsonReader): AutoPayTransactionEntity {
        var confirmationNumber: String? = null
        var header: String? = null
        var message: String? = null
        // Bits 0, 1 and 2 match the parameter positions of confirmationNumber, header and message;
        // -2, -3 and -5 each clear one of them, and clearing all three gives -8.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is not treated as absent: it throws a
                    // JsonDataException instead of falling back to the default.
                    confirmationNumber =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("confirmationNumber", "confirmationNumber", reader)
                    mask = mask and -2
                }
                1 -> {
                    header =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("header_", "header", reader)
                    mask = mask and -3
                }
                2 -> {
                    message =
                        stringAdapter.fromJson(reader)
                            ?: throw unexpectedNull("message", "message", reader)
                    mask = mask and -5
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All three fields present: use the primary constructor, otherwise fill defaults
        return if (mask == -8) {
            AutoPayTransactionEntity(
                confirmationNumber!!,
                header!!,
                message!!,
            )
        } else {
            // Example: an object with only header gives mask = -1 and -3 = -3, so bits 0 and 2
            // stay set. confirmationNumber and message then become empty strings, and the null
            // locals passed for them are ignored.
            val localConstructor =
                constructorRef
                    ?: AutoPayTransactionEntity::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also {
                            constructorRef = it
                        }
            localConstructor.newInstance(
                confirmationNumber,
                header,
                message,
                mask,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: AutoPayTransactionEntity?,
    ) {
        // A null entity is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("confirmationNumber")
        stringAdapter.toJson(writer, value.confirmationNumber)
        writer.name("header")
        stringAdapter.toJson(writer, value.header)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AutoPayTransactionEntity)"
}
