/*
 * Maps the JSON object with the keys DateOfBirth, SSNNumber, EmploymentStatus, DriverLicenseNumber
 * and StateOfIssueDriverLincense onto PrimaryCustPersIdentification and back, using Moshi. Parsing
 * walks the keys in whatever order they arrive, keeps each value in a local and clears one mask
 * bit for each key found. The mask then chooses between the plain constructor and a cached
 * reflective one that applies declared defaults. Writing emits the same key spellings in a fixed
 * order, so parsing and writing only stay symmetric while the key lists and the branches are
 * edited together.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class MoveServiceDetailsRequestEntity_StartStopMoveDetails_PrimaryCustPersIdentificationJsonAdapter(moshi: Moshi) : JsonAdapter<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification>() {
    /**
     * Key spellings must match exactly, because selectName compares names as written. A key
     * spelled any other way falls into the -1 branch and is dropped without error.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("DateOfBirth", "SSNNumber", "EmploymentStatus", "DriverLicenseNumber", "StateOfIssueDriverLincense")

    /**
     * Shared by all five properties, since every one of them is a string.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dateOfBirth")

    @Volatile
    private var constructor: Constructor<MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification>? = null

    override fun fromJson(reader: JsonReader): MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification {
        reader.beginObject()


        var dateOfBirth: String? = null
        var ssnNumber: String? = null
        var employmentStatus: String? = null
        var driverLicenseNumber: String? = null
        var stateOfIssueDriverLicense: String? = null
        // Bits 0 to 4 follow the options order, from DateOfBirth at 1 to
        // StateOfIssueDriverLincense at 16.
        var mask: Int = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    dateOfBirth = this.stringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    ssnNumber = this.stringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    employmentStatus = this.stringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    driverLicenseNumber = this.stringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    stateOfIssueDriverLicense = this.stringAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
            }
        }

        reader.endObject()

        // When some properties were absent, the synthetic defaults constructor fills them in
        val result = if (
            mask == 0xFFFFFFE0.toInt()) {
            MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification(
                dateOfBirth = dateOfBirth,
                sSNNumber = ssnNumber,
                employmentStatus = employmentStatus,
                driverLicenseNumber = driverLicenseNumber,
                stateOfIssueDriverLincense = stateOfIssueDriverLicense
            )
        } else {
            (this.constructor ?: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructor = it
            }).newInstance(dateOfBirth, ssnNumber, employmentStatus, driverLicenseNumber, stateOfIssueDriverLicense, mask, null)
        }

        return result

    }

    override fun toJson(writer: JsonWriter, value: MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("DateOfBirth")
            this.stringAdapter.toJson(writer, value.dateOfBirth)
            writer.name("SSNNumber")
            this.stringAdapter.toJson(writer, value.sSNNumber)
            writer.name("EmploymentStatus")
            this.stringAdapter.toJson(writer, value.employmentStatus)
            writer.name("DriverLicenseNumber")
            this.stringAdapter.toJson(writer, value.driverLicenseNumber)
            // The written key uses the same spelling as the options table, so an object that is
            // written parses back into the same property.
            writer.name("StateOfIssueDriverLincense")
            this.stringAdapter.toJson(writer, value.stateOfIssueDriverLincense)
            writer.endObject()
        }
    }

    override fun toString(): kotlin.String {
        return buildString(104) {
            append("GeneratedJsonAdapter(MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification)")
        }
    }
}
