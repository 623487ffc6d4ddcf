/*
 * Reads and writes WalletListEntity JSON and fills constructor defaults for whichever of its two
 * keys is missing. fromJson clears one bit of the mask i for each key it reads and rejects
 * explicit nulls. With both keys present it calls the primary constructor. Otherwise it hands the
 * mask to the reflective defaults constructor, which is cached after the first lookup. toJson
 * always writes both keys.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class WalletListEntityJsonAdapter(moshi: Moshi) : JsonAdapter<WalletListEntity>() {
    /**
     * Index 0 is WalletItems and index 1 is authSessionToken, matching the branches and mask bits
     * in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("WalletItems", "authSessionToken")

    private val walletItemsAdapter: JsonAdapter<List<WalletListEntity.WalletItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WalletListEntity.WalletItem::class.java),
        emptySet(),
        "walletItems"
    )

    private val authSessionTokenAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "authSessionToken")

    /**
     * Volatile makes the cached constructor visible across threads; concurrent first calls just
     * look it up twice.
     */
    @Volatile
    private var constructorRef: Constructor<WalletListEntity>? = null

    override fun toString(): String =
        buildString(38) { append("GeneratedJsonAdapter(WalletListEntity)") }

    override fun fromJson(reader: JsonReader): WalletListEntity {
        reader.beginObject()
        // Bit 0 tracks WalletItems and bit 1 tracks authSessionToken; a set bit means that key has
        // not been read.
        var i = -1
        var walletItems: List<WalletListEntity.WalletItem>? = null
        var authSessionToken: String? = null
        while (reader.hasNext()) {
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0) {
                walletItems = this.walletItemsAdapter.fromJson(reader)
                if (walletItems == null) {
                    // A JSON null for a non-null property fails here rather than falling back to
                    // the default.
                    throw Util.unexpectedNull("walletItems", "WalletItems", reader)
                }
                i = i and -2
            } else if (index == 1) {
                authSessionToken = this.authSessionTokenAdapter.fromJson(reader)
                if (authSessionToken == null) {
                    throw Util.unexpectedNull("authSessionToken", "authSessionToken", reader)
                }
                i = i and -3
            }
        }
        reader.endObject()
        // Every defaulted property was present, so the primary constructor can be called directly
        if (i == -4) {
            return WalletListEntity(
                walletItems as List<WalletListEntity.WalletItem>,
                authSessionToken as String
            )
        }
        var constructor = this.constructorRef
        if (constructor == null) {
            // Parameters must be the two properties, then the int mask, then the marker, in data
            // class order.
            constructor = WalletListEntity::class.java.getDeclaredConstructor(
                List::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            this.constructorRef = constructor
        }
        // A missing value arrives here as null. The set bit for it in i makes the constructor use
        // the default instead.
        return constructor!!.newInstance(walletItems, authSessionToken, i, null)
    }

    override fun toJson(writer: JsonWriter, walletListEntity: WalletListEntity?) {
        // Only non-null values can be written here; use nullSafe() for nullable output.
        if (walletListEntity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("WalletItems")
        this.walletItemsAdapter.toJson(writer, walletListEntity.walletItems)
        writer.name("authSessionToken")
        this.authSessionTokenAdapter.toJson(writer, walletListEntity.authSessionToken)
        writer.endObject()
    }
}
