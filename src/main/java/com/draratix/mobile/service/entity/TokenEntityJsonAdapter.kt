/*
 * Converts TokenEntity to and from JSON with Moshi, mapping each of eleven snake_case keys to a
 * constructor parameter. fromJson reads the keys in any order into locals and records in a bitmask
 * which keys it saw. When every key is present, it calls the constructor directly. Otherwise it
 * calls Kotlin's synthetic defaults constructor through reflection, so absent fields take the
 * defaults declared in TokenEntity. toJson writes every field in a fixed order, and the three
 * delegate adapters and the cached constructor are shared across calls.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TokenEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TokenEntity>() {
    /**
     * selectName returns a key's index in this list, and that index also selects the branch and
     * the mask bit it clears. Reordering the names without updating the branches and masks would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "token",
            "access_token",
            "refresh_token",
            "expires_in",
            "refresh_token_expires_in",
            "refresh_token_issued_at",
            "token_type",
            "refresh_token_status",
            "error",
            "error_code",
            "error_description",
        )

    /**
     * Shared by all five nullable String properties; the last argument is the field name Moshi
     * uses when it reports errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "token",
        )

    /**
     * Shared by expiresIn, refreshTokenExpiresIn and refreshTokenIssuedAt, which are all non-null
     * Long properties.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "expiresIn",
        )

    /**
     * Used for the three non-null String properties: tokenType, refreshTokenStatus and
     * errorDescription.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "tokenType",
        )

    @Volatile
    private var constructorRef: Constructor<TokenEntity>? = null

    public override fun fromJson(reader: JsonReader): TokenEntity {
        var token: String? = null
        var accessToken: String? = null
        var refreshToken: String? = null
        // The 0L starting values are placeholders. When a key is missing its mask bit stays set,
        // and the defaults constructor ignores the passed value in favour of TokenEntity's
        // default.
        var expiresIn: Long? = 0L
        var refreshTokenExpiresIn: Long? = 0L
        var refreshTokenIssuedAt: Long? = 0L
        var tokenType: String? = null
        var refreshTokenStatus: String? = null
        var error: String? = null
        var errorCode: String? = null
        var errorDescription: String? = null
        // Bit i stays 1 until option i is read. All eleven low bits start set because every
        // parameter of TokenEntity has a default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    token = nullableStringAdapter.fromJson(reader)
                    // Clears bit 0. A repeated key overwrites the local, and clearing the bit
                    // again changes nothing.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    refreshToken = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    // A null result for a non-null property throws via Util.unexpectedNull, naming
                    // both the Kotlin and JSON names, instead of falling back to the default.
                    expiresIn =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("expiresIn", "expires_in", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    refreshTokenExpiresIn =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refreshTokenExpiresIn", "refresh_token_expires_in", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    refreshTokenIssuedAt =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refreshTokenIssuedAt", "refresh_token_issued_at", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                6 -> {
                    tokenType =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("tokenType", "token_type", reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }

                7 -> {
                    refreshTokenStatus =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refreshTokenStatus", "refresh_token_status", reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }

                8 -> {
                    error = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }

                9 -> {
                    errorCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }

                10 -> {
                    // errorDescription is non-null as well, so an explicit null fails here even
                    // though the property has a default.
                    errorDescription =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("errorDescription", "error_description", reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffff800 has bits 0 through 10 clear, so this branch runs only when all eleven keys
        // appeared, and each non-null local then holds a checked value for its !!. For example, a
        // body with only token and expires_in leaves mask0 at 0xfffffff6 and takes the reflective
        // path.
        if (mask0 == 0xfffff800.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TokenEntity(
                token = token,
                access_token = accessToken,
                refreshToken = refreshToken,
                expiresIn = expiresIn!!,
                refreshTokenExpiresIn = refreshTokenExpiresIn!!,
                refreshTokenIssuedAt = refreshTokenIssuedAt!!,
                tokenType = tokenType!!,
                refreshTokenStatus = refreshTokenStatus!!,
                error = error,
                errorCode = errorCode,
                errorDescription = errorDescription!!,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor =
                this.constructorRef ?: TokenEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The defaults constructor takes the eleven values, then mask0, whose set bits mark
            // the parameters to replace with their declared defaults, then null for the
            // DefaultConstructorMarker. The parameter types listed in getDeclaredConstructor must
            // match that constructor exactly, or the lookup throws NoSuchMethodException.
            return localConstructor.newInstance(
                token,
                accessToken,
                refreshToken,
                expiresIn,
                refreshTokenExpiresIn,
                refreshTokenIssuedAt,
                tokenType,
                refreshTokenStatus,
                error,
                errorCode,
                errorDescription,
                mask0,
                null,
            )
        }
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: TokenEntity?,
    ) {
        // A null entity is rejected rather than written as JSON null; callers who want null output
        // need the nullSafe() wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all eleven keys in the same order as options; null values of the nullable fields
        // go to nullableStringAdapter, which passes them to the writer.
        writer.beginObject()
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value_.access_token)
        writer.name("refresh_token")
        nullableStringAdapter.toJson(writer, value_.refreshToken)
        writer.name("expires_in")
        longAdapter.toJson(writer, value_.expiresIn)
        writer.name("refresh_token_expires_in")
        longAdapter.toJson(writer, value_.refreshTokenExpiresIn)
        writer.name("refresh_token_issued_at")
        longAdapter.toJson(writer, value_.refreshTokenIssuedAt)
        writer.name("token_type")
        stringAdapter.toJson(writer, value_.tokenType)
        writer.name("refresh_token_status")
        stringAdapter.toJson(writer, value_.refreshTokenStatus)
        writer.name("error")
        nullableStringAdapter.toJson(writer, value_.error)
        writer.name("error_code")
        nullableStringAdapter.toJson(writer, value_.errorCode)
        writer.name("error_description")
        stringAdapter.toJson(writer, value_.errorDescription)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(TokenEntity)"
}
