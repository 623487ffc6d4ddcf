/*
 * Reads and writes SeamlessData with Moshi. It has two string keys, ServiceOrderID and PackageID,
 * and three boolean keys, RCDCapable, ServiceOff and AppointmentRequired. fromJson fills locals
 * from the keys that are present and rejects a JSON null for any boolean key. It records the keys
 * seen in a mask, which decides whether the direct constructor or the cached defaults constructor
 * builds the result. toJson writes all five keys in a fixed order, the flags through a boolean
 * adapter.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MoveServiceDetailsRequestEntity_StartStopMoveDetails_SeamlessWrapper_SeamlessDataJsonAdapter(moshi: Moshi) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("ServiceOrderID", "PackageID", "RCDCapable", "ServiceOff", "AppointmentRequired")

    /**
     * Shared by both string properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceOrderID")

    /**
     * It yields Boolean?, so each boolean branch checks for null itself.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "rcdCapable")

    @Volatile
    private var constructor: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData>? = null

    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData {
        reader.beginObject()


        var serviceOrderId: String? = null
        var packageId: String? = null
        // The flags start as false rather than null. For an absent key, newInstance then gets a
        // real value for the primitive boolean parameter, which a null could not unbox into. The
        // constructor ignores that value because the key's mask bit stays set.
        var rcdCapable: Boolean? = false
        var serviceOff: Boolean? = false
        var appointmentRequired: Boolean? = false
        // The bits follow the options order: ServiceOrderID 1, PackageID 2, RCDCapable 4,
        // ServiceOff 8, AppointmentRequired 16.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    serviceOrderId = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    packageId = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    rcdCapable = this.booleanAdapter.fromJson(reader)
                    // A key that is present with a null value throws rather than falling back to
                    // the default; only an absent key gets the default.
                    if (rcdCapable == null) {
                        throw Util.unexpectedNull("rcdCapable", "RCDCapable", reader)
                    }
                    mask = mask and 4.inv()
                }
                3 -> {
                    serviceOff = this.booleanAdapter.fromJson(reader)
                    if (serviceOff == null) {
                        throw Util.unexpectedNull("serviceOff", "ServiceOff", reader)
                    }
                    mask = mask and 8.inv()
                }
                4 -> {
                    appointmentRequired = this.booleanAdapter.fromJson(reader)
                    if (appointmentRequired == null) {
                        throw Util.unexpectedNull("appointmentRequired", "AppointmentRequired", reader)
                    }
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()

        // When some properties were absent, the synthetic defaults constructor fills them in
        val result = if (
            mask == 0xFFFFFFE0.toInt()) {
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData(
                serviceOrderID = serviceOrderId,
                packageId = packageId,
                rcdCapable = rcdCapable as Boolean,
                serviceOff = serviceOff as Boolean,
                appointmentRequired = appointmentRequired as Boolean
            )
        } else {
            (this.constructor ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData::class.java.getDeclaredConstructor(String::class.java, String::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }).newInstance(serviceOrderId, packageId, rcdCapable, serviceOff, appointmentRequired, mask, null)
        }

        return result

    }

    override fun toJson(writer: JsonWriter, value: MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("ServiceOrderID")
            this.stringAdapter.toJson(writer, value.serviceOrderID)
            writer.name("PackageID")
            this.stringAdapter.toJson(writer, value.packageId)
            writer.name("RCDCapable")
            // The flags are read from the object's properties, so the output always carries all
            // three, default values included.
            this.booleanAdapter.toJson(writer, value.rcdCapable)
            writer.name("ServiceOff")
            this.booleanAdapter.toJson(writer, value.serviceOff)
            writer.name("AppointmentRequired")
            this.booleanAdapter.toJson(writer, value.appointmentRequired)
            writer.endObject()
        }
    }

    override fun toString(): kotlin.String {
        // A fixed label for logs and errors; 103 is only the initial buffer capacity.
        return buildString(103) {
            append("GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData)")
        }
    }
}
