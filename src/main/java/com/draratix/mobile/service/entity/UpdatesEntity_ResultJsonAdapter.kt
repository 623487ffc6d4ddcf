/*
 * Reads and writes one update alert with the keys AlertTypeString, Title, Message and Order,
 * sharing one string adapter for the first three and using an int adapter for Order. Each key
 * found clears its own bit in mask0, bits 0 to 3 in key order. When all four are cleared the plain
 * constructor runs; otherwise the cached defaults constructor fills the missing fields with
 * "None", "" or 0. toJson always writes all four keys in that same order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class UpdatesEntity_ResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatesEntity.Result>() {
  /**
   * Index order here must match the when branches and the mask bits below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AlertTypeString", "Title",
      "Message", "Order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  @Volatile
  private var constructorRef: Constructor<UpdatesEntity.Result>? = null

  /**
   * 42 is the exact length: the 21-character prefix, the 20-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("UpdatesEntity.Result").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UpdatesEntity.Result {
    var type: String? = null
    var title: String? = null
    var message: String? = null
    // Starts at 0 so the primitive int slot gets a non-null value even when Order is absent; the
    // mask bit, not this value, decides whether the default applies.
    var order: Int? = 0
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for any of these keys throws instead of using the default.
          type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type",
              "AlertTypeString", reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "Title",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message",
              "Message", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          order = intAdapter.fromJson(reader) ?: throw unexpectedNull("order", "Order",
              reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only Title and Order present, -1 & ~2 & ~8 = 0xfffffff5, so bits 0 and 2 stay
    // set and type and message take "None" and "".
    if (mask0 == 0xfffffff0.toInt()) {
      return UpdatesEntity.Result(
        type = type as String,
        title = title as String,
        message = message as String,
        order = order!!
      )
    } else {
      val localConstructor: Constructor<UpdatesEntity.Result> = this.constructorRef
          ?: UpdatesEntity.Result::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
          it }
    return localConstructor.newInstance(
          type,
          title,
          message,
          order,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: UpdatesEntity.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("AlertTypeString")
    stringAdapter.toJson(writer, value_.type)
    writer.name("Title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("Order")
    intAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
