/*
 * Converts MaintenanceEntity to and from JSON with Moshi. fromJson walks the object once and
 * matches each key by its index in options. It reads the value with the shared boolean, string or
 * Android adapter and clears that key's bit in an int mask. When all eight bits are cleared it
 * calls the primary constructor; otherwise it calls the defaults constructor through reflection,
 * so the Kotlin defaults fill the missing keys. The options order, the when branches, the bit
 * values and both constructor argument lists must stay aligned.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaintenanceEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaintenanceEntity>() {

    @Volatile
    private var constructorRef: Constructor<MaintenanceEntity>? = null

    /**
     * selectName returns the position in this list, so index 0 is "all" and index 7 is "android".
     * Reordering the list shifts every when branch and mask bit.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "all",
        "bill",
        "home",
        "outage",
        "usage",
        "storm",
        "message",
        "android"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi
        .adapter(Boolean::class.javaPrimitiveType, emptySet(), "all")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "message")

    private val androidAdapter: JsonAdapter<MaintenanceEntity.Android> = moshi
        .adapter(MaintenanceEntity.Android::class.java, emptySet(), "android")

    override fun fromJson(reader: JsonReader): MaintenanceEntity {
        // Booleans start as false, and message and android start as null. On the fast path each of
        // these has been overwritten. On the reflective path, any value still holding its start
        // value has its bit set, so the constructor uses the Kotlin default instead.
        var all: Boolean? = false
        var bill: Boolean? = false
        var home: Boolean? = false
        var outage: Boolean? = false
        var usage: Boolean? = false
        var storm: Boolean? = false
        var message: String? = null
        var android: MaintenanceEntity.Android? = null
        // Each bit stands for one parameter; a cleared bit means the value was read from JSON.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Here and in each branch below, a null result throws through
                    // Util.unexpectedNull instead of falling back to the default. A repeated key
                    // overwrites the earlier value and leaves the bit cleared.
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
                7 -> {
                    android = androidAdapter.fromJson(reader) ?: throw Util.unexpectedNull("android", "android", reader)
                    mask0 = mask0 and 0x80.inv()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, and the mask is left untouched.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All eight values present: no defaults needed.
        if (mask0 == -256) {
            // -1 with bits 0x1 through 0x80 cleared is 0xFFFFFF00, or -256. Any absent key leaves
            // its bit set and skips this branch.
            return MaintenanceEntity(
                all = all as Boolean,
                bill = bill as Boolean,
                homeOrFalse(home),
                outage = outage as Boolean,
                usage = usage as Boolean,
                storm = storm as Boolean,
                message = message as String,
                android = android as MaintenanceEntity.Android
            )
        }

        // Otherwise use the synthetic defaults constructor with the mask.
        val localConstructor: Constructor<MaintenanceEntity> = this.constructorRef
            ?: MaintenanceEntity::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                MaintenanceEntity.Android::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Example: JSON holding only "all" and "message" gives -1 & ~0x1 & ~0x40 = -66, so bill,
        // home, outage, usage, storm and android take their defaults. The trailing null fills the
        // DefaultConstructorMarker slot. The argument order must match the getDeclaredConstructor
        // types above.
        return localConstructor.newInstance(
            all,
            bill,
            home,
            outage,
            usage,
            storm,
            message,
            android,
            mask0,
            null
        )
    }

    /**
     * home starts as false and is only ever assigned non-null values, so this cast does not meet
     * null when called from fromJson.
     */
    private fun homeOrFalse(home: Boolean?): Boolean = home as Boolean

    override fun toJson(writer: JsonWriter, value_: MaintenanceEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eight keys are written, default values included. Output from here therefore reads
        // back through the -256 fast path.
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
        writer.name("android")
        androidAdapter.toJson(writer, value_.android)
        writer.endObject()
    }

    /**
     * 39 is the exact length of "GeneratedJsonAdapter(MaintenanceEntity)": 21 prefix characters,
     * 17 for the class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("MaintenanceEntity").append(')')
    }
}
