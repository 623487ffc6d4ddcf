/*
 * Reads and writes the billing part of the account-detail response as a Moshi adapter for
 * BillingInfo. The four amounts are required: a missing key raises missingProperty, and a JSON
 * null raises unexpectedNull. dueByDate and payments are tracked as bits in mask0. When either is
 * absent, the object is built through the cached synthetic defaults constructor, so the class's
 * default is used for it.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnauthAccountDetailResponseEntity_BillingInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthAccountDetailResponseEntity.BillingInfo>() {
  /**
   * Index order here is the branch number in fromJson. The mask bits for dueByDate (8) and
   * payments (0x20) match indexes 3 and 5.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("convenienceFee",
      "pastDueAmount", "currentDueAmount", "dueByDate", "remainingBalanceDue", "payments")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "convenienceFee")

  /**
   * Typed as nullable, so dueByDate accepts a JSON null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "dueByDate")

  /**
   * GenericArrayTypeImpl describes Array<String>, so Moshi reads the JSON array into a String
   * array rather than a List.
   */
  private val stringArrayAdapter: JsonAdapter<Array<String>> =
      moshi.adapter(Util.GenericArrayTypeImpl(String::class.java), emptySet(), "payments")

  @Volatile
  private var constructorRef: Constructor<UnauthAccountDetailResponseEntity.BillingInfo>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(UnauthAccountDetailResponseEntity.BillingInfo)"

  /**
   * The four Double amounts have no mask bits. They cannot take defaults, so whether each is
   * present is known only from whether its local is still null.
   */
  override fun fromJson(reader: JsonReader): UnauthAccountDetailResponseEntity.BillingInfo {
    var convenienceFee: Double? = null
    var pastDueAmount: Double? = null
    var currentDueAmount: Double? = null
    var dueByDate: String? = null
    var remainingBalanceDue: Double? = null
    var payments: Array<String>? = null
    // Only bits 3 and 5 are ever cleared. For example, JSON without "payments" ends at 0xFFFFFFF7.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          convenienceFee = doubleAdapter.fromJson(reader)
          // A JSON null is reported here as unexpectedNull, separately from a missing key, which
          // is reported after the loop.
          if (convenienceFee == null) {
            throw Util.unexpectedNull("convenienceFee", "convenienceFee", reader)
          }
        }
        1 -> {
          pastDueAmount = doubleAdapter.fromJson(reader)
          if (pastDueAmount == null) {
            throw Util.unexpectedNull("pastDueAmount", "pastDueAmount", reader)
          }
        }
        2 -> {
          currentDueAmount = doubleAdapter.fromJson(reader)
          if (currentDueAmount == null) {
            throw Util.unexpectedNull("currentDueAmount", "currentDueAmount", reader)
          }
        }
        3 -> {
          // A null dueByDate still clears bit 3, so an explicit null is kept instead of the
          // default.
          dueByDate = stringAdapter.fromJson(reader)
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          remainingBalanceDue = doubleAdapter.fromJson(reader)
          if (remainingBalanceDue == null) {
            throw Util.unexpectedNull("remainingBalanceDue", "remainingBalanceDue", reader)
          }
        }
        5 -> {
          // payments is non-null, so a JSON null fails before bit 5 is cleared, and the later !!
          // cannot fail.
          payments = stringArrayAdapter.fromJson(reader)
          if (payments == null) {
            throw Util.unexpectedNull("payments", "payments", reader)
          }
          mask0 = mask0 and (0x20.inv())
        }
        else -> continue
      }
    }
    reader.endObject()

    // 0xffffffd7 is -1 with bits 3 and 5 cleared, so both defaulted keys were read. Any missing
    // amount still throws missingProperty on either path, before a constructor runs.
    return if (mask0 == 0xffffffd7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UnauthAccountDetailResponseEntity.BillingInfo(
          convenienceFee = convenienceFee ?: throw Util.missingProperty("convenienceFee", "convenienceFee",
              reader),
          pastDueAmount = pastDueAmount ?: throw Util.missingProperty("pastDueAmount", "pastDueAmount",
              reader),
          currentDueAmount = currentDueAmount ?: throw Util.missingProperty("currentDueAmount",
              "currentDueAmount", reader),
          dueByDate = dueByDate,
          remainingBalanceDue = remainingBalanceDue ?: throw Util.missingProperty("remainingBalanceDue",
              "remainingBalanceDue", reader),
          payments = payments!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          UnauthAccountDetailResponseEntity.BillingInfo::class.java.getDeclaredConstructor(
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          Double::class.javaPrimitiveType,
          String::class.java,
          Double::class.javaPrimitiveType,
          Array<String>::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments are evaluated before the call, so a missing amount throws first. For
      // example, with payments absent, the null passed for it is replaced by its default because
      // bit 5 is still set in mask0, and null fills the marker slot.
      localConstructor.newInstance(
          convenienceFee ?: throw Util.missingProperty("convenienceFee", "convenienceFee", reader),
          pastDueAmount ?: throw Util.missingProperty("pastDueAmount", "pastDueAmount", reader),
          currentDueAmount ?: throw Util.missingProperty("currentDueAmount", "currentDueAmount", reader),
          dueByDate,
          remainingBalanceDue ?: throw Util.missingProperty("remainingBalanceDue", "remainingBalanceDue",
              reader),
          payments,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all six keys. A null value_ throws, so nullable uses need nullSafe().
   */
  override fun toJson(writer: JsonWriter,
      value_: UnauthAccountDetailResponseEntity.BillingInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("convenienceFee")
    doubleAdapter.toJson(writer, value_.convenienceFee)
    writer.name("pastDueAmount")
    doubleAdapter.toJson(writer, value_.pastDueAmount)
    writer.name("currentDueAmount")
    doubleAdapter.toJson(writer, value_.currentDueAmount)
    writer.name("dueByDate")
    stringAdapter.toJson(writer, value_.dueByDate)
    writer.name("remainingBalanceDue")
    doubleAdapter.toJson(writer, value_.remainingBalanceDue)
    writer.name("payments")
    stringArrayAdapter.toJson(writer, value_.payments)
    writer.endObject()
  }
}
