/*
 * Converts PaperlessBillingTransactionEntity to and from a JSON object with the single key
 * confirmationNumber, using a String adapter taken from Moshi. While reading, a bit mask records
 * whether the key appeared. If it did, the public constructor is called directly. If it did not, a
 * constructor that takes the mask is looked up by reflection, cached in constructorRef and called,
 * so the entity's own default fills the missing value. Writing always emits the key.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PaperlessBillingTransactionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaperlessBillingTransactionEntity>() {
  /**
   * selectName returns 0 for confirmationNumber and -1 for any other key, which the when below
   * relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "confirmationNumber")

  /**
   * Set on the first fallback call and reused after that; volatile so other threads see the cached
   * value. If two threads race, each looks up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<PaperlessBillingTransactionEntity>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(PaperlessBillingTransactionEntity)"

  override fun fromJson(reader: JsonReader): PaperlessBillingTransactionEntity {
    var confirmationNumber: String? = null
    // All bits start set. A bit that is still set means that parameter was not read, so its
    // default applies. Only bit 0 is used here.
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // confirmationNumber
          confirmationNumber = stringAdapter.fromJson(reader) ?: throw
              unexpectedNull("confirmationNumber", "confirmationNumber", reader)
          // Clearing bit 0 records that the key was present, turning -1 into 0xfffffffe.
          mask = mask and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This holds only when the key was read. If it is absent, mask stays -1 and the null
    // confirmationNumber goes to the mask constructor, which replaces it with the default.
    if (mask == 0xfffffffe.toInt()) {
      return PaperlessBillingTransactionEntity(
        confirmationNumber as String
      )
    } else {
      val localConstructor: Constructor<PaperlessBillingTransactionEntity> = this.constructorRef ?:
          PaperlessBillingTransactionEntity::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          confirmationNumber,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaperlessBillingTransactionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmationNumber")
    stringAdapter.toJson(writer, value_.confirmationNumber)
    writer.endObject()
  }
}
