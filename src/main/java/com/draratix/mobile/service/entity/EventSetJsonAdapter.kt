/*
 * Converts between a JSON object and an EventSet. fromJson reads the "status", "description" and
 * "dateTime" keys in any order and skips unknown keys. A bit mask records whether "dateTime" was
 * present, and that decides how the object is built: either through the ordinary constructor, or
 * through the Kotlin synthetic defaults constructor, which is found by reflection once and then
 * cached. toJson writes all three keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [EventSet].
 */
class EventSetJsonAdapter(moshi: Moshi) : JsonAdapter<EventSet>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "description", "dateTime")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

  private val dateTimeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "dateTime")

  @Volatile
  private var constructorRef: Constructor<EventSet>? = null

  override fun fromJson(reader: JsonReader): EventSet {
    var result: EventSet? = null
    // All bits start set. A set bit tells the synthetic constructor to use the declared default
    // for that parameter, so each key that is read clears its own bit.
    var mask0 = -1

    reader.beginObject()
    var status: String? = null
    var description: String? = null
    var dateTime: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description",
            reader)
        2 -> {
          dateTime = dateTimeAdapter.fromJson(reader)
          // Bit 2 is the third constructor parameter. A null from the adapter is kept and still
          // clears the bit, so an explicit JSON null is not replaced by a default.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: "dateTime" present gives -1 and 0xfffffffb, which equals 0xfffffffb, so the plain
    // constructor runs. When the key is absent, the mask stays -1.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      result = EventSet(
          status = status ?: throw Util.missingProperty("status", "status", reader),
          description = description ?: throw Util.missingProperty("description", "description", reader),
          dateTime = dateTime
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<EventSet> = this.constructorRef ?:
          EventSet::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
      // The trailing null fills the marker parameter that only the synthetic constructor has. A
      // missing status or description still throws here before anything is built.
      result = localConstructor.newInstance(
          status ?: throw Util.missingProperty("status", "status", reader),
          description ?: throw Util.missingProperty("description", "description", reader),
          dateTime,
          mask0,
          null
      )
    }
    return result
  }

  /**
   * A null value is rejected and not written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value: EventSet?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("dateTime")
    dateTimeAdapter.toJson(writer, value.dateTime)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("EventSet").append(')') }
}
