/*
 * Reads and writes WorkdaysEntity as a JSON object holding a single WorkDayList array. Each array
 * element is handed to whatever adapter Moshi resolves for WorkdaysEntity.Day. Because results has
 * a default value, fromJson tracks whether the key was present in a bit mask. When the key is
 * missing, it falls back to a defaults constructor found by reflection and cached in
 * constructorRef.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

internal class WorkdaysEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WorkdaysEntity>() {
    @Volatile
    private var constructorRef: Constructor<WorkdaysEntity>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("WorkDayList")
    /**
     * Requests an adapter for the parameterized type List<Day>, so Moshi reads the array and
     * delegates each element.
     */
    private val daysListAdapter: JsonAdapter<List<WorkdaysEntity.Day>> = moshi.adapter(Types.newParameterizedType(List::class.java, WorkdaysEntity.Day::class.java), emptySet(), "results")

    override fun fromJson(reader: JsonReader): WorkdaysEntity {
        reader.beginObject()
        var list: List<WorkdaysEntity.Day>? = null
        // A set bit marks a constructor parameter that was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    list = daysListAdapter.fromJson(reader)
                    if (list == null) {
                        // An explicit JSON null is rejected; only a missing key leads to the empty
                        // default.
                        throw Util.unexpectedNull("results", "WorkDayList", reader)
                    }
                    // Clears bit 0, the only bit this class uses, to mark results as supplied.
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // -2 is -1 with bit 0 cleared, which means WorkDayList was read, so the primary
        // constructor takes the list directly.
        if (mask0 == -2) {
            return WorkdaysEntity(list as List<WorkdaysEntity.Day>)
        }
        val localConstructor: Constructor<WorkdaysEntity> = this.constructorRef
            ?: WorkdaysEntity::class.java.getDeclaredConstructor(
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // Reached only when WorkDayList was absent: the mask is still -1, so bit 0 makes results
        // take its default, an empty list, and the null passed for it is ignored.
        return localConstructor.newInstance(list, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: WorkdaysEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("WorkDayList")
        daysListAdapter.toJson(writer, value.results)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the returned text.
     */
    override fun toString(): String = buildString(36) { append("GeneratedJsonAdapter(WorkdaysEntity)") }
}
