/*
 * Converts ReportOutageEntity to and from a JSON object. fromJson matches each key against the
 * options table, decodes its value with one of two String adapters and clears that key's bit in an
 * Int mask, skipping unknown keys. After the object closes, the mask chooses between the plain
 * constructor and a reflective constructor that fills defaults for keys never seen. toJson writes
 * all eight keys in a fixed order.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ReportOutageEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReportOutageEntity>() {
    // Cached synthetic constructor that applies the default values for missing properties
    @Volatile
    private var constructorRef: Constructor<ReportOutageEntity>? = null

    /**
     * Each name's index is the when-branch that handles it in fromJson, so reordering these
     * strings alone would route values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "phone", "outage_issue", "auid", "ext", "location_id", "account_number", "unusual",
        "unusual_specify"
    )

    /**
     * Serves the seven nullable properties, so a JSON null stays null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "unformattedPhoneNumber")

    /**
     * Serves only outage_issue; fromJson turns a null result into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "issue")

    override fun fromJson(reader: JsonReader): ReportOutageEntity {
        // Locals start as null whatever the declared defaults are; a missing key gets its default
        // only through the mask path below.
        var unformattedPhoneNumber: String? = null
        var issue: String? = null
        var auid: String? = null
        var phoneExtension: String? = null
        var premiseId: String? = null
        var accountNumber: String? = null
        var isUnusual: String? = null
        var unusualMessage: String? = null
        // A cleared bit marks a property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // phone
                0 -> {
                    unformattedPhoneNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                // outage_issue
                1 -> {
                    // A present but null outage_issue fails here; the empty default applies only
                    // when the key is missing.
                    issue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issue", "outage_issue", reader)
                    mask = mask and 2.inv()
                }
                // auid
                2 -> {
                    auid = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                // ext
                3 -> {
                    phoneExtension = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                // location_id
                4 -> {
                    premiseId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                // account_number
                5 -> {
                    accountNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                // unusual
                6 -> {
                    isUnusual = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                // unusual_specify
                7 -> {
                    unusualMessage = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value moves past the whole entry, nested
                    // content included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All properties present: no defaults needed
        if (mask == -256) {
            // -256 is -1 with bits 0 to 7 cleared, so every key appeared and issue was assigned a
            // non-null value, which makes the cast hold.
            return ReportOutageEntity(
                unformattedPhoneNumber,
                issue as String,
                auid,
                phoneExtension,
                premiseId,
                accountNumber,
                isUnusual,
                unusualMessage
            )
        } else {
            // Example: JSON lacking only ext leaves bit 3 set, giving mask -248, so phoneExtension
            // gets its empty-string default. The constructor lookup is cached, and concurrent
            // first calls just repeat it.
            val localConstructor: Constructor<ReportOutageEntity> = this.constructorRef
                ?: ReportOutageEntity::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // The mask tells this constructor which parameters to replace with defaults; the
            // trailing null only fills the marker slot.
            return localConstructor.newInstance(
                unformattedPhoneNumber,
                issue,
                auid,
                phoneExtension,
                premiseId,
                accountNumber,
                isUnusual,
                unusualMessage,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ReportOutageEntity?
    ) {
        // Writing a null entity needs the nullSafe wrapper named in the message.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()

        // Null values still go to the adapter; whether they appear in the output depends on the
        // writer's serializeNulls setting.
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value_.unformattedPhoneNumber)

        writer.name("outage_issue")
        stringAdapter.toJson(writer, value_.issue)

        writer.name("auid")
        nullableStringAdapter.toJson(writer, value_.auid)

        writer.name("ext")
        nullableStringAdapter.toJson(writer, value_.phoneExtension)

        writer.name("location_id")
        nullableStringAdapter.toJson(writer, value_.premiseId)

        writer.name("account_number")
        nullableStringAdapter.toJson(writer, value_.accountNumber)

        writer.name("unusual")
        nullableStringAdapter.toJson(writer, value_.isUnusual)

        writer.name("unusual_specify")
        nullableStringAdapter.toJson(writer, value_.unusualMessage)

        writer.endObject()
    }

    /**
     * Capacity 40 matches the length of GeneratedJsonAdapter(ReportOutageEntity).
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReportOutageEntity").append(')')
    }
}
