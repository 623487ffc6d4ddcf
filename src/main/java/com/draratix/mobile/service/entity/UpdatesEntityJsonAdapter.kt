/*
 * Converts UpdatesEntity to and from JSON by reading only the "mobile" key and passing the array
 * to Moshi's list adapter for Result, skipping any other key. fromJson records in a bitmask
 * whether the key was seen; if it was, the plain constructor runs, and if not, a cached reflective
 * constructor lets the empty-list default apply.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class UpdatesEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatesEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile")

  private val listOfResultAdapter: JsonAdapter<List<UpdatesEntity.Result>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, UpdatesEntity.Result::class.java),
      emptySet(), "results")

  /**
   * Filled on first use of the reflective path and then reused; volatile so other threads see the
   * stored constructor.
   */
  @Volatile
  private var constructorRef: Constructor<UpdatesEntity>? = null

  /**
   * Capacity 35 is the exact length: the 21-character prefix, the 13-character name and the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UpdatesEntity").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): UpdatesEntity {
    var results: List<UpdatesEntity.Result>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected rather than replaced by the empty-list default.
          results = listOfResultAdapter.fromJson(reader) ?:
              throw unexpectedNull("results", "mobile", reader)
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
    // Only bit 0 is ever cleared, so the mask is either this value or -1; an empty object {}
    // leaves -1 and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return UpdatesEntity(
        results = results as List<UpdatesEntity.Result>
      )
    } else {
      // Kotlin's defaults constructor takes the arguments, the mask and a marker, and each set bit
      // makes its argument fall back to the default, so the null results becomes emptyList().
      val localConstructor: Constructor<UpdatesEntity> = this.constructorRef
          ?: UpdatesEntity::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
          
          results,
          mask0,
          null
          )
    }
  }

  /**
   * Writes the key even for an empty list, so output always carries "mobile".
   */
  override fun toJson(writer: JsonWriter, value_: UpdatesEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    listOfResultAdapter.toJson(writer, value_.results)
    writer.endObject()
  }
}
