/*
 * Reads and writes OutageTrackerData with Moshi without any default handling: every constructor
 * parameter comes from a local that starts as null. fromJson matches keys to indexes in the
 * options table, reads each value through one of four shared adapters, and checks that
 * isOutageValid was seen before building the object. Building the object also computes its derived
 * fields. toJson writes only the twenty-one constructor properties under the same keys, so derived
 * fields never reach JSON and the output reads back through fromJson.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OutageTrackerDataJsonAdapter(moshi: Moshi) : JsonAdapter<OutageTrackerData>() {
   /**
    * selectName returns the index of a key in this list, so the order must stay aligned with the
    * branches in fromJson: 0 is "isOutageValid" and 20 is "isPartialRestoration".
    */
   private val options: JsonReader.Options = JsonReader.Options.of(
      "isOutageValid",
      "isMultipleOutage",
      "outageID",
      "switchPlanID",
      "accountID",
      "trackerStatus",
      "lastUpdated",
      "etr",
      "etrType",
      "etrOverrideOn",
      "stormMode",
      "meterStatus",
      "cause",
      "customersOutOnOutage",
      "outageSummary",
      "eventSet",
      "isCrewLeftSite",
      "isCrewDiverted",
      "isCrewExtDamage",
      "isSafetyHazard",
      "isPartialRestoration"
   )

   /**
    * Primitive boolean adapter, used only for the required isOutageValid; a JSON null there fails.
    */
   private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isOutageValid")
   /**
    * Boxed Boolean adapter for the six optional flags, so a JSON null reads as null.
    */
   private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMultipleOutage")
   private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "outageID")
   /**
    * Reads a JSON array as List<EventSet>. MutableList::class.java is java.util.List at runtime,
    * and the Moshi passed in must be able to build an adapter for EventSet.
    */
   private val eventSetListAdapter: JsonAdapter<List<EventSet>?> = moshi.adapter(
      Types.newParameterizedType(
         MutableList::class.java,
         EventSet::class.java
      ),
      emptySet(),
      "eventSet"
   )

   override fun fromJson(reader: JsonReader): OutageTrackerData {
      reader.beginObject()
      // This local is nullable only so the code can tell "never seen" apart from false; the check
      // after the loop enforces that the key was present.
      var isOutageValid: Boolean? = null
      var isMultipleOutage: Boolean? = null
      var outageID: String? = null
      var switchPlanID: String? = null
      var accountID: String? = null
      var trackerStatus: String? = null
      var lastUpdated: String? = null
      var etr: String? = null
      var etrType: String? = null
      var etrOverrideOn: String? = null
      var stormMode: String? = null
      var meterStatus: String? = null
      var cause: String? = null
      var customersOutOnOutage: String? = null
      var outageSummary: String? = null
      var eventSet: List<EventSet>? = null
      var isCrewLeftSite: Boolean? = null
      var isCrewDiverted: Boolean? = null
      var isCrewExtDamage: Boolean? = null
      var isSafetyHazard: Boolean? = null
      var isPartialRestoration: Boolean? = null

      while (reader.hasNext()) {
         when (reader.selectName(this.options)) {
            -1 -> {
               // An unknown key is skipped together with its whole value, including nested objects
               // and arrays.
               reader.skipName()
               reader.skipValue()
            }
            0 -> {
               // A key that is present but null fails here, and the error names both the property
               // and the JSON key.
               isOutageValid = this.booleanAdapter.fromJson(reader)
                  ?: throw Util.unexpectedNull("isOutageValid", "isOutageValid", reader)
            }
            1 -> isMultipleOutage = this.nullableBooleanAdapter.fromJson(reader)
            2 -> outageID = this.stringAdapter.fromJson(reader)
            3 -> switchPlanID = this.stringAdapter.fromJson(reader)
            4 -> accountID = this.stringAdapter.fromJson(reader)
            5 -> trackerStatus = this.stringAdapter.fromJson(reader)
            6 -> lastUpdated = this.stringAdapter.fromJson(reader)
            7 -> etr = this.stringAdapter.fromJson(reader)
            8 -> etrType = this.stringAdapter.fromJson(reader)
            9 -> etrOverrideOn = this.stringAdapter.fromJson(reader)
            10 -> stormMode = this.stringAdapter.fromJson(reader)
            11 -> meterStatus = this.stringAdapter.fromJson(reader)
            12 -> cause = this.stringAdapter.fromJson(reader)
            13 -> customersOutOnOutage = this.stringAdapter.fromJson(reader)
            14 -> outageSummary = this.stringAdapter.fromJson(reader)
            15 -> eventSet = this.eventSetListAdapter.fromJson(reader)
            16 -> isCrewLeftSite = this.nullableBooleanAdapter.fromJson(reader)
            17 -> isCrewDiverted = this.nullableBooleanAdapter.fromJson(reader)
            18 -> isCrewExtDamage = this.nullableBooleanAdapter.fromJson(reader)
            19 -> isSafetyHazard = this.nullableBooleanAdapter.fromJson(reader)
            20 -> isPartialRestoration = this.nullableBooleanAdapter.fromJson(reader)
         }
      }

      reader.endObject()
      // A missing isOutageValid fails only after the whole object has been consumed. For example,
      // {"outageID":"X"} throws missingProperty, while {"isOutageValid":false} builds an object
      // with every other field null.
      if (isOutageValid == null) {
         throw Util.missingProperty("isOutageValid", "isOutageValid", reader)
      }
      // Every optional key that is missing or null becomes null here, because the constructor
      // declares no defaults to fall back on.
      return OutageTrackerData(
         isOutageValid,
         isMultipleOutage,
         outageID,
         switchPlanID,
         accountID,
         trackerStatus,
         lastUpdated,
         etr,
         etrType,
         etrOverrideOn,
         stormMode,
         meterStatus,
         cause,
         customersOutOnOutage,
         outageSummary,
         eventSet,
         isCrewLeftSite,
         isCrewDiverted,
         isCrewExtDamage,
         isSafetyHazard,
         isPartialRestoration
      )
   }

   /**
    * Accepts only non-null values; wrap with nullSafe() to write null.
    */
   override fun toJson(writer: JsonWriter, value: OutageTrackerData?) {
      if (value == null) {
         throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      } else {
         // A null property writes its name followed by a null value, which JsonWriter drops unless
         // serializeNulls is on, so null fields are left out of the output.
         writer.beginObject()
         writer.name("isOutageValid")
         this.booleanAdapter.toJson(writer, value.isOutageValid)
         writer.name("isMultipleOutage")
         this.nullableBooleanAdapter.toJson(writer, value.isMultipleOutage)
         writer.name("outageID")
         this.stringAdapter.toJson(writer, value.outageID)
         writer.name("switchPlanID")
         this.stringAdapter.toJson(writer, value.switchPlanID)
         writer.name("accountID")
         this.stringAdapter.toJson(writer, value.accountID)
         writer.name("trackerStatus")
         this.stringAdapter.toJson(writer, value.trackerStatus)
         writer.name("lastUpdated")
         this.stringAdapter.toJson(writer, value.lastUpdated)
         writer.name("etr")
         this.stringAdapter.toJson(writer, value.etr)
         writer.name("etrType")
         this.stringAdapter.toJson(writer, value.etrType)
         writer.name("etrOverrideOn")
         this.stringAdapter.toJson(writer, value.etrOverrideOn)
         writer.name("stormMode")
         this.stringAdapter.toJson(writer, value.stormMode)
         writer.name("meterStatus")
         this.stringAdapter.toJson(writer, value.meterStatus)
         writer.name("cause")
         this.stringAdapter.toJson(writer, value.cause)
         writer.name("customersOutOnOutage")
         this.stringAdapter.toJson(writer, value.customersOutOnOutage)
         writer.name("outageSummary")
         this.stringAdapter.toJson(writer, value.outageSummary)
         writer.name("eventSet")
         // A non-null list is written element by element through the EventSet adapter; a null list
         // follows the same rule as other nulls.
         this.eventSetListAdapter.toJson(writer, value.eventSet)
         writer.name("isCrewLeftSite")
         this.nullableBooleanAdapter.toJson(writer, value.isCrewLeftSite)
         writer.name("isCrewDiverted")
         this.nullableBooleanAdapter.toJson(writer, value.isCrewDiverted)
         writer.name("isCrewExtDamage")
         this.nullableBooleanAdapter.toJson(writer, value.isCrewExtDamage)
         writer.name("isSafetyHazard")
         this.nullableBooleanAdapter.toJson(writer, value.isSafetyHazard)
         writer.name("isPartialRestoration")
         this.nullableBooleanAdapter.toJson(writer, value.isPartialRestoration)
         writer.endObject()
      }
   }

   override fun toString(): String {
      // The capacity 39 equals the label's length: 21 characters for "GeneratedJsonAdapter(", 17
      // for the type name and 1 for the closing parenthesis.
      return buildString(39) { append("GeneratedJsonAdapter(OutageTrackerData)") }
   }
}
