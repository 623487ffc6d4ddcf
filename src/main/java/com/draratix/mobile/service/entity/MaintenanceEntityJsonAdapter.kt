/*
 * Decodes and encodes MaintenanceEntity with Moshi, handing booleans, strings and the nested
 * Android block to adapters taken from the Moshi instance at construction. fromJson accepts keys
 * in any order and records in a bit mask which of the eight properties appeared. When all eight
 * appeared it calls the primary constructor directly; otherwise it calls the Kotlin defaults
 * constructor, found by reflection and cached. toJson writes all eight properties back in a fixed
 * order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaintenanceEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MaintenanceEntity>() {

    /**
     * A name's position here is the index selectName returns, so this list must stay aligned with
     * the when branches 0 to 7 in fromJson and with the mask bit each branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("all", "bill", "home", "outage",
        "usage", "storm", "message", "android")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
        emptySet(), "all")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "message")

    private val androidAdapter: JsonAdapter<MaintenanceEntity.Android> =
        moshi.adapter<MaintenanceEntity.Android>(MaintenanceEntity.Android::class.java, emptySet(),
            "android")

    /**
     * Caches the reflected defaults constructor. It is volatile so a value stored by one thread is
     * seen by others; threads racing on the first lookup each store an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<MaintenanceEntity>? = null

    override fun fromJson(reader: JsonReader): MaintenanceEntity {
        var all = false
        var bill = false
        var home = false
        var outage = false
        var usage = false
        var storm = false
        var message: String? = null
        var android: MaintenanceEntity.Android? = null
        // Starts with every bit set, and each property that appears clears its own bit (bit i for
        // parameter i). The bits still set then name the parameters that should take their Kotlin
        // defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null throws instead of falling back to the default, because
                    // the property is non-null; every branch below does the same.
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
                7 -> {
                    android = androidAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("android", "android", reader)
                    mask = mask and 128.inv()
                }
                -1 -> {
                    // Keys that are not in options come back as -1 and are dropped together with
                    // their values, so extra fields in the payload are ignored. A repeated key
                    // simply overwrites the earlier value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -256 is -1 with its low eight bits cleared, meaning every property was present. In that
        // case message and android cannot be null, since their branches throw on null, so the
        // casts hold. Example: a payload with only "all" and "message" leaves mask at -66 and
        // takes the else branch.
        if (mask == -256) {
            // All parameters of default value constructor are provided.
            return MaintenanceEntity(
                    all = all,
                    bill = bill,
                    home = home,
                    outage = outage,
                    usage = usage,
                    storm = storm,
                    message = message as String,
                    android = android as MaintenanceEntity.Android
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<MaintenanceEntity> = constructorRef ?:
            MaintenanceEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java,
                MaintenanceEntity.Android::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
            }
            // The trailing mask tells the defaults constructor which arguments to replace. With
            // mask -66, bits 1 to 5 and bit 7 are set, so bill through storm become false and
            // android becomes Android(), while all and message keep their parsed values; null
            // fills the marker slot.
            return localConstructor.newInstance(all, bill, home, outage, usage, storm, message,
                    android, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MaintenanceEntity?) {
        // A null value is refused here; writing nullable values is left to a nullSafe wrapper
        // around this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Default values are written too, so the output always carries all eight keys, with the
        // nested object encoded by androidAdapter.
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
        writer.name("android")
        androidAdapter.toJson(writer, value.android)
        writer.endObject()
    }

    /**
     * Names the handled type when the adapter is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MaintenanceEntity)"
    }
}
