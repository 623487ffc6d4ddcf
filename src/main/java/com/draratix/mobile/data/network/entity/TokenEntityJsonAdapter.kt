/*
 * Reads and writes TokenEntity as a JSON object with snake_case keys. fromJson matches each key
 * against the options table and decodes its value with one of three delegate adapters, clearing
 * one mask bit per property read. If all eleven keys were seen, it calls the primary constructor.
 * Otherwise it calls the Kotlin defaults constructor, looked up by reflection and cached in
 * constructorRef, and passes the mask so that absent properties take their declared defaults.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

public class TokenEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TokenEntity>() {
  /**
   * The position of each key here is the index selectName returns, and that index picks both the
   * when branch and the mask bit to clear, so reordering or inserting a key means renumbering
   * both.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("token", "access_token",
      "refresh_token", "expires_in", "refresh_token_expires_in", "refresh_token_issued_at",
      "token_type", "refresh_token_status", "error", "error_code", "error_description")

  /**
   * Used for token, access_token, refresh_token, error and error_code, whose reads store a JSON
   * null as read.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "token")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "expiresIn")

  /**
   * Same String type as stringAdapter, but it is used only for token_type, refresh_token_status
   * and error_description, where a JSON null throws.
   */
  private val stringAdapter0: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tokenType")

  @Volatile
  private var constructorRef: Constructor<TokenEntity>? = null

  public override fun fromJson(reader: JsonReader): TokenEntity {
    var token: String? = null
    var accessToken: String? = null
    var refreshToken: String? = null
    // 0L only fills the primitive slot; if the key is absent, its mask bit stays set and the
    // defaults constructor ignores this value.
    var expiresIn: Long? = 0L
    var refreshTokenExpiresIn: Long? = 0L
    var refreshTokenIssuedAt: Long? = 0L
    var tokenType: String? = null
    var refreshTokenStatus: String? = null
    var error: String? = null
    var errorCode: String? = null
    var errorDescription: String? = null
    // Each cleared bit marks a property that was read from the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that repeats is decoded again: the later value wins and its bit is simply cleared a
      // second time.
      when (reader.selectName(options)) {
        0 -> {
          token = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          accessToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          refreshToken = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // unexpectedNull builds an exception naming both the property and the JSON key, so a
          // null expires_in aborts the whole parse rather than taking the default.
          expiresIn = longAdapter.fromJson(reader) ?: throw unexpectedNull("expiresIn",
              "expires_in", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          refreshTokenExpiresIn = longAdapter.fromJson(reader) ?: throw
              unexpectedNull("refreshTokenExpiresIn", "refresh_token_expires_in", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          refreshTokenIssuedAt = longAdapter.fromJson(reader) ?: throw
              unexpectedNull("refreshTokenIssuedAt", "refresh_token_issued_at", reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          tokenType = stringAdapter0.fromJson(reader) ?: throw unexpectedNull("tokenType",
              "token_type", reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          refreshTokenStatus = stringAdapter0.fromJson(reader) ?: throw
              unexpectedNull("refreshTokenStatus", "refresh_token_status", reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          error = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          errorCode = stringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          errorDescription = stringAdapter0.fromJson(reader) ?: throw
              unexpectedNull("errorDescription", "error_description", reader)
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
    // Bits 0 to 10 stand for the eleven properties, so all of them cleared leaves 0xfffff800.
    // Example: an object with only access_token and expires_in clears bits 1 and 3, giving
    // 0xfffffff5, which takes the defaults path.
    if (mask0 == 0xfffff800.toInt()) {
      // Every property was present.
      return TokenEntity(
          token = token,
          access_token = accessToken,
          refreshToken = refreshToken,
          expiresIn = expiresIn as Long,
          refreshTokenExpiresIn = refreshTokenExpiresIn as Long,
          refreshTokenIssuedAt = refreshTokenIssuedAt as Long,
          tokenType = tokenType as String,
          refreshTokenStatus = refreshTokenStatus as String,
          error = error,
          errorCode = errorCode,
          errorDescription = errorDescription as String
      )
    } else {
      // Some properties were absent: the defaults constructor fills them in.
      val localConstructor: Constructor<TokenEntity> = this.constructorRef ?:
          TokenEntity::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          Long::class.javaPrimitiveType, String::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // The mask follows the eleven values, and null fills the marker parameter; each set bit
      // makes the constructor use the declared default instead of the value passed in.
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
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: TokenEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options order and all eleven are always written, so output read back by
    // fromJson clears every bit and takes the direct constructor path.
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.access_token)
    writer.name("refresh_token")
    stringAdapter.toJson(writer, value_.refreshToken)
    writer.name("expires_in")
    longAdapter.toJson(writer, value_.expiresIn)
    writer.name("refresh_token_expires_in")
    longAdapter.toJson(writer, value_.refreshTokenExpiresIn)
    writer.name("refresh_token_issued_at")
    longAdapter.toJson(writer, value_.refreshTokenIssuedAt)
    writer.name("token_type")
    stringAdapter0.toJson(writer, value_.tokenType)
    writer.name("refresh_token_status")
    stringAdapter0.toJson(writer, value_.refreshTokenStatus)
    writer.name("error")
    stringAdapter.toJson(writer, value_.error)
    writer.name("error_code")
    stringAdapter.toJson(writer, value_.errorCode)
    writer.name("error_description")
    stringAdapter0.toJson(writer, value_.errorDescription)
    writer.endObject()
  }

  /**
   * 33 is the exact length of GeneratedJsonAdapter(TokenEntity): 21 characters for the prefix with
   * its parenthesis, 11 for the name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TokenEntity").append(')') }
}
