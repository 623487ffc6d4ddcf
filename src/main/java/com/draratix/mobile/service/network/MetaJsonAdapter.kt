/*
 * Converts Meta to and from JSON while keeping the Kotlin parameter defaults for any key the JSON
 * leaves out. fromJson records which of the three keys appeared in a bit mask. It then either
 * calls the constructor directly or calls the defaults constructor through reflection; that
 * constructor is looked up once and cached in constructorRef. toJson writes all three keys every
 * time.
 */
package com.draratix.mobile.service.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MetaJsonAdapter(moshi: Moshi) : JsonAdapter<Meta>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code", "description", "context")

  /**
   * code and description share this nullable String adapter, while context has its own.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "code")

  private val contextAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "context")

  @Volatile
  private var constructorRef: Constructor<Meta>? = null

  public override fun fromJson(reader: JsonReader): Meta {
    reader.beginObject()
    // Every bit starts set, and reading a key clears its bit (bit 0 code, bit 1 description, bit 2
    // context), so any bit still set marks a parameter that must take its default.
    var mask0 = -1
    var code: String? = null
    var description: String? = null
    var context: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // code
          code = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          // description
          description = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // context
          context = contextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("context", "context",
              reader)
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
    // Example: with only code and context present the mask is -1 & 0xfffffffe & 0xfffffffb =
    // 0xfffffffa, which is not 0xfffffff8, so the reflective branch runs and description takes its
    // default. The cast is safe only on this branch, because bit 2 is cleared only after context
    // was assigned a non-null value.
    return if (mask0 == 0xfffffff8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      Meta(
          code = code,
          description = description,
          context = context as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Meta> = this.constructorRef ?: Meta::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The set bits of mask0 tell the defaults constructor which arguments to replace, and the
      // trailing null fills its marker parameter.
      localConstructor.newInstance(
          code,
          description,
          context,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: Meta?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("context")
    contextAdapter.toJson(writer, value_.context)
    writer.endObject()
  }

  public override fun toString(): String = buildString(26) {
      append("GeneratedJsonAdapter(").append("Meta").append(')') }
}
