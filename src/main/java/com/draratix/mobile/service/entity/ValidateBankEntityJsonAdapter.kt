/*
 * Maps ValidateBankEntity to and from a JSON object holding only BankName and skips any other key.
 * fromJson clears bit 0 of mask0 when BankName arrives. With the bit cleared it calls the
 * constructor directly; with the bit still set it uses a reflective defaults constructor, cached
 * in constructorRef, so bankName becomes the empty string.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ValidateBankEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateBankEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("BankName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "bankName")

  @Volatile
  private var constructorRef: Constructor<ValidateBankEntity>? = null

  /**
   * 40 is the exact length: 21 characters of prefix, 18 of name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ValidateBankEntity").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ValidateBankEntity {
    var bankName: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A BankName that is present but null throws; only an absent key yields the empty
          // default.
          bankName = stringAdapter.fromJson(reader) ?: throw unexpectedNull("bankName",
              "BankName", reader)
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
    if (mask0 == 0xfffffffe.toInt()) {
      return ValidateBankEntity(
        bankName = bankName as String
      )
    } else {
      val localConstructor: Constructor<ValidateBankEntity> = this.constructorRef
          ?: ValidateBankEntity::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
    // bankName is null here and mask0 is -1, so the set bit 0 tells the constructor to ignore that
    // argument and use its default.
    return localConstructor.newInstance(
          bankName,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidateBankEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BankName")
    stringAdapter.toJson(writer, value_.bankName)
    writer.endObject()
  }
}
