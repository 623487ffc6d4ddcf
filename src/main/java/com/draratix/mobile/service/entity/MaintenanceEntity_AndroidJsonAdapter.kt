/*
 * Decodes and encodes MaintenanceEntity.Android with Moshi, using a shared boolean adapter for the
 * six flags and a string adapter for the message. fromJson reads keys in any order and clears one
 * mask bit for each of the seven properties it finds. A complete object goes straight to the
 * primary constructor; a partial one goes through the reflected Kotlin defaults constructor, which
 * is cached after the first lookup. toJson emits every property in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaintenanceEntity_AndroidJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaintenanceEntity.Android>() {

    /**
     * The index of each name here is what selectName returns, and it must match both the when
     * branch number and the mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("all", "bill", "home", "outage",
        "usage", "storm", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "all")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    /**
     * Holds the defaults constructor once it has been looked up; volatile so other threads see the
     * stored reference.
     */
    @Volatile
    private var constructorRef: Constructor<MaintenanceEntity.Android>? = null

    override fun fromJson(reader: JsonReader): MaintenanceEntity.Android {
        var all = false
        var bill = false
        var home = false
        var outage = false
        var usage = false
        var storm = false
        var message: String? = null
        // Every bit starts set, and parameter i's bit is cleared when its key is read. Any bit
        // left set marks a parameter that the defaults constructor must fill.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // JSON null is rejected with an error naming the key, rather than being
                    // treated like an absent key; the remaining branches do the same.
                    all = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("all", "all", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    bill = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("bill", "bill", reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    home = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("home", "home", reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    outage = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("outage", "outage", reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    usage = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("usage", "usage", reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    storm = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("storm", "storm", reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    message = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("message", "message", reader)
                    mask = mask and 64.inv()
                }
                -1 -> {
                    // An unrecognised key and its whole value are skipped, so new server fields do
                    // not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -128 is -1 with the low seven bits cleared, which happens only when all seven keys were
        // read. message is then known to be non-null, because its branch throws on null. Example:
        // a payload holding only "storm" gives mask -33 and takes the else branch.
        if (mask == -128) {
            // All parameters of default value constructor are provided.
            return MaintenanceEntity.Android(
                    all = all,
                    bill = bill,
                    home = home,
                    outage = outage,
                    usage = usage,
                    storm = storm,
                    message = message as String
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MaintenanceEntity.Android> = constructorRef ?:
            MaintenanceEntity.Android::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
            }
            // With mask -33, bits 0 to 4 and bit 6 are set, so all, bill, home, outage and usage
            // become false and message becomes "", while storm keeps the parsed value. The final
            // null fills the marker parameter.
            return localConstructor.newInstance(all, bill, home, outage, usage, storm, message,
                    mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MaintenanceEntity.Android?) {
        // Null input throws; nullable output requires wrapping the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written even when they hold default values, so a round trip keeps the
        // same set of fields.
        writer.beginObject()
        writer.name("all")
        booleanAdapter.toJson(writer, value.all)
        writer.name("bill")
        booleanAdapter.toJson(writer, value.bill)
        writer.name("home")
        booleanAdapter.toJson(writer, value.home)
        writer.name("outage")
        booleanAdapter.toJson(writer, value.outage)
        writer.name("usage")
        booleanAdapter.toJson(writer, value.usage)
        writer.name("storm")
        booleanAdapter.toJson(writer, value.storm)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    /**
     * Names the handled nested type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MaintenanceEntity.Android)"
    }
}
