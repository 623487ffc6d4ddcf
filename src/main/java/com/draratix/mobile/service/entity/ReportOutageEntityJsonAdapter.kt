/*
 * Converts ReportOutageEntity to and from a JSON object with Moshi, mapping eight properties to
 * the wire names in options. fromJson collects values in locals and records in mask0 which keys
 * appeared. When all eight keys arrived, it calls the constructor directly. Otherwise it calls the
 * synthetic defaults constructor through reflection, which is looked up once and kept in
 * constructorRef. toJson writes the same eight names in the same order, so both directions share
 * one key order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ReportOutageEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportOutageEntity>() {
    /**
     * The index of each name in this list is what selectName returns, so the order must match
     * branches 0 to 7 in fromJson. A name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("phone", "outage_issue",
            "auid", "ext", "location_id", "account_number", "unusual", "unusual_specify")

    /**
     * Shared by every nullable String property, not only phone. A JSON null from it decodes to
     * Kotlin null without error.
     */
    private val unformattedPhoneNumberAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "unformattedPhoneNumber")

    /**
     * Same String type as the other adapter, but kept separate so that a null from it can be
     * rejected for outage_issue alone.
     */
    private val issueAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "issue")

    @Volatile
    private var constructorRef: Constructor<ReportOutageEntity>? = null

    public override fun fromJson(reader: JsonReader): ReportOutageEntity {
        // Locals start null. A key absent from the JSON keeps its bit set in mask0, so the
        // constructor applies its own default instead of this null.
        var unformattedPhoneNumber: String? = null
        var issue: String? = null
        var auid: String? = null
        var phoneExtension: String? = null
        var premiseId: String? = null
        var accountNumber: String? = null
        var isUnusual: String? = null
        var unusualMessage: String? = null
        // Each cleared bit marks a property read from JSON; the others take their default values.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unformattedPhoneNumber = unformattedPhoneNumberAdapter.fromJson(reader)
                    // Bit n corresponds to constructor parameter n, so phone clears bit 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    // An explicit JSON null for outage_issue throws through Util.unexpectedNull,
                    // naming both the property and the JSON key. A missing key is not an error
                    // here and is left to the default.
                    issue = issueAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("issue", "outage_issue", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    auid = unformattedPhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    phoneExtension = unformattedPhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    premiseId = unformattedPhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    accountNumber = unformattedPhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    isUnusual = unformattedPhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    unusualMessage = unformattedPhoneNumberAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff00 means bits 0 to 7 are all cleared, so every key was present. Example: a body
        // holding only phone and outage_issue leaves mask0 at 0xfffffffc, so the reflective branch
        // runs.
        if (mask0 == 0xffffff00.toInt()) {
            // The cast of issue holds here because bit 1 is cleared only after a non-null value
            // was assigned.
            return ReportOutageEntity(
                    unformattedPhoneNumber = unformattedPhoneNumber,
                    issue = issue as String,
                    auid = auid,
                    phoneExtension = phoneExtension,
                    premiseId = premiseId,
                    accountNumber = accountNumber,
                    isUnusual = isUnusual,
                    unusualMessage = unusualMessage
            )
        } else {
            // The parameter types must match the synthetic constructor Kotlin emits for defaults:
            // the eight properties, then an Int bit mask and the DefaultConstructorMarker.
            val localConstructor: Constructor<ReportOutageEntity> = this.constructorRef
                    ?: ReportOutageEntity::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Passing mask0 lets the constructor substitute a default for each parameter whose bit
            // is still set. The trailing null fills the marker slot.
            return localConstructor.newInstance(
                    unformattedPhoneNumber,
                    issue,
                    auid,
                    phoneExtension,
                    premiseId,
                    accountNumber,
                    isUnusual,
                    unusualMessage,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: ReportOutageEntity?) {
        // This adapter does not accept null itself; wrapping it with nullSafe() handles null
        // before control reaches here.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null. Whether null entries appear in the
        // output is up to the writer's serializeNulls setting.
        writer.name("phone")
        unformattedPhoneNumberAdapter.toJson(writer, value.unformattedPhoneNumber)
        writer.name("outage_issue")
        issueAdapter.toJson(writer, value.issue)
        writer.name("auid")
        unformattedPhoneNumberAdapter.toJson(writer, value.auid)
        writer.name("ext")
        unformattedPhoneNumberAdapter.toJson(writer, value.phoneExtension)
        writer.name("location_id")
        unformattedPhoneNumberAdapter.toJson(writer, value.premiseId)
        writer.name("account_number")
        unformattedPhoneNumberAdapter.toJson(writer, value.accountNumber)
        writer.name("unusual")
        unformattedPhoneNumberAdapter.toJson(writer, value.isUnusual)
        writer.name("unusual_specify")
        unformattedPhoneNumberAdapter.toJson(writer, value.unusualMessage)
        writer.endObject()
    }

    /**
     * Capacity 40 is the exact length: 21 characters of GeneratedJsonAdapter(, 18 of
     * ReportOutageEntity, and the closing parenthesis.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReportOutageEntity").append(')')
    }
}
