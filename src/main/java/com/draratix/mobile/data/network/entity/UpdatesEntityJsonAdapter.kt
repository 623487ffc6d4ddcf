/*
 * Converts UpdatesEntity to and from a JSON object whose single key, mobile, holds the results
 * list. fromJson passes the list to an adapter obtained from the Moshi instance, which decodes
 * each element as UpdatesEntity.Result, and uses bit 0 of a mask to record whether the key
 * appeared. toJson writes the list back under the same key.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class UpdatesEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UpdatesEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("mobile")

  /**
   * Built for the parameterized type List<UpdatesEntity.Result>, so each element is decoded by
   * whatever adapter the Moshi instance holds for Result.
   */
  private val listOfResultAdapter: JsonAdapter<List<UpdatesEntity.Result>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      UpdatesEntity.Result::class.java), emptySet(), "results")

  @Volatile
  private var constructorRef: Constructor<UpdatesEntity>? = null

  public override fun fromJson(reader: JsonReader): UpdatesEntity {
    var results: List<UpdatesEntity.Result>? = null
    // A cleared bit marks the property as read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit "mobile": null throws; the empty-list default applies only when the key is
          // missing.
          results = listOfResultAdapter.fromJson(reader) ?: throw unexpectedNull("results",
              "mobile", reader)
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
    // Only bit 0 is in use, so 0xfffffffe means mobile was read; when it is absent, mask0 stays
    // -1, results stays null and the defaults constructor substitutes an empty list.
    if (mask0 == 0xfffffffe.toInt()) {
      return UpdatesEntity(
          results = results as List<UpdatesEntity.Result>,
      )
    } else {
      // The property was absent: the defaults constructor fills it in.
      val localConstructor: Constructor<UpdatesEntity> = this.constructorRef ?:
          UpdatesEntity::class.java.getDeclaredConstructor(List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          results,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: UpdatesEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mobile")
    listOfResultAdapter.toJson(writer, value_.results)
    writer.endObject()
  }

  /**
   * 35 is the length of GeneratedJsonAdapter(UpdatesEntity).
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UpdatesEntity").append(')') }
}
