/*
 * Converts AccountEntity to and from JSON with Moshi. Reading walks the object once and matches
 * each key against a fixed name table. Each value goes into a local, and reading any of fourteen
 * tracked properties also clears one bit in an integer mask. After the object ends, a mask with
 * all fourteen bits clear builds the entity directly; otherwise a cached reflective constructor
 * receives the mask, so absent tracked properties take the constructor's defaults. Writing emits
 * all twenty-five keys in a fixed order through the same delegate adapters, so the name table,
 * branch indexes, mask bits and constructor parameter order must change together.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import app.config.service.Brand
import java.lang.reflect.Constructor

class AccountEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AccountEntity>() {
  /**
   * Positions in this table are the indexes selectName returns, so each when branch in fromJson
   * depends on its key's place here; keys differ from property names for "PremiseInfo",
   * "flagFinaled" and "hidden".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "customerNumber",
      "premiseNumber", "PremiseInfo", "accountNickname", "status", "accountStatusCode", "utility",
      "utilityCode", "serviceType", "address", "amountDue", "dueDate", "isDefaultProfile",
      "isLinkedProfile", "flagFinaled", "isPasswordProtected", "isAMIAccount", "isEBillEligible",
      "isEBillEnrollment", "isGasOnly", "isNonService", "isPTSAccount", "isResidential", "hidden")

  /**
   * Non-nullable String adapter used for both accountNumber and customerNumber, so a JSON null for
   * either is rejected while reading.
   */
  private val accountNumberAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "accountNumber")

  /**
   * Shared by every nullable String property; a JSON null gives null.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "premiseNumber")

  /**
   * Reads the "PremiseInfo" array into a list of PremiseInfoEntity; the list itself may be null.
   */
  private val premiseInfoListAdapter: JsonAdapter<List<com.draratix.mobile.service.entity.PremiseInfoEntity>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      com.draratix.mobile.service.entity.PremiseInfoEntity::class.java), emptySet(), "premiseInfo")

  private val utilityCodeAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java,
      emptySet(), "utilityCode")

  /**
   * javaObjectType requests the boxed Double, so amountDue can hold null instead of being forced
   * to a primitive.
   */
  private val amountDueAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "amountDue")

  /**
   * Boolean::class.java is the primitive boolean type; all twelve flag properties share this
   * adapter, and any null result becomes an unexpectedNull error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "isDefaultProfile")

  @Volatile
  private var constructorCache: Constructor<AccountEntity>? = null

  /**
   * Reads one JSON object; a repeated key overwrites the earlier value, so the last occurrence
   * wins, and required keys are checked only after the whole object is consumed.
   */
  override fun fromJson(reader: JsonReader): AccountEntity {
    var accountNumber: String? = null
    var customerNumber: String? = null
    var premiseNumber: String? = null
    var premiseInfos: List<com.draratix.mobile.service.entity.PremiseInfoEntity>? = null
    var accountNickname: String? = null
    var status: String? = null
    var accountStatusCode: String? = null
    var utility: String? = null
    var utilityCode: Brand? = null
    // Starts with every bit set; bits 8, 11 and 13 to 24 match the constructor positions of
    // utilityCode, amountDue and the twelve flags, and each is cleared once its key is read, while
    // no other bit is ever touched.
    var mask0 = -1
    var serviceType: String? = null
    var address: String? = null
    var amountDue: Double? = null
    var dueDate: String? = null
    // Flags start as false and are reassigned only from non-null results, so the !! below never
    // throws; on the reflective path the false of an absent flag is ignored because its mask bit
    // is still set.
    var isDefaultProfile: Boolean? = false
    var isLinkedProfile: Boolean? = false
    var isFlagFinaled: Boolean? = false
    var isPasswordProtected: Boolean? = false
    var isAMIAccount: Boolean? = false
    var isEBillEligible: Boolean? = false
    var isEBillEnrollment: Boolean? = false
    var isGasOnly: Boolean? = false
    var isNonService: Boolean? = false
    var isPTSAccount: Boolean? = false
    var isResidential: Boolean? = false
    var isHidden: Boolean? = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 when the key is not listed.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null throws here; an absent key leaves the local null and is reported as a
        // missing property when the entity is built.
        0 -> accountNumber = accountNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
        1 -> customerNumber = accountNumberAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
        2 -> premiseNumber = stringAdapter.fromJson(reader)
        3 -> premiseInfos = premiseInfoListAdapter.fromJson(reader)
        4 -> accountNickname = stringAdapter.fromJson(reader)
        5 -> status = stringAdapter.fromJson(reader)
        6 -> accountStatusCode = stringAdapter.fromJson(reader)
        7 -> utility = stringAdapter.fromJson(reader)
        8 -> {
          utilityCode = utilityCodeAdapter.fromJson(reader)
          // Clear this property's bit to mark it as present
          mask0 = mask0 and 0x100.inv()
        }
        9 -> serviceType = stringAdapter.fromJson(reader)
        10 -> address = stringAdapter.fromJson(reader)
        11 -> {
          amountDue = amountDueAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so null is passed instead of the default;
          // only an absent key falls back to the default.
          mask0 = mask0 and 0x800.inv()
        }
        12 -> dueDate = stringAdapter.fromJson(reader)
        13 -> {
          isDefaultProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          isLinkedProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLinkedProfile", "isLinkedProfile", reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          // The error reports both the Kotlin property isFlagFinaled and the JSON key flagFinaled,
          // which differ here, as isHidden and hidden do below.
          isFlagFinaled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFlagFinaled", "flagFinaled", reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          isPasswordProtected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPasswordProtected", "isPasswordProtected", reader)
          mask0 = mask0 and 0x10000.inv()
        }
        17 -> {
          isAMIAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAMIAccount", "isAMIAccount", reader)
          mask0 = mask0 and 0x20000.inv()
        }
        18 -> {
          isEBillEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEBillEligible", "isEBillEligible", reader)
          mask0 = mask0 and 0x40000.inv()
        }
        19 -> {
          isEBillEnrollment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEBillEnrollment", "isEBillEnrollment", reader)
          mask0 = mask0 and 0x80000.inv()
        }
        20 -> {
          isGasOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGasOnly", "isGasOnly", reader)
          mask0 = mask0 and 0x100000.inv()
        }
        21 -> {
          isNonService = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNonService", "isNonService", reader)
          mask0 = mask0 and 0x200000.inv()
        }
        22 -> {
          isPTSAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPTSAccount", "isPTSAccount", reader)
          mask0 = mask0 and 0x400000.inv()
        }
        23 -> {
          isResidential = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isResidential", "isResidential", reader)
          mask0 = mask0 and 0x800000.inv()
        }
        24 -> {
          isHidden = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHidden", "hidden", reader)
          mask0 = mask0 and 0x1000000.inv()
        }
      }
    }
    // endObject must follow the loop so the reader ends positioned after this object for any
    // enclosing adapter.
    reader.endObject()
    // Equal only when all fourteen tracked bits are clear; for example, a payload lacking just
    // amountDue leaves 0x800 set, giving 0xfe001eff, which takes the reflective branch.
    return if (mask0 == 0xfe0016ff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      AccountEntity(
          accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
          customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
          premiseNumber = premiseNumber,
          premiseInfo = premiseInfos,
          accountNickname = accountNickname,
          status = status,
          accountStatusCode = accountStatusCode,
          utility = utility,
          utilityCode = utilityCode,
          serviceType = serviceType,
          address = address,
          amountDue = amountDue,
          dueDate = dueDate,
          isDefaultProfile = isDefaultProfile!!,
          isLinkedProfile = isLinkedProfile!!,
          isFlagFinaled = isFlagFinaled!!,
          isPasswordProtected = isPasswordProtected!!,
          isAMIAccount = isAMIAccount!!,
          isEBillEligible = isEBillEligible!!,
          isEBillEnrollment = isEBillEnrollment!!,
          isGasOnly = isGasOnly!!,
          isNonService = isNonService!!,
          isPTSAccount = isPTSAccount!!,
          isResidential = isResidential!!,
          isHidden = isHidden!!
      )
    } else {
      // Reflection is necessary due to at least one property having a default value
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<AccountEntity> = this.constructorCache
          ?: AccountEntity::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java,
          List::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
          Brand::class.java, String::class.java, String::class.java, Double::class.javaObjectType, String::class.java,
          Boolean::class.java, Boolean::class.java, Boolean::class.java,Boolean::class.java,
          Boolean::class.java, Boolean::class.java,
          Boolean::class.java, Boolean::class.java,Boolean::class.java,
          Boolean::class.java, Boolean::class.java,Boolean::class.java,
          Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
          // Arguments follow the declared constructor order, then the mask, whose set bits select
          // defaults, then null for the DefaultConstructorMarker slot; the parameter types listed
          // above must match this list exactly, or getDeclaredConstructor throws
          // NoSuchMethodException.
          localConstructor.newInstance(
              accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
              customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
              premiseNumber,
              premiseInfos,
              accountNickname,
              status,
              accountStatusCode,
              utility,
              utilityCode,
              serviceType,
              address,
              amountDue,
              dueDate,
              isDefaultProfile!!,
              isLinkedProfile!!,
              isFlagFinaled!!,
              isPasswordProtected!!,
              isAMIAccount!!,
              isEBillEligible!!,
              isEBillEnrollment!!,
              isGasOnly!!,
              isNonService!!,
              isPTSAccount!!,
              isResidential!!,
              isHidden!!,

          // Defaults mask and the constructor marker
          mask0,
          null)
    }
  }

  /**
   * A null entity throws instead of being written as JSON null; callers that need null support
   * wrap the adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: AccountEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in the name table's order even when its value is null; whether null
        // entries appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("accountNumber")
        accountNumberAdapter.toJson(writer, value.accountNumber)
        writer.name("customerNumber")
        accountNumberAdapter.toJson(writer, value.customerNumber)
        writer.name("premiseNumber")
        stringAdapter.toJson(writer, value.premiseNumber)
        // Written as "PremiseInfo" with a capital P, the same key fromJson reads, so a round trip
        // keeps the list.
        writer.name("PremiseInfo")
        premiseInfoListAdapter.toJson(writer, value.premiseInfo)
        writer.name("accountNickname")
        stringAdapter.toJson(writer, value.accountNickname)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("accountStatusCode")
        stringAdapter.toJson(writer, value.accountStatusCode)
        writer.name("utility")
        stringAdapter.toJson(writer, value.utility)
        writer.name("utilityCode")
        utilityCodeAdapter.toJson(writer, value.utilityCode)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("address")
        stringAdapter.toJson(writer, value.address)
        writer.name("amountDue")
        amountDueAdapter.toJson(writer, value.amountDue)
        writer.name("dueDate")
        stringAdapter.toJson(writer, value.dueDate)
        writer.name("isDefaultProfile")
        booleanAdapter.toJson(writer, value.isDefaultProfile)
        writer.name("isLinkedProfile")
        booleanAdapter.toJson(writer, value.isLinkedProfile)
        // Written as "flagFinaled", the key fromJson expects, not the property name.
        writer.name("flagFinaled")
        booleanAdapter.toJson(writer, value.isFlagFinaled)
        writer.name("isPasswordProtected")
        booleanAdapter.toJson(writer, value.isPasswordProtected)
        writer.name("isAMIAccount")
        booleanAdapter.toJson(writer, value.isAMIAccount)
        writer.name("isEBillEligible")
        booleanAdapter.toJson(writer, value.isEBillEligible)
        writer.name("isEBillEnrollment")
        booleanAdapter.toJson(writer, value.isEBillEnrollment)
        writer.name("isGasOnly")
        booleanAdapter.toJson(writer, value.isGasOnly)
        writer.name("isNonService")
        booleanAdapter.toJson(writer, value.isNonService)
        writer.name("isPTSAccount")
        booleanAdapter.toJson(writer, value.isPTSAccount)
        writer.name("isResidential")
        booleanAdapter.toJson(writer, value.isResidential)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value.isHidden)
        writer.endObject()
  }

  /**
   * The capacity of 35 is exactly the result's length: 21 for "GeneratedJsonAdapter(", 13 for
   * "AccountEntity" and 1 for ")".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("AccountEntity").append(')')
  }
}
