/*
 * Converts SeamlessWrapper to and from JSON with Moshi. The nested StartServiceResultForSecondStep
 * object goes to the SeamlessData adapter obtained from the same Moshi instance, and Noun is read
 * as a string. fromJson tracks in a mask which of the two keys appeared and chooses between the
 * direct constructor and a cached defaults constructor. toJson writes both keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MoveServiceDetailsRequestEntity_StartStopMoveDetails_SeamlessWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("StartServiceResultForSecondStep", "Noun")

    /**
     * Requested from Moshi, so the nested object is parsed by whichever adapter Moshi resolves for
     * SeamlessData. The JSON key StartServiceResultForSecondStep maps to the property wrapper.
     */
    private val seamlessDataAdapter: JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData> =
        moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData::class.java, emptySet(), "wrapper")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "noun")

    /**
     * Filled by the first parse that lacks a key and reused after that; volatile so other threads
     * see it.
     */
    @Volatile
    private var constructor: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper>? = null

    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper {
        reader.beginObject()


        var wrapper: MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData? = null
        var noun: String? = null
        // Bit 0 is StartServiceResultForSecondStep and bit 1 is Noun.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The nested adapter consumes the whole inner object before the loop moves on
                    // to the next key.
                    wrapper = this.seamlessDataAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    noun = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
            }
        }

        reader.endObject()

        // When some properties were absent, the synthetic defaults constructor fills them in
        val result = if (
            mask == 0xFFFFFFFC.toInt()) {
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper(
                wrapper = wrapper,
                noun = noun
            )
        } else {
            (this.constructor ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper::class.java.getDeclaredConstructor(MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }).newInstance(wrapper, noun, mask, null)
        }

        return result

    }

    override fun toJson(writer: JsonWriter, value: MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("StartServiceResultForSecondStep")
            // Writing is delegated too, so the key layout of the nested object comes from the
            // SeamlessData adapter.
            this.seamlessDataAdapter.toJson(writer, value.wrapper)
            writer.name("Noun")
            this.stringAdapter.toJson(writer, value.noun)
            writer.endObject()
        }
    }

    override fun toString(): kotlin.String {
        return buildString(90) {
            append("GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper)")
        }
    }
}
