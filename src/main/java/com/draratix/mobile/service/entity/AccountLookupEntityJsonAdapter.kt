/*
 * Converts AccountLookupEntity to and from JSON and hands the nested object to the AccountDetails
 * adapter. One mask bit records whether "AccountDetails" was seen: if it was, the constructor is
 * called directly; if not, a cached reflective constructor supplies the default.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AccountLookupEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AccountLookupEntity>() {
    private val options : JsonReader.Options = JsonReader.Options.of("AccountDetails")

    private val accountDetailsAdapter: JsonAdapter<AccountLookupEntity.AccountDetails> =
        moshi.adapter(AccountLookupEntity.AccountDetails::class.java, emptySet(), "accountDetails")

    @Volatile
    private var constructorCache: Constructor<AccountLookupEntity>? = null

    override fun fromJson(reader: JsonReader): AccountLookupEntity {
        var localAccountDetails: AccountLookupEntity.AccountDetails? = null
        // Bit 0 stands for accountDetails; -1 means the key has not been seen yet.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    localAccountDetails = accountDetailsAdapter.fromJson(reader)
                    // A JSON null is rejected here, so a key that is present always yields a
                    // non-null value.
                    if (localAccountDetails == null) {
                        throw Util.unexpectedNull("accountDetails", "AccountDetails",
                            reader)
                    }
                    // -2 is -1 with bit 0 cleared, the only value the check below accepts for the
                    // direct path.
                    mask0 = mask0 and -2
                }
            }
        }
        reader.endObject()
        // With the key absent, mask0 stays -1, so the reflective constructor sees bit 0 set and
        // replaces the null localAccountDetails with the default.
        return if (mask0 == -2) {
            AccountLookupEntity(localAccountDetails as AccountLookupEntity.AccountDetails)
        } else {
            // The constructor is looked up once, then cached; the trailing Int and marker
            // parameters let it take the mask and null.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<AccountLookupEntity> =
                this.constructorCache ?: AccountLookupEntity::class.java.getDeclaredConstructor(AccountLookupEntity.AccountDetails::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorCache = it }
            localConstructor.newInstance(localAccountDetails, mask0, null)
        }
    }

    /**
     * A null entity throws rather than being written as JSON null; only the single
     * "AccountDetails" key is emitted.
     */
    override fun toJson(writer: JsonWriter, value: AccountLookupEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("AccountDetails")
        accountDetailsAdapter.toJson(writer, value.accountDetails)
        writer.endObject()
    }

    /**
     * 41 is exactly 21 for "GeneratedJsonAdapter(", 19 for "AccountLookupEntity" and 1 for ")".
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("AccountLookupEntity").append(')')
    }
}
