/*
 * Converts a BudgetBillingTransactionEntity to and from JSON holding only "confirmationNumber".
 * Because that property has a default value, fromJson uses a bit mask to track whether the key was
 * read. If it was read, the plain constructor runs. If it was not, fromJson reflectively calls
 * Kotlin's default-argument constructor, which fills in the default. That constructor is looked up
 * on first need and stored for later calls.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class BudgetBillingTransactionEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BudgetBillingTransactionEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirmationNumber")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "confirmationNumber")

  @Volatile
  private var constructorRef: Constructor<BudgetBillingTransactionEntity>? = null

  public override fun fromJson(reader: JsonReader): BudgetBillingTransactionEntity {
    var confirmationNumber: String? = null
    // The mask starts at -1, meaning every bit is set. Bit 0 stands for confirmationNumber, and a
    // set bit tells the defaults constructor to use the default value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          confirmationNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "confirmationNumber", "confirmationNumber",
              reader)
          // Clearing bit 0 records that the key was read: -1 and 0xfffffffe gives 0xfffffffe.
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
    // If the key was present, mask0 equals 0xfffffffe and the direct constructor is used. If it
    // was absent, mask0 is still -1 and the reflective branch runs.
    return if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BudgetBillingTransactionEntity(
          confirmationNumber = confirmationNumber as String
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<BudgetBillingTransactionEntity> = this.constructorRef ?:
          BudgetBillingTransactionEntity::class.java.getDeclaredConstructor(String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // With mask0 equal to -1, the null confirmationNumber is ignored and the constructor
      // substitutes "".
      localConstructor.newInstance(
          confirmationNumber,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: BudgetBillingTransactionEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmationNumber")
    stringAdapter.toJson(writer, value_.confirmationNumber)
    writer.endObject()
  }

  public override fun toString(): String = buildString(
      52) {
    append("GeneratedJsonAdapter(").append("BudgetBillingTransactionEntity").append(')')
  }
}
