/*
 * Converts AutoPayInfoEntity to and from a JSON object with sixteen snake_case keys using Moshi's
 * streaming reader and writer. fromJson matches each key against options by position and stores
 * the value in a local through one of five delegate adapters. It also clears a bit in mask for
 * each of the three non-null properties it reads. Once the object ends, mask chooses between the
 * ordinary constructor and a defaults constructor, which is looked up by reflection and cached in
 * constructorRef. toJson writes every property back in the same key order as options.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor
import java.util.Date

class AutoPayInfoEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AutoPayInfoEntity>() {
    /**
     * Key order matters: selectName returns the position of the matched key, and both the branches
     * in fromJson and the bit numbers in mask depend on these positions, so inserting or
     * reordering a key means renumbering both.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "status",
            "confirmation_number",
            "payment_acount",
            "date_setup",
            "no_of_payments_scheduled",
            "masked_account_number",
            "wallet_item_id",
            "amount_type",
            "amount_threshold",
            "payment_date_type",
            "payment_days_before_due",
            "name_on_account",
            "bank_account_type",
            "routing_number",
            "bank_name",
            "bank_account_number",
        )

    /**
     * Shared by every nullable String property in both directions, not only status; the last
     * argument names the property in Moshi's error messages.
     */
    private val statusAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "status",
        )

    /**
     * Used for the one String property that must not be null; fromJson checks for a null result
     * itself and throws.
     */
    private val confirmationNumberAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "confirmationNumber",
        )

    /**
     * The supplied Moshi must have a Date adapter registered, since Moshi has none built in for
     * java.util.Date and would fail when this adapter is created.
     */
    private val dateSetupAdapter: JsonAdapter<Date?> =
        moshi.adapter(
            Date::class.java,
            emptySet(),
            "dateSetup",
        )

    private val amountThresholdAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.javaPrimitiveType,
            emptySet(),
            "amountThreshold",
        )

    private val paymentDaysBeforeDueAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "paymentDaysBeforeDue",
        )

    /**
     * Found by reflection the first time it is needed and then reused; volatile so other threads
     * see the cached value, and if two threads race on the lookup, each gets a usable constructor.
     */
    @Volatile
    private var constructorRef: Constructor<AutoPayInfoEntity>? = null

    /**
     * Values go into locals because the entity can only be built after the whole object is read;
     * the primitive locals start at 0.0 and 0 only so there is something to pass when their key is
     * missing.
     */
    override fun fromJson(reader: JsonReader): AutoPayInfoEntity {
        var status: String? = null
        var confirmationNumber: String? = null
        var paymentAcount: String? = null
        var dateSetup: Date? = null
        var noOfPaymentsScheduled: String? = null
        var maskedAccountNumber: String? = null
        var walletItemId: String? = null
        var amountType: String? = null
        var amountThreshold = 0.0
        var paymentDateType: String? = null
        var paymentDaysBeforeDue = 0
        var accountType: String? = null
        var nameOnAccount: String? = null
        var routingNumber: String? = null
        var bankName: String? = null
        var bankAccNumber: String? = null
        // Starts with every bit set; bits 1, 8 and 10, which match the parameter positions of
        // confirmationNumber, amountThreshold and paymentDaysBeforeDue, are cleared when those
        // keys are read with a non-null value.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, the name and its whole value, nested objects or arrays
                    // included, are discarded so the loop stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    status = statusAdapter.fromJson(reader)
                }

                1 -> {
                    // An explicit JSON null here throws a JsonDataException naming both the
                    // property and the key, before mask is changed.
                    confirmationNumber =
                        confirmationNumberAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "confirmationNumber",
                                "confirmation_number",
                                reader,
                            )
                    mask = (mask and -3).toInt()
                }

                2 -> {
                    paymentAcount = statusAdapter.fromJson(reader)
                }

                3 -> {
                    dateSetup = dateSetupAdapter.fromJson(reader)
                }

                4 -> {
                    noOfPaymentsScheduled = statusAdapter.fromJson(reader)
                }

                5 -> {
                    maskedAccountNumber = statusAdapter.fromJson(reader)
                }

                6 -> {
                    walletItemId = statusAdapter.fromJson(reader)
                }

                7 -> {
                    amountType = statusAdapter.fromJson(reader)
                }

                8 -> {
                    amountThreshold =
                        amountThresholdAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "amountThreshold",
                                "amount_threshold",
                                reader,
                            )
                    // -257 is every bit except bit 8 (value 256), the position of amountThreshold
                    // among the constructor parameters.
                    mask = (mask and -257).toInt()
                }

                9 -> {
                    paymentDateType = statusAdapter.fromJson(reader)
                }

                10 -> {
                    val v =
                        paymentDaysBeforeDueAdapter.fromJson(reader)
                            ?: throw unexpectedNull(
                                "paymentDaysBeforeDue",
                                "payment_days_before_due",
                                reader,
                            )
                    paymentDaysBeforeDue = v
                    mask = (mask and -1025).toInt()
                }

                11 -> {
                    nameOnAccount = statusAdapter.fromJson(reader)
                }

                12 -> {
                    accountType = statusAdapter.fromJson(reader)
                }

                13 -> {
                    routingNumber = statusAdapter.fromJson(reader)
                }

                14 -> {
                    bankName = statusAdapter.fromJson(reader)
                }

                15 -> {
                    bankAccNumber = statusAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // All bits of the non-defaulted parameters cleared: use the primary constructor
        return if (mask == -1283) {
            // -1283 is -1 with 2, 256 and 1024 cleared; confirmationNumber!! cannot fail here
            // because bit 1 is cleared only after a non-null value has been stored.
            AutoPayInfoEntity(
                status = status,
                confirmationNumber = confirmationNumber!!,
                paymentAcount = paymentAcount,
                dateSetup = dateSetup,
                noOfPaymentsScheduled = noOfPaymentsScheduled,
                maskedAccountNumber = maskedAccountNumber,
                walletItemId = walletItemId,
                amountType = amountType,
                amountThreshold = amountThreshold,
                paymentDateType = paymentDateType,
                paymentDaysBeforeDue = paymentDaysBeforeDue,
                nameOnAccount = nameOnAccount,
                bankAccountType = accountType,
                routingNumber = routingNumber,
                bankName = bankName,
                bankAccountNumber = bankAccNumber,
            )
        } else {
            // Reached when any of the three tracked keys was missing. Example: with
            // confirmation_number and amount_threshold present but no payment_days_before_due,
            // mask = -1 and -3 and -257 = -259. Bit 10 stays set, so Kotlin's synthetic defaults
            // constructor uses the entity's default for paymentDaysBeforeDue instead of the local
            // 0.
            val localConstructor =
                constructorRef
                    ?: AutoPayInfoEntity::class.java
                        .getDeclaredConstructor(
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Date::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Double::class.javaPrimitiveType,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER,
                        ).also {
                            constructorRef = it
                        }

            // Arguments follow the parameter order of the lookup above: the sixteen values, then
            // mask, then null for the DefaultConstructorMarker slot.
            localConstructor.newInstance(
                status,
                confirmationNumber,
                paymentAcount,
                dateSetup,
                noOfPaymentsScheduled,
                maskedAccountNumber,
                walletItemId,
                amountType,
                amountThreshold,
                paymentDateType,
                paymentDaysBeforeDue,
                nameOnAccount,
                accountType,
                routingNumber,
                bankName,
                bankAccNumber,
                mask,
                null,
            )
        }
    }

    /**
     * Nullable properties are handed to their adapters unchanged, so whether a null is written out
     * is left to those adapters and the writer.
     */
    override fun toJson(
        writer: JsonWriter,
        value: AutoPayInfoEntity?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value.status)

        writer.name("confirmation_number")
        confirmationNumberAdapter.toJson(writer, value.confirmationNumber)

        writer.name("payment_acount")
        statusAdapter.toJson(writer, value.paymentAcount)

        writer.name("date_setup")
        dateSetupAdapter.toJson(writer, value.dateSetup)

        writer.name("no_of_payments_scheduled")
        statusAdapter.toJson(writer, value.noOfPaymentsScheduled)

        writer.name("masked_account_number")
        statusAdapter.toJson(writer, value.maskedAccountNumber)

        writer.name("wallet_item_id")
        statusAdapter.toJson(writer, value.walletItemId)

        writer.name("amount_type")
        statusAdapter.toJson(writer, value.amountType)

        writer.name("amount_threshold")
        amountThresholdAdapter.toJson(writer, value.amountThreshold)

        writer.name("payment_date_type")
        statusAdapter.toJson(writer, value.paymentDateType)

        writer.name("payment_days_before_due")
        paymentDaysBeforeDueAdapter.toJson(writer, value.paymentDaysBeforeDue)

        writer.name("name_on_account")
        statusAdapter.toJson(writer, value.nameOnAccount)

        writer.name("bank_account_type")
        statusAdapter.toJson(writer, value.bankAccountType)

        writer.name("routing_number")
        statusAdapter.toJson(writer, value.routingNumber)

        writer.name("bank_name")
        statusAdapter.toJson(writer, value.bankName)

        writer.name("bank_account_number")
        statusAdapter.toJson(writer, value.bankAccountNumber)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AutoPayInfoEntity)"
}
