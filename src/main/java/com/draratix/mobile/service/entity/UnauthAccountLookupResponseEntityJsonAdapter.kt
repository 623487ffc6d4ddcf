/*
 * Converts the root lookup response, the AccountDetails object plus a top-level
 * flagSmallCommAcctRep, between JSON and UnauthAccountLookupResponseEntity. fromJson hands the
 * nested object to the AccountDetails adapter, which reads its own flag of the same name
 * separately. AccountDetails is required on both return paths. A mask bit for the root flag
 * chooses between the public constructor and the synthetic one, which supplies the declared
 * default of false.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter Moshi pentru răspunsul de lookup: citește AccountDetails și flag-ul de la nivelul rădăcină.
 */
class UnauthAccountLookupResponseEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UnauthAccountLookupResponseEntity>() {

    private val accountDetailsAdapter: JsonAdapter<UnauthAccountLookupResponseEntity.AccountDetails> = moshi.adapter(UnauthAccountLookupResponseEntity.AccountDetails::class.java, emptySet(), "accountDetails")
    // Instance storing the returned adapter for the root flag.
    private val flagAdapter: JsonAdapter<Boolean> = moshi.adapter(java.lang.Boolean.TYPE, emptySet(), "flagSmallCommAcctRep")
    /**
     * Index 0 and index 1 here match the two numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("AccountDetails", "flagSmallCommAcctRep")

    @Volatile
    private var cachedConstructor: Constructor<UnauthAccountLookupResponseEntity>? = null

    override fun toString(): String {
        // 55 is the exact final length: 21 for the prefix, 33 for the class name and 1 for the
        // parenthesis.
        return buildString(55) { append("GeneratedJsonAdapter(").append("UnauthAccountLookupResponseEntity").append(')') }
    }

    // The root object combines nested details and the lookup-level commercial flag.
    override fun fromJson(reader: JsonReader): UnauthAccountLookupResponseEntity {
        var accountDetails: UnauthAccountLookupResponseEntity.AccountDetails? = null
        // The direct-constructor path uses this false only as a starting value; on the fallback
        // path bit 1 makes the constructor use the declared default false instead.
        var flagSmallCommAcctRep = false

        reader.beginObject()
        // Bit 1 (value 2) stands for the flag, so reading it sets mask0 to -1 without that bit,
        // which is -3. Bit 0, for accountDetails, is never cleared because that property has no
        // default and is null-checked on its own.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    // A JSON null for AccountDetails throws here, while an absent key is caught
                    // after the loop by missingProperty.
                    accountDetails = accountDetailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountDetails", "AccountDetails", reader)
                }
                1 -> {
                    flagSmallCommAcctRep = flagAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flagSmallCommAcctRep", "flagSmallCommAcctRep", reader)
                    mask0 = -3
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (mask0 == -3) {
            // Reached when the flag key was read; only accountDetails still needs its null check.
            return UnauthAccountLookupResponseEntity(accountDetails ?: throw Util.missingProperty("accountDetails", "AccountDetails", reader), flagSmallCommAcctRep)
        } else {
            val constructor = this.cachedConstructor ?: UnauthAccountLookupResponseEntity::class.java.getDeclaredConstructor(UnauthAccountLookupResponseEntity.AccountDetails::class.java, java.lang.Boolean.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // mask0 is -1 here, so bit 1 is set and the constructor uses false for the flag; an
            // absent AccountDetails throws before the reflective call is made.
            return constructor.newInstance(accountDetails ?: throw Util.missingProperty("accountDetails", "AccountDetails", reader), flagSmallCommAcctRep, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: UnauthAccountLookupResponseEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // For a non-null value both keys are written, in the same order that fromJson recognizes
        // them.
        writer.beginObject()
        writer.name("AccountDetails")
        accountDetailsAdapter.toJson(writer, value.accountDetails)
        writer.name("flagSmallCommAcctRep")
        flagAdapter.toJson(writer, value.flagSmallCommAcctRep)
        writer.endObject()
    }
}
