/*
 * Converts between JSON objects and ProfileStatusEntity using Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed option table, keeps each value in a local variable,
 * and uses a bit mask to track whether the defaulted status list appeared. After the object
 * closes, it calls the ordinary constructor, or, if status was absent, a reflectively found
 * default-arguments constructor whose reference is cached across calls. Four delegate adapters,
 * fetched once from the Moshi instance, handle strings, longs, booleans and the status list;
 * toJson writes all twenty-four keys in table order.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfileStatusEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfileStatusEntity>() {

    @Volatile
    private var constructorRef: Constructor<ProfileStatusEntity>? = null

    /**
     * A key's position here is the index selectName returns. Inserting or reordering a key means
     * renumbering the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "jti",
        "iss",
        "aud",
        "sub",
        "nbf",
        "exp",
        "iat",
        "application_name",
        "developer_email",
        "client_id",
        "access_token",
        "id",
        "opco",
        "type",
        "user",
        "email",
        "status",
        "isMfaJustEnabled",
        "isMfaEnabled",
        "mfaSignupSelection",
        "profileEditActionTaken",
        "profileEditActionTakenData",
        "destinationRadio",
        "extension_type"
    )

    /**
     * One nullable String adapter serves every String property; the trailing name only labels
     * Moshi's lookup in its error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "jwtId")
    /**
     * Long::class.java is the primitive long type, so a JSON null for nbf, exp or iat fails,
     * either inside this adapter or at unexpectedNull.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "notValidBefore")
    /**
     * The parameterized List<ProfileStatusEntityItem> type makes Moshi delegate each element to
     * the item adapter.
     */
    private val listOfItemAdapter: JsonAdapter<List<ProfileStatusEntity.ProfileStatusEntityItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ProfileStatusEntity.ProfileStatusEntityItem::class.java),
        emptySet(),
        "statuses"
    )
    /**
     * javaObjectType selects the boxed Boolean, so a JSON null becomes a null property instead of
     * failing.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMfaJustEnabled")

    /**
     * Unknown keys are skipped, and a repeated key keeps its last value. A missing nbf, exp or iat
     * throws only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): ProfileStatusEntity? {
        reader.beginObject()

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
        var email: String? = null
        var statuses: List<ProfileStatusEntity.ProfileStatusEntityItem>? = null
        var isMfaJustEnabled: Boolean? = null
        var isMfaEnabled: Boolean? = null
        var mfaSignupSelection: String? = null
        var profileEditActionTaken: String? = null
        var profileEditActionTakenData: String? = null
        var destinationRadio: String? = null
        var extensionType: String? = null
        // Bits still set mark parameters with defaults that were absent from the JSON
        var mask0 = -1

        while (reader.hasNext()) {
            // selectName returns -1 for a key not in options. skipName and skipValue then discard
            // both the name and its value, so the reader stays aligned on the next pair.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> jwtId = stringAdapter.fromJson(reader)
                1 -> issuer = stringAdapter.fromJson(reader)
                2 -> audience = stringAdapter.fromJson(reader)
                3 -> subject = stringAdapter.fromJson(reader)
                // A null nbf is an error, not a fallback, because the constructor parameter is a
                // primitive long.
                4 -> notValidBefore = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "notValidBefore",
                    "nbf",
                    reader
                )
                5 -> expiration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "expiration",
                    "exp",
                    reader
                )
                6 -> issuedAt = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "issuedAt",
                    "iat",
                    reader
                )
                7 -> applicationName = stringAdapter.fromJson(reader)
                8 -> developerEmail = stringAdapter.fromJson(reader)
                9 -> clientId = stringAdapter.fromJson(reader)
                10 -> accessToken = stringAdapter.fromJson(reader)
                11 -> customerId = stringAdapter.fromJson(reader)
                12 -> opco = stringAdapter.fromJson(reader)
                13 -> profileType = stringAdapter.fromJson(reader)
                14 -> username = stringAdapter.fromJson(reader)
                15 -> email = stringAdapter.fromJson(reader)
                // A JSON null status throws instead of falling back to the empty list.
                16 -> {
                    statuses = listOfItemAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("statuses", "status", reader)
                    // Clearing bit 16, the position of statuses among the constructor parameters,
                    // records that its default is not needed: -1 and 0xfffeffff leaves 0xfffeffff,
                    // which is -65537.
                    mask0 = mask0 and 0xfffeffff.toInt()
                }
                17 -> isMfaJustEnabled = booleanAdapter.fromJson(reader)
                18 -> isMfaEnabled = booleanAdapter.fromJson(reader)
                19 -> mfaSignupSelection = stringAdapter.fromJson(reader)
                20 -> profileEditActionTaken = stringAdapter.fromJson(reader)
                21 -> profileEditActionTakenData = stringAdapter.fromJson(reader)
                22 -> destinationRadio = stringAdapter.fromJson(reader)
                23 -> extensionType = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        // The mask equals 0xfffeffff only when status was read, so the direct constructor runs
        // without reflection. If status was absent, the mask stays -1 and control takes the else
        // branch.
        if (mask0 == 0xfffeffff.toInt()) {
            return ProfileStatusEntity(
                jwtId = jwtId,
                issuer = issuer,
                audience = audience,
                subject = subject,
                notValidBefore = notValidBefore ?: throw Util.missingProperty(
                    "notValidBefore",
                    "nbf",
                    reader
                ),
                expiration = expiration ?: throw Util.missingProperty(
                    "expiration",
                    "exp",
                    reader
                ),
                issuedAt = issuedAt ?: throw Util.missingProperty(
                    "issuedAt",
                    "iat",
                    reader
                ),
                applicationName = applicationName,
                developerEmail = developerEmail,
                clientId = clientId,
                accessToken = accessToken,
                customerId = customerId,
                opco = opco,
                profileType = profileType,
                username = username,
                email = email,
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
            // Missing defaulted values are filled in by the synthetic default-arguments constructor
            val localConstructor: Constructor<ProfileStatusEntity> = this.constructorRef
                ?: ProfileStatusEntity::class.java.getDeclaredConstructor(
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
                ).also { this.constructorRef = it }
            // The default-arguments constructor takes the 24 properties, then the mask, then a
            // null DefaultConstructorMarker. Set bit 16 makes it substitute listOf() for the null
            // statuses; set bits for parameters without defaults are ignored. The parameter type
            // list above must follow the primary constructor's order exactly.
            return localConstructor.newInstance(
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
                email,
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
     * A null entity throws instead of being written as JSON null. Whether null properties are
     * emitted follows the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ProfileStatusEntity?) {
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
        writer.name("status")
        // Each status entry is written as an object through the item adapter.
        listOfItemAdapter.toJson(writer, value_.statuses)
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
     * Fixed description that names the model type, not this adapter class.
     */
    override fun toString(): String = "GeneratedJsonAdapter(ProfileStatusEntity)"
}
