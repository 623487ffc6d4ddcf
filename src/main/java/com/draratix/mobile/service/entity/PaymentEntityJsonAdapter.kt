/*
 * Reads and writes PaymentEntity as a JSON object with the keys isEBillEligible and BillingInfo.
 * Only isEBillEligible has a default, so it alone owns a mask bit, bit 0, which is cleared when
 * the key is read. If the key was read, the public constructor is called directly. Otherwise a
 * reflective constructor is looked up once, stored in constructorRef and given the mask, so the
 * default false applies. BillingInfo is nullable, so a JSON null or a missing key simply leaves it
 * null. Nested billing data is handled by the BillingInfo adapter obtained from Moshi.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PaymentEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isEBillEligible", "BillingInfo")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isEBillEligible")

  private val billingInfoAdapter: JsonAdapter<PaymentEntity.BillingInfo?> =
      moshi.adapter(PaymentEntity.BillingInfo::class.java, emptySet(), "billingInfo")

  @Volatile
  private var constructorRef: Constructor<PaymentEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(PaymentEntity)"

  /**
   * isEBillEligible starts false to match the default, but the mask still decides which
   * constructor is called.
   */
  override fun fromJson(reader: JsonReader): PaymentEntity {
    var isEBillEligible: Boolean = false
    var billingInfo: PaymentEntity.BillingInfo? = null
    var mask: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // isEBillEligible
          isEBillEligible = booleanAdapter.fromJson(reader) ?: throw
              unexpectedNull("isEBillEligible", "isEBillEligible", reader)
          mask = mask and 0xfffffffe.toInt()
        }
        // No mask bit is needed because billingInfo has no default. The nullable adapter lets null
        // pass through.
        1 -> billingInfo = billingInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"BillingInfo":{}}, mask stays -1 and the mask constructor is used, which makes
    // isEBillEligible false.
    if (mask == 0xfffffffe.toInt()) {
      return PaymentEntity(
        isEBillEligible,
        billingInfo
      )
    } else {
      // The types are boolean, BillingInfo, the int mask and the marker, matching the constructor
      // the mask path calls.
      val localConstructor: Constructor<PaymentEntity> = this.constructorRef ?:
          PaymentEntity::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          PaymentEntity.BillingInfo::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          isEBillEligible,
          billingInfo,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: PaymentEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isEBillEligible")
    booleanAdapter.toJson(writer, value_.isEBillEligible)
    writer.name("BillingInfo")
    billingInfoAdapter.toJson(writer, value_.billingInfo)
    writer.endObject()
  }
}
