/*
 * Converts BudgetBillingTransactionEntity to and from JSON with Moshi. It follows the same scheme
 * as the other entity adapters, but with a single confirmationNumber key and one mask bit.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BudgetBillingTransactionEntityJsonAdapter(moshi: Moshi) : JsonAdapter<BudgetBillingTransactionEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "confirmationNumber")

  @Volatile
  private var constructorRef: Constructor<BudgetBillingTransactionEntity>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("BudgetBillingTransactionEntity")
      append(')')
  }

  override fun fromJson(reader: JsonReader): BudgetBillingTransactionEntity {
    // It stays null until the key is read, and a JSON null for it is rejected at once.
    var confirmationNumber: String? = null
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          // Unknown keys are dropped together with their values.
          reader.skipValue()
        }
        0 -> {
          confirmationNumber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "confirmationNumber", "confirmationNumber", reader)
          // Clearing bit 1 marks the key as seen.
          mask0 = mask0 and (1).inv()
        }
      }
    }
    reader.endObject()
    // -2 means bit 1 was cleared, so the key was present and the cast to String cannot fail.
    if (mask0 == -2) {
      // Every property was read, so the primary constructor can be used
      return BudgetBillingTransactionEntity(
         confirmationNumber = confirmationNumber as String
      )
    } else {
      // This path runs when confirmationNumber is absent. The cached synthetic constructor
      // receives null with mask -1, and the set bit makes it use the empty-string default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          BudgetBillingTransactionEntity::class.java.getDeclaredConstructor(
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }!!
      return localConstructor.newInstance(
          confirmationNumber,
          mask0,
          null
      )
    }
  }

  /**
   * It writes a single key and throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: BudgetBillingTransactionEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("confirmationNumber")
    this.stringAdapter.toJson(writer, value.confirmationNumber)
    writer.endObject()
  }
}
