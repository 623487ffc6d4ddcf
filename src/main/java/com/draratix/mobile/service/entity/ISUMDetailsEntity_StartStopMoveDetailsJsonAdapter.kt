/*
 * Converts ISUMDetailsEntity.StartStopMoveDetails to and from a JSON object with Moshi, mapping
 * sixteen capitalized JSON keys to the entity's properties. fromJson reads keys in any order
 * through the options table and hands each value to a child adapter that the Moshi instance
 * supplied at construction. It records which properties it saw in a bit mask. When all sixteen
 * were seen it calls the primary constructor; otherwise it calls, by reflection, a cached
 * constructor that takes the mask and fills in Kotlin defaults for the missing ones. toJson writes
 * all sixteen keys in a fixed order.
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
 * Child adapters are requested from Moshi while this object is built, so Moshi must already be
 * able to supply adapters for CustomerInfo, CustomerInformation, ServiceAddress and
 * List<ServiceLists> at that point.
 */
class ISUMDetailsEntity_StartStopMoveDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails>() {
    @Volatile
    private var constructorRef: Constructor<ISUMDetailsEntity.StartStopMoveDetails>? = null

    /**
     * The position of each name here is the value selectName returns, and the when branches and
     * mask bits in fromJson depend on it: index 0 is AccountNumber with bit 1, and index 15 is
     * ServiceLists with bit 32768. Reordering or inserting a name without renumbering the branches
     * would store values in the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "AccountNumber",
        "CustomerID",
        "EmailAddress",
        "CreateOnlineProfile",
        "PrimaryCustPersIdentification",
        "PrimaryCustInformation",
        "StartServiceDate",
        "StopServiceDate",
        "StartServiceAddress",
        "StopServiceAddress",
        "RentOwn",
        "PremiseOccupied",
        "RCDStopCapable",
        "RequestCourtesyCall",
        "SelectedStopServicePoints",
        "ServiceLists"
    )

    /**
     * Shared by accountNumber, customerID, emailAddress and both service dates; rentOrOwn reads
     * through rentOrOwnAdapter instead.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "accountNumber")

    /**
     * Requested for the primitive boolean but typed JsonAdapter<Boolean>, so its fromJson still
     * returns Boolean?. Each boolean branch below therefore turns a JSON null into an error rather
     * than storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "createProfile")

    private val customerInfoAdapter: JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo> =
        moshi.adapter(ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo::class.java, emptySet(), "customerInfo")

    private val customerInformationAdapter: JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation> =
        moshi.adapter(ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation::class.java, emptySet(), "primaryCustInformation")

    private val serviceAddressAdapter: JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress> =
        moshi.adapter(ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress::class.java, emptySet(), "startServiceAddress")

    private val rentOrOwnAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rentOrOwn")

    private val selectedStopPointsAdapter: JsonAdapter<List<@JvmSuppressWildcards String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, String::class.java
            ), emptySet(), "selectedStopServicePoints"
        )

    private val serviceListsAdapter: JsonAdapter<List<@JvmSuppressWildcards ISUMDetailsEntity.ServiceLists>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java, ISUMDetailsEntity.ServiceLists::class.java
            ), emptySet(), "serviceLists"
        )

    /**
     * Used when the adapter is printed, for example in logs; the 60 only sizes the builder's
     * initial buffer.
     */
    override fun toString(): String = buildString(60) {
        append("GeneratedJsonAdapter(")
        append("ISUMDetailsEntity.StartStopMoveDetails")
        append(')')
    }

    /**
     * Expects the reader to be at the start of an object and leaves it past the matching end. Keys
     * may arrive in any order, and a repeated key overwrites the earlier value. A JSON null for
     * CreateOnlineProfile, RentOwn, PremiseOccupied, RCDStopCapable, RequestCourtesyCall,
     * SelectedStopServicePoints or ServiceLists throws a JsonDataException naming the property and
     * JSON key. The other properties store null.
     */
    override fun fromJson(reader: JsonReader): ISUMDetailsEntity.StartStopMoveDetails {
        var accountNumber: String? = null
        var customerID: String? = null
        var emailAddress: String? = null
        // False is only a placeholder: if the key never appears, the bit stays set and the
        // defaults constructor ignores this value.
        var createProfile: Boolean = false
        var customerInfo: ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo? = null
        var primaryCustInformation: ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation? = null
        var startServiceDate: String? = null
        var stopServiceDate: String? = null
        var startServiceAddress: ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress? = null
        var stopServiceAddress: ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress? = null
        var rentOrOwn: String? = null
        var premiseOccupied: Boolean = false
        var isRCDStopCapable: Boolean = false
        var requestCourtesyCall: Boolean = false
        var selectedStopServicePoints: List<String>? = null
        var serviceLists: List<ISUMDetailsEntity.ServiceLists>? = null

        // Each property read clears its bit; set bits mark properties left at their defaults
        var mask0 = -1

        reader.beginObject()

        // Bit i of mask0 belongs to option index i, so bits 0 to 15 are cleared by reads and bits
        // 16 to 31 are never touched.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unmatched name unread, so skipName consumes it first
                    // and skipValue then drops its value, including any nested object or array.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null here stores null and still clears bit 0, so the property counts
                    // as present and its default is not used.
                    accountNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    customerID = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    emailAddress = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    // A JSON null for this primitive property raises an error instead of falling
                    // back to false.
                    createProfile = this.booleanAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull("createProfile", "CreateOnlineProfile", reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    customerInfo = this.customerInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    primaryCustInformation = this.customerInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    startServiceDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    stopServiceDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    startServiceAddress = this.serviceAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    stopServiceAddress = this.serviceAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    // rentOrOwn is guaranteed non-null once its bit is cleared, which is what lets
                    // the later rentOrOwn as String cast hold.
                    rentOrOwn = this.rentOrOwnAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rentOrOwn", "RentOwn", reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    premiseOccupied = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("premiseOccupied", "PremiseOccupied", reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    isRCDStopCapable = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isRCDStopCapable", "RCDStopCapable", reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    requestCourtesyCall = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("requestCourtesyCall", "RequestCourtesyCall", reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    // A null list is rejected here and in the ServiceLists branch, so the two list
                    // casts in the primary-constructor call cannot fail.
                    selectedStopServicePoints = this.selectedStopPointsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedStopServicePoints", "SelectedStopServicePoints", reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    serviceLists = this.serviceListsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("serviceLists", "ServiceLists", reader)
                    mask0 = mask0 and 32768.inv()
                }
            }
        }
        reader.endObject()
        // Clearing all sixteen low bits of -1 gives 0xFFFF0000, which is -65536 as an Int. An
        // absent key leaves its bit set. For example, missing only EmailAddress gives -65536 or 4
        // = -65532, which goes to the defaults path.
        return if (mask0 == -65536) {
            // Every property was present: call the primary constructor
            ISUMDetailsEntity.StartStopMoveDetails(
                accountNumber,
                customerID,
                emailAddress,
                createProfile,
                customerInfo,
                primaryCustInformation,
                startServiceDate,
                stopServiceDate,
                startServiceAddress,
                stopServiceAddress,
                rentOrOwn as String,
                premiseOccupied,
                isRCDStopCapable,
                requestCourtesyCall,
                selectedStopServicePoints as List<String>,
                serviceLists as List<ISUMDetailsEntity.ServiceLists>
            )
        } else {
            // Some properties were absent: use the synthetic constructor that fills in defaults
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // Looks up the constructor Kotlin adds for default arguments: the sixteen property
                // types in declaration order, then an Int mask and the DefaultConstructorMarker
                // class. This list must track the entity's primary constructor exactly, or
                // getDeclaredConstructor throws NoSuchMethodException on the first payload with a
                // missing key.
                constructorRef = ISUMDetailsEntity.StartStopMoveDetails::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo::class.java,
                    ISUMDetailsEntity.StartStopMoveDetails.CustomerInformation::class.java,
                    String::class.java,
                    String::class.java,
                    ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress::class.java,
                    ISUMDetailsEntity.StartStopMoveDetails.ServiceAddress::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // A set bit in mask0 tells the constructor to replace that argument with its declared
            // default, and the trailing null fills the marker slot. With the -65532 example,
            // emailAddress gets its default while the other fifteen keep the values read.
            // Exceptions thrown inside the constructor arrive wrapped in
            // InvocationTargetException.
            constructorRef.newInstance(
                accountNumber,
                customerID,
                emailAddress,
                createProfile,
                customerInfo,
                primaryCustInformation,
                startServiceDate,
                stopServiceDate,
                startServiceAddress,
                stopServiceAddress,
                rentOrOwn,
                premiseOccupied,
                isRCDStopCapable,
                requestCourtesyCall,
                selectedStopServicePoints,
                serviceLists,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every one of the sixteen keys, in the same order as options. Nested values go through
     * the same child adapters fromJson uses, so the output can be read back by this adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ISUMDetailsEntity.StartStopMoveDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("AccountNumber")
        this.stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("CustomerID")
        this.stringAdapter.toJson(writer, value_.customerID)
        writer.name("EmailAddress")
        this.stringAdapter.toJson(writer, value_.emailAddress)
        writer.name("CreateOnlineProfile")
        this.booleanAdapter.toJson(writer, value_.createProfile)
        writer.name("PrimaryCustPersIdentification")
        this.customerInfoAdapter.toJson(writer, value_.customerInfo)
        writer.name("PrimaryCustInformation")
        this.customerInformationAdapter.toJson(writer, value_.primaryCustInformation)
        writer.name("StartServiceDate")
        this.stringAdapter.toJson(writer, value_.startServiceDate)
        writer.name("StopServiceDate")
        this.stringAdapter.toJson(writer, value_.stopServiceDate)
        writer.name("StartServiceAddress")
        this.serviceAddressAdapter.toJson(writer, value_.startServiceAddress)
        writer.name("StopServiceAddress")
        this.serviceAddressAdapter.toJson(writer, value_.stopServiceAddress)
        writer.name("RentOwn")
        // RentOwn is written through its own adapter, matching how fromJson reads it.
        this.rentOrOwnAdapter.toJson(writer, value_.rentOrOwn)
        writer.name("PremiseOccupied")
        this.booleanAdapter.toJson(writer, value_.premiseOccupied)
        writer.name("RCDStopCapable")
        this.booleanAdapter.toJson(writer, value_.isRCDStopCapable)
        writer.name("RequestCourtesyCall")
        this.booleanAdapter.toJson(writer, value_.requestCourtesyCall)
        writer.name("SelectedStopServicePoints")
        this.selectedStopPointsAdapter.toJson(writer, value_.selectedStopServicePoints)
        writer.name("ServiceLists")
        this.serviceListsAdapter.toJson(writer, value_.serviceLists)
        writer.endObject()
    }
}
