/*
 * Converts PaymentArrangementEntity.PAData to and from a five-key JSON object, using separate
 * Moshi adapters for Any, nullable Int, Double and Boolean. The four properties with defaults each
 * own one bit of a mask that is cleared when their key is read. After the object closes, a fully
 * cleared set of those bits means the public constructor can take the parsed values. Otherwise a
 * cached reflective constructor receives the mask and applies the class defaults for the missing
 * keys. Writing always emits all five names in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PaymentArrangementEntity_PADataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentArrangementEntity.PAData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("monthlyInstallment",
      "noOfInstallmentsLeft", "numberOfInstallments", "remainingPaymentAmount",
      "dpaEnrollmentStatus")

  /**
   * The Any adapter returns whatever value Moshi decodes, such as a number, string, list or map,
   * and can return null.
   */
  private val objectAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(),
      "monthlyInstallment")

  /**
   * A single adapter serves both Int? properties. It accepts a JSON null, which differs from a
   * missing key.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "noOfInstallmentsLeft")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "remainingPaymentAmount")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "dpaEnrollmentStatus")

  @Volatile
  private var constructorRef: Constructor<PaymentArrangementEntity.PAData>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(PaymentArrangementEntity.PAData)"

  override fun fromJson(reader: JsonReader): PaymentArrangementEntity.PAData {
    // These starting values only matter for keys that are read. For missing keys the mask decides
    // whether the class default is used.
    var monthlyInstallment: Any? = null
    var noOfInstallmentsLeft: Int? = null
    var numberOfInstallments: Int? = null
    var remainingPaymentAmount: Double = 0.0
    var dpaEnrollmentStatus: Boolean = false
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // monthlyInstallment has no default, so it has no mask bit. An absent key and a JSON null
        // both leave it null.
        0 -> monthlyInstallment = objectAdapter.fromJson(reader)
        1 -> {
          // noOfInstallmentsLeft
          noOfInstallmentsLeft = nullableIntAdapter.fromJson(reader)
          // Bits 1 to 4 correspond to parameters 1 to 4. Clearing a bit here keeps an explicit
          // null rather than the default.
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          // numberOfInstallments
          numberOfInstallments = nullableIntAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          // remainingPaymentAmount
          remainingPaymentAmount = doubleAdapter.fromJson(reader) ?: throw
              unexpectedNull("remainingPaymentAmount", "remainingPaymentAmount", reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          // dpaEnrollmentStatus
          dpaEnrollmentStatus = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("dpaEnrollmentStatus", "dpaEnrollmentStatus", reader)
          mask = mask and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The value 0xffffffe1 is -1 with bits 1 to 4 cleared: 0xfffffffd, then 0xfffffff9, then
    // 0xfffffff1, then 0xffffffe1. If dpaEnrollmentStatus is missing, bit 4 stays set, so mask is
    // 0xfffffff1 and the constructor below uses false.
    if (mask == 0xffffffe1.toInt()) {
      return PaymentArrangementEntity.PAData(
        monthlyInstallment,
        noOfInstallmentsLeft,
        numberOfInstallments,
        remainingPaymentAmount,
        dpaEnrollmentStatus
      )
    } else {
      // The parameter types must match the reflective constructor exactly. These are the five
      // properties, followed by the int mask and the marker.
      val localConstructor: Constructor<PaymentArrangementEntity.PAData> =
          this.constructorRef ?: PaymentArrangementEntity.PAData::class.java.getDeclaredConstructor(Any::class.java,
          Int::class.javaObjectType, Int::class.javaObjectType, Double::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          monthlyInstallment,
          noOfInstallmentsLeft,
          numberOfInstallments,
          remainingPaymentAmount,
          dpaEnrollmentStatus,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentArrangementEntity.PAData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("monthlyInstallment")
    objectAdapter.toJson(writer, value_.monthlyInstallment)
    writer.name("noOfInstallmentsLeft")
    // Whether a null value and its name are written depends on the writer's serializeNulls
    // setting.
    nullableIntAdapter.toJson(writer, value_.noOfInstallmentsLeft)
    writer.name("numberOfInstallments")
    nullableIntAdapter.toJson(writer, value_.numberOfInstallments)
    writer.name("remainingPaymentAmount")
    doubleAdapter.toJson(writer, value_.remainingPaymentAmount)
    writer.name("dpaEnrollmentStatus")
    booleanAdapter.toJson(writer, value_.dpaEnrollmentStatus)
    writer.endObject()
  }
}
