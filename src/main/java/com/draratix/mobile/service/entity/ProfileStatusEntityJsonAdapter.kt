/*
 * Converts between JSON objects and ProfileStatusEntity using Moshi. fromJson matches each key
 * against one options table, reads its value with a delegate adapter shared per type, keeps it in
 * a local, and builds the entity once the object ends. A bitmask records whether "status" was
 * read. If it was, the primary constructor is called directly; otherwise a default-argument
 * constructor is found by reflection and cached in constructorRef. toJson writes the same keys
 * back in a fixed order, using the same delegate adapters.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for [ProfileStatusEntity].
 */
internal class ProfileStatusEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileStatusEntity>() {

    /**
     * Key order here defines the indices selectName returns, so the when branches in fromJson
     * depend on it: inserting or moving a name shifts every later index. These are JSON names,
     * e.g. "id" feeds customerId and "status" feeds statuses.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("jti", "iss", "aud", "sub",
            "nbf", "exp", "iat", "application_name", "developer_email", "client_id", "access_token",
            "id", "opco", "type", "user", "email", "status", "isMfaJustEnabled", "isMfaEnabled",
            "mfaSignupSelection", "profileEditActionTaken", "profileEditActionTakenData",
            "destinationRadio", "extension_type")

    /**
     * Shared by all eighteen string keys in both directions, not only the one named here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "jwtId")

    /**
     * Shared by nbf, exp and iat, the only keys whose absence makes fromJson throw.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "notValidBefore")

    /**
     * Each element of the "status" array goes through whatever adapter Moshi supplies for
     * ProfileStatusEntityItem.
     */
    private val statusesAdapter: JsonAdapter<List<ProfileStatusEntity.ProfileStatusEntityItem>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ProfileStatusEntity.ProfileStatusEntityItem::class.java), emptySet(), "statuses")

    /**
     * Requested as the boxed Boolean, matching the nullable Boolean constructor parameters listed
     * in constructorParams.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isMfaJustEnabled")

    @Volatile
    private var constructorRef: Constructor<ProfileStatusEntity>? = null

    /**
     * Every local starts null, and a repeated key overwrites the earlier value, so the last
     * occurrence wins.
     */
    override fun fromJson(reader: JsonReader): ProfileStatusEntity {
        var jwtId: String? = null
        var issuer: String? = null
        var audience: String? = null
        var subject: String? = null
        var notValidBefore: Long? = null
        var expiration: Long? = null
        var issuedAt: Long? = null
        var applicationName: String? = null
        var developerEmail: String? = null
        var clientId: String? = null
        var accessToken: String? = null
        var customerId: String? = null
        var opco: String? = null
        var profileType: String? = null
        var username: String? = null
        var emailAddress: String? = null
        var statuses: List<ProfileStatusEntity.ProfileStatusEntityItem>? = null
        var isMfaJustEnabled: Boolean? = null
        var isMfaEnabled: Boolean? = null
        var mfaSignupSelection: String? = null
        var profileEditActionTaken: String? = null
        var profileEditActionTakenData: String? = null
        var destinationRadio: String? = null
        var extensionType: String? = null
        // All 32 bits start set; a set bit tells the default-argument constructor to use the
        // declared default for that position. Only bit 16, for the seventeenth parameter statuses,
        // is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> jwtId = stringAdapter.fromJson(reader)
                1 -> issuer = stringAdapter.fromJson(reader)
                2 -> audience = stringAdapter.fromJson(reader)
                3 -> subject = stringAdapter.fromJson(reader)
                // An explicit JSON null for nbf, exp or iat fails here via unexpectedNull, while a
                // missing key is caught only after the object ends, via missingProperty.
                4 -> notValidBefore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "notValidBefore", "nbf", reader)
                5 -> expiration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiration", "exp", reader)
                6 -> issuedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedAt", "iat", reader)
                7 -> applicationName = stringAdapter.fromJson(reader)
                8 -> developerEmail = stringAdapter.fromJson(reader)
                9 -> clientId = stringAdapter.fromJson(reader)
                10 -> accessToken = stringAdapter.fromJson(reader)
                11 -> customerId = stringAdapter.fromJson(reader)
                12 -> opco = stringAdapter.fromJson(reader)
                13 -> profileType = stringAdapter.fromJson(reader)
                14 -> username = stringAdapter.fromJson(reader)
                15 -> emailAddress = stringAdapter.fromJson(reader)
                // The bit is cleared only after a non-null list is read, so a cleared bit always
                // means statuses holds a value; e.g. -1 and 0xfffeffff gives 0xfffeffff.
                16 -> {
                    statuses = statusesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "statuses", "status", reader)
                    // Clear the default-value bit for statuses
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> isMfaJustEnabled = booleanAdapter.fromJson(reader)
                18 -> isMfaEnabled = booleanAdapter.fromJson(reader)
                19 -> mfaSignupSelection = stringAdapter.fromJson(reader)
                20 -> profileEditActionTaken = stringAdapter.fromJson(reader)
                21 -> profileEditActionTakenData = stringAdapter.fromJson(reader)
                22 -> destinationRadio = stringAdapter.fromJson(reader)
                23 -> extensionType = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value are consumed so the reader stays on key
                    // boundaries; a nested object or array is skipped whole.
                    reader.skipValue()
                }
            }
        }
        // Required-field checks run only after this, so the order of keys in the input does not
        // matter.
        reader.endObject()
        // True only when "status" was read. Every argument is then known, the cast of statuses
        // cannot fail, and the plain constructor is called with no reflection.
        if (mask0 == 0xfffeffff.toInt()) {
            return ProfileStatusEntity(
                jwtId = jwtId,
                issuer = issuer,
                audience = audience,
                subject = subject,
                notValidBefore = notValidBefore ?: throw Util.missingProperty("notValidBefore",
                        "nbf", reader),
                expiration = expiration ?: throw Util.missingProperty("expiration",
                        "exp", reader),
                issuedAt = issuedAt ?: throw Util.missingProperty("issuedAt", "iat", reader),
                applicationName = applicationName,
                developerEmail = developerEmail,
                clientId = clientId,
                accessToken = accessToken,
                customerId = customerId,
                opco = opco,
                profileType = profileType,
                username = username,
                email = emailAddress,
                statuses = statuses as List<ProfileStatusEntity.ProfileStatusEntityItem>,
                isMfaJustEnabled = isMfaJustEnabled,
                isMfaEnabled = isMfaEnabled,
                mfaSignupSelection = mfaSignupSelection,
                profileEditActionTaken = profileEditActionTaken,
                profileEditActionTakenData = profileEditActionTakenData,
                destinationRadio = destinationRadio,
                extensionType = extensionType
            )
        } else {
            // Reached when "status" was absent, with mask0 still -1; the volatile field is read
            // once into a local.
            val localConstructor = constructorRef
            val constructor: Constructor<ProfileStatusEntity> =
                if (localConstructor == null) {
                    // These types must match the constructor exactly: the 24 property types in
                    // declaration order, then Int for the mask and the marker class. Any mismatch
                    // makes getDeclaredConstructor throw NoSuchMethodException.
                    val constructorParams: Array<Class<*>?> = arrayOf (
                        String::class.java,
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
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        List::class.java,
                        Boolean::class.javaObjectType,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                    ProfileStatusEntity::class.java.getDeclaredConstructor(*constructorParams)
                            .also { constructorRef = it }
                } else {
                    localConstructor
                }
            // Arguments follow the order of constructorParams. statuses is passed as null, and its
            // set bit makes the constructor substitute its default; the final null fills the
            // marker slot. A missing nbf, exp or iat still throws before the instance is created.
            return constructor.newInstance(
                jwtId,
                issuer,
                audience,
                subject,
                notValidBefore ?: throw Util.missingProperty("notValidBefore", "nbf", reader),
                expiration ?: throw Util.missingProperty("expiration", "exp", reader),
                issuedAt ?: throw Util.missingProperty("issuedAt", "iat", reader),
                applicationName,
                developerEmail,
                clientId,
                accessToken,
                customerId,
                opco,
                profileType,
                username,
                emailAddress,
                statuses,
                isMfaJustEnabled,
                isMfaEnabled,
                mfaSignupSelection,
                profileEditActionTaken,
                profileEditActionTakenData,
                destinationRadio,
                extensionType,
                mask0,
                null
            )
        }
    }

    /**
     * Writes each property under the key fromJson reads for it, in options order. Null values go
     * through the delegate adapters, and whether they appear in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileStatusEntity?) {
        // Refuses a null entity; callers that must write null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("jti")
        stringAdapter.toJson(writer, value_.jwtId)
        writer.name("iss")
        stringAdapter.toJson(writer, value_.issuer)
        writer.name("aud")
        stringAdapter.toJson(writer, value_.audience)
        writer.name("sub")
        stringAdapter.toJson(writer, value_.subject)
        writer.name("nbf")
        longAdapter.toJson(writer, value_.notValidBefore)
        writer.name("exp")
        longAdapter.toJson(writer, value_.expiration)
        writer.name("iat")
        longAdapter.toJson(writer, value_.issuedAt)
        writer.name("application_name")
        stringAdapter.toJson(writer, value_.applicationName)
        writer.name("developer_email")
        stringAdapter.toJson(writer, value_.developerEmail)
        writer.name("client_id")
        stringAdapter.toJson(writer, value_.clientId)
        writer.name("access_token")
        stringAdapter.toJson(writer, value_.accessToken)
        writer.name("id")
        stringAdapter.toJson(writer, value_.customerId)
        writer.name("opco")
        stringAdapter.toJson(writer, value_.opco)
        writer.name("type")
        stringAdapter.toJson(writer, value_.profileType)
        writer.name("user")
        stringAdapter.toJson(writer, value_.username)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        // statuses is written under "status", the key read at index 16.
        writer.name("status")
        statusesAdapter.toJson(writer, value_.statuses)
        writer.name("isMfaJustEnabled")
        booleanAdapter.toJson(writer, value_.isMfaJustEnabled)
        writer.name("isMfaEnabled")
        booleanAdapter.toJson(writer, value_.isMfaEnabled)
        writer.name("mfaSignupSelection")
        stringAdapter.toJson(writer, value_.mfaSignupSelection)
        writer.name("profileEditActionTaken")
        stringAdapter.toJson(writer, value_.profileEditActionTaken)
        writer.name("profileEditActionTakenData")
        stringAdapter.toJson(writer, value_.profileEditActionTakenData)
        writer.name("destinationRadio")
        stringAdapter.toJson(writer, value_.destinationRadio)
        writer.name("extension_type")
        stringAdapter.toJson(writer, value_.extensionType)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type in logs and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "ProfileStatusEntity" + ")"
}
