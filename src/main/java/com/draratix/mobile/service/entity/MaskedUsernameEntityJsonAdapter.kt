/*
 * Converts MaskedUsernameEntity to and from JSON with Moshi. One string adapter serves email,
 * question and cipherString, and a boxed Int adapter serves question_id. fromJson accepts explicit
 * nulls for every key and tracks only whether question_id appeared. When it did not, the cached
 * reflected defaults constructor supplies questionId's default.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MaskedUsernameEntityJsonAdapter(moshi: Moshi) : JsonAdapter<MaskedUsernameEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("email", "question", "question_id", "cipherString")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")
    /**
     * javaObjectType selects the boxed Integer, matching the Int? parameter so that a JSON null
     * passes through as null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(), "questionId")

    @Volatile private var constructorRef: Constructor<MaskedUsernameEntity>? = null

    override fun fromJson(reader: JsonReader): MaskedUsernameEntity {
        var email: String? = null
        var question: String? = null
        var questionId: Int? = null
        var cipherString: String? = null
        // Only bit 2, the position of questionId, is ever cleared. The string properties have no
        // defaults, so their presence is not tracked and an absent key leaves them null.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = stringAdapter.fromJson(reader)
                1 -> question = stringAdapter.fromJson(reader)
                2 -> {
                    questionId = intAdapter.fromJson(reader)
                    mask = mask and 0xFFFFFFFB.toInt()
                }
                3 -> cipherString = stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"email":"a"} leaves mask at -1 and goes to the defaults constructor, which
        // gives questionId 1. {"question_id":null} clears bit 2, so the primary constructor runs
        // and questionId stays null.
        return if (mask == 0xFFFFFFFB.toInt()) {
            MaskedUsernameEntity(email, question, questionId, cipherString)
        } else {
            // The parameter types must mirror the data class, with Integer for Int?, followed by
            // the int mask and the marker type; a mismatch throws NoSuchMethodException at
            // runtime.
            val localConstructor = constructorRef ?: MaskedUsernameEntity::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            localConstructor.newInstance(email, question, questionId, cipherString, mask, null)
        }
    }

    /**
     * Null input throws, and null properties are handed to the sub-adapters, so every key is
     * written on each call.
     */
    override fun toJson(writer: JsonWriter, value: MaskedUsernameEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("question")
        stringAdapter.toJson(writer, value.question)
        writer.name("question_id")
        intAdapter.toJson(writer, value.questionId)
        writer.name("cipherString")
        stringAdapter.toJson(writer, value.cipherString)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MaskedUsernameEntity)"
    }
}
