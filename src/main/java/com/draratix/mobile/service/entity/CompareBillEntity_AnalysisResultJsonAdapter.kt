/*
 * Converts CompareBillEntity.AnalysisResult to and from a JSON object whose keys analysisName and
 * costDifferenceExplained map to the properties type and change. fromJson walks the object once.
 * It fills locals and a bit mask of which keys were seen. It then builds the result through either
 * the plain constructor or a reflected defaults constructor that is looked up once and cached.
 * toJson writes both keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompareBillEntity_AnalysisResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CompareBillEntity.AnalysisResult>() {
  /**
   * selectName returns the position of a key in this list, so the when branches in fromJson rely
   * on this order: 0 is analysisName and 1 is costDifferenceExplained.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("analysisName",
      "costDifferenceExplained")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val changeAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "change")

  @Volatile
  private var constructorRef: Constructor<CompareBillEntity.AnalysisResult>? = null

  override fun fromJson(reader: JsonReader): CompareBillEntity.AnalysisResult {
    var type: String? = null
    // 0.0 is a placeholder so the reflected call never passes null for the primitive double
    // parameter when the key is absent.
    var change: Double? = 0.0
    // A cleared bit marks a parameter that was read; set bits fall back to the default value.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
              "analysisName", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          change = changeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("change",
              "costDifferenceExplained", reader)
          mask = mask and 0x2.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -4 is -1 with bits 0x1 and 0x2 cleared, so it holds only when both keys were read, and the
    // casts below cannot fail then.
    if (mask == -4) {
      return CompareBillEntity.AnalysisResult(
          type = type as String,
          change = change as Double
          )
    }
    val localConstructor = this.constructorRef
        ?: CompareBillEntity.AnalysisResult::class.java.getDeclaredConstructor(String::class.java,
            Double::class.javaPrimitiveType, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(type, change, mask, null)
  }

  override fun toJson(writer: JsonWriter, value: CompareBillEntity.AnalysisResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("analysisName")
    stringAdapter.toJson(writer, value.type)
    writer.name("costDifferenceExplained")
    changeAdapter.toJson(writer, value.change)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("CompareBillEntity.AnalysisResult").append(')')
    }
}
