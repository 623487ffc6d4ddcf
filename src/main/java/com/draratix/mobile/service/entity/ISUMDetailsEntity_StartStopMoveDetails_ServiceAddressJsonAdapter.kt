/*
 * Converts between ServiceAddress values and JSON objects with twelve string keys, from HouseNo to
 * PremiseOrganization, and uses one shared string adapter for all of them. fromJson reads the
 * object's names once, stores each value in a local variable and clears one bit of mask0 per key
 * that was read. After endObject, the mask decides which constructor to use: the plain constructor
 * when all twelve keys were present, or the Kotlin defaults constructor, found by reflection and
 * cached in constructorRef, which fills in defaults for absent keys. toJson writes every key in
 * the same order as options.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ISUMDetailsEntity_StartStopMoveDetails_ServiceAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<ServiceAddress>() {
  /**
   * The index of each name is the selectName result matched below and also its bit in mask0, so
   * this list, the when branches, the mask constants and the constructor arguments must keep the
   * same order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("HouseNo", "StreetName",
      "ApartmentUnitNo", "City", "State", "Country", "ZipCode", "AccountNumber", "CustomerID",
      "PremiseID", "BuildingMrID", "PremiseOrganization")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "houseNo")

  /**
   * Written lazily the first time some key is missing and read on every later partial object, so
   * the reflective lookup runs only rarely.
   */
  @Volatile
  private var constructorRef: Constructor<ServiceAddress>? = null

  override fun toString(): String = buildString(75) {
      append("GeneratedJsonAdapter(").append("ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress").append(')') }

  override fun fromJson(reader: JsonReader): ServiceAddress {
    var houseNo: String? = null
    var streetName: String? = null
    var apartmentUnitNo: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var zipCode: String? = null
    var accountNumber: String? = null
    var customerID: String? = null
    var premiseID: String? = null
    var buildingMrID: String? = null
    var premiseOrganization: String? = null
    // Bits 0 through 11 track the twelve keys; a bit that is still set marks a parameter whose
    // default the defaults constructor must use.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          houseNo = stringAdapter.fromJson(reader)
          // Repeated keys overwrite the earlier value. The bit is cleared even if the adapter
          // returns null, so an explicit null is passed through and not replaced by a default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }

        1 -> {
          streetName = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }

        2 -> {
          apartmentUnitNo = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }

        3 -> {
          city = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }

        4 -> {
          state = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }

        5 -> {
          country = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }

        6 -> {
          zipCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }

        7 -> {
          accountNumber = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }

        8 -> {
          customerID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }

        9 -> {
          premiseID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }

        10 -> {
          buildingMrID = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }

        11 -> {
          premiseOrganization = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff000 means that all twelve low bits were cleared. For example, reading only HouseNo,
    // City, ZipCode and AccountNumber clears bits 0, 3, 6 and 7, which leaves 0xffffff36, so the
    // reflective branch runs and the other eight fields get their defaults.
    return if (mask0 == 0xfffff000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      ServiceAddress(
        houseNo = houseNo,
        streetName = streetName,
        apartmentUnitNo = apartmentUnitNo,
        city = city,
        state = state,
        country = country,
        zipCode = zipCode,
        accountNumber = accountNumber,
        customerID = customerID,
        premiseID = premiseID,
        buildingMrID = buildingMrID,
        premiseOrganization = premiseOrganization
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<ServiceAddress> = this.constructorRef ?:
          ServiceAddress::class.java.getDeclaredConstructor(String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Twelve strings, then the mask, then null for the marker parameter, matching the types
      // given to getDeclaredConstructor.
      localConstructor.newInstance(
          houseNo,
          streetName,
          apartmentUnitNo,
          city,
          state,
          country,
          zipCode,
          accountNumber,
          customerID,
          premiseID,
          buildingMrID,
          premiseOrganization,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, _value: ServiceAddress?) {
    // A null root value is rejected here, not written as JSON null; callers handle nullable values
    // by wrapping the adapter with nullSafe().
    if (_value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("HouseNo")
    stringAdapter.toJson(writer, _value.houseNo)
    writer.name("StreetName")
    stringAdapter.toJson(writer, _value.streetName)
    writer.name("ApartmentUnitNo")
    stringAdapter.toJson(writer, _value.apartmentUnitNo)
    writer.name("City")
    stringAdapter.toJson(writer, _value.city)
    writer.name("State")
    stringAdapter.toJson(writer, _value.state)
    writer.name("Country")
    stringAdapter.toJson(writer, _value.country)
    writer.name("ZipCode")
    stringAdapter.toJson(writer, _value.zipCode)
    writer.name("AccountNumber")
    stringAdapter.toJson(writer, _value.accountNumber)
    writer.name("CustomerID")
    stringAdapter.toJson(writer, _value.customerID)
    writer.name("PremiseID")
    stringAdapter.toJson(writer, _value.premiseID)
    writer.name("BuildingMrID")
    stringAdapter.toJson(writer, _value.buildingMrID)
    writer.name("PremiseOrganization")
    stringAdapter.toJson(writer, _value.premiseOrganization)
    writer.endObject()
  }
}
