/*
 * Reads and writes one alert, UpdatesEntity.Result, as a JSON object keyed AlertTypeString, Title,
 * Message and Order. fromJson decodes the three strings with one String adapter and the order with
 * an Int adapter, clearing mask bits 0 to 3 as each key is read. A complete object goes to the
 * primary constructor, and an incomplete one goes to the cached defaults constructor together with
 * the mask. toJson writes the four keys in the same order.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class UpdatesEntity_ResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdatesEntity.Result>() {
  /**
   * Each name's index here is both its when branch and the mask bit it clears.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AlertTypeString", "Title",
      "Message", "Order")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  @Volatile
  private var constructorRef: Constructor<UpdatesEntity.Result>? = null

  public override fun fromJson(reader: JsonReader): UpdatesEntity.Result {
    var type: String? = null
    var title: String? = null
    var message: String? = null
    // 0 only fills the slot; if Order is missing, bit 3 stays set and the declared default, also
    // 0, is used.
    var order: Int? = 0
    // Each cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Any of the four keys present with a JSON null throws; only a missing key gets its
          // default.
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
          message = stringAdapter.fromJson(reader) ?: throw unexpectedNull("message", "Message",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          order = intAdapter.fromJson(reader) ?: throw unexpectedNull("order", "Order", reader)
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
    // All four bits cleared gives 0xfffffff0. Example: {"Title":"a","Order":2} clears bits 1 and
    // 3, leaving 0xfffffff5, so the defaults constructor fills type with "None" and message with
    // "".
    if (mask0 == 0xfffffff0.toInt()) {
      // Every property was present.
      return UpdatesEntity.Result(
          type = type as String,
          title = title as String,
          message = message as String,
          order = order as Int
      )
    } else {
      // Some properties were absent: the defaults constructor fills them in.
      val localConstructor: Constructor<UpdatesEntity.Result> = this.constructorRef ?:
          UpdatesEntity.Result::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // In that example, type and message arrive as null, and their set bits make the constructor
      // ignore them.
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

  public override fun toJson(writer: JsonWriter, value_: UpdatesEntity.Result?) {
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

  /**
   * 42 is the length of GeneratedJsonAdapter(UpdatesEntity.Result).
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("UpdatesEntity.Result").append(')') }
}
