/*
 * Converts between JSON objects and OutageStatusEntity with Moshi's streaming API, mapping twenty
 * JSON keys onto constructor arguments whose names often differ (contactHomeNumber to
 * homeContactNumber, premiseNumber to premiseId, outageReported to outageMessage, ETR to
 * estimatedRestorationTime). fromJson walks the object once, matches each key by its position in
 * options, stores the value in a local, and clears a bit in mask1 for each of the seven keys whose
 * parameters have defaults. After the object ends, it calls the primary constructor if all seven
 * were present; otherwise it calls the reflective defaults constructor, which is cached across
 * calls. toJson writes all twenty keys back in the same order.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.ZonedDateTime

/**
 * Its fields are fixed adapters plus one lazily filled constructor cache, so a single instance can
 * serve repeated reads and writes.
 */
class OutageStatusEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<OutageStatusEntity>() {
    /**
     * Order matters: selectName returns the index in this list, and fromJson's branches 0 to 19
     * depend on exactly this order, so inserting or moving a key means renumbering every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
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
            "ETR",
        )

    /**
     * One String adapter serves all thirteen string-typed keys; the third argument only labels the
     * adapter in Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNumber")
    /**
     * Shared by the six boolean keys; fromJson turns a null from it into an error instead of
     * storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isGasOnly")
    /**
     * The Moshi instance passed in must be able to supply a ZonedDateTime adapter, and a null ETR
     * is stored as null.
     */
    private val zonedDateTimeAdapter: JsonAdapter<ZonedDateTime?> =
        moshi.adapter(ZonedDateTime::class.java, emptySet(), "estimatedRestorationTime")

    /**
     * Looking up the defaults constructor uses reflection, so the first slow-path call stores the
     * result here; volatile makes the stored value visible to other threads, and two threads
     * racing only repeat the lookup.
     */
    @Volatile
    private var cachedConstructor: Constructor<OutageStatusEntity>? = null

    override fun fromJson(reader: JsonReader): OutageStatusEntity {
        reader.beginObject()

        // Each local starts as null or false; a boolean's starting false is never used as its
        // result, because a missing key leaves its mask bit set and the defaults constructor
        // substitutes the declared default.
        var accountNumber: String? = null
        var maskedAccountNumber: String? = null
        var contactHomeNumber: String? = null
        var auid: String? = null
        var gasOnly: Boolean? = false
        var address: String? = null
        var maskedAddress: String? = null
        var addressNumber: String? = null
        var addressName: String? = null
        var locationId: String? = null
        var premiseNumber: String? = null
        var apartmentUnitNumber: String? = null
        var isPasswordProtected: Boolean? = false
        var outageReported: String? = null
        var status: String? = null
        var isFinaled: Boolean? = false
        var isCutForNoPay: Boolean? = false
        var isNonService: Boolean? = false
        var isSmartMeterStatus: Boolean? = false
        var etr: ZonedDateTime? = null

        // Starts with all bits set; bit n stands for constructor parameter n, and a cleared bit
        // means the value came from JSON. Only bits 4, 12, 14, 15, 16, 17 and 18 are ever cleared.
        var mask1 = -1

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName does not consume an unrecognised name, so both the name and its
                    // whole value, nested content included, must be skipped before the next
                    // hasNext.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> accountNumber = stringAdapter.fromJson(reader)
                1 -> maskedAccountNumber = stringAdapter.fromJson(reader)
                2 -> contactHomeNumber = stringAdapter.fromJson(reader)
                3 -> auid = stringAdapter.fromJson(reader)
                4 -> {
                    // A JSON null here raises a JsonDataException naming both the property and the
                    // JSON key, so a required boolean never reaches the constructor as null; a
                    // repeated key overwrites the earlier value.
                    gasOnly = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isGasOnly", "flagGasOnly", reader)
                    mask1 = mask1 and 0x10.inv()
                }
                5 -> address = stringAdapter.fromJson(reader)
                6 -> maskedAddress = stringAdapter.fromJson(reader)
                7 -> addressNumber = stringAdapter.fromJson(reader)
                8 -> addressName = stringAdapter.fromJson(reader)
                9 -> locationId = stringAdapter.fromJson(reader)
                10 -> premiseNumber = stringAdapter.fromJson(reader)
                11 -> apartmentUnitNumber = stringAdapter.fromJson(reader)
                12 -> {
                    isPasswordProtected = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPasswordProtected", "isPasswordProtected", reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                13 -> outageReported = stringAdapter.fromJson(reader)
                14 -> {
                    // Unlike the booleans, a null status is accepted and still clears bit 14, so
                    // an explicit null replaces the default while an absent key keeps it.
                    status = stringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x4000.inv()
                }
                15 -> {
                    isFinaled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAccountFinaled", "flagFinaled", reader)
                    // -0x8001 is the complement of 0x8000, so this clears bit 15; the next three
                    // branches clear bits 16, 17 and 18 the same way.
                    mask1 = mask1 and -0x8001
                }
                16 -> {
                    isCutForNoPay = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCutForNoPay", "flagNoPay", reader)
                    mask1 = mask1 and -0x10001
                }
                17 -> {
                    isNonService = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("flagNonService", "flagNonService", reader)
                    mask1 = mask1 and -0x20001
                }
                18 -> {
                    isSmartMeterStatus = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isSmartMeterStatus", "smartMeterStatus", reader)
                    mask1 = mask1 and -0x40001
                }
                19 -> etr = zonedDateTimeAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // Fast path: every parameter with a default value was present.
        if (mask1 == -512017) {
            // -512017 is the complement of 512016, which is
            // 0x10+0x1000+0x4000+0x8000+0x10000+0x20000+0x40000, the sum of all seven bits; if
            // only flagGasOnly were missing, mask1 would be -512001 and this path would be
            // skipped.
            return OutageStatusEntity(
                accountNumber = accountNumber,
                maskedAccountNumber = maskedAccountNumber,
                homeContactNumber = contactHomeNumber,
                auid = auid,
                isGasOnly = gasOnly!!,
                address = address,
                maskedAddress = maskedAddress,
                addressNumber = addressNumber,
                addressName = addressName,
                locationId = locationId,
                premiseId = premiseNumber,
                unitNumber = apartmentUnitNumber,
                isPasswordProtected = isPasswordProtected!!,
                outageMessage = outageReported,
                status = status,
                isAccountFinaled = isFinaled!!,
                isCutForNoPay = isCutForNoPay!!,
                flagNonService = isNonService!!,
                isSmartMeterStatus = isSmartMeterStatus!!,
                estimatedRestorationTime = etr,
            )
        }

        // Otherwise the synthetic defaults constructor fills in the missing values from the mask.
        val localConstructor =
            cachedConstructor ?: OutageStatusEntity::class.java.getDeclaredConstructor(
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
                ZonedDateTime::class.java,
                Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }

        // These arguments are the twenty values followed by the Int mask and a null for the marker
        // slot; their order, the parameter types in getDeclaredConstructor and the mask bit
        // positions must all stay aligned.
        return localConstructor.newInstance(
            accountNumber,
            maskedAccountNumber,
            contactHomeNumber,
            auid,
            gasOnly,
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
            isFinaled,
            isCutForNoPay,
            isNonService,
            isSmartMeterStatus,
            etr,
            mask1,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: OutageStatusEntity?,
    ) {
        // Only non-null entities are accepted; a caller that may pass null needs the nullSafe
        // wrapper named in the message.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()

        // Keys are written under their JSON names, not their property names, and in the same order
        // as options, so fromJson reads this output back into the same fields.
        writer.name("accountNumber"); stringAdapter.toJson(writer, value.accountNumber)
        writer.name("maskedAccountNumber"); stringAdapter.toJson(writer, value.maskedAccountNumber)
        writer.name("contactHomeNumber"); stringAdapter.toJson(writer, value.homeContactNumber)
        writer.name("auid"); stringAdapter.toJson(writer, value.auid)
        writer.name("flagGasOnly"); booleanAdapter.toJson(writer, value.isGasOnly)
        writer.name("address"); stringAdapter.toJson(writer, value.address)
        writer.name("maskedAddress"); stringAdapter.toJson(writer, value.maskedAddress)
        writer.name("addressNumber"); stringAdapter.toJson(writer, value.addressNumber)
        writer.name("addressName"); stringAdapter.toJson(writer, value.addressName)
        writer.name("locationId"); stringAdapter.toJson(writer, value.locationId)
        writer.name("premiseNumber"); stringAdapter.toJson(writer, value.premiseId)
        writer.name("apartmentUnitNumber"); stringAdapter.toJson(writer, value.unitNumber)
        writer.name("isPasswordProtected"); booleanAdapter.toJson(writer, value.isPasswordProtected)
        writer.name("outageReported"); stringAdapter.toJson(writer, value.outageMessage)
        writer.name("status"); stringAdapter.toJson(writer, value.status)
        writer.name("flagFinaled"); booleanAdapter.toJson(writer, value.isAccountFinaled)
        writer.name("flagNoPay"); booleanAdapter.toJson(writer, value.isCutForNoPay)
        writer.name("flagNonService"); booleanAdapter.toJson(writer, value.flagNonService)
        writer.name("smartMeterStatus"); booleanAdapter.toJson(writer, value.isSmartMeterStatus)
        writer.name("ETR"); zonedDateTimeAdapter.toJson(writer, value.estimatedRestorationTime)

        writer.endObject()
    }

    /**
     * The capacity of 40 equals the exact length of the appended text.
     */
    override fun toString(): String = buildString(40) { append("GeneratedJsonAdapter(OutageStatusEntity)") }
}
