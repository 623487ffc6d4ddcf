/*
 * Converts an ISUM confirmation Address to and from a JSON object with seven string members.
 * fromJson reads keys in any order and records which ones it saw in a bitmask. When keys are
 * missing, the mask selects a defaults constructor that is found by reflection and cached in
 * constructorRef. toJson always writes all seven keys in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.ISUMConfirmationEntity.Address
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISUMConfirmationEntity_AddressJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Address>() {
  /**
   * A name's position in this list is the number selectName returns, so reordering it would
   * misroute values in the when branches of fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("StreetName", "City", "State",
      "Country", "ZipCode", "PremiseID", "AccountNumber")

  /**
   * One shared adapter serves every property because all seven are String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "streetName")

  /**
   * Looked up on first use and then reused; threads racing here each find the same constructor, so
   * either stored value works.
   */
  @Volatile
  private var constructorRef: Constructor<Address>? = null

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ISUMConfirmationEntity.Address").append(')')
  }

  override fun fromJson(reader: JsonReader): Address {
    var streetName: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    var zipCode: String? = null
    var premiseID: String? = null
    var accountNumber: String? = null
    // Starts with every bit set; bit i is cleared once key i of options is read, so a bit still
    // set marks a parameter that should take its default.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null is stored as null and still clears the bit, so an explicit null replaces
          // the default instead of falling back to it.
          streetName = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 0).inv()
        }
        1 -> {
          city = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 1).inv()
        }
        2 -> {
          state = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 2).inv()
        }
        3 -> {
          country = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 3).inv()
        }
        4 -> {
          zipCode = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 4).inv()
        }
        5 -> {
          premiseID = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 5).inv()
        }
        6 -> {
          accountNumber = stringAdapter.fromJson(reader)
          mask = mask and (1 shl 6).inv()
        }
      }
    }
    reader.endObject()
    // 0xffffff80 is -1 with bits 0 through 6 cleared, meaning all seven keys appeared. Example:
    // reading only StreetName and City leaves 0xfffffffc, so the reflective path runs with bits 2
    // to 6 still set and those five properties take defaults.
    if (mask == 0xffffff80.toInt()) {
      // All parameters default value are present: invoke the constructor directly.
      return Address(streetName, city, state, country, zipCode, premiseID, accountNumber)
    } else {
      // Reflectively invoke the synthetic defaults constructor.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Address> = this.constructorRef ?:
          Address::class.java.getDeclaredConstructor(String::class.java, String::class.java,
              String::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // mask tells the constructor which arguments to replace with defaults; the trailing null
      // fills the marker parameter.
      return localConstructor.newInstance(streetName, city, state, country, zipCode, premiseID,
          accountNumber, mask, null)
    }
  }

  override fun toJson(writer: JsonWriter, value: Address?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("StreetName")
    stringAdapter.toJson(writer, value.streetName)
    writer.name("City")
    stringAdapter.toJson(writer, value.city)
    writer.name("State")
    stringAdapter.toJson(writer, value.state)
    writer.name("Country")
    stringAdapter.toJson(writer, value.country)
    writer.name("ZipCode")
    stringAdapter.toJson(writer, value.zipCode)
    writer.name("PremiseID")
    stringAdapter.toJson(writer, value.premiseID)
    writer.name("AccountNumber")
    stringAdapter.toJson(writer, value.accountNumber)
    writer.endObject()
  }
}
