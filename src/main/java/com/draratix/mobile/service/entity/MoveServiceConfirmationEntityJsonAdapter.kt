/*
 * Converts MoveServiceConfirmationEntity to and from JSON with Moshi's streaming reader and
 * writer. Each key is matched against a fixed table, and its value goes to a per-type adapter
 * built once from the Moshi instance. fromJson gathers values into locals while clearing one mask
 * bit per defaulted property it meets. It then calls the primary constructor if every such
 * property appeared, or otherwise a Kotlin defaults constructor, found by reflection and cached,
 * with that mask. toJson writes all fifteen keys in the same order as the table.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

@Suppress("unused")
class MoveServiceConfirmationEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MoveServiceConfirmationEntity>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the when
     * branches in fromJson; a key not listed yields -1.
     */
    private val options = JsonReader.Options.of("IsManualCallResult",
        "ConfirmationMessage",
        "finalBillAddress",
        "IsFinalStepResult",
        "isResolved",
        "remoteShutoffCapable",
        "useAltBillingAddress",
        "isServiceChargeFee",
        "ConfirmationNo",
        "stopDate",
        "startDate",
        "accountNumber",
        "finalBillEmail",
        "stopAddress",
        "startAddress")

    /**
     * Uses the boxed Boolean type so a JSON null reads as null; one instance serves all five
     * nullable flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isManualCallResult")

    /**
     * One instance serves all six String? properties.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "confirmationMessage")

    /**
     * Although declared non-null, its result is still null-checked in fromJson, because a JSON
     * null comes back as null.
     */
    private val billingAddressAdapter: JsonAdapter<MoveServiceConfirmationEntity.BillingAddress> = moshi.adapter(MoveServiceConfirmationEntity.BillingAddress::class.java,
        emptySet(), "finalBillAddress")

    /**
     * Boolean::class.java is primitive boolean, used only for isResolved; a null result makes
     * fromJson throw.
     */
    private val primitiveBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isResolved")

    private val stopServiceAddressAdapter: JsonAdapter<MoveServiceConfirmationEntity.StopServiceAddress?>
            = moshi.adapter(MoveServiceConfirmationEntity.StopServiceAddress::class.java,
        emptySet(), "stopAddress")

    private val startServiceAddressAdapter: JsonAdapter<MoveServiceConfirmationEntity.StartServiceAddress?>
            = moshi.adapter(MoveServiceConfirmationEntity.StartServiceAddress::class.java,
        emptySet(), "startAddress")

    /**
     * Volatile, so a constructor stored by one thread is visible to others; it stays null until
     * the first call that needs the defaults constructor.
     */
    @Volatile
    private var constructorCache: Constructor<MoveServiceConfirmationEntity>? = null

    override fun toString(): String = ("GeneratedJsonAdapter(MoveServiceConfirmationEntity)")

    /**
     * Reads one JSON object; finalBillAddress must be present and non-null, unknown keys are
     * skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MoveServiceConfirmationEntity {
        // Each bit still set marks an optional property that was absent and takes its default value.
        var mask0 = -1
        var isManualCallResult: Boolean? = null
        var confirmationMessage: String? = null
        var finalBillAddress: MoveServiceConfirmationEntity.BillingAddress? = null
        var hasError: Boolean? = null
        // Starts at false; if isResolved never appears, bit 4 stays set and the defaults
        // constructor applies the declared default, which is also false.
        var isResolved: Boolean = false
        var remoteShutoffCapable: Boolean? = null
        var useAltBillingAddress: Boolean? = null
        var isServiceChargeFee: Boolean? = null
        var errorMessage: String? = null
        var stopDate: String? = null
        var startDate: String? = null
        var accountNumber: String? = null
        var finalBillEmail: String? = null
        var stopAddress: MoveServiceConfirmationEntity.StopServiceAddress? = null
        var startAddress: MoveServiceConfirmationEntity.StartServiceAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branch n reads the property at constructor position n, so bit n of the mask belongs
            // to that property.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Skips an unknown key together with its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    isManualCallResult = this.booleanAdapter.fromJson(reader)
                }
                1 -> {
                    confirmationMessage = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit null throws unexpectedNull at once; an absent key is caught only
                    // after the loop, by missingProperty.
                    finalBillAddress = this.billingAddressAdapter.fromJson(reader)
                        ?: throw unexpectedNull("finalBillAddress", "finalBillAddress",
                            reader)
                }
                3 -> {
                    // A present null still clears bit 3 (value 8), so hasError ends up null rather
                    // than false.
                    hasError = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // Clears bit 4 only after a non-null value was read; a null throws before the
                    // mask changes.
                    isResolved = this.primitiveBooleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isResolved", "isResolved",
                            reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    remoteShutoffCapable = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    useAltBillingAddress = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    isServiceChargeFee = this.booleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    errorMessage = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    stopDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    startDate = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    accountNumber = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    finalBillEmail = this.stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                13 -> {
                    stopAddress = this.stopServiceAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    startAddress = this.startServiceAddressAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
            }
        }
        reader.endObject()
        // All optional properties were present, so the primary constructor suffices.
        if (mask0 == -32761) {
            // Reached only when every defaulted key appeared; finalBillAddress may still be
            // absent, and the check below throws after the whole object has been consumed.
            return MoveServiceConfirmationEntity(
                isManualCallResult = isManualCallResult,
                confirmationMessage = confirmationMessage,
                finalBillAddress = finalBillAddress ?: throw missingProperty("finalBillAddress",
                    "finalBillAddress",
                    reader),
                hasError = hasError,
                isResolved = isResolved,
                remoteShutoffCapable = remoteShutoffCapable,
                useAltBillingAddress = useAltBillingAddress,
                isServiceChargeFee = isServiceChargeFee,
                errorMessage = errorMessage,
                stopDate = stopDate,
                startDate = startDate,
                accountNumber = accountNumber,
                finalBillEmail = finalBillEmail,
                stopAddress = stopAddress,
                startAddress = startAddress
            )
        } else {
            // The synthetic defaults constructor fills in the properties flagged in the mask.
            val localConstructor: Constructor<MoveServiceConfirmationEntity> =
                this.constructorCache ?:
            MoveServiceConfirmationEntity::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                String::class.java,
                MoveServiceConfirmationEntity.BillingAddress::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.java,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                MoveServiceConfirmationEntity.StopServiceAddress::class.java,
                MoveServiceConfirmationEntity.StartServiceAddress::class.java,
                Int::class.javaPrimitiveType,
                DefaultConstructorMarker::class.java).also {
                // The argument types must list the fifteen properties in declaration order,
                // followed by the Int mask and DefaultConstructorMarker. That means primitive
                // boolean for isResolved and boxed Boolean for the nullable flags. A mismatch
                // makes getDeclaredConstructor throw NoSuchMethodException.
                this.constructorCache = it
            }

            // Values passed for properties whose bits are still set are ignored and replaced by
            // defaults. The trailing null fills the DefaultConstructorMarker slot. An exception
            // thrown by the constructor arrives wrapped in InvocationTargetException.
            return localConstructor.newInstance(isManualCallResult,
                confirmationMessage,
                finalBillAddress ?: throw missingProperty("finalBillAddress",
                    "finalBillAddress", reader),
                hasError,
                isResolved,
                remoteShutoffCapable,
                useAltBillingAddress,
                isServiceChargeFee,
                errorMessage,
                stopDate,
                startDate,
                accountNumber,
                finalBillEmail,
                stopAddress,
                startAddress,
                mask0,
                null)
        }
    }

    override fun toJson(writer: JsonWriter, value: MoveServiceConfirmationEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Writes a name for every property, even null ones; whether a null pair reaches the
            // output depends on the writer's serializeNulls setting.
            writer.beginObject()
            writer.name("IsManualCallResult")
            this.booleanAdapter.toJson(writer, value.isManualCallResult)
            writer.name("ConfirmationMessage")
            this.stringAdapter.toJson(writer, value.confirmationMessage)
            writer.name("finalBillAddress")
            this.billingAddressAdapter.toJson(writer, value.finalBillAddress)
            writer.name("IsFinalStepResult")
            this.booleanAdapter.toJson(writer, value.hasError)
            writer.name("isResolved")
            // Always written as true or false, since the property cannot be null.
            this.primitiveBooleanAdapter.toJson(writer, value.isResolved)
            writer.name("remoteShutoffCapable")
            this.booleanAdapter.toJson(writer, value.remoteShutoffCapable)
            writer.name("useAltBillingAddress")
            this.booleanAdapter.toJson(writer, value.useAltBillingAddress)
            writer.name("isServiceChargeFee")
            this.booleanAdapter.toJson(writer, value.isServiceChargeFee)
            // errorMessage goes back out under ConfirmationNo, mirroring fromJson, so a round trip
            // keeps the key.
            writer.name("ConfirmationNo")
            this.stringAdapter.toJson(writer, value.errorMessage)
            writer.name("stopDate")
            this.stringAdapter.toJson(writer, value.stopDate)
            writer.name("startDate")
            this.stringAdapter.toJson(writer, value.startDate)
            writer.name("accountNumber")
            this.stringAdapter.toJson(writer, value.accountNumber)
            writer.name("finalBillEmail")
            this.stringAdapter.toJson(writer, value.finalBillEmail)
            writer.name("stopAddress")
            this.stopServiceAddressAdapter.toJson(writer, value.stopAddress)
            writer.name("startAddress")
            this.startServiceAddressAdapter.toJson(writer, value.startAddress)
            writer.endObject()
        }
    }
}
