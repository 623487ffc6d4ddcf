/*
 * Reads and writes ValidatedAccountEntity JSON and applies the constructor defaults for any
 * defaulted key the input leaves out. fromJson keeps a bit mask, i, whose bits 0–3 start set and
 * are cleared as accounts, type, ebill and multipleCustomers arrive. If all four were seen, it
 * calls the primary constructor directly. Otherwise it passes the mask to the Kotlin defaults
 * constructor, which it finds once by reflection and caches in constructorRef. toJson writes all
 * five keys in one fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ValidatedAccountEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ValidatedAccountEntity>() {
    /**
     * Positions 0–4 here decide both the branch in fromJson and the mask bit that branch clears.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("accounts", "type", "ebill", "multipleCustomers", "customerName")

    private val accountsAdapter: JsonAdapter<List<ValidatedAccountEntity.Account>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ValidatedAccountEntity.Account::class.java),
        emptySet(),
        "accounts"
    )

    private val accountTypesAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "accountTypes")

    /**
     * Used for both ebill and multipleCustomers.
     */
    private val isEBillAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isEBill")

    private val customerNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "customerName")

    /**
     * Volatile makes a constructor cached by one thread visible to the others. A race only causes
     * the lookup to run twice.
     */
    @Volatile
    private var constructorRef: Constructor<ValidatedAccountEntity>? = null

    override fun toString(): String =
        buildString(44) { append("GeneratedJsonAdapter(ValidatedAccountEntity)") }

    override fun fromJson(reader: JsonReader): ValidatedAccountEntity {
        reader.beginObject()
        var isMultipleCustomers = false
        // All bits start set. Bit k set means defaulted parameter k has not been read yet.
        var i = -1
        var accounts: List<ValidatedAccountEntity.Account>? = null
        var isEBill = false
        var customerName: String? = null
        var accountTypes: List<String>? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                accounts = this.accountsAdapter.fromJson(reader)
                if (accounts == null) {
                    // An explicit JSON null is rejected with both the property name and the JSON
                    // key; it is not replaced by the default.
                    throw Util.unexpectedNull("accounts", "accounts", reader)
                }
                // Clears bit 0, because -2 is all ones except bit 0.
                i = i and -2
            } else if (index == 1) {
                accountTypes = this.accountTypesAdapter.fromJson(reader)
                if (accountTypes == null) {
                    throw Util.unexpectedNull("accountTypes", "type", reader)
                }
                i = i and -3
            } else if (index == 2) {
                val bool = this.isEBillAdapter.fromJson(reader)
                if (bool == null) {
                    throw Util.unexpectedNull("isEBill", "ebill", reader)
                }
                isEBill = bool
                i = i and -5
            } else if (index == 3) {
                val bool2 = this.isEBillAdapter.fromJson(reader)
                if (bool2 == null) {
                    throw Util.unexpectedNull("isMultipleCustomers", "multipleCustomers", reader)
                }
                isMultipleCustomers = bool2
                i = i and -9
            } else if (index == 4) {
                // customerName is nullable and has no default, so it has no mask bit and stays
                // null when absent.
                customerName = this.customerNameAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be called directly
        if (i == -16) {
            return ValidatedAccountEntity(
                accounts as List<ValidatedAccountEntity.Account>,
                accountTypes as List<String>,
                isEBill,
                isMultipleCustomers,
                customerName
            )
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            // Parameter order must be the five properties, then the int mask, then the marker. It
            // has to match the data class's property list exactly.
            constructor = ValidatedAccountEntity::class.java.getDeclaredConstructor(
                List::class.java,
                List::class.java,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // The set bits in i tell the constructor which arguments to replace with defaults. A
        // missing list arrives here as null, but its set bit means the constructor substitutes the
        // default for it.
        return constructor!!.newInstance(accounts, accountTypes, isEBill, isMultipleCustomers, customerName, i, null)
    }

    override fun toJson(writer: JsonWriter, value: ValidatedAccountEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accounts")
        this.accountsAdapter.toJson(writer, value.accounts)
        writer.name("type")
        this.accountTypesAdapter.toJson(writer, value.accountTypes)
        writer.name("ebill")
        this.isEBillAdapter.toJson(writer, value.isEBill)
        writer.name("multipleCustomers")
        // The same Boolean adapter is reused for multipleCustomers.
        this.isEBillAdapter.toJson(writer, value.isMultipleCustomers)
        writer.name("customerName")
        this.customerNameAdapter.toJson(writer, value.customerName)
        writer.endObject()
    }
}
