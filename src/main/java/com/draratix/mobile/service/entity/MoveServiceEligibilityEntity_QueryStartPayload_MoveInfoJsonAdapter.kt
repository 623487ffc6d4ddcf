/*
 * Converts between MoveInfo values and JSON objects keyed ServiceOrderID, PackageID, RCDCapable,
 * ServiceOff and AppointmentRequired, using Moshi. fromJson matches each key to its index in the
 * options list and hands the value to a per-type adapter. It records in a bit mask which of the
 * three defaulted booleans appeared. If all three appeared, it calls the primary constructor.
 * Otherwise it calls Kotlin's default-argument constructor, which it finds by reflection and
 * caches, so missing booleans take their declared defaults.
 */
package com.draratix.mobile.service.entity

import com.draratix.mobile.service.entity.MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MoveServiceEligibilityEntity_QueryStartPayload_MoveInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoveInfo>() {
    /**
     * selectName returns the position of a name in this list, so reordering it means reordering
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ServiceOrderID", "PackageID", "RCDCapable", "ServiceOff", "AppointmentRequired")
    private val serviceOrderIDAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "serviceOrderID")
    private val packageIDAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "packageID")
    /**
     * This one adapter serves all three Boolean properties, and fromJson rejects a null it
     * returns.
     */
    private val rcdCapableAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "rcdCapable")

    /**
     * Holds the reflected default-argument constructor after its first lookup, so later reads that
     * miss a boolean skip getDeclaredConstructor.
     */
    @Volatile
    private var constructorRef: Constructor<MoveInfo>? = null

    override fun toString(): String =
        buildString(77) { append("GeneratedJsonAdapter(MoveServiceEligibilityEntity.QueryStartPayload.MoveInfo)") }

    override fun fromJson(jsonReader: JsonReader): MoveInfo {
        // These false starting values reach the primary constructor only when all three keys were
        // read; otherwise the mask makes the default constructor ignore them.
        var appointmentRequired = false
        jsonReader.beginObject()
        var rcdCapable = false
        var serviceOff = false
        var serviceOrderID: String? = null
        var packageID: String? = null
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask: Int = -1
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(this.options)) {
                -1 -> {
                    // Keys not in options are discarded along with their value, so extra fields do
                    // not fail parsing.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> {
                    // ServiceOrderID may be null or absent and never touches the mask.
                    serviceOrderID = this.serviceOrderIDAdapter.fromJson(jsonReader)
                }
                1 -> {
                    packageID = this.packageIDAdapter.fromJson(jsonReader)
                    // An explicit JSON null for PackageID fails here, while a missing key is only
                    // reported after the object ends.
                    if (packageID == null) {
                        throw Util.unexpectedNull("packageID", "PackageID", jsonReader)
                    }
                }
                2 -> {
                    rcdCapable = this.rcdCapableAdapter.fromJson(jsonReader)
                        ?: throw Util.unexpectedNull("rcdCapable", "RCDCapable", jsonReader)
                    // Clearing bit 2 (value 4) records that RCDCapable was present; ServiceOff and
                    // AppointmentRequired clear bits 3 and 4 the same way.
                    mask = mask and 4.inv()
                }
                3 -> {
                    serviceOff = this.rcdCapableAdapter.fromJson(jsonReader)
                        ?: throw Util.unexpectedNull("serviceOff", "ServiceOff", jsonReader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    appointmentRequired = this.rcdCapableAdapter.fromJson(jsonReader)
                        ?: throw Util.unexpectedNull("appointmentRequired", "AppointmentRequired", jsonReader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        jsonReader.endObject()
        // All defaulted properties were read, so the primary constructor can be used
        return if (mask == -29) {
            // Here mask equals -1 minus 4, 8 and 16, which is -29, so all three booleans were
            // read; PackageID still needs a check because it has no default.
            if (packageID != null) {
                MoveInfo(serviceOrderID, packageID, rcdCapable, serviceOff, appointmentRequired)
            } else {
                throw Util.missingProperty("packageID", "PackageID", jsonReader)
            }
        } else {
            var constructor: Constructor<MoveInfo>? = this.constructorRef
            if (constructor == null) {
                // The parameters are the five properties, followed by the Int mask and the marker
                // parameter that Kotlin adds to constructors with default arguments.
                constructor = MoveInfo::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Integer::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = constructor
            }
            if (packageID == null) throw Util.missingProperty("packageID", "PackageID", jsonReader)
            // For example, if only RCDCapable was read, mask is -5; bits 3 and 4 stay set, so
            // ServiceOff and AppointmentRequired get their declared defaults; the trailing null
            // fills the marker parameter.
            var moveInfo: MoveInfo = constructor!!.newInstance(serviceOrderID, packageID, rcdCapable, serviceOff, appointmentRequired, mask, null)
            moveInfo
        }
    }

    /**
     * Writes the five keys in the same order as the options list, sending every boolean through
     * the shared boolean adapter.
     */
    override fun toJson(jsonWriter: JsonWriter, moveInfo: MoveInfo?) {
        if (moveInfo != null) {
            jsonWriter.beginObject()
            jsonWriter.name("ServiceOrderID")
            this.serviceOrderIDAdapter.toJson(jsonWriter, moveInfo.serviceOrderID)
            jsonWriter.name("PackageID")
            this.packageIDAdapter.toJson(jsonWriter, moveInfo.packageID)
            jsonWriter.name("RCDCapable")
            var booleanObj: Boolean = moveInfo.rcdCapable
            this.rcdCapableAdapter.toJson(jsonWriter, booleanObj)
            jsonWriter.name("ServiceOff")
            booleanObj = moveInfo.serviceOff
            this.rcdCapableAdapter.toJson(jsonWriter, booleanObj)
            jsonWriter.name("AppointmentRequired")
            booleanObj = moveInfo.appointmentRequired
            this.rcdCapableAdapter.toJson(jsonWriter, booleanObj)
            jsonWriter.endObject()
            return
        }
        // A null MoveInfo is rejected; callers wrap the adapter with nullSafe() to write null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
}
