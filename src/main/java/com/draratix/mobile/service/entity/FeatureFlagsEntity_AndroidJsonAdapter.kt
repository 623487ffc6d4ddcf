/*
 * Converts a feature-flags JSON object of 26 keys (5 strings and 21 booleans) to and from
 * FeatureFlagsEntity.Android with Moshi. fromJson fills one local per key and clears one bit of an
 * Int mask for each key it reads. When every key was read, it calls the constructor directly. When
 * any key was absent, it passes the mask to Kotlin's default-arguments constructor, which it finds
 * by reflection once and caches. toJson writes all 26 keys in a fixed order under the same JSON
 * names the reader matches.
 */
package com.draratix.mobile.service.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Adapter for the nested Android type; the JSON names differ from the Kotlin property names for
 * five widget flags, so both spellings appear throughout.
 */
@Suppress("FunctionName")
internal class FeatureFlagsEntity_AndroidJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureFlagsEntity.Android>() {

    /**
     * The position of each name here is the index selectName returns, and the when branches and
     * mask bits in fromJson are keyed to these positions; reordering, inserting or removing a name
     * means renumbering the branches and every bit constant.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "outageMapURL",
        "streetlightMapURL",
        "billingVideoURL",
        "ebillCommercialURL",
        "hasDefaultAccount",
        "hasForgotPasswordLink",
        "paymentProgramAds",
        "isAzureAuthentication",
        "isPkceAuthentication",
        "agentisWidgets",
        "hasAuthenticatedISUM",
        "hasUnauthenticatedISUM",
        "hasAssistanceEnrollment",
        "isLowPaymentAllowed",
        "hasAssistanceFinder",
        "isAgentisUsageWidget",
        "isAgentisGasUsageWidget",
        "isAgentisCompareWidget",
        "isAgentisGasCompareBillsWidget",
        "isAgentisTipsWidget",
        "isAgentisGasTipsWidget",
        "isAgentisProjectedWidget",
        "isACEAMI",
        "isAnonOutageGlobal",
        "isPaymentusSurchargeEnabled",
        "paymentusSurchargePercent",
    )

    /**
     * One String adapter serves all five string keys and one Boolean adapter all 21 boolean keys;
     * both are looked up once per adapter instance, not once per parse.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "outageMapURL")
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasDefaultAccount")

    /**
     * Caches the reflected default-arguments constructor; the volatile write lets other threads
     * see it, and at worst two threads each look it up and one overwrites the other with an
     * equivalent object.
     */
    @Volatile
    private var androidConstructor: Constructor<FeatureFlagsEntity.Android>? = null

    /**
     * Reads one JSON object; a JSON null for any key throws rather than falling back to a default,
     * while an absent key leaves its bit set so a default can apply.
     */
    override fun fromJson(reader: JsonReader): FeatureFlagsEntity.Android {
        // These false and null starting values are placeholders only: if a key never appears, its
        // bit stays set and the constructor replaces the placeholder with the property default.
        var outageMapUrl: String? = null
        var hasDefaultAccount: Boolean = false
        var hasForgotPasswordLink: Boolean = false
        var paymentProgramAds: Boolean = false
        var isAzureAuthentication: Boolean = false
        var isPkceAuthentication: Boolean = false
        var agentisWidgets: Boolean = false
        var streetlightMapUrl: String? = null
        var billingVideoUrl: String? = null
        var ebillCommercialUrl: String? = null
        var hasAuthenticatedIsum: Boolean = false
        var hasUnauthenticatedIsum: Boolean = false
        var hasAssistanceEnrollment: Boolean = false
        var isLowPaymentAllowed: Boolean = false
        var hasAssistanceFinder: Boolean = false
        var isAgentisElectricUsageWidget: Boolean = false
        var isAgentisGasUsageWidget: Boolean = false
        var isAgentisElectricCompareBillsWidget: Boolean = false
        var isAgentisGasCompareBillsWidget: Boolean = false
        var isAgentisElectricTipsWidget: Boolean = false
        var isAgentisGasTipsWidget: Boolean = false
        var isAgentisProjectedUsageWidget: Boolean = false
        var isAceAmi: Boolean = false
        var isAnonOutageGlobal: Boolean = false
        var isPaymentusSurchargeEnabled: Boolean = false
        var paymentusSurchargePercent: String? = null
        // A set bit means the property was not read and keeps its default value.
        var mask0: Int = -1

        // Fails if the next token is not an object, so a top-level array or primitive never
        // reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // Keys may arrive in any order and may repeat; a repeated key overwrites the earlier
            // value and clears the already-cleared bit again, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null here throws a JSON data exception naming both the property
                    // and the JSON key; only a key that is absent can fall back to a default.
                    outageMapUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("outageMapURL", "outageMapURL", reader)
                    // Clears bit 0, which belongs to index 0; the bit for index i is cleared by
                    // the mask with only bit i off, so -1 (0xFFFFFFFF) becomes 0xFFFFFFFE here.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    streetlightMapUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("streetlightMapURL", "streetlightMapURL", reader)
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }

                2 -> {
                    billingVideoUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("billingVideoURL", "billingVideoURL", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    ebillCommercialUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("ebillCommercialURL", "ebillCommercialURL", reader)
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }

                4 -> {
                    hasDefaultAccount = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasDefaultAccount", "hasDefaultAccount", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    hasForgotPasswordLink = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasForgotPasswordLink", "hasForgotPasswordLink", reader)
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    paymentProgramAds = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentProgramAds", "paymentProgramAds", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    isAzureAuthentication = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAzureAuthentication", "isAzureAuthentication", reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }

                8 -> {
                    isPkceAuthentication = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPkceAuthentication", "isPkceAuthentication", reader)
                    // Index 8 clears bit 8: 0xFFFFFEFF has only the 0x100 bit off.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }

                9 -> {
                    agentisWidgets = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("agentisWidgets", "agentisWidgets", reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    hasAuthenticatedIsum = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasAuthenticatedISUM", "hasAuthenticatedISUM", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    hasUnauthenticatedIsum = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasUnauthenticatedISUM", "hasUnauthenticatedISUM", reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    hasAssistanceEnrollment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasAssistanceEnrollment", "hasAssistanceEnrollment", reader)
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }

                13 -> {
                    isLowPaymentAllowed = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isLowPaymentAllowed", "isLowPaymentAllowed", reader)
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }

                14 -> {
                    hasAssistanceFinder = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("hasAssistanceFinder", "hasAssistanceFinder", reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    // The JSON key isAgentisUsageWidget fills the property
                    // isAgentisElectricUsageWidget; the error passes the Kotlin name first and the
                    // JSON name second, and branches 17, 19 and 21 follow the same renaming.
                    isAgentisElectricUsageWidget = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAgentisElectricUsageWidget", "isAgentisUsageWidget", reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    isAgentisGasUsageWidget = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAgentisGasUsageWidget", "isAgentisGasUsageWidget", reader)
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }

                17 -> {
                    isAgentisElectricCompareBillsWidget = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAgentisElectricCompareBillsWidget", "isAgentisCompareWidget", reader)
                    mask0 = mask0 and 0xFFFDFFFF.toInt()
                }

                18 -> {
                    isAgentisGasCompareBillsWidget = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAgentisGasCompareBillsWidget", "isAgentisGasCompareBillsWidget", reader)
                    mask0 = mask0 and 0xFFFBFFFF.toInt()
                }

                19 -> {
                    isAgentisElectricTipsWidget = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAgentisElectricTipsWidget", "isAgentisTipsWidget", reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    isAgentisGasTipsWidget = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAgentisGasTipsWidget", "isAgentisGasTipsWidget", reader)
                    mask0 = mask0 and 0xFFEFFFFF.toInt()
                }

                21 -> {
                    isAgentisProjectedUsageWidget = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAgentisProjectedUsageWidget", "isAgentisProjectedWidget", reader)
                    mask0 = mask0 and 0xFFDFFFFF.toInt()
                }

                22 -> {
                    isAceAmi = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isACEAMI", "isACEAMI", reader)
                    mask0 = mask0 and 0xFFBFFFFF.toInt()
                }

                23 -> {
                    isAnonOutageGlobal = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAnonOutageGlobal", "isAnonOutageGlobal", reader)
                    mask0 = mask0 and 0xFF7FFFFF.toInt()
                }

                24 -> {
                    isPaymentusSurchargeEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPaymentusSurchargeEnabled", "isPaymentusSurchargeEnabled", reader)
                    mask0 = mask0 and 0xFEFFFFFF.toInt()
                }

                25 -> {
                    // Index 25 is the last string and the last key; its bit 0x02000000 is the
                    // highest one any branch clears.
                    paymentusSurchargePercent = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("paymentusSurchargePercent", "paymentusSurchargePercent", reader)
                    mask0 = mask0 and 0xFDFFFFFF.toInt()
                }

                -1 -> {
                    // selectName returns -1 without consuming an unrecognised name, so both the
                    // name and its whole value, including any nested object or array, must be
                    // skipped to stay aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Bits 0 to 25 cleared with bits 26 to 31 still set gives exactly 0xFC000000, so equality
        // means all 26 keys were read; if only outageMapURL was missing the mask would be
        // 0xFC000001 and control falls through.
        if (mask0 == 0xFC000000.toInt()) {
            // The String casts cannot fail on this path, since reaching it proves each string
            // local was assigned a non-null value.
            return FeatureFlagsEntity.Android(
                outageMapURL = outageMapUrl as String,
                streetlightMapURL = streetlightMapUrl as String,
                billingVideoURL = billingVideoUrl as String,
                ebillCommercialURL = ebillCommercialUrl as String,
                hasDefaultAccount = hasDefaultAccount,
                hasForgotPasswordLink = hasForgotPasswordLink,
                paymentProgramAds = paymentProgramAds,
                isAzureAuthentication = isAzureAuthentication,
                isPkceAuthentication = isPkceAuthentication,
                agentisWidgets = agentisWidgets,
                hasAuthenticatedISUM = hasAuthenticatedIsum,
                hasUnauthenticatedISUM = hasUnauthenticatedIsum,
                hasAssistanceEnrollment = hasAssistanceEnrollment,
                isLowPaymentAllowed = isLowPaymentAllowed,
                hasAssistanceFinder = hasAssistanceFinder,
                isAgentisElectricUsageWidget = isAgentisElectricUsageWidget,
                isAgentisGasUsageWidget = isAgentisGasUsageWidget,
                isAgentisElectricCompareBillsWidget = isAgentisElectricCompareBillsWidget,
                isAgentisGasCompareBillsWidget = isAgentisGasCompareBillsWidget,
                isAgentisElectricTipsWidget = isAgentisElectricTipsWidget,
                isAgentisGasTipsWidget = isAgentisGasTipsWidget,
                isAgentisProjectedUsageWidget = isAgentisProjectedUsageWidget,
                isACEAMI = isAceAmi,
                isAnonOutageGlobal = isAnonOutageGlobal,
                isPaymentusSurchargeEnabled = isPaymentusSurchargeEnabled,
                paymentusSurchargePercent = paymentusSurchargePercent as String,
            )
        }
        // Some properties are missing: the synthetic constructor fills in their defaults.
        var constructor = androidConstructor
        // The reflective lookup runs only on the first partial object; later partial objects reuse
        // the cached constructor.
        if (constructor == null) {
            // The parameter list must match the default-arguments constructor exactly: the 26
            // property types in declaration order, then a primitive int for the mask, then the
            // marker type. Boolean::class.java is the primitive boolean type here.
            constructor = FeatureFlagsEntity.Android::class.java.getDeclaredConstructor(
                *arrayOf<Class<*>?>(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    String::class.java,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ),
            )
            // Caches the constructor only after a lookup that succeeded; if getDeclaredConstructor
            // throws, the field stays null and the next call tries again.
            this.androidConstructor = constructor
        }
        // Missing strings are passed as null and missing booleans as false, and each set bit in
        // mask0 makes the constructor use its default instead. The trailing null fills the marker
        // slot.
        return constructor.newInstance(
            outageMapUrl,
            streetlightMapUrl,
            billingVideoUrl,
            ebillCommercialUrl,
            hasDefaultAccount,
            hasForgotPasswordLink,
            paymentProgramAds,
            isAzureAuthentication,
            isPkceAuthentication,
            agentisWidgets,
            hasAuthenticatedIsum,
            hasUnauthenticatedIsum,
            hasAssistanceEnrollment,
            isLowPaymentAllowed,
            hasAssistanceFinder,
            isAgentisElectricUsageWidget,
            isAgentisGasUsageWidget,
            isAgentisElectricCompareBillsWidget,
            isAgentisGasCompareBillsWidget,
            isAgentisElectricTipsWidget,
            isAgentisGasTipsWidget,
            isAgentisProjectedUsageWidget,
            isAceAmi,
            isAnonOutageGlobal,
            isPaymentusSurchargeEnabled,
            paymentusSurchargePercent,
            mask0,
            null,
        ) as FeatureFlagsEntity.Android
    }

    /**
     * Writes every property on each call, so the output always carries all 26 keys that fromJson
     * matches.
     */
    override fun toJson(writer: JsonWriter, android: FeatureFlagsEntity.Android?) {
        if (android == null) {
            // A null value is rejected rather than written as JSON null; callers wanting null
            // output must wrap this adapter.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the order of the options list, with the JSON spellings rather than
        // the Kotlin property names for the five renamed widget flags.
        writer.beginObject()
        writer.name("outageMapURL")
        stringAdapter.toJson(writer, android.outageMapURL)
        writer.name("streetlightMapURL")
        stringAdapter.toJson(writer, android.streetlightMapURL)
        writer.name("billingVideoURL")
        stringAdapter.toJson(writer, android.billingVideoURL)
        writer.name("ebillCommercialURL")
        stringAdapter.toJson(writer, android.ebillCommercialURL)
        writer.name("hasDefaultAccount")
        booleanAdapter.toJson(writer, android.hasDefaultAccount)
        writer.name("hasForgotPasswordLink")
        booleanAdapter.toJson(writer, android.hasForgotPasswordLink)
        writer.name("paymentProgramAds")
        booleanAdapter.toJson(writer, android.paymentProgramAds)
        writer.name("isAzureAuthentication")
        booleanAdapter.toJson(writer, android.isAzureAuthentication)
        writer.name("isPkceAuthentication")
        booleanAdapter.toJson(writer, android.isPkceAuthentication)
        writer.name("agentisWidgets")
        booleanAdapter.toJson(writer, android.agentisWidgets)
        writer.name("hasAuthenticatedISUM")
        booleanAdapter.toJson(writer, android.hasAuthenticatedISUM)
        writer.name("hasUnauthenticatedISUM")
        booleanAdapter.toJson(writer, android.hasUnauthenticatedISUM)
        writer.name("hasAssistanceEnrollment")
        booleanAdapter.toJson(writer, android.hasAssistanceEnrollment)
        writer.name("isLowPaymentAllowed")
        booleanAdapter.toJson(writer, android.isLowPaymentAllowed)
        writer.name("hasAssistanceFinder")
        booleanAdapter.toJson(writer, android.hasAssistanceFinder)
        // Written as isAgentisUsageWidget, the key fromJson expects at index 15, not under the
        // property name isAgentisElectricUsageWidget.
        writer.name("isAgentisUsageWidget")
        booleanAdapter.toJson(writer, android.isAgentisElectricUsageWidget)
        writer.name("isAgentisGasUsageWidget")
        booleanAdapter.toJson(writer, android.isAgentisGasUsageWidget)
        writer.name("isAgentisCompareWidget")
        booleanAdapter.toJson(writer, android.isAgentisElectricCompareBillsWidget)
        writer.name("isAgentisGasCompareBillsWidget")
        booleanAdapter.toJson(writer, android.isAgentisGasCompareBillsWidget)
        writer.name("isAgentisTipsWidget")
        booleanAdapter.toJson(writer, android.isAgentisElectricTipsWidget)
        writer.name("isAgentisGasTipsWidget")
        booleanAdapter.toJson(writer, android.isAgentisGasTipsWidget)
        writer.name("isAgentisProjectedWidget")
        booleanAdapter.toJson(writer, android.isAgentisProjectedUsageWidget)
        writer.name("isACEAMI")
        booleanAdapter.toJson(writer, android.isACEAMI)
        writer.name("isAnonOutageGlobal")
        booleanAdapter.toJson(writer, android.isAnonOutageGlobal)
        writer.name("isPaymentusSurchargeEnabled")
        booleanAdapter.toJson(writer, android.isPaymentusSurchargeEnabled)
        writer.name("paymentusSurchargePercent")
        stringAdapter.toJson(writer, android.paymentusSurchargePercent)
        writer.endObject()
    }

    /**
     * The 48-character capacity equals the exact length of the label, so the builder never
     * resizes.
     */
    override fun toString(): String =
        buildString(48) { append("GeneratedJsonAdapter(FeatureFlagsEntity.Android)") }
}
