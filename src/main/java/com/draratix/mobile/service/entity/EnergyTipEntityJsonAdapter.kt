/*
 * Converts EnergyTipEntity to and from a JSON object with title, image and shortBody keys. Only
 * title has a default and a mask bit. fromJson uses the plain constructor when title was read, and
 * otherwise the cached reflected defaults constructor, which supplies the entity's default title.
 * image and shortBody share one adapter that accepts null, and they stay null when absent.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EnergyTipEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EnergyTipEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "image", "shortBody")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  @Volatile
  private var constructorRef: Constructor<EnergyTipEntity>? = null

  override fun fromJson(reader: JsonReader): EnergyTipEntity {
    var title: String? = null
    var image: String? = null
    var shortBody: String? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the default value.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
            0 -> {
                // A JSON null for title throws because the property is non-null, while a missing
                // title is allowed and gets the default.
                title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                mask = mask and 0x1.inv()
            }

            1 -> image = nullableStringAdapter.fromJson(reader)

            2 -> shortBody = nullableStringAdapter.fromJson(reader)

            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }
    }
    reader.endObject()
    // -2 is -1 with only bit 0x1 cleared, so it means title was present; image and shortBody need
    // no bit because they have no defaults.
    if (mask == -2) {
        return EnergyTipEntity(
            title = title as String,
            image = image,
            shortBody = shortBody
        )
    }
    // The lookup happens once per adapter instance and is stored in the volatile field for later
    // calls.
    val localConstructor = this.constructorRef
        ?: EnergyTipEntity::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(title, image, shortBody, mask, null)
  }


  override fun toJson(writer: JsonWriter, value: EnergyTipEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("image")
    nullableStringAdapter.toJson(writer, value.image)
    writer.name("shortBody")
    nullableStringAdapter.toJson(writer, value.shortBody)
    writer.endObject()
  }

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("EnergyTipEntity").append(')')
    }
}
