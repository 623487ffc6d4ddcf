/*
 * Converts between BillingAddress values and JSON objects with the keys StreetName,
 * ApartmentUnitNo, City, State and ZipCode, and reads every key through one shared string adapter.
 * fromJson reads the object's names once and records each key it sees in a bitmask. If all five
 * keys were present it calls the plain constructor; otherwise it calls, through a reflected
 * constructor cached in constructorRef, the Kotlin defaults constructor, so that absent fields
 * take their defaults. toJson writes all five keys back in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ISUMDetailsEntity_StartStopMoveDetails_CustomerInformation_BillingAddressJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAddress>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches and
   * the mask bits below depend on this order, and inserting a name shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("StreetName", "ApartmentUnitNo",
      "City", "State", "ZipCode")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "streetName")

  /**
   * Filled on the first partial object and reused after that; two threads may both look it up, and
   * whichever result is stored last is kept.
   */
  @Volatile
  private var constructorRef: Constructor<BillingAddress>? = null

  override fun toString(): String = buildString(95) {
      append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation.BillingAddress").append(')') }

  override fun fromJson(reader: JsonReader): BillingAddress {
    var streetName: String? = null
    var apartmentUnitNo: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    // All bits start set, and reading key i clears bit i, so a bit still set at the end means that
    // parameter was absent.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          streetName = stringAdapter.fromJson(reader)
          // A duplicate key overwrites the earlier value. The bit is cleared whatever the adapter
          // returns, so a value read as null stays null and is not defaulted.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          apartmentUnitNo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          zipCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // mask0 equals 0xffffffe0 only when bits 0 through 4 are all clear. If only StreetName and
    // City were read, mask0 is 0xfffffffa, so this path is skipped, and the set bits 1, 3 and 4
    // make the defaults constructor apply defaults for apartmentUnitNo, state and zipCode.
    return if (mask0 == 0xffffffe0.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      BillingAddress(
        streetName = streetName,
        apartmentUnitNo = apartmentUnitNo,
        city = city,
        state = state,
        zipCode = zipCode
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<BillingAddress> = this.constructorRef ?:
          BillingAddress::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments must follow the parameter order of the lookup above: five strings, then the
      // mask, then null for the marker slot.
      localConstructor.newInstance(
          streetName,
          apartmentUnitNo,
          city,
          state,
          zipCode,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, _value: BillingAddress?) {
    if (_value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("StreetName")
    stringAdapter.toJson(writer, _value.streetName)
    writer.name("ApartmentUnitNo")
    stringAdapter.toJson(writer, _value.apartmentUnitNo)
    writer.name("City")
    stringAdapter.toJson(writer, _value.city)
    writer.name("State")
    stringAdapter.toJson(writer, _value.state)
    writer.name("ZipCode")
    stringAdapter.toJson(writer, _value.zipCode)
    writer.endObject()
  }
}
