/*
 * Moshi adapter for the eight nullable String properties of SSOEntity, all sharing one String
 * adapter. Only relayStatePESC has a default, so mask0 tracks only its bit, and any other missing
 * key simply stays null. When relayStatePESC appears, fromJson calls the constructor directly;
 * otherwise it goes through the cached synthetic defaults constructor. toJson writes all eight
 * keys in declaration order.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SSOEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SSOEntity>() {
    /**
     * nonResHost and nonResJSPath are the wire names for commercialHost and commercialJSPath. The
     * list order must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ssoPostURL", "relayState",
            "relayStatePESC", "utilityCustomerId", "samlResponse", "username", "nonResHost",
            "nonResJSPath")

    /**
     * Used for all eight properties. A JSON null decodes to null and is never rejected, since
     * every property is nullable.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "ssoPostURL")

    @Volatile
    private var constructorRef: Constructor<SSOEntity>? = null

    public override fun fromJson(reader: JsonReader): SSOEntity {
        var ssoPostURL: String? = null
        var relayState: String? = null
        var relayStatePESC: String? = null
        var utilityCustomerId: String? = null
        var samlResponse: String? = null
        var username: String? = null
        var commercialHost: String? = null
        var commercialJSPath: String? = null
        // A cleared bit marks relayStatePESC as read from JSON; otherwise its default value is used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ssoPostURL = stringAdapter.fromJson(reader)

                1 -> relayState = stringAdapter.fromJson(reader)

                2 -> {
                    relayStatePESC = stringAdapter.fromJson(reader)
                    // Bit 2 is used because relayStatePESC is the third constructor parameter. The
                    // bit index follows parameter position, not how many properties have defaults.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> utilityCustomerId = stringAdapter.fromJson(reader)

                4 -> samlResponse = stringAdapter.fromJson(reader)

                5 -> username = stringAdapter.fromJson(reader)

                6 -> commercialHost = stringAdapter.fromJson(reader)

                7 -> commercialJSPath = stringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffb is -1 with only bit 2 cleared, so the direct call happens exactly when
        // relayStatePESC was present.
        if (mask0 == 0xfffffffb.toInt()) {
            return SSOEntity(
                    ssoPostURL = ssoPostURL,
                    relayState = relayState,
                    relayStatePESC = relayStatePESC,
                    utilityCustomerId = utilityCustomerId,
                    samlResponse = samlResponse,
                    username = username,
                    commercialHost = commercialHost,
                    commercialJSPath = commercialJSPath
            )
        } else {
            // Eight String parameters, then the Int mask and DefaultConstructorMarker, matching
            // the synthetic constructor generated for the default on relayStatePESC.
            val localConstructor: Constructor<SSOEntity> = this.constructorRef
                    ?: SSOEntity::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, String::class.java, String::class.java,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Example: a body without relayStatePESC leaves mask0 at -1. The constructor reads
            // only bit 2 from it and sets relayStatePESC to its default null; the other set bits
            // have no defaulted parameter to act on.
            return localConstructor.newInstance(
                    ssoPostURL,
                    relayState,
                    relayStatePESC,
                    utilityCustomerId,
                    samlResponse,
                    username,
                    commercialHost,
                    commercialJSPath,
                    mask0,
                    null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: SSOEntity?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ssoPostURL")
        stringAdapter.toJson(writer, value.ssoPostURL)
        writer.name("relayState")
        stringAdapter.toJson(writer, value.relayState)
        // relayStatePESC is written even when it holds its default null, leaving null handling to
        // the writer.
        writer.name("relayStatePESC")
        stringAdapter.toJson(writer, value.relayStatePESC)
        writer.name("utilityCustomerId")
        stringAdapter.toJson(writer, value.utilityCustomerId)
        writer.name("samlResponse")
        stringAdapter.toJson(writer, value.samlResponse)
        writer.name("username")
        stringAdapter.toJson(writer, value.username)
        writer.name("nonResHost")
        stringAdapter.toJson(writer, value.commercialHost)
        writer.name("nonResJSPath")
        stringAdapter.toJson(writer, value.commercialJSPath)
        writer.endObject()
    }

    /**
     * 31 is the exact length: 21 characters of GeneratedJsonAdapter(, 9 of SSOEntity, and 1 for
     * the parenthesis.
     */
    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SSOEntity").append(')')
    }
}
