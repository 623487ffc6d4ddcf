/*
 * Converts one account-detail JSON object to and from UnauthAccountDetailResponseEntity using
 * Moshi, handing the nested "CustomerInfo" and "BillingInfo" objects to their own adapters.
 * fromJson reads keys in any order into locals, rejects JSON null for the non-null strings and the
 * three non-null flags, and clears one bit of mask0 for each known key it reads. If all 31 keys
 * were read, it calls the constructor directly. Otherwise it calls Kotlin's synthetic defaults
 * constructor by reflection, passing the mask, and caches that constructor in constructorRef.
 * toJson writes every property back under the same keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UnauthAccountDetailResponseEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UnauthAccountDetailResponseEntity>() {
  /**
   * Each name's index here is the number selectName returns and the branch taken in fromJson, and
   * index i clears bit 1 shl i in mask0. Reordering or inserting a name shifts all three, so they
   * must change together. "CustomerInfo" and "BillingInfo" are capitalized here but fill
   * customerInfo and billingInfo, in both directions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CustomerInfo",
      "addressLine", "street", "city", "state", "zipCode", "buildingNumber", "premiseNumber",
      "isResidential", "isPasswordProtected", "isGasOnly", "status", "isFinaled", "serviceType",
      "isCutOutNonPay", "isCutOutIssued", "isCutOutDispatched", "serviceAgreementCount",
      "isSupplier", "hasElectricSupplier", "hasGasSupplier", "isCashOnly", "isAutoPay",
      "isAutoPayEligible", "isBGEasy", "isEBillEligible", "isEBillEnrollment", "isBudgetBill",
      "isBudgetBillEligible", "isNetMetering", "BillingInfo")

  /**
   * Its result is stored without a null check, so a JSON null under "CustomerInfo" gives a null
   * customerInfo instead of an error.
   */
  private val customerInfoAdapter: JsonAdapter<UnauthAccountDetailResponseEntity.CustomerInfo> =
      moshi.adapter(UnauthAccountDetailResponseEntity.CustomerInfo::class.java, emptySet(),
      "customerInfo")

  /**
   * This adapter is shared by every string key. A JSON null comes back as null, and fromJson then
   * turns that into an unexpectedNull exception naming the key.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "addressLine")

  /**
   * Boxed Boolean adapter for the optional flags. A JSON null is stored as null, and those
   * branches make no null check.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isResidential")

  /**
   * Boxed so that a JSON null under "serviceAgreementCount" can be stored as a null Int.
   */
  private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "serviceAgreementCount")

  /**
   * Used only for isSupplier, hasElectricSupplier and hasGasSupplier, whose branches reject a null
   * result.
   */
  private val booleanAdapter1: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isSupplier")

  private val billingInfoAdapter: JsonAdapter<UnauthAccountDetailResponseEntity.BillingInfo> =
      moshi.adapter(UnauthAccountDetailResponseEntity.BillingInfo::class.java, emptySet(), "billingInfo")

  /**
   * Filled on the first fromJson call that needs the reflective path and reused afterwards. It is
   * volatile so a constructor stored by one thread is seen by others.
   */
  @Volatile
  private var constructorRef: Constructor<UnauthAccountDetailResponseEntity>? = null

  override fun toString(): String = "GeneratedJsonAdapter(UnauthAccountDetailResponseEntity)"

  override fun fromJson(reader: JsonReader): UnauthAccountDetailResponseEntity {
    var customerInfo: UnauthAccountDetailResponseEntity.CustomerInfo? = null
    var addressLine: String? = null
    var street: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var buildingNumber: String? = null
    var premiseNumber: String? = null
    var isResidential: Boolean? = null
    var isPasswordProtected: Boolean? = null
    var isGasOnly: Boolean? = null
    var status: String? = null
    var isFinaled: Boolean? = null
    var serviceType: String? = null
    var isCutOutNonPay: Boolean? = null
    var isCutOutIssued: Boolean? = null
    var isCutOutDispatched: Boolean? = null
    var serviceAgreementCount: Int? = null
    // These three start as false, not null, because the reflective constructor takes them as
    // primitive booleans (javaPrimitiveType), and a null there would fail to unbox when the key is
    // absent.
    var isSupplier: Boolean? = false
    var hasElectricSupplier: Boolean? = false
    var hasGasSupplier: Boolean? = false
    var isCashOnly: Boolean? = null
    var isAutoPay: Boolean? = null
    var isAutoPayEligible: Boolean? = null
    var isBGEasy: Boolean? = null
    var isEBillEligible: Boolean? = null
    var isEBillEnrollment: Boolean? = null
    var isBudgetBill: Boolean? = null
    var isBudgetBillEligible: Boolean? = null
    var isNetMetering: Boolean? = null
    var billingInfo: UnauthAccountDetailResponseEntity.BillingInfo? = null
    // All 32 bits start set, and each known key clears its own bit. For example, JSON lacking only
    // "BillingInfo" ends with 0xC0000000, leaving bit 30 set as well as bit 31, which no key
    // touches.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options, so a known name costs no string
      // allocation.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are consumed, name and value, so the reader stays in step with the object
          // and the extra data is ignored.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          customerInfo = customerInfoAdapter.fromJson(reader)
          // The bit is cleared even when the nested adapter returned null, so an explicit null
          // counts as present and is not replaced by a default.
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          addressLine = stringAdapter.fromJson(reader)
          // A JSON null for a non-null string fails here, before the bit is cleared, so a cleared
          // bit on a string key always means a non-null value was read.
          if (addressLine == null) {
            throw Util.unexpectedNull("addressLine", "addressLine", reader)
          }
          mask0 = mask0 and (2.inv())
        }
        2 -> {
          street = stringAdapter.fromJson(reader)
          if (street == null) {
            throw Util.unexpectedNull("street", "street", reader)
          }
          mask0 = mask0 and (4.inv())
        }
        3 -> {
          city = stringAdapter.fromJson(reader)
          if (city == null) {
            throw Util.unexpectedNull("city", "city", reader)
          }
          mask0 = mask0 and (8.inv())
        }
        4 -> {
          state = stringAdapter.fromJson(reader)
          if (state == null) {
            throw Util.unexpectedNull("state", "state", reader)
          }
          mask0 = mask0 and (0x10.inv())
        }
        5 -> {
          zipCode = stringAdapter.fromJson(reader)
          if (zipCode == null) {
            throw Util.unexpectedNull("zipCode", "zipCode", reader)
          }
          mask0 = mask0 and (0x20.inv())
        }
        6 -> {
          buildingNumber = stringAdapter.fromJson(reader)
          if (buildingNumber == null) {
            throw Util.unexpectedNull("buildingNumber", "buildingNumber", reader)
          }
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          premiseNumber = stringAdapter.fromJson(reader)
          if (premiseNumber == null) {
            throw Util.unexpectedNull("premiseNumber", "premiseNumber", reader)
          }
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          // No null check: a JSON null leaves isResidential null and still clears bit 8, so the
          // constructor receives null rather than its default.
          isResidential = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          isPasswordProtected = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          isGasOnly = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x400.inv())
        }
        11 -> {
          status = stringAdapter.fromJson(reader)
          if (status == null) {
            throw Util.unexpectedNull("status", "status", reader)
          }
          mask0 = mask0 and (0x800.inv())
        }
        12 -> {
          isFinaled = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x1000.inv())
        }
        13 -> {
          serviceType = stringAdapter.fromJson(reader)
          if (serviceType == null) {
            throw Util.unexpectedNull("serviceType", "serviceType", reader)
          }
          mask0 = mask0 and (0x2000.inv())
        }
        14 -> {
          isCutOutNonPay = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x4000.inv())
        }
        15 -> {
          isCutOutIssued = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x8000.inv())
        }
        16 -> {
          isCutOutDispatched = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x10000.inv())
        }
        17 -> {
          // The count may be null, and the bit is cleared either way.
          serviceAgreementCount = integerAdapter.fromJson(reader)
          mask0 = mask0 and (0x20000.inv())
        }
        18 -> {
          isSupplier = booleanAdapter1.fromJson(reader)
          // The non-null flags are checked like the strings, which is why the !! on these locals
          // in the direct call cannot fail.
          if (isSupplier == null) {
            throw Util.unexpectedNull("isSupplier", "isSupplier", reader)
          }
          mask0 = mask0 and (0x40000.inv())
        }
        19 -> {
          hasElectricSupplier = booleanAdapter1.fromJson(reader)
          if (hasElectricSupplier == null) {
            throw Util.unexpectedNull("hasElectricSupplier", "hasElectricSupplier", reader)
          }
          mask0 = mask0 and (0x80000.inv())
        }
        20 -> {
          hasGasSupplier = booleanAdapter1.fromJson(reader)
          if (hasGasSupplier == null) {
            throw Util.unexpectedNull("hasGasSupplier", "hasGasSupplier", reader)
          }
          mask0 = mask0 and (0x100000.inv())
        }
        21 -> {
          isCashOnly = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x200000.inv())
        }
        22 -> {
          isAutoPay = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x400000.inv())
        }
        23 -> {
          isAutoPayEligible = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x800000.inv())
        }
        24 -> {
          isBGEasy = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x1000000.inv())
        }
        25 -> {
          isEBillEligible = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x2000000.inv())
        }
        26 -> {
          isEBillEnrollment = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x4000000.inv())
        }
        27 -> {
          isBudgetBill = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x8000000.inv())
        }
        28 -> {
          isBudgetBillEligible = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x10000000.inv())
        }
        29 -> {
          isNetMetering = booleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x20000000.inv())
        }
        30 -> {
          // Bit 30 is the highest bit any key uses. Only bit 31 can still be set once all keys
          // have been read.
          billingInfo = billingInfoAdapter.fromJson(reader)
          mask0 = mask0 and (0x40000000.inv())
        }
        else -> continue
      }
    }
    reader.endObject()

    // 0x80000000 means bits 0 to 30 are all clear, so every key was read, every argument is known,
    // and the !! operators cannot fail. Any key left unread keeps its bit set and sends control to
    // the reflective branch.
    return if (mask0 == 0x80000000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      UnauthAccountDetailResponseEntity(
          customerInfo = customerInfo,
          addressLine = addressLine!!,
          street = street!!,
          city = city!!,
          state = state!!,
          zipCode = zipCode!!,
          buildingNumber = buildingNumber!!,
          premiseNumber = premiseNumber!!,
          isResidential = isResidential,
          isPasswordProtected = isPasswordProtected,
          isGasOnly = isGasOnly,
          status = status!!,
          isFinaled = isFinaled,
          serviceType = serviceType!!,
          isCutOutNonPay = isCutOutNonPay,
          isCutOutIssued = isCutOutIssued,
          isCutOutDispatched = isCutOutDispatched,
          serviceAgreementCount = serviceAgreementCount,
          isSupplier = isSupplier!!,
          hasElectricSupplier = hasElectricSupplier!!,
          hasGasSupplier = hasGasSupplier!!,
          isCashOnly = isCashOnly,
          isAutoPay = isAutoPay,
          isAutoPayEligible = isAutoPayEligible,
          isBGEasy = isBGEasy,
          isEBillEligible = isEBillEligible,
          isEBillEnrollment = isEBillEnrollment,
          isBudgetBill = isBudgetBill,
          isBudgetBillEligible = isBudgetBillEligible,
          isNetMetering = isNetMetering,
          billingInfo = billingInfo
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          UnauthAccountDetailResponseEntity::class.java.getDeclaredConstructor(
          UnauthAccountDetailResponseEntity.CustomerInfo::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          String::class.java,
          Boolean::class.javaObjectType,
          String::class.java,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Int::class.javaObjectType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          Boolean::class.javaObjectType,
          UnauthAccountDetailResponseEntity.BillingInfo::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The constructor lookup above builds the parameter list from the 31 properties in
      // declaration order, then an Int for the mask and DEFAULT_CONSTRUCTOR_MARKER, and must stay
      // in step with the entity's constructor. Here each set bit in mask0 tells the constructor to
      // replace that argument with its declared default. Any null or false passed for an unread
      // key is therefore not used, and null fills the marker slot.
      localConstructor.newInstance(
          customerInfo,
          addressLine,
          street,
          city,
          state,
          zipCode,
          buildingNumber,
          premiseNumber,
          isResidential,
          isPasswordProtected,
          isGasOnly,
          status,
          isFinaled,
          serviceType,
          isCutOutNonPay,
          isCutOutIssued,
          isCutOutDispatched,
          serviceAgreementCount,
          isSupplier,
          hasElectricSupplier,
          hasGasSupplier,
          isCashOnly,
          isAutoPay,
          isAutoPayEligible,
          isBGEasy,
          isEBillEligible,
          isEBillEnrollment,
          isBudgetBill,
          isBudgetBillEligible,
          isNetMetering,
          billingInfo,
          mask0,
          null
      )
    }
  }

  /**
   * Writes all 31 keys in options order, whether or not they were in the JSON that was read. A
   * null value_ is rejected, so nullable callers must wrap this adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: UnauthAccountDetailResponseEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The capitalized key matches the name fromJson looks for, so output written here reads back
    // into customerInfo.
    writer.name("CustomerInfo")
    customerInfoAdapter.toJson(writer, value_.customerInfo)
    writer.name("addressLine")
    stringAdapter.toJson(writer, value_.addressLine)
    writer.name("street")
    stringAdapter.toJson(writer, value_.street)
    writer.name("city")
    stringAdapter.toJson(writer, value_.city)
    writer.name("state")
    stringAdapter.toJson(writer, value_.state)
    writer.name("zipCode")
    stringAdapter.toJson(writer, value_.zipCode)
    writer.name("buildingNumber")
    stringAdapter.toJson(writer, value_.buildingNumber)
    writer.name("premiseNumber")
    stringAdapter.toJson(writer, value_.premiseNumber)
    writer.name("isResidential")
    booleanAdapter.toJson(writer, value_.isResidential)
    writer.name("isPasswordProtected")
    booleanAdapter.toJson(writer, value_.isPasswordProtected)
    writer.name("isGasOnly")
    booleanAdapter.toJson(writer, value_.isGasOnly)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("isFinaled")
    booleanAdapter.toJson(writer, value_.isFinaled)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.name("isCutOutNonPay")
    booleanAdapter.toJson(writer, value_.isCutOutNonPay)
    writer.name("isCutOutIssued")
    booleanAdapter.toJson(writer, value_.isCutOutIssued)
    writer.name("isCutOutDispatched")
    booleanAdapter.toJson(writer, value_.isCutOutDispatched)
    writer.name("serviceAgreementCount")
    integerAdapter.toJson(writer, value_.serviceAgreementCount)
    writer.name("isSupplier")
    // The three non-null flags go through booleanAdapter1, which matches their non-null Boolean
    // properties.
    booleanAdapter1.toJson(writer, value_.isSupplier)
    writer.name("hasElectricSupplier")
    booleanAdapter1.toJson(writer, value_.hasElectricSupplier)
    writer.name("hasGasSupplier")
    booleanAdapter1.toJson(writer, value_.hasGasSupplier)
    writer.name("isCashOnly")
    booleanAdapter.toJson(writer, value_.isCashOnly)
    writer.name("isAutoPay")
    booleanAdapter.toJson(writer, value_.isAutoPay)
    writer.name("isAutoPayEligible")
    booleanAdapter.toJson(writer, value_.isAutoPayEligible)
    writer.name("isBGEasy")
    booleanAdapter.toJson(writer, value_.isBGEasy)
    writer.name("isEBillEligible")
    booleanAdapter.toJson(writer, value_.isEBillEligible)
    writer.name("isEBillEnrollment")
    booleanAdapter.toJson(writer, value_.isEBillEnrollment)
    writer.name("isBudgetBill")
    booleanAdapter.toJson(writer, value_.isBudgetBill)
    writer.name("isBudgetBillEligible")
    booleanAdapter.toJson(writer, value_.isBudgetBillEligible)
    writer.name("isNetMetering")
    booleanAdapter.toJson(writer, value_.isNetMetering)
    // The nested BillingInfo is written by billingInfoAdapter, which comes from the same Moshi
    // instance passed to the constructor.
    writer.name("BillingInfo")
    billingInfoAdapter.toJson(writer, value_.billingInfo)
    writer.endObject()
  }
}
