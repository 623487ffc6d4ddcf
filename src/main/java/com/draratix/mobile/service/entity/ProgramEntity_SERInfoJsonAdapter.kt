/*
 * Converts ProgramEntity.SERInfo to and from JSON with Moshi. fromJson reads "eventResults" into a
 * local and records in a one-bit mask whether it was present. If it was, the constructor is called
 * directly; if not, a cached reflective default-argument constructor applies the emptyList()
 * default.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for [ProgramEntity.SERInfo].
 */
internal class ProgramEntity_SERInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProgramEntity.SERInfo>() {

    private val options: JsonReader.Options = JsonReader.Options.of("eventResults")

    /**
     * Each list element is handed to the adapter Moshi supplies for SEREventEntity.
     */
    private val eventResultsAdapter: JsonAdapter<List<SEREventEntity>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            SEREventEntity::class.java), emptySet(), "eventResults")

    /**
     * Holds the default-argument constructor once it has been looked up; volatile so a value
     * stored by one thread is seen by others.
     */
    @Volatile
    private var constructorRef: Constructor<ProgramEntity.SERInfo>? = null

    override fun fromJson(reader: JsonReader): ProgramEntity.SERInfo {
        var eventResults: List<SEREventEntity>? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null list throws; only a non-null list clears bit 0, e.g. -1
                    // becomes 0xfffffffe.
                    eventResults = eventResultsAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("eventResults", "eventResults", reader)
                    // Clear the default-value bit for eventResults
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "eventResults" leaves mask0 at -1, which sends the read to the reflective path
        // below.
        if (mask0 == 0xfffffffe.toInt()) {
            return ProgramEntity.SERInfo(
                eventResults = eventResults as List<SEREventEntity>
            )
        } else {
            val localConstructor = constructorRef
            val constructor: Constructor<ProgramEntity.SERInfo> =
                if (localConstructor == null) {
                    // The lookup needs exactly List, the Int mask and the marker class, or it
                    // throws NoSuchMethodException.
                    val constructorParams: Array<Class<*>?> = arrayOf (
                        List::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    ProgramEntity.SERInfo::class.java.getDeclaredConstructor(*constructorParams)
                            .also { constructorRef = it }
                } else {
                    localConstructor
                }
            // eventResults is null here, but bit 0 is set, so the constructor substitutes
            // emptyList().
            return constructor.newInstance(
                eventResults,
                mask0,
                null
            )
        }
    }

    /**
     * Always writes "eventResults", even for an empty list.
     */
    override fun toJson(writer: JsonWriter, value_: ProgramEntity.SERInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("eventResults")
        eventResultsAdapter.toJson(writer, value_.eventResults)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "ProgramEntity.SERInfo" + ")"
}
