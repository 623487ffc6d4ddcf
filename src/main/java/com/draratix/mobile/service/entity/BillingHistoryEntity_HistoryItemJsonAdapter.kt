/*
 * Converts BillingHistoryEntity.HistoryItem to and from a JSON object with Moshi, mapping 23 keys
 * onto the item's properties. fromJson reads the keys in any order into locals and skips unknown
 * keys. Meanwhile a bit mask records which properties that have defaults were seen. The mask then
 * chooses between the plain constructor and the default-argument constructor, which is looked up
 * by reflection and cached in constructorRef. Five adapters from one Moshi instance handle the
 * date, the nullable floats, the nullable strings, the nullable booleans and the required type
 * string. toJson writes every key in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.time.LocalDate
import kotlin.jvm.internal.DefaultConstructorMarker

class BillingHistoryEntity_HistoryItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingHistoryEntity.HistoryItem>() {
    /**
     * selectName returns an index into this list, or -1 for an unknown key. The when branches in
     * fromJson depend on this exact order, so a key inserted in the middle shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "amount_paid",
        "convenience_fee", "total_amount", "total_amount_due", "kwh_elec", "charge_amount",
        "outstanding_balance", "description", "masked_wallet_item_account_number",
        "masked_account_number", "payment_id", "status", "encrypted_payment_id", "wallet_id",
        "wallet_item_id", "flag_allow_edits", "flag_allow_deletes", "payment_type", "channel_code",
        "type", "confirmation_number", "documentID")

    private val dateAdapter: JsonAdapter<LocalDate> = moshi.adapter(LocalDate::class.java, emptySet(),
        "date")

    /**
     * One nullable Float adapter serves all eight amount and usage keys.
     */
    private val floatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "amountPaid")

    /**
     * Serves every nullable string key. type has its own adapter because its property is non-null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "description")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "flagAllowEdits")

    private val typeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "type")

    @Volatile
    private var constructorRef: Constructor<BillingHistoryEntity.HistoryItem>? = null

    override fun fromJson(reader: JsonReader): BillingHistoryEntity.HistoryItem {
        var date: LocalDate? = null
        var amountPaid: Float? = null
        var convenienceFee: Float? = null
        var totalAmount: Float? = null
        var totalAmountDue: Float? = null
        var kwhElec: Float? = null
        var chargeAmount: Float? = null
        var outstandingBalance: Float? = null
        var description: String? = null
        var maskedWalletItemAccountNumber: String? = null
        var maskedAccountNumber: String? = null
        var paymentId: String? = null
        var status: String? = null
        var encryptedPaymentId: String? = null
        var walletId: String? = null
        var walletItemId: String? = null
        var flagAllowEdits: Boolean? = null
        var flagAllowDeletes: Boolean? = null
        var paymentType: String? = null
        var channelCode: String? = null
        var type: String? = null
        var confirmationNumber: String? = null
        var documentID: String? = null
        // Starts with every bit set. Reading a key clears the bit of its defaulted parameter: bits
        // 1 to 7 for the floats, 16 and 17 for the flags, and 20 for type. The bits for date and
        // the plain string keys are never cleared. Those values reach the constructor as read, or
        // as null when the key is absent.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> date = dateAdapter.fromJson(reader)
                1 -> {
                    // A JSON null still clears the bit, so an explicit null replaces the
                    // property's default instead of falling back to it.
                    amountPaid = floatAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    convenienceFee = floatAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    totalAmount = floatAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    totalAmountDue = floatAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    kwhElec = floatAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                6 -> {
                    chargeAmount = floatAdapter.fromJson(reader)
                    mask = mask and 64.inv()
                }
                7 -> {
                    outstandingBalance = floatAdapter.fromJson(reader)
                    mask = mask and 128.inv()
                }
                8 -> description = stringAdapter.fromJson(reader)
                9 -> maskedWalletItemAccountNumber = stringAdapter.fromJson(reader)
                10 -> maskedAccountNumber = stringAdapter.fromJson(reader)
                11 -> paymentId = stringAdapter.fromJson(reader)
                12 -> status = stringAdapter.fromJson(reader)
                13 -> encryptedPaymentId = stringAdapter.fromJson(reader)
                14 -> walletId = stringAdapter.fromJson(reader)
                15 -> walletItemId = stringAdapter.fromJson(reader)
                16 -> {
                    flagAllowEdits = booleanAdapter.fromJson(reader)
                    // -65537 is every bit except bit 16, the same as 65536.inv().
                    mask = mask and -65537
                }
                17 -> {
                    flagAllowDeletes = booleanAdapter.fromJson(reader)
                    // -131073 is every bit except bit 17.
                    mask = mask and -131073
                }
                18 -> paymentType = stringAdapter.fromJson(reader)
                19 -> channelCode = stringAdapter.fromJson(reader)
                20 -> {
                    // A JSON null for type is rejected outright. If the key is absent, type stays
                    // null and bit 20 stays set, so the constructor's default is used.
                    type = typeAdapter.fromJson(reader) ?: throw unexpectedNull("type", "type",
                        reader)
                    // -1048577 is every bit except bit 20.
                    mask = mask and -1048577
                }
                21 -> confirmationNumber = stringAdapter.fromJson(reader)
                22 -> documentID = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1245439 equals -1 minus 254 (bits 1 to 7), 65536, 131072 and 1048576. This branch
        // therefore runs only when all ten defaulted keys were present.
        if (mask == -1245439) {
            // The cast of type holds here because bit 20 is cleared only after a non-null type has
            // been read.
            return BillingHistoryEntity.HistoryItem(
                date = date,
                amountPaid = amountPaid,
                convenienceFee = convenienceFee,
                totalAmount = totalAmount,
                totalAmountDue = totalAmountDue,
                kwhElectric = kwhElec,
                chargeAmount = chargeAmount,
                outstandingBalance = outstandingBalance,
                description = description,
                maskedWalletItemAccountNumber = maskedWalletItemAccountNumber,
                maskedAccountNumber = maskedAccountNumber,
                paymentId = paymentId,
                status = status,
                encryptedPaymentId = encryptedPaymentId,
                walletId = walletId,
                walletItemId = walletItemId,
                flagAllowEdits = flagAllowEdits,
                flagAllowDeletes = flagAllowDeletes,
                paymentType = paymentType,
                channelCode = channelCode,
                type = type as String,
                confirmationNumber = confirmationNumber,
                documentID = documentID
            )
        } else {
            // Example: an object holding only date and type leaves bits 1 to 7, 16 and 17 set, so
            // this path runs and each amount and flag takes its default. The parameter list must
            // match the constructor in order, ending with the mask int and the
            // DefaultConstructorMarker. The lookup is done once and then reused from
            // constructorRef.
            val localConstructor = this.constructorRef ?:
                BillingHistoryEntity.HistoryItem::class.java.getDeclaredConstructor(LocalDate::class.java,
                    Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
                    .also { this.constructorRef = it }
            // type may still be null here, but only when its bit 20 is set, so the constructor
            // uses its default. The final null fills the marker slot.
            return localConstructor.newInstance(date, amountPaid, convenienceFee, totalAmount,
                totalAmountDue, kwhElec, chargeAmount, outstandingBalance, description,
                maskedWalletItemAccountNumber, maskedAccountNumber, paymentId, status,
                encryptedPaymentId, walletId, walletItemId, flagAllowEdits, flagAllowDeletes,
                paymentType, channelCode, type, confirmationNumber, documentID, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: BillingHistoryEntity.HistoryItem?) {
        if (value == null) {
            // Callers that need to write a null item must wrap this adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written, including keys whose value is null. Whether those null entries
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("date")
        dateAdapter.toJson(writer, value.date)
        writer.name("amount_paid")
        floatAdapter.toJson(writer, value.amountPaid)
        writer.name("convenience_fee")
        floatAdapter.toJson(writer, value.convenienceFee)
        writer.name("total_amount")
        floatAdapter.toJson(writer, value.totalAmount)
        writer.name("total_amount_due")
        floatAdapter.toJson(writer, value.totalAmountDue)
        writer.name("kwh_elec")
        // The key kwh_elec is written from kwhElectric, which mirrors fromJson reading it into
        // kwhElec.
        floatAdapter.toJson(writer, value.kwhElectric)
        writer.name("charge_amount")
        floatAdapter.toJson(writer, value.chargeAmount)
        writer.name("outstanding_balance")
        floatAdapter.toJson(writer, value.outstandingBalance)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("masked_wallet_item_account_number")
        stringAdapter.toJson(writer, value.maskedWalletItemAccountNumber)
        writer.name("masked_account_number")
        stringAdapter.toJson(writer, value.maskedAccountNumber)
        writer.name("payment_id")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("encrypted_payment_id")
        stringAdapter.toJson(writer, value.encryptedPaymentId)
        writer.name("wallet_id")
        stringAdapter.toJson(writer, value.walletId)
        writer.name("wallet_item_id")
        stringAdapter.toJson(writer, value.walletItemId)
        writer.name("flag_allow_edits")
        booleanAdapter.toJson(writer, value.flagAllowEdits)
        writer.name("flag_allow_deletes")
        booleanAdapter.toJson(writer, value.flagAllowDeletes)
        writer.name("payment_type")
        stringAdapter.toJson(writer, value.paymentType)
        writer.name("channel_code")
        stringAdapter.toJson(writer, value.channelCode)
        writer.name("type")
        // type is non-null, so this key always gets a string value.
        typeAdapter.toJson(writer, value.type)
        writer.name("confirmation_number")
        stringAdapter.toJson(writer, value.confirmationNumber)
        writer.name("documentID")
        stringAdapter.toJson(writer, value.documentID)
        writer.endObject()
    }

    /**
     * 54 is only a capacity hint for the builder. The result names the target type.
     */
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("BillingHistoryEntity.HistoryItem")
        append(')') }
}
