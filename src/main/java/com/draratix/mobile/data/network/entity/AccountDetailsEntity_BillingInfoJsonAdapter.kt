/*
 * Converts BillingInfo to and from a JSON object through Moshi, using one Moshi adapter per
 * property type, each looked up once when this adapter is constructed. fromJson reads keys in any
 * order into local variables. It records in a bit mask whether isDisconnectNotice and payments
 * were seen. It then builds the object with the primary constructor, or, when either of those two
 * is missing, with a default-argument constructor found by reflection and cached in
 * constructorRef. toJson writes every property back under the key it is read from, in the order of
 * the options list.
 */
package com.draratix.mobile.data.network.entity

import com.draratix.mobile.data.network.entity.AccountDetailsEntity.BillingInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.time.LocalDate

/**
 * Generated Moshi adapter for [AccountDetailsEntity.BillingInfo].
 */
class AccountDetailsEntity_BillingInfoJsonAdapter(moshi: Moshi) : JsonAdapter<BillingInfo>() {
    @field:Volatile
    private var constructorRef: Constructor<BillingInfo>? = null

    /**
     * selectName returns a key's position in this list, and that position is also the bit index
     * used in the mask in fromJson. Reordering or inserting a key shifts indices 17 and 23 and the
     * expected mask value.
     */
    private val options = JsonReader.Options.of(
        "deliveryCharges",
        "supplyCharges",
        "taxesAndFees",
        "convenienceFee",
        "maximumPaymentAmount",
        "maximumPaymentAmountACH",
        "minimumPaymentAmount",
        "currentDueAmount",
        "netDueAmount",
        "pastDueAmount",
        "pastDueRemaining",
        "lastPaymentAmount",
        "remainingBalanceDue",
        "restorationAmount",
        "amtDpaReinst",
        "atReinstateFee",
        "disconnectNoticeArrears",
        "isDisconnectNotice",
        "billDate",
        "dueByDate",
        "lastPaymentDate",
        "turnOffNoticeExtendedDueDate",
        "documentID",
        "payments",
    )
    /**
     * Uses the boxed Double type so a JSON null decodes to null. It is shared by all seventeen
     * amount fields, indices 0 through 16.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "deliveryCharges",
    )
    /**
     * Adapter for the non-null flag; if it returns null, fromJson rejects the value instead of
     * storing it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isDisconnectNotice")
    /**
     * Shared by the four date fields; how a JSON value becomes a LocalDate depends on the adapter
     * the Moshi instance supplies for LocalDate.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(
        LocalDate::class.java,
        emptySet(),
        "billDate",
    )
    /**
     * Typed String? so a JSON null documentID is kept as null instead of raising an error.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "documentID")
    /**
     * The parameterized List<PaymentItemEntity> type lets Moshi resolve the element adapter for
     * PaymentItemEntity.
     */
    private val payAdapter: JsonAdapter<List<PaymentItemEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PaymentItemEntity::class.java),
        emptySet(),
        "payments",
    )

    /**
     * Reads one JSON object and returns a BillingInfo; the reader must be positioned at the start
     * of the object. Nullable fields missing from the JSON stay null, unknown keys are skipped,
     * and a key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): BillingInfo {
        // A set bit means the constructor default is used for that property
        var maskValue = -1
        // Fails unless the next token opens an object.
        reader.beginObject()
        var deliveryCharges: Double? = null
        var supplyCharges: Double? = null
        var taxesAndFees: Double? = null
        var convenienceFee: Double? = null
        var maximumPaymentAmount: Double? = null
        var maximumPaymentAmountAch: Double? = null
        var minimumPaymentAmount: Double? = null
        var currentDueAmount: Double? = null
        var netDueAmount: Double? = null
        var pastDueAmount: Double? = null
        var pastDueRemaining: Double? = null
        var lastPaymentAmount: Double? = null
        var remainingBalanceDue: Double? = null
        var restorationAmount: Double? = null
        var amtDpaReinst: Double? = null
        var atReinstateFee: Double? = null
        var disconnectNoticeArrears: Double? = null
        // Starts as false only to fill the slot. When the key is absent its mask bit stays set, so
        // the default-argument constructor ignores this value and applies the declared default.
        var isDisconnectNotice: Boolean? = false
        var billDate: LocalDate? = null
        var dueByDate: LocalDate? = null
        var lastPaymentDate: LocalDate? = null
        var turnOffNoticeExtendedDueDate: LocalDate? = null
        var documentID: String? = null
        var payments: List<PaymentItemEntity>? = null
        // Loops over the name/value pairs; selectName gives the key's index in options, or -1 for
        // any other name.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed name first, then value, so the reader stays
                    // aligned for the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    deliveryCharges = nullableDoubleAdapter.fromJson(reader)
                }
                1 -> {
                    supplyCharges = nullableDoubleAdapter.fromJson(reader)
                }
                2 -> {
                    taxesAndFees = nullableDoubleAdapter.fromJson(reader)
                }
                3 -> {
                    convenienceFee = nullableDoubleAdapter.fromJson(reader)
                }
                4 -> {
                    maximumPaymentAmount = nullableDoubleAdapter.fromJson(reader)
                }
                5 -> {
                    maximumPaymentAmountAch = nullableDoubleAdapter.fromJson(reader)
                }
                6 -> {
                    minimumPaymentAmount = nullableDoubleAdapter.fromJson(reader)
                }
                7 -> {
                    currentDueAmount = nullableDoubleAdapter.fromJson(reader)
                }
                8 -> {
                    netDueAmount = nullableDoubleAdapter.fromJson(reader)
                }
                9 -> {
                    pastDueAmount = nullableDoubleAdapter.fromJson(reader)
                }
                10 -> {
                    pastDueRemaining = nullableDoubleAdapter.fromJson(reader)
                }
                11 -> {
                    lastPaymentAmount = nullableDoubleAdapter.fromJson(reader)
                }
                12 -> {
                    remainingBalanceDue = nullableDoubleAdapter.fromJson(reader)
                }
                13 -> {
                    restorationAmount = nullableDoubleAdapter.fromJson(reader)
                }
                14 -> {
                    amtDpaReinst = nullableDoubleAdapter.fromJson(reader)
                }
                15 -> {
                    atReinstateFee = nullableDoubleAdapter.fromJson(reader)
                }
                16 -> {
                    disconnectNoticeArrears = nullableDoubleAdapter.fromJson(reader)
                }
                17 -> {
                    isDisconnectNotice = booleanAdapter.fromJson(reader)
                    if (isDisconnectNotice == null) {
                        // unexpectedNull builds an exception naming the property, the JSON key and
                        // the reader's path; throwing it here stops parsing.
                        throw Util.unexpectedNull(
                            "isDisconnectNotice",
                            "isDisconnectNotice",
                            reader,
                        )
                    }
                    // 131072 is 1 shl 17, the index of isDisconnectNotice in options; clearing
                    // this bit marks the value as supplied.
                    maskValue = maskValue and 131072.inv()
                }
                18 -> {
                    billDate = nullableLocalDateAdapter.fromJson(reader)
                }
                19 -> {
                    dueByDate = nullableLocalDateAdapter.fromJson(reader)
                }
                20 -> {
                    lastPaymentDate = nullableLocalDateAdapter.fromJson(reader)
                }
                21 -> {
                    turnOffNoticeExtendedDueDate = nullableLocalDateAdapter.fromJson(reader)
                }
                22 -> {
                    documentID = stringAdapter.fromJson(reader)
                }
                23 -> {
                    payments = payAdapter.fromJson(reader)
                    if (payments == null) {
                        throw Util.unexpectedNull(
                            "payments",
                            "payments",
                            reader,
                        )
                    }
                    // 8388608 is 1 shl 23, the index of payments; the bit is cleared only after
                    // the null check passes.
                    maskValue = maskValue and 8388608.inv()
                }
            }
        }
        // Consumes the closing brace once hasNext reports no more pairs.
        reader.endObject()
        // -8519681 is -1 with bits 17 and 23 cleared (-1 - 131072 - 8388608), so both
        // isDisconnectNotice and payments were read. The !! below cannot fail, because each bit is
        // cleared only after its null check.
        if (maskValue == -8519681) {
            // Every defaulted property was present, so the primary constructor can be used
            return BillingInfo(
                deliveryCharges = deliveryCharges,
                supplyCharges = supplyCharges,
                taxesAndFees = taxesAndFees,
                convenienceFee = convenienceFee,
                maximumPaymentAmount = maximumPaymentAmount,
                maximumPaymentAmountACH = maximumPaymentAmountAch,
                minimumPaymentAmount = minimumPaymentAmount,
                currentDueAmount = currentDueAmount,
                netDueAmount = netDueAmount,
                pastDueAmount = pastDueAmount,
                pastDueRemaining = pastDueRemaining,
                lastPaymentAmount = lastPaymentAmount,
                remainingBalanceDue = remainingBalanceDue,
                restorationAmount = restorationAmount,
                amtDpaReinst = amtDpaReinst,
                atReinstateFee = atReinstateFee,
                disconnectNoticeArrears = disconnectNoticeArrears,
                isDisconnectNotice = isDisconnectNotice!!,
                billDate = billDate,
                dueByDate = dueByDate,
                lastPaymentDate = lastPaymentDate,
                turnOffNoticeExtendedDueDate = turnOffNoticeExtendedDueDate,
                documentID = documentID,
                payments = payments!!,
            )
        } else {
            // The default-argument constructor takes the 24 property types in declaration order,
            // with a primitive boolean for isDisconnectNotice, followed by an int mask and Moshi's
            // default-constructor marker class.
            val localRef: Constructor<BillingInfo> = constructorRef
                ?: BillingInfo::class.java.getDeclaredConstructor(
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Double::class.java,
                    java.lang.Boolean::class.javaPrimitiveType,
                    LocalDate::class.java,
                    LocalDate::class.java,
                    LocalDate::class.java,
                    LocalDate::class.java,
                    java.lang.String::class.java,
                    java.util.List::class.java,
                    Integer::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // Passes the mask so the constructor substitutes defaults wherever bits are still set.
            // For example, JSON without payments leaves bit 23 set and payments null, so the
            // declared default is used. The final null fills the marker parameter.
            return localRef.newInstance(
                deliveryCharges,
                supplyCharges,
                taxesAndFees,
                convenienceFee,
                maximumPaymentAmount,
                maximumPaymentAmountAch,
                minimumPaymentAmount,
                currentDueAmount,
                netDueAmount,
                pastDueAmount,
                pastDueRemaining,
                lastPaymentAmount,
                remainingBalanceDue,
                restorationAmount,
                amtDpaReinst,
                atReinstateFee,
                disconnectNoticeArrears,
                isDisconnectNotice,
                billDate,
                dueByDate,
                lastPaymentDate,
                turnOffNoticeExtendedDueDate,
                documentID,
                payments,
                maskValue,
                null,
            )
        }
    }

    /**
     * Writes all 24 properties under the keys in options, in the same order. For nullable
     * properties, whether a null is written or its key is dropped follows the writer's
     * serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: BillingInfo?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryCharges")
        nullableDoubleAdapter.toJson(
            writer,
            value_.deliveryCharges,
        )
        writer.name("supplyCharges")
        nullableDoubleAdapter.toJson(
            writer,
            value_.supplyCharges,
        )
        writer.name("taxesAndFees")
        nullableDoubleAdapter.toJson(
            writer,
            value_.taxesAndFees,
        )
        writer.name("convenienceFee")
        nullableDoubleAdapter.toJson(
            writer,
            value_.convenienceFee,
        )
        writer.name("maximumPaymentAmount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.maximumPaymentAmount,
        )
        writer.name("maximumPaymentAmountACH")
        nullableDoubleAdapter.toJson(
            writer,
            value_.maximumPaymentAmountACH,
        )
        writer.name("minimumPaymentAmount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.minimumPaymentAmount,
        )
        writer.name("currentDueAmount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.currentDueAmount,
        )
        writer.name("netDueAmount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.netDueAmount,
        )
        writer.name("pastDueAmount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.pastDueAmount,
        )
        writer.name("pastDueRemaining")
        nullableDoubleAdapter.toJson(
            writer,
            value_.pastDueRemaining,
        )
        writer.name("lastPaymentAmount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.lastPaymentAmount,
        )
        writer.name("remainingBalanceDue")
        nullableDoubleAdapter.toJson(
            writer,
            value_.remainingBalanceDue,
        )
        writer.name("restorationAmount")
        nullableDoubleAdapter.toJson(
            writer,
            value_.restorationAmount,
        )
        writer.name("amtDpaReinst")
        nullableDoubleAdapter.toJson(
            writer,
            value_.amtDpaReinst,
        )
        writer.name("atReinstateFee")
        nullableDoubleAdapter.toJson(
            writer,
            value_.atReinstateFee,
        )
        writer.name("disconnectNoticeArrears")
        nullableDoubleAdapter.toJson(
            writer,
            value_.disconnectNoticeArrears,
        )
        writer.name("isDisconnectNotice")
        booleanAdapter.toJson(
            writer,
            value_.isDisconnectNotice,
        )
        writer.name("billDate")
        nullableLocalDateAdapter.toJson(
            writer,
            value_.billDate,
        )
        writer.name("dueByDate")
        nullableLocalDateAdapter.toJson(
            writer,
            value_.dueByDate,
        )
        writer.name("lastPaymentDate")
        nullableLocalDateAdapter.toJson(
            writer,
            value_.lastPaymentDate,
        )
        writer.name("turnOffNoticeExtendedDueDate")
        nullableLocalDateAdapter.toJson(
            writer,
            value_.turnOffNoticeExtendedDueDate,
        )
        writer.name("documentID")
        stringAdapter.toJson(
            writer,
            value_.documentID,
        )
        writer.name("payments")
        payAdapter.toJson(
            writer,
            value_.payments,
        )
        writer.endObject()
    }

    /**
     * Capacity 54 is the exact length: 21 for the prefix, 32 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String {
        val sb = StringBuilder(54).apply {
            append("GeneratedJsonAdapter(")
            append("AccountDetailsEntity.BillingInfo")
        }
        sb.append(')')
        return sb.toString()
    }
}
