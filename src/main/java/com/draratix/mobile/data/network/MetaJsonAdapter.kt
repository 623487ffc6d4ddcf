/*
 * Moshi adapter for Meta that honours the Kotlin default values. fromJson records which of the
 * three keys appeared in a bit mask. When all three appeared, it calls the constructor directly;
 * when any are missing, it calls the Kotlin-generated defaults constructor, found by reflection,
 * which fills the absent fields from their declared defaults. toJson always writes all three keys.
 */
package com.draratix.mobile.data.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "description", "context")
    /**
     * code and description share one nullable String adapter, while context gets its own, used as
     * non-null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "code")
    private val contextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "context")
    @Volatile
    private var constructorRef: Constructor<Meta>? = null
    override fun fromJson(reader: JsonReader): Meta {
        var code: String? = null
        var description: String? = null
        var context: String? = null
        // -1 has every bit set. Bit 0 stands for code, bit 1 for description and bit 2 for
        // context, and a bit that stays set means use the default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // code
                    code = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    // description
                    description = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    // context
                    context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context", reader)
                    mask = mask and 0x00000004.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with the low three bits cleared, meaning all three keys were read.
        return if (mask == 0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            Meta(
                    code = code,
                    description = description,
                    context = context as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Meta> = this.constructorRef ?:
                    Meta::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
                            Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                        this.constructorRef = it
                    }
            // Example: JSON with only code gives mask 0xfffffffe, so description defaults to null
            // and context to empty; the trailing null fills the DefaultConstructorMarker
            // parameter.
            localConstructor.newInstance(code, description, context, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: Meta?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("context")
        contextAdapter.toJson(writer, value.context)
        writer.endObject()
    }

    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Meta").append(')')
    }
}
