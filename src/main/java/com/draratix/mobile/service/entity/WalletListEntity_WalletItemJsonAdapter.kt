/*
 * Converts WalletListEntity.WalletItem to and from a JSON object through Moshi. fromJson matches
 * each key against the fixed options list and reads its value with one of three delegate adapters.
 * It also records in a bit mask which constructor parameters were supplied. That mask chooses
 * between the primary constructor and a defaults constructor found by reflection and cached in
 * constructorRef. toJson writes the same eight keys back in a fixed order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WalletListEntity_WalletItemJsonAdapter(moshi: Moshi) : JsonAdapter<WalletListEntity.WalletItem>() {
    /**
     * Found by reflection the first time a defaulted key is missing, then reused; volatile so a
     * reference stored by one thread is visible to others.
     */
    @Volatile
    private var constructorRef: Constructor<WalletListEntity.WalletItem>? = null
    /**
     * The position of each key here is the index selectName returns, so the when branches in
     * fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("walletItemID", "maskedWalletItemAccountNumber", "nickName", "paymentCategoryType", "paymentMethodType", "bankName", "expirationDate", "isDefault")
    /**
     * The only delegate typed as nullable: walletItemID gets no null check and no mask bit, unlike
     * every other key.
     */
    private val itemIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "itemId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "maskedAccountNumber")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isDefault")

    override fun fromJson(reader: JsonReader): WalletListEntity.WalletItem {
        reader.beginObject()
        var itemId: String? = null
        var maskedAccountNumber: String? = null
        var nickname: String? = null
        var paymentCategoryType: String? = null
        var paymentMethodType: String? = null
        var bankName: String? = null
        var expirationDate: String? = null
        // Starts as false so the local holds a value even when the key is absent; the mask, not
        // this value, decides whether the declared default is used.
        var isDefault: Boolean? = false as Boolean?
        // A set bit marks a constructor parameter that was absent and takes its default value
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null here simply leaves itemId null; a repeated key keeps the last value
                // read, as for every key.
                0 -> itemId = itemIdAdapter.fromJson(reader)
                1 -> {
                    maskedAccountNumber = stringAdapter.fromJson(reader)
                    if (maskedAccountNumber == null) {
                        // A JSON null for a required key fails here, naming both the Kotlin
                        // property and the JSON key.
                        throw Util.unexpectedNull("maskedAccountNumber", "maskedWalletItemAccountNumber", reader)
                    }
                    // Clearing bit 1 records that this parameter was supplied; keys 2 to 7 clear
                    // bits 2 to 7 in the same way.
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    nickname = stringAdapter.fromJson(reader)
                    if (nickname == null) {
                        throw Util.unexpectedNull("nickname", "nickName", reader)
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    paymentCategoryType = stringAdapter.fromJson(reader)
                    if (paymentCategoryType == null) {
                        throw Util.unexpectedNull("paymentCategoryType", "paymentCategoryType", reader)
                    }
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    paymentMethodType = stringAdapter.fromJson(reader)
                    if (paymentMethodType == null) {
                        throw Util.unexpectedNull("paymentMethodType", "paymentMethodType", reader)
                    }
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    bankName = stringAdapter.fromJson(reader)
                    if (bankName == null) {
                        throw Util.unexpectedNull("bankName", "bankName", reader)
                    }
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    expirationDate = stringAdapter.fromJson(reader)
                    if (expirationDate == null) {
                        throw Util.unexpectedNull("expirationDate", "expirationDate", reader)
                    }
                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    isDefault = booleanAdapter.fromJson(reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "isDefault", reader)
                    }
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be used
        if (mask0 == -255) {
            // The non-null casts hold because each of these values passed its null check before
            // its bit was cleared.
            return WalletListEntity.WalletItem(itemId, maskedAccountNumber as String, nickname as String, paymentCategoryType as String, paymentMethodType as String, bankName as String, expirationDate as String, isDefault as Boolean)
        }
        // Parameter list is the eight property types, then the Int mask and the marker type that
        // Kotlin adds to constructors with default arguments.
        val localConstructor: Constructor<WalletListEntity.WalletItem> = this.constructorRef
            ?: WalletListEntity.WalletItem::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker slot; each parameter whose mask bit is still set
        // takes its declared default instead of the value passed.
        return localConstructor.newInstance(itemId, maskedAccountNumber, nickname, paymentCategoryType, paymentMethodType, bankName, expirationDate, isDefault, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: WalletListEntity.WalletItem?) {
        // A null object is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() handles that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Uses the same key names that fromJson reads, so the written object can be parsed back by
        // this adapter.
        writer.beginObject()
        writer.name("walletItemID")
        itemIdAdapter.toJson(writer, value.itemId)
        writer.name("maskedWalletItemAccountNumber")
        stringAdapter.toJson(writer, value.maskedAccountNumber)
        writer.name("nickName")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("paymentCategoryType")
        stringAdapter.toJson(writer, value.paymentCategoryType)
        writer.name("paymentMethodType")
        stringAdapter.toJson(writer, value.paymentMethodType)
        writer.name("bankName")
        stringAdapter.toJson(writer, value.bankName)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value.isDefault)
        writer.endObject()
    }

    /**
     * 49 is the exact length of the returned text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(WalletListEntity.WalletItem)") }
}
