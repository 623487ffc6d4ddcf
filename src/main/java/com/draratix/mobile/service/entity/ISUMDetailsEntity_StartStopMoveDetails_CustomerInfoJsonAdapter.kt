/*
 * Converts ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo to and from a JSON object of four
 * string keys, all read and written through one String adapter. fromJson records which keys
 * appeared in a four-bit mask. It uses the primary constructor when all four were read, and
 * otherwise a cached reflective constructor that applies defaults. toJson writes the four keys in
 * options order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISUMDetailsEntity_StartStopMoveDetails_CustomerInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo>() {
    @Volatile
    private var constructorRef: Constructor<ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo>? = null

    /**
     * Option indexes 0 to 3 select the when branches in fromJson and clear mask bits 1, 2, 4 and
     * 8.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "SSNNumber",
        "DateOfBirth",
        "EmploymentStatus",
        "DriverLicenseNumber"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "ssn")

    override fun toString(): String = buildString(73) {
        append("GeneratedJsonAdapter(")
        append("ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo")
        append(')')
    }

    /**
     * Every field rejects JSON null with a JsonDataException naming the property and key, so a
     * stored value is never null; only a missing key leaves a field null. Unknown keys are
     * skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo {
        var ssn: String? = null
        var dateOfBirth: String? = null
        var employmentStatus: String? = null
        var driversLicense: String? = null

        // Each property read clears its bit; set bits mark properties left at their defaults
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    ssn = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ssn", "SSNNumber", reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    dateOfBirth = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dateOfBirth", "DateOfBirth", reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    employmentStatus = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("employmentStatus", "EmploymentStatus", reader)
                    mask0 = mask0 and 4.inv()
                }

                3 -> {
                    driversLicense = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("driversLicense", "DriverLicenseNumber", reader)
                    mask0 = mask0 and 8.inv()
                }
            }
        }
        reader.endObject()
        // Four cleared bits turn -1 into -16 (0xFFFFFFF0). Because every value read is non-null,
        // the as String casts hold on this path. Missing only DriverLicenseNumber leaves -16 or 8
        // = -8, which goes to the defaults path.
        return if (mask0 == -16) {
            // Every property was present: call the primary constructor
            ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo(
                ssn as String,
                dateOfBirth as String,
                employmentStatus as String,
                driversLicense as String
            )
        } else {
            // Some properties were absent: use the synthetic constructor that fills in defaults
            var constructorRef = this.constructorRef
            if (constructorRef == null) {
                // The parameters are the four Strings plus the Int mask and the marker class. They
                // must match the class's primary constructor, or the lookup fails with
                // NoSuchMethodException.
                constructorRef = ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }
            // A null passed for a field whose bit is set is replaced inside the constructor by
            // that parameter's default; the final null fills the marker slot.
            constructorRef.newInstance(
                ssn,
                dateOfBirth,
                employmentStatus,
                driversLicense,
                mask0,
                null
            )
        }
    }

    /**
     * Keys are written in options order through the same String adapter fromJson reads with; a
     * null CustomerInfo is rejected before anything is written.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: ISUMDetailsEntity.StartStopMoveDetails.CustomerInfo?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("SSNNumber")
        this.stringAdapter.toJson(writer, value_.ssn)
        writer.name("DateOfBirth")
        this.stringAdapter.toJson(writer, value_.dateOfBirth)
        writer.name("EmploymentStatus")
        this.stringAdapter.toJson(writer, value_.employmentStatus)
        writer.name("DriverLicenseNumber")
        this.stringAdapter.toJson(writer, value_.driversLicense)
        writer.endObject()
    }
}
