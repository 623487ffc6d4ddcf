/*
 * Converts StopServiceAddress to and from a JSON object whose seven string keys include Address,
 * PremiseID and AccountNumber. fromJson reads keys in any order, skips unknown ones and clears one
 * bit of mask0 for each key it sees. If all seven keys appeared, it builds the object directly.
 * Otherwise it uses the reflectively found default-argument constructor, cached after its first
 * use, so missing properties take the class defaults. toJson writes every key in a fixed order and
 * rejects null.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity.StopServiceAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveServiceConfirmationEntity_StopServiceAddressJsonAdapter(moshi: Moshi) :
    JsonAdapter<StopServiceAddress>() {
    /**
     * The position of each key is the index selectName returns, and those indices must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Address", "StreetName", "City",
        "State", "ZipCode", "PremiseID", "AccountNumber"
    )
    /**
     * One nullable String adapter reads and writes every property of this class.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "address"
    )

    /**
     * Looked up lazily when a read lacks some key, then reused. It is volatile so the cached value
     * is seen across threads.
     */
    @Volatile
    private var constructorRef: Constructor<StopServiceAddress>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(MoveServiceConfirmationEntity.StopServiceAddress)"
    }

    override fun fromJson(reader: JsonReader): StopServiceAddress {
        reader.beginObject()
        // Starting from -1, the reads clear bits 0x1 (Address) through 0x40 (AccountNumber). Any
        // low bit left set marks a key absent from the JSON.
        var mask0 = -1
        var address: String? = null
        var streetName: String? = null
        var city: String? = null
        var state: String? = null
        var zipCode: String? = null
        var premiseID: String? = null
        var accountNumber: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    address = stringAdapter.fromJson(reader)
                    // Even a JSON null clears the bit, so address becomes null rather than its
                    // default.
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    streetName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    city = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    state = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    zipCode = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    premiseID = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    accountNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // An unmatched name is not consumed by selectName, so it is skipped first and
                    // its value after it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every property read: use the primary constructor, else the default-argument one with the mask
        return if (mask0 == 0xFFFFFF80.toInt()) {
            // Used only when mask0 is 0xFFFFFF80, meaning all seven low bits were cleared.
            StopServiceAddress(
                address = address,
                streetName = streetName,
                city = city,
                state = state,
                zipCode = zipCode,
                premiseID = premiseID,
                accountNumber = accountNumber
            )
        } else {
            // Example: JSON holding only PremiseID and AccountNumber leaves mask0 = -1 & ~0x60 =
            // 0xFFFFFF9F. Bits 0x1 to 0x10 remain set, so address, streetName, city, state and
            // zipCode fall back to defaults.
            val localConstructor = constructorRef
                ?: StopServiceAddress::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java,
                    String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorRef = it }
            // Arguments follow the constructor's parameter order, then the mask, then null for the
            // marker parameter.
            localConstructor.newInstance(
                address,
                streetName,
                city,
                state,
                zipCode,
                premiseID,
                accountNumber,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: StopServiceAddress?) {
        if (value_ == null) {
            // Only a non-null value can be written; nullable use needs nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Keys are emitted in the same order as options, one per property.
        writer.name("Address")
        stringAdapter.toJson(writer, value_.address)
        writer.name("StreetName")
        stringAdapter.toJson(writer, value_.streetName)
        writer.name("City")
        stringAdapter.toJson(writer, value_.city)
        writer.name("State")
        stringAdapter.toJson(writer, value_.state)
        writer.name("ZipCode")
        stringAdapter.toJson(writer, value_.zipCode)
        writer.name("PremiseID")
        stringAdapter.toJson(writer, value_.premiseID)
        writer.name("AccountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.endObject()
    }
}
