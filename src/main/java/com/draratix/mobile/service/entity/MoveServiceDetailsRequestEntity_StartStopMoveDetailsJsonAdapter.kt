/*
 * Converts StartStopMoveDetails to and from a JSON object whose keys are listed in options,
 * handing each property to a typed Moshi adapter that is obtained once in the constructor and used
 * for both reads and writes. fromJson reads the object key by key, keeps each value in a local and
 * records in mask0 which keys appeared. It then builds the entity with the plain constructor when
 * every key was seen, or otherwise with a defaults constructor found by reflection and cached in
 * cachedConstructor. toJson writes all seventeen keys in the same order as options.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to look up the delegate adapters below and is not kept as a
 * field.
 */
class MoveServiceDetailsRequestEntity_StartStopMoveDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails>() {

    /**
     * The position in this list is the index selectName returns, so each when branch in fromJson
     * and each mask bit (1 shl index) depend on this exact order. Reordering or inserting a key
     * means changing both. The JSON key queryStartPayload feeds the seamlessData property, while
     * the other keys echo their property names.
     */
    val options: JsonReader.Options = JsonReader.Options.of("AccountNumber", "EmailAddress", "StopServiceAddress", "StartServiceAddress", "StopServiceDate", "StartServiceDate", "StartRentOwn", "StopRentOwn", "RentOwn", "SeamlessFlag", "queryStartPayload", "PrimaryCustInformation", "PrimaryCustPersIdentification", "RCDStopCapable", "CreateOnlineProfile", "SelectedStopServicePoints", "ServiceLists")

    /**
     * One String adapter serves all seven String properties in both directions; the name argument
     * only labels the lookup.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNumber")

    val stopServiceAddressAdapter: JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress> = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress::class.java, emptySet(), "stopServiceAddress")

    val startServiceAddressAdapter: JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress> = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress::class.java, emptySet(), "startServiceAddress")

    /**
     * This boxed Boolean adapter is shared by SeamlessFlag, RCDStopCapable and
     * CreateOnlineProfile. It can return null for a JSON null, which fromJson turns into an error
     * because these properties take non-null Booleans.
     */
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isSeamlessTransfer")

    val seamlessWrapperAdapter: JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper> = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper::class.java, emptySet(), "seamlessData")

    val primaryCustInformationAdapter: JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation> = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation::class.java, emptySet(), "primaryCustInformation")

    val primaryCustPersIdentificationAdapter: JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification> = moshi.adapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification::class.java, emptySet(), "primaryCustPersIdentification")

    /**
     * Types.newParameterizedType builds the List<String> type at runtime so Moshi can supply a
     * collection adapter for it.
     */
    val stringListAdapter: JsonAdapter<kotlin.collections.List<String>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, String::class.java), emptySet(), "selectedStopServicePoints")

    val serviceListsAdapter: JsonAdapter<kotlin.collections.List<ISUMDetailsEntity.ServiceLists>> = moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java, ISUMDetailsEntity.ServiceLists::class.java), emptySet(), "serviceLists")

    @Volatile
    var cachedConstructor: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails>? = null

    /**
     * Capacity 74 equals the length of the appended text, so the builder never grows.
     */
    override fun toString(): String = buildString(74) { append("GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails)") }

    /**
     * The null, or false for the three Booleans, that each local starts with is only a
     * placeholder. Whether a property was supplied is decided by mask0, not by the local's value.
     */
    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails {
        var localAccountNumber: String? = null
        var localEmailAddress: String? = null
        var localStopServiceAddress: MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress? = null
        var localStartServiceAddress: MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress? = null
        var localStopServiceDate: String? = null
        var localStartServiceDate: String? = null
        var localStartRentOwn: String? = null
        var localStopRentOwn: String? = null
        var localRentOwn: String? = null
        var localIsSeamlessTransfer: Boolean = false
        var localSeamlessData: MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper? = null
        var localPrimaryCustInformation: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation? = null
        var localPrimaryCustPersIdentification: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification? = null
        var localIsRCDStopCapable: Boolean = false
        var localCreateOnlineProfile: Boolean = false
        var localSelectedStopServicePoints: kotlin.collections.List<String>? = null
        var localServiceLists: kotlin.collections.List<ISUMDetailsEntity.ServiceLists>? = null
        // All 32 bits start set. Reading the key at option index i clears bit i, so after the loop
        // any set bit among the low 17 marks an absent key.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values and ignored, so extra
                    // fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null is stored as is and still clears the bit, so an explicit null
                    // replaces whatever default the constructor would supply.
                    localAccountNumber = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    localEmailAddress = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    localStopServiceAddress = stopServiceAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    localStartServiceAddress = startServiceAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    localStopServiceDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    localStartServiceDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    localStartRentOwn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    localStopRentOwn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    localRentOwn = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    // Unlike an absent key, an explicit null cannot fit this Boolean, so the
                    // exception built by Util.unexpectedNull, naming the property and the JSON
                    // key, is thrown.
                    localIsSeamlessTransfer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSeamlessTransfer", "SeamlessFlag", reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    localSeamlessData = seamlessWrapperAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    localPrimaryCustInformation = primaryCustInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    localPrimaryCustPersIdentification = primaryCustPersIdentificationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    localIsRCDStopCapable = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isRCDStopCapable", "RCDStopCapable", reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    localCreateOnlineProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createOnlineProfile", "CreateOnlineProfile", reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    // A null list is rejected the same way, which is what lets the
                    // plain-constructor path cast both lists to non-null.
                    localSelectedStopServicePoints = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedStopServicePoints", "SelectedStopServicePoints", reader)
                    mask0 = mask0 and 0x8000.inv()
                }
                16 -> {
                    localServiceLists = serviceListsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceLists", "ServiceLists", reader)
                    mask0 = mask0 and 0x10000.inv()
                }
            }
        }
        // This consumes the closing brace, so the reader is left just past this object for whoever
        // reads next.
        reader.endObject()
        // Bits still set in mask0 mark absent properties; the synthetic constructor fills in their defaults.
        if (mask0 == 0xfffe0000.toInt()) {
            // 0xfffe0000 is the inverse of 0x1FFFF, meaning all 17 key bits were cleared and every
            // key was present. Cases 15 and 16 already refused null, so the two List casts here
            // only drop nullability.
            return MoveServiceDetailsRequestEntity.StartStopMoveDetails(
                accountNumber = localAccountNumber,
                emailAddress = localEmailAddress,
                stopServiceAddress = localStopServiceAddress,
                startServiceAddress = localStartServiceAddress,
                stopServiceDate = localStopServiceDate,
                startServiceDate = localStartServiceDate,
                startRentOwn = localStartRentOwn,
                stopRentOwn = localStopRentOwn,
                rentOwn = localRentOwn,
                isSeamlessTransfer = localIsSeamlessTransfer,
                seamlessData = localSeamlessData,
                primaryCustInformation = localPrimaryCustInformation,
                primaryCustPersIdentification = localPrimaryCustPersIdentification,
                isRCDStopCapable = localIsRCDStopCapable,
                createOnlineProfile = localCreateOnlineProfile,
                selectedStopServicePoints = localSelectedStopServicePoints as kotlin.collections.List<String>,
                serviceLists = localServiceLists as kotlin.collections.List<ISUMDetailsEntity.ServiceLists>,
            )
        } else {
            // Example: if only AccountNumber and SeamlessFlag are absent, mask0 ends as 0xFFFE0201
            // (bits 0 and 9 set), this branch runs, and the constructor supplies defaults for
            // those two properties. The parameter types must match the property order exactly,
            // using primitive boolean for the Boolean fields, followed by the Int mask and the
            // marker class. Any mismatch makes getDeclaredConstructor throw NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = cachedConstructor ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress::class.java,
                MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper::class.java,
                MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation::class.java,
                MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                kotlin.collections.List::class.java,
                kotlin.collections.List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { cachedConstructor = it }
            // Arguments follow the same order as the looked-up parameters. Placeholders for absent
            // keys are replaced by defaults, and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                localAccountNumber,
                localEmailAddress,
                localStopServiceAddress,
                localStartServiceAddress,
                localStopServiceDate,
                localStartServiceDate,
                localStartRentOwn,
                localStopRentOwn,
                localRentOwn,
                localIsSeamlessTransfer,
                localSeamlessData,
                localPrimaryCustInformation,
                localPrimaryCustPersIdentification,
                localIsRCDStopCapable,
                localCreateOnlineProfile,
                localSelectedStopServicePoints,
                localServiceLists,
                mask0,
                null,
            )
        }
    }

    /**
     * Every property is written under its JSON key, in option order, through the same delegate
     * adapters that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value_: MoveServiceDetailsRequestEntity.StartStopMoveDetails?) {
        // A null entity is refused; callers that hold nullable values must wrap the adapter with
        // nullSafe(), as the message says.
        val entity = value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("AccountNumber")
        stringAdapter.toJson(writer, entity.accountNumber)
        writer.name("EmailAddress")
        stringAdapter.toJson(writer, entity.emailAddress)
        writer.name("StopServiceAddress")
        stopServiceAddressAdapter.toJson(writer, entity.stopServiceAddress)
        writer.name("StartServiceAddress")
        startServiceAddressAdapter.toJson(writer, entity.startServiceAddress)
        writer.name("StopServiceDate")
        stringAdapter.toJson(writer, entity.stopServiceDate)
        writer.name("StartServiceDate")
        stringAdapter.toJson(writer, entity.startServiceDate)
        writer.name("StartRentOwn")
        stringAdapter.toJson(writer, entity.startRentOwn)
        writer.name("StopRentOwn")
        stringAdapter.toJson(writer, entity.stopRentOwn)
        writer.name("RentOwn")
        stringAdapter.toJson(writer, entity.rentOwn)
        writer.name("SeamlessFlag")
        booleanAdapter.toJson(writer, entity.isSeamlessTransfer)
        // seamlessData is written under queryStartPayload, the same key that option index 10 reads
        // it from.
        writer.name("queryStartPayload")
        seamlessWrapperAdapter.toJson(writer, entity.seamlessData)
        writer.name("PrimaryCustInformation")
        primaryCustInformationAdapter.toJson(writer, entity.primaryCustInformation)
        writer.name("PrimaryCustPersIdentification")
        primaryCustPersIdentificationAdapter.toJson(writer, entity.primaryCustPersIdentification)
        writer.name("RCDStopCapable")
        booleanAdapter.toJson(writer, entity.isRCDStopCapable)
        writer.name("CreateOnlineProfile")
        booleanAdapter.toJson(writer, entity.createOnlineProfile)
        writer.name("SelectedStopServicePoints")
        stringListAdapter.toJson(writer, entity.selectedStopServicePoints)
        writer.name("ServiceLists")
        // Each ServiceLists element is written by the adapter Moshi supplies for
        // ISUMDetailsEntity.ServiceLists.
        serviceListsAdapter.toJson(writer, entity.serviceLists)
        writer.endObject()
    }
}
