/*
 * Converts ValidatePinEntity to and from JSON, handing the accounts and usernames arrays to Moshi
 * list adapters and isMultiple to a boolean adapter. Only isMultiple has a default, so only it
 * owns a mask bit, bit 2, matching its parameter position. After the loop, accounts is checked for
 * presence, while usernames may stay null. Whether isMultiple was read chooses between the plain
 * constructor and the cached reflective defaults constructor.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

class ValidatePinEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidatePinEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("accounts", "usernames",
      "isMultiple")

  private val listOfUserAccountDetailsAdapter: JsonAdapter<List<ValidatePinEntity.UserAccountDetails>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ValidatePinEntity.UserAccountDetails::class.java), emptySet(), "userAccounts")

  private val listOfFlowResultItemsAdapter:
      JsonAdapter<List<ValidatePinEntity.FlowResultItems>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ValidatePinEntity.FlowResultItems::class.java), emptySet(), "flowResult")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isMultiple")

  @Volatile
  private var constructorRef: Constructor<ValidatePinEntity>? = null

  /**
   * 39 is the exact length: the 21-character prefix, the 17-character name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ValidatePinEntity").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): ValidatePinEntity {
    var userAccounts: List<ValidatePinEntity.UserAccountDetails>? = null
    var flowResult: List<ValidatePinEntity.FlowResultItems>? = null
    // Preset to false so the primitive slot gets a non-null value when the key is absent; the set
    // mask bit still makes the constructor use its own default.
    var isMultiple: Boolean? = false
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // No mask update here: accounts has no default, so its absence is caught after the loop
          // by missingProperty instead.
          userAccounts = listOfUserAccountDetailsAdapter.fromJson(reader) ?: throw
              unexpectedNull("userAccounts", "accounts", reader)
        }
        // Stored as returned, null included, with no check, unlike accounts.
        1 -> flowResult = listOfFlowResultItemsAdapter.fromJson(reader)
        2 -> {
          // An explicit null for isMultiple throws rather than falling back to false.
          isMultiple = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("isMultiple",
              "isMultiple", reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Only bit 2 can change, so the mask is -1 or 0xfffffffb; for example, {"accounts":[]} leaves
    // -1 and takes the reflective path, with isMultiple defaulting to false.
    if (mask0 == 0xfffffffb.toInt()) {
      return ValidatePinEntity(
        userAccounts = userAccounts ?: throw Util.missingProperty("userAccounts", "accounts",
            reader),
        flowResult = flowResult,
        isMultiple = isMultiple!!
      )
    } else {
      val localConstructor: Constructor<ValidatePinEntity> = this.constructorRef ?:
          ValidatePinEntity::class.java.getDeclaredConstructor(List::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The accounts check is repeated because this path also needs a non-null list.
    return localConstructor.newInstance(
          userAccounts ?: throw Util.missingProperty("userAccounts",
              "accounts", reader),
          flowResult,
          isMultiple,
          mask0,
          null
          )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ValidatePinEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accounts")
    listOfUserAccountDetailsAdapter.toJson(writer, value_.userAccounts)
    writer.name("usernames")
    listOfFlowResultItemsAdapter.toJson(writer, value_.flowResult)
    writer.name("isMultiple")
    booleanAdapter.toJson(writer, value_.isMultiple)
    writer.endObject()
  }
}
