/*
 * Converts JSON objects to OutageStatusEntity and back with Moshi, sharing one adapter per value
 * type: nullable strings, primitive booleans and dates. fromJson walks the object key by key,
 * matches each key to an index in the options table, and keeps a bit mask recording which of the
 * seven defaulted constructor parameters it has seen. If it saw all seven it calls the constructor
 * directly; otherwise it builds the entity through Kotlin's synthetic defaults constructor, which
 * it finds by reflection and caches. toJson writes the same twenty keys in the same order, so its
 * output reads back through fromJson.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class OutageStatusEntityJsonAdapter(moshi: Moshi) : JsonAdapter<OutageStatusEntity>() {
   @Volatile
   private var constructorRef: Constructor<OutageStatusEntity>? = null

   /**
    * selectName returns the index of a key in this list, so the order must stay aligned with the
    * branches in fromJson: index 4 is "flagGasOnly" and index 19 is "ETR". Keys are matched
    * exactly.
    */
   private val options: JsonReader.Options = JsonReader.Options.of(
      "accountNumber",
      "maskedAccountNumber",
      "contactHomeNumber",
      "auid",
      "flagGasOnly",
      "address",
      "maskedAddress",
      "addressNumber",
      "addressName",
      "locationId",
      "premiseNumber",
      "apartmentUnitNumber",
      "isPasswordProtected",
      "outageReported",
      "status",
      "flagFinaled",
      "flagNoPay",
      "flagNonService",
      "smartMeterStatus",
      "ETR"
   )

   /**
    * Nullable adapter shared by all thirteen string keys, so a JSON null reads as null instead of
    * failing.
    */
   private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "accountNumber")
   /**
    * Primitive boolean adapter shared by the six boolean keys, so a JSON null on any of them fails
    * instead of reading as null.
    */
   private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isGasOnly")
   /**
    * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in needs one registered
    * for this lookup to succeed.
    */
   private val dateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "estimatedRestorationTime")

   override fun fromJson(reader: JsonReader): OutageStatusEntity {
      // Reads exactly one JSON object. When a key appears more than once, the last value wins.
      reader.beginObject()
      // A cleared bit marks a defaulted parameter that was present in the JSON;
      // parameters whose bit stays set fall back to the constructor's default value.
      var mask = -1
      var accountNumber: String? = null
      var maskedAccountNumber: String? = null
      var contactHomeNumber: String? = null
      var auid: String? = null
      // false is only a placeholder: if flagGasOnly never appears, bit 4 stays set in mask and the
      // defaults constructor supplies its own value for this parameter. The same holds for the
      // other five boolean locals.
      var isGasOnly = false
      var address: String? = null
      var maskedAddress: String? = null
      var addressNumber: String? = null
      var addressName: String? = null
      var locationId: String? = null
      var premiseNumber: String? = null
      var apartmentUnitNumber: String? = null
      var isPasswordProtected = false
      var outageReported: String? = null
      var status: String? = null
      var isAccountFinaled = false
      var isCutForNoPay = false
      var isNonServiceAgreement = false
      var isSmartMeterStatus = false
      var estimatedRestorationTime: Date? = null

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               // An unknown key is skipped together with its whole value, including nested objects
               // and arrays, so extra server fields don't break parsing.
               reader.skipName()
               reader.skipValue()
            }
            0 -> accountNumber = stringAdapter.fromJson(reader)
            1 -> maskedAccountNumber = stringAdapter.fromJson(reader)
            2 -> contactHomeNumber = stringAdapter.fromJson(reader)
            3 -> auid = stringAdapter.fromJson(reader)
            4 -> {
               isGasOnly = this.booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isGasOnly", "flagGasOnly", reader)
               // The cleared bit equals isGasOnly's position among the constructor parameters,
               // counting from 0. The other cleared bits follow the same rule: 0x1000 for
               // parameter 12, 0x4000 for 14, up to 0x40000 for 18.
               mask = mask and 0x10.inv()
            }
            5 -> address = stringAdapter.fromJson(reader)
            6 -> maskedAddress = stringAdapter.fromJson(reader)
            7 -> addressNumber = stringAdapter.fromJson(reader)
            8 -> addressName = stringAdapter.fromJson(reader)
            9 -> locationId = stringAdapter.fromJson(reader)
            10 -> premiseNumber = stringAdapter.fromJson(reader)
            11 -> apartmentUnitNumber = stringAdapter.fromJson(reader)
            12 -> {
               isPasswordProtected = this.booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull(
                     "isPasswordProtected", "isPasswordProtected", reader
                  )
               mask = mask and 0x1000.inv()
            }
            13 -> outageReported = stringAdapter.fromJson(reader)
            14 -> {
               // status is nullable but still clears its bit, so an explicit "status": null passes
               // null to the constructor instead of the default.
               status = stringAdapter.fromJson(reader)
               mask = mask and 0x4000.inv()
            }
            15 -> {
               isAccountFinaled = this.booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isAccountFinaled", "flagFinaled", reader)
               mask = mask and 0x8000.inv()
            }
            16 -> {
               isCutForNoPay = this.booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isCutForNoPay", "flagNoPay", reader)
               mask = mask and 0x10000.inv()
            }
            17 -> {
               isNonServiceAgreement = this.booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("flagNonService", "flagNonService", reader)
               mask = mask and 0x20000.inv()
            }
            18 -> {
               isSmartMeterStatus = this.booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isSmartMeterStatus", "smartMeterStatus", reader)
               mask = mask and 0x40000.inv()
            }
            // ETR clears no bit: whether it is absent or null, estimatedRestorationTime is passed
            // as null.
            19 -> estimatedRestorationTime = this.dateAdapter.fromJson(reader)
         }
      }

      reader.endObject()
      // -512017 is -1 with bits 4, 12, 14, 15, 16, 17 and 18 cleared: those bits sum to 0x7D010,
      // or 512016, and -1 - 512016 = -512017. Only those seven bits are ever cleared, so any other
      // value means at least one of their keys was absent.
      if (mask == -512017) {
         // Every defaulted parameter was present, so the primary constructor can be used directly.
         return OutageStatusEntity(
            accountNumber,
            maskedAccountNumber,
            contactHomeNumber,
            auid,
            isGasOnly,
            address,
            maskedAddress,
            addressNumber,
            addressName,
            locationId,
            premiseNumber,
            apartmentUnitNumber,
            isPasswordProtected,
            outageReported,
            status,
            isAccountFinaled,
            isCutForNoPay,
            isNonServiceAgreement,
            isSmartMeterStatus,
            estimatedRestorationTime
         )
      } else {
         // Some defaulted parameters were missing: go through the synthetic defaults constructor.
         val localConstructor: Constructor<OutageStatusEntity> = this.constructorRef
            ?: OutageStatusEntity::class.java.getDeclaredConstructor(
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               Boolean::class.javaPrimitiveType,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               String::class.java,
               Boolean::class.javaPrimitiveType,
               String::class.java,
               String::class.java,
               Boolean::class.javaPrimitiveType,
               Boolean::class.javaPrimitiveType,
               Boolean::class.javaPrimitiveType,
               Boolean::class.javaPrimitiveType,
               Date::class.java,
               Int::class.javaPrimitiveType,
               Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
         // The arguments match the direct call, followed by mask, which tells the synthetic
         // constructor which parameters to default, and by null for the DefaultConstructorMarker
         // slot. Constructor.newInstance wraps any exception thrown by the constructor in an
         // InvocationTargetException.
         return localConstructor.newInstance(
            accountNumber,
            maskedAccountNumber,
            contactHomeNumber,
            auid,
            isGasOnly,
            address,
            maskedAddress,
            addressNumber,
            addressName,
            locationId,
            premiseNumber,
            apartmentUnitNumber,
            isPasswordProtected,
            outageReported,
            status,
            isAccountFinaled,
            isCutForNoPay,
            isNonServiceAgreement,
            isSmartMeterStatus,
            estimatedRestorationTime,
            mask,
            null
         )
      }
   }

   /**
    * Accepts only non-null values; to write null, callers wrap the adapter with nullSafe().
    */
   override fun toJson(writer: JsonWriter, value: OutageStatusEntity?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         // When a string or date value is null, the adapter writes the name followed by a null
         // value. JsonWriter drops that pair unless serializeNulls is on, so the output omits that
         // field.
         writer.beginObject()
         writer.name("accountNumber")
         this.stringAdapter.toJson(writer, value.accountNumber)
         writer.name("maskedAccountNumber")
         this.stringAdapter.toJson(writer, value.maskedAccountNumber)
         writer.name("contactHomeNumber")
         // Several property names differ from their keys: homeContactNumber is written as
         // "contactHomeNumber", premiseId as "premiseNumber", unitNumber as "apartmentUnitNumber"
         // and outageMessage as "outageReported". The keys must keep matching the options table
         // for round trips to work.
         this.stringAdapter.toJson(writer, value.homeContactNumber)
         writer.name("auid")
         this.stringAdapter.toJson(writer, value.auid)
         writer.name("flagGasOnly")
         this.booleanAdapter.toJson(writer, value.isGasOnly)
         writer.name("address")
         this.stringAdapter.toJson(writer, value.address)
         writer.name("maskedAddress")
         this.stringAdapter.toJson(writer, value.maskedAddress)
         writer.name("addressNumber")
         this.stringAdapter.toJson(writer, value.addressNumber)
         writer.name("addressName")
         this.stringAdapter.toJson(writer, value.addressName)
         writer.name("locationId")
         this.stringAdapter.toJson(writer, value.locationId)
         writer.name("premiseNumber")
         this.stringAdapter.toJson(writer, value.premiseId)
         writer.name("apartmentUnitNumber")
         this.stringAdapter.toJson(writer, value.unitNumber)
         writer.name("isPasswordProtected")
         this.booleanAdapter.toJson(writer, value.isPasswordProtected)
         writer.name("outageReported")
         this.stringAdapter.toJson(writer, value.outageMessage)
         writer.name("status")
         this.stringAdapter.toJson(writer, value.status)
         writer.name("flagFinaled")
         this.booleanAdapter.toJson(writer, value.isAccountFinaled)
         writer.name("flagNoPay")
         this.booleanAdapter.toJson(writer, value.isCutForNoPay)
         writer.name("flagNonService")
         this.booleanAdapter.toJson(writer, value.flagNonService)
         writer.name("smartMeterStatus")
         this.booleanAdapter.toJson(writer, value.isSmartMeterStatus)
         writer.name("ETR")
         this.dateAdapter.toJson(writer, value.estimatedRestorationTime)
         writer.endObject()
      }
   }

   override fun toString(): String {
      // The capacity 40 equals the length of the label, 21 characters for "GeneratedJsonAdapter(",
      // 18 for the type name and 1 for the closing parenthesis, so the builder never grows.
      return buildString(40) { append("GeneratedJsonAdapter(OutageStatusEntity)") }
   }
}
