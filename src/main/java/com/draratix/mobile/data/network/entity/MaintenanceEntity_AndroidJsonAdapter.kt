/*
 * Converts the nested MaintenanceEntity.Android object to and from JSON with seven keys and no
 * nested adapter. Each key that is read clears one bit of an int mask. A complete object goes
 * straight to the primary constructor. A partial object goes through the reflective defaults
 * constructor, so the Kotlin defaults cover whatever is missing. toJson writes all seven keys
 * every time.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaintenanceEntity_AndroidJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaintenanceEntity.Android>() {

    @Volatile
    private var constructorRef: Constructor<MaintenanceEntity.Android>? = null

    /**
     * Positions 0 to 6 here are the branch numbers in fromJson, and they map to mask bits 0x1
     * through 0x40.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "all",
        "bill",
        "home",
        "outage",
        "usage",
        "storm",
        "message"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(Boolean::class.java, emptySet(), "all")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): MaintenanceEntity.Android {
        // These are placeholders only. For any key that is not read, its mask bit stays set, and
        // the defaults constructor ignores the value passed for it.
        var all: Boolean? = false
        var bill: Boolean? = false
        var home: Boolean? = false
        var outage: Boolean? = false
        var usage: Boolean? = false
        var storm: Boolean? = false
        var message: String? = null
        // Each bit stands for one parameter; a cleared bit means the value was read from JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result throws via Util.unexpectedNull, so an explicit JSON null is an
                    // error even though the property has a default. A repeated key simply
                    // overwrites the earlier value.
                    all = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("all", "all", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    bill = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bill", "bill", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    home = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("home", "home", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    outage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("outage", "outage", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    usage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usage", "usage", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    storm = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("storm", "storm", reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are skipped without touching the mask.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All seven values present: no defaults needed.
        if (mask0 == -128) {
            // Seven cleared bits turn -1 into 0xFFFFFF80, which is -128. A missing key keeps its
            // bit set and falls through to the reflective path.
            return MaintenanceEntity.Android(
                all = all as Boolean,
                bill = bill as Boolean,
                home = home as Boolean,
                outage = outage as Boolean,
                usage = usage as Boolean,
                storm = storm as Boolean,
                message = message as String
            )
        }

        // Otherwise use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<MaintenanceEntity.Android> = this.constructorRef
            ?: MaintenanceEntity.Android::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: an object holding only "message" leaves the mask at -1 & ~0x40 = -65, so all
        // six flags come from the defaults. The final null fills the DefaultConstructorMarker
        // parameter. The argument order must match the parameter types looked up above.
        return localConstructor.newInstance(
            all,
            bill,
            home,
            outage,
            usage,
            storm,
            message,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: MaintenanceEntity.Android?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, defaults included, so the output always reads back through the
        // -128 fast path.
        writer.beginObject()
        writer.name("all")
        booleanAdapter.toJson(writer, value_.all)
        writer.name("bill")
        booleanAdapter.toJson(writer, value_.bill)
        writer.name("home")
        booleanAdapter.toJson(writer, value_.home)
        writer.name("outage")
        booleanAdapter.toJson(writer, value_.outage)
        writer.name("usage")
        booleanAdapter.toJson(writer, value_.usage)
        writer.name("storm")
        booleanAdapter.toJson(writer, value_.storm)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    /**
     * 47 is the exact length of the result: 21 prefix characters, 25 for the class name and the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("MaintenanceEntity.Android").append(')')
    }
}
