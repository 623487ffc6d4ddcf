package com.draratix.mobile.service.entity

import com.draratix.mobile.service.ForceToBoolean
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Moshi adapter for CustomerInfo; PAEligibility is read through the @ForceToBoolean adapter and
 * missing keys fall back to the data class defaults through a bitmask.
 */
internal class PaymentArrangementEntity_CustomerInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentArrangementEntity.CustomerInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PAEligibility", "hasPABilled")

  private val booleanAtForceToBooleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, setOf(ForceToBoolean()), "isDpaEligible")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasPABilled")

  @Volatile
  private var constructorRef: Constructor<PaymentArrangementEntity.CustomerInfo>? = null

  override fun toString(): String =
      "GeneratedJsonAdapter(PaymentArrangementEntity.CustomerInfo)"

  override fun fromJson(reader: JsonReader): PaymentArrangementEntity.CustomerInfo {
    var isDpaEligible: Boolean = false
    var hasPABilled: Boolean = false
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          isDpaEligible = booleanAtForceToBooleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isDpaEligible", "PAEligibility", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          hasPABilled = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("hasPABilled", "hasPABilled", reader)
          mask = mask and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (mask == 0xfffffffc.toInt()) {
      return PaymentArrangementEntity.CustomerInfo(isDpaEligible, hasPABilled)
    } else {
      val localConstructor: Constructor<PaymentArrangementEntity.CustomerInfo> =
          this.constructorRef ?: PaymentArrangementEntity.CustomerInfo::class.java.getDeclaredConstructor(
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(isDpaEligible, hasPABilled, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentArrangementEntity.CustomerInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PAEligibility")
    booleanAtForceToBooleanAdapter.toJson(writer, value_.isDpaEligible)
    writer.name("hasPABilled")
    booleanAdapter.toJson(writer, value_.hasPABilled)
    writer.endObject()
  }
}
