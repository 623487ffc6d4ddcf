/*
 * Converts FeatureFlagsEntity.Android to and from a flat JSON object of 24 keys: four strings and
 * twenty booleans. fromJson matches each key by index against the options list and reads it with
 * the string or boolean adapter. It rejects an explicit JSON null and clears that property's bit
 * in a mask. When every key was seen it calls the constructor directly; otherwise it finds
 * Kotlin's defaults constructor by reflection once, caches it and passes the mask so unseen
 * properties take the class's default values. toJson always writes all 24 keys under the same JSON
 * names, so its output parses back through the direct path.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.unexpectedNull
import kotlin.jvm.internal.DefaultConstructorMarker
import java.lang.reflect.Constructor

public class `FeatureFlagsEntity_AndroidJsonAdapter`(moshi: Moshi) :
    JsonAdapter<FeatureFlagsEntity.Android>() {
    /**
     * Key i in this list is both the index that selectName returns and bit i of the mask, so
     * "outageMapURL" is bit 0 (1) and "isAnonOutageGlobal" is bit 23 (8388608). The mask bits also
     * follow the Android constructor's parameter order, so this list, the when branches and that
     * parameter order must stay aligned.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("outageMapURL",
        "streetlightMapURL", "billingVideoURL", "ebillCommercialURL", "hasDefaultAccount",
        "hasForgotPasswordLink", "paymentProgramAds", "isAzureAuthentication",
        "isPkceAuthentication", "agentisWidgets", "hasAuthenticatedISUM", "hasUnauthenticatedISUM",
        "hasAssistanceEnrollment", "isLowPaymentAllowed", "hasAssistanceFinder",
        "isAgentisUsageWidget", "isAgentisGasUsageWidget", "isAgentisCompareWidget",
        "isAgentisGasCompareBillsWidget", "isAgentisTipsWidget", "isAgentisGasTipsWidget",
        "isAgentisProjectedWidget", "isACEAMI", "isAnonOutageGlobal")

    /**
     * One adapter instance serves all four URL keys, even though it is looked up under the first
     * key's name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "outageMapURL")

    /**
     * In the same way, one boolean adapter serves all twenty flag keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasDefaultAccount")

    @Volatile
    private var constructorCache: Constructor<FeatureFlagsEntity.Android>? = null

    /**
     * beginObject throws if the next JSON value is not an object, so nothing below runs for arrays
     * or primitives.
     */
    override fun fromJson(reader: JsonReader): FeatureFlagsEntity.Android {
        reader.beginObject()

        // Strings start as null and booleans as false, and mask0 starts as 0.inv() = -1 with every
        // bit set. These starting values are never used for an absent key: its bit stays set, and
        // the defaults constructor uses the class's own default instead.
        var outageMapURL: String? = null
        var streetlightMapURL: String? = null
        var billingVideoURL: String? = null
        var ebillCommercialURL: String? = null
        var hasDefaultAccount: Boolean = false
        // A cleared bit marks a property present in the JSON; the rest take their defaults.
        var mask0 = 0.inv()

        var hasForgotPasswordLink: Boolean = false
        var paymentProgramAds: Boolean = false
        var isAzureAuthentication: Boolean = false
        var isPkceAuthentication: Boolean = false
        var agentisWidgets: Boolean = false

        var hasAuthenticatedISUM: Boolean = false
        var hasUnauthenticatedISUM: Boolean = false
        var hasAssistanceEnrollment: Boolean = false
        var isLowPaymentAllowed: Boolean = false
        var hasAssistanceFinder: Boolean = false
        var isAgentisUsageWidget: Boolean = false
        var isAgentisGasUsageWidget: Boolean = false
        var isAgentisCompareWidget : Boolean = false
        var isAgentisGasCompareBillsWidget: Boolean = false
        var isAgentisTipsWidget: Boolean = false
        var isAgentisGasTipsWidget : Boolean = false
        var isAgentisProjectedWidget : Boolean = false
        var isACEAMI: Boolean = false
        var isAnonOutageGlobal: Boolean = false

        // Keys may arrive in any order. An unknown key is skipped, and a repeated key overwrites
        // the earlier value without changing the mask.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // skipName and skipValue drop an unrecognised key together with its whole
                    // value, however deeply nested, so extra fields never fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null here throws the exception built by unexpectedNull instead of
                    // keeping null. A key that is present must carry a real string, and only an
                    // absent key falls back to the default.
                    outageMapURL = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("outageMapURL", "outageMapURL", reader)
                    // For index 0 this clears bit 0: -1 and 1.inv() gives -2, which marks
                    // outageMapURL as present.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    streetlightMapURL = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("streetlightMapURL", "streetlightMapURL", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    billingVideoURL = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("billingVideoURL", "billingVideoURL", reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    ebillCommercialURL = stringAdapter.fromJson(reader) ?: throw
                            unexpectedNull("ebillCommercialURL", "ebillCommercialURL", reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    // Booleans come through the boxed adapter, so null can occur, and it is
                    // rejected the same way as for strings.
                    hasDefaultAccount = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("hasDefaultAccount", "hasDefaultAccount", reader)
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    hasForgotPasswordLink = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("hasForgotPasswordLink", "hasForgotPasswordLink",
                                reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    paymentProgramAds = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("paymentProgramAds", "paymentProgramAds", reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    isAzureAuthentication = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isAzureAuthentication", "isAzureAuthentication", reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    isPkceAuthentication = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isPkceAuthentication", "isPkceAuthentication", reader)
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    agentisWidgets = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("agentisWidgets", "agentisWidgets", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    hasAuthenticatedISUM = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("hasAuthenticatedISUM", "hasAuthenticatedISUM", reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    hasUnauthenticatedISUM = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("hasUnauthenticatedISUM", "hasUnauthenticatedISUM",
                                reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    hasAssistanceEnrollment = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("hasAssistanceEnrollment", "hasAssistanceEnrollment",
                                reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    isLowPaymentAllowed = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isLowPaymentAllowed", "isLowPaymentAllowed", reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    hasAssistanceFinder = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("hasAssistanceFinder", "hasAssistanceFinder", reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    // From here on some Kotlin property names differ from the JSON keys.
                    // unexpectedNull takes the property name first and the key second, so its
                    // message names isAgentisElectricUsageWidget for the key
                    // "isAgentisUsageWidget".
                    isAgentisUsageWidget = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isAgentisElectricUsageWidget", "isAgentisUsageWidget", reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    isAgentisGasUsageWidget = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isAgentisGasUsageWidget",
                            "isAgentisGasUsageWidget", reader)
                    mask0 = mask0 and 65536.inv()
                }
                // The key "isAgentisCompareWidget" feeds the property
                // isAgentisElectricCompareBillsWidget, and the local variable keeps the key's
                // shorter name.
                17 -> {
                    isAgentisCompareWidget  = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isAgentisElectricCompareBillsWidget",
                            "isAgentisCompareWidget", reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    isAgentisGasCompareBillsWidget = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isAgentisGasCompareBillsWidget", "isAgentisGasCompareBillsWidget", reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    isAgentisTipsWidget = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isAgentisElectricTipsWidget",
                            "isAgentisTipsWidget", reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    isAgentisGasTipsWidget = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isAgentisGasTipsWidget",
                            "isAgentisGasTipsWidget", reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    isAgentisProjectedWidget = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isAgentisProjectedUsageWidget",
                            "isAgentisProjectedWidget", reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    isACEAMI = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isACEAMI", "isACEAMI", reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    isAnonOutageGlobal = booleanAdapter.fromJson(reader) ?: throw
                            unexpectedNull("isAnonOutageGlobal", "isAnonOutageGlobal", reader)
                    // This is the last bit, 1 shl 23. Once bits 0 through 23 are all cleared, only
                    // the top eight bits of -1 remain.
                    mask0 = mask0 and 8388608.inv()
                }
            }
        }
        // endObject needs every name in the object to have been consumed, and the skip branch
        // ensures that for unknown keys.
        reader.endObject()
        // All 24 properties were present
        if (mask0 == -16777216) {
            // Clearing the low 24 bits of -1 leaves 0xFF000000, which is -16777216. In that case
            // each string was assigned a non-null value, so the as String casts cannot fail.
            return FeatureFlagsEntity.Android(
                outageMapURL = outageMapURL as String,
                streetlightMapURL = streetlightMapURL as String,
                billingVideoURL = billingVideoURL as String,
                ebillCommercialURL = ebillCommercialURL as String,
                hasDefaultAccount = hasDefaultAccount,
                hasForgotPasswordLink = hasForgotPasswordLink,
                paymentProgramAds = paymentProgramAds,
                isAzureAuthentication = isAzureAuthentication,
                isPkceAuthentication = isPkceAuthentication,
                agentisWidgets = agentisWidgets,
                hasAuthenticatedISUM = hasAuthenticatedISUM,
                hasUnauthenticatedISUM = hasUnauthenticatedISUM,
                hasAssistanceEnrollment = hasAssistanceEnrollment,
                isLowPaymentAllowed = isLowPaymentAllowed,
                hasAssistanceFinder = hasAssistanceFinder,
                isAgentisElectricUsageWidget = isAgentisUsageWidget,
                isAgentisGasUsageWidget = isAgentisGasUsageWidget,
                isAgentisElectricCompareBillsWidget = isAgentisCompareWidget,
                isAgentisGasCompareBillsWidget = isAgentisGasCompareBillsWidget,
                isAgentisElectricTipsWidget = isAgentisTipsWidget,
                isAgentisGasTipsWidget = isAgentisGasTipsWidget,
                isAgentisProjectedUsageWidget = isAgentisProjectedWidget,
                isACEAMI = isACEAMI,
                isAnonOutageGlobal = isAnonOutageGlobal)
        } else {
            // This branch runs when at least one key was missing; for example, if only
            // outageMapURL is absent, mask0 is -16777215 because bit 0 is still set. The parameter
            // list is the 24 properties in declaration order, followed by the int mask and the
            // DefaultConstructorMarker, which is the signature Kotlin gives its defaults
            // constructor.
            val localConstructor: Constructor<FeatureFlagsEntity.Android> =
                this.constructorCache ?: FeatureFlagsEntity.Android::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java)
            // This assignment runs on every pass through the branch, including when the
            // constructor came from the cache. Storing the same constructor again changes nothing.
            this.constructorCache = localConstructor
            // Arguments go in parameter order. For each set bit the constructor ignores the value
            // passed (null or false) and evaluates that parameter's default, and the trailing null
            // fills the marker parameter.
            return localConstructor.newInstance(outageMapURL,
                streetlightMapURL, billingVideoURL, ebillCommercialURL, hasDefaultAccount,
                hasForgotPasswordLink, paymentProgramAds, isAzureAuthentication,
                isPkceAuthentication, agentisWidgets, hasAuthenticatedISUM, hasUnauthenticatedISUM,
                hasAssistanceEnrollment, isLowPaymentAllowed, hasAssistanceFinder,
                isAgentisUsageWidget, isAgentisGasUsageWidget, isAgentisCompareWidget,
                isAgentisGasCompareBillsWidget, isAgentisTipsWidget, isAgentisGasTipsWidget,
                isAgentisProjectedWidget, isACEAMI, isAnonOutageGlobal, mask0, null)
        }
    }

    /**
     * A null value throws instead of writing JSON null. Callers who want null output wrap the
     * adapter with nullSafe, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: FeatureFlagsEntity.Android?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // No key is ever left out, so an object written here always takes fromJson's direct
        // constructor path when read back.
        writer.beginObject()
        writer.name("outageMapURL")
        stringAdapter.toJson(writer, value.outageMapURL)
        writer.name("streetlightMapURL")
        stringAdapter.toJson(writer, value.streetlightMapURL)
        writer.name("billingVideoURL")
        stringAdapter.toJson(writer, value.billingVideoURL)
        writer.name("ebillCommercialURL")
        stringAdapter.toJson(writer, value.ebillCommercialURL)
        writer.name("hasDefaultAccount")
        booleanAdapter.toJson(writer, value.hasDefaultAccount)
        writer.name("hasForgotPasswordLink")
        booleanAdapter.toJson(writer, value.hasForgotPasswordLink)
        writer.name("paymentProgramAds")
        booleanAdapter.toJson(writer, value.paymentProgramAds)
        writer.name("isAzureAuthentication")
        booleanAdapter.toJson(writer, value.isAzureAuthentication)
        writer.name("isPkceAuthentication")
        booleanAdapter.toJson(writer, value.isPkceAuthentication)
        writer.name("agentisWidgets")
        booleanAdapter.toJson(writer, value.agentisWidgets)
        writer.name("hasAuthenticatedISUM")
        booleanAdapter.toJson(writer, value.hasAuthenticatedISUM)
        writer.name("hasUnauthenticatedISUM")
        booleanAdapter.toJson(writer, value.hasUnauthenticatedISUM)
        writer.name("hasAssistanceEnrollment")
        booleanAdapter.toJson(writer, value.hasAssistanceEnrollment)
        writer.name("isLowPaymentAllowed")
        booleanAdapter.toJson(writer, value.isLowPaymentAllowed)
        writer.name("hasAssistanceFinder")
        booleanAdapter.toJson(writer, value.hasAssistanceFinder)
        // These values are written under the JSON key, not the property name, so the four renamed
        // properties come out under the names that the options list expects.
        writer.name("isAgentisUsageWidget")
        booleanAdapter.toJson(writer, value.isAgentisElectricUsageWidget)
        writer.name("isAgentisGasUsageWidget")
        booleanAdapter.toJson(writer, value.isAgentisGasUsageWidget)
        writer.name("isAgentisCompareWidget")
        booleanAdapter.toJson(writer, value.isAgentisElectricCompareBillsWidget)
        writer.name("isAgentisGasCompareBillsWidget")
        booleanAdapter.toJson(writer, value.isAgentisGasCompareBillsWidget)
        writer.name("isAgentisTipsWidget")
        booleanAdapter.toJson(writer, value.isAgentisElectricTipsWidget)
        writer.name("isAgentisGasTipsWidget")
        booleanAdapter.toJson(writer, value.isAgentisGasTipsWidget)
        writer.name("isAgentisProjectedWidget")
        booleanAdapter.toJson(writer, value.isAgentisProjectedUsageWidget)
        writer.name("isACEAMI")
        booleanAdapter.toJson(writer, value.isACEAMI)
        writer.name("isAnonOutageGlobal")
        booleanAdapter.toJson(writer, value.isAnonOutageGlobal)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the adapted type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(FeatureFlagsEntity.Android)"
}
