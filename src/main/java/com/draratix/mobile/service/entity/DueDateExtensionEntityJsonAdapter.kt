/*
 * Converts DueDateExtensionEntity to and from JSON using key names equal to its property names.
 * fromJson reads keys in any order and clears one mask bit for each of the five keys it sees.
 * Absent keys are handed to the entity's declared defaults through a reflected defaults
 * constructor, which is cached after its first lookup. Only isPaymentExtensionEligible and
 * errorCode reject JSON null; the date, amount and status accept it.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DueDateExtensionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DueDateExtensionEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isPaymentExtensionEligible",
      "extendedDueDate", "extensionDueAmt", "errorCode", "collectionArrangementStatus")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPaymentExtensionEligible")

  private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "extendedDueDate")

  /**
   * Uses the boxed Double type so a JSON null reads as null, matching the nullable extensionDueAmt
   * property and the Double::class.javaObjectType parameter in the constructor lookup.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "extensionDueAmt")

  private val errorCodeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "errorCode")

  private val collectionStatusAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "collectionArrangementStatus")

  @Volatile
  private var constructorRef: Constructor<DueDateExtensionEntity>? = null

  override fun fromJson(reader: JsonReader): DueDateExtensionEntity {
    // false is a placeholder for the primitive boolean parameter. When the key is absent, the mask
    // bit stays set and the entity default is used, which is also false.
    var isPaymentExtensionEligible: Boolean? = false
    var extendedDueDate: Date? = null
    var extensionDueAmt: Double? = null
    var errorCode: String? = null
    var collectionArrangementStatus: String? = null
    // A cleared bit marks a parameter that was read; set bits fall back to the default value.
    var mask = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isPaymentExtensionEligible = booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isPaymentExtensionEligible",
              "isPaymentExtensionEligible", reader)
          mask = mask and 0x1.inv()
        }
        1 -> {
          // A JSON null still clears the bit, so an explicit null replaces the default rather than
          // falling back to it. The same holds for extensionDueAmt, whose default 0.0 becomes
          // null.
          extendedDueDate = dateAdapter.fromJson(reader)
          mask = mask and 0x2.inv()
        }
        2 -> {
          extensionDueAmt = doubleAdapter.fromJson(reader)
          mask = mask and 0x4.inv()
        }
        3 -> {
          errorCode = errorCodeAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("errorCode", "errorCode", reader)
          mask = mask and 0x8.inv()
        }
        4 -> {
          collectionArrangementStatus = collectionStatusAdapter.fromJson(reader)
          mask = mask and 0x10.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -32 is -1 with the low five bits cleared, meaning every key was present. Example: if
    // errorCode is missing, mask is -1 with 0x17 cleared, which is -24. The reflected path then
    // runs and errorCode takes its declared default.
    if (mask == -32) {
      return DueDateExtensionEntity(
          isPaymentExtensionEligible = isPaymentExtensionEligible as Boolean,
          extendedDueDate = extendedDueDate,
          extensionDueAmt = extensionDueAmt,
          errorCode = errorCode as String,
          collectionArrangementStatus = collectionArrangementStatus
          )
    }
    val localConstructor = this.constructorRef
        ?: DueDateExtensionEntity::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType, Date::class.java, Double::class.javaObjectType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(isPaymentExtensionEligible, extendedDueDate,
        extensionDueAmt, errorCode, collectionArrangementStatus, mask, null)
  }

  /**
   * A null value throws instead of writing JSON null, and wrapping the adapter with nullSafe
   * handles that case. Keys are written in declaration order, and nullable values go through
   * adapters that accept null.
   */
  override fun toJson(writer: JsonWriter, value: DueDateExtensionEntity?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPaymentExtensionEligible")
    booleanAdapter.toJson(writer, value.isPaymentExtensionEligible)
    writer.name("extendedDueDate")
    dateAdapter.toJson(writer, value.extendedDueDate)
    writer.name("extensionDueAmt")
    doubleAdapter.toJson(writer, value.extensionDueAmt)
    writer.name("errorCode")
    errorCodeAdapter.toJson(writer, value.errorCode)
    writer.name("collectionArrangementStatus")
    collectionStatusAdapter.toJson(writer, value.collectionArrangementStatus)
    writer.endObject()
  }

  /**
   * The capacity matches the returned text: 21 characters of prefix, 22 of class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("DueDateExtensionEntity").append(')')
    }
}
