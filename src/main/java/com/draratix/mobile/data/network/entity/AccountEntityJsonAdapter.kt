/*
 * Moshi adapter that turns a JSON object into an AccountEntity and back. fromJson matches each key
 * against a fixed name table, reads the value with a per-type delegate adapter, and records in an
 * int mask which parameters that have Kotlin defaults were actually present. If every such
 * parameter arrived, it calls the primary constructor; otherwise it finds the synthetic defaults
 * constructor by reflection once, caches it, and lets that constructor fill in the absent values.
 * toJson writes every property back under the same JSON names, so the name table, the when
 * branches and the writer must stay in step.
 */
package com.draratix.mobile.data.network.entity

import app.config.service.Brand
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types.newParameterizedType
import com.squareup.moshi.`internal`.Util
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * The delegate adapters are built once from the given Moshi instance when the adapter is
 * constructed, and every read and write reuses them.
 */
class AccountEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AccountEntity?>() {
    @Volatile
    private var constructorRef: Constructor<AccountEntity>? = null

    /**
     * selectName returns the position of a key in this list, so index 0 is accountNumber and index
     * 24 is hidden. The when branches in fromJson depend on exactly this order, and any key not in
     * the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountNumber", "customerNumber", "premiseNumber", "PremiseInfo", "accountNickname",
        "status", "accountStatusCode", "utility", "utilityCode", "serviceType", "address",
        "amountDue", "dueDate", "isDefaultProfile", "isLinkedProfile", "flagFinaled",
        "isPasswordProtected", "isAMIAccount", "isEBillEligible", "isEBillEnrollment",
        "isGasOnly", "isNonService", "isPTSAccount", "isResidential", "hidden",
    )
    /**
     * The last argument names the property reported in error messages; this String adapter serves
     * the two required fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "accountNumber",
    )
    /**
     * Same String type as stringAdapter, but used for the optional text fields, whose nulls are
     * stored as they are.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "premiseNumber",
    )
    /**
     * Built from a parameterized type so that the delegate knows the list elements are
     * PremiseInfoEntity and not just a raw List.
     */
    private val premiseInfoListAdapter: JsonAdapter<List<PremiseInfoEntity>?> = moshi.adapter(
        newParameterizedType(List::class.java, PremiseInfoEntity::class.java),
        emptySet(), "premiseInfo",
    )
    /**
     * Delegates Brand values to whichever adapter the Moshi instance provides for Brand.
     */
    private val utilityCodeAdapter: JsonAdapter<Brand?> = moshi.adapter(
        Brand::class.java, emptySet(), "utilityCode",
    )
    /**
     * Uses the boxed Double so that amountDue can hold a JSON null.
     */
    private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "amountDue",
    )
    /**
     * Primitive boolean adapter shared by all twelve flag fields.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(), "isDefaultProfile",
    )

    /**
     * An absent accountNumber or customerNumber ends in missingProperty, and a JSON null for
     * either one, or for any flag, ends in unexpectedNull. A JSON null for any other field is
     * simply stored.
     */
    override fun fromJson(reader: JsonReader): AccountEntity {
        // Locals start as null or false. For parameters that have a default, these placeholders
        // only matter when the key was read; otherwise the mask tells the constructor to ignore
        // them.
        var accountNumber: String? = null
        var customerNumber: String? = null
        var premiseNumber: String? = null
        var premiseInfo: List<PremiseInfoEntity>? = null
        var accountNickname: String? = null
        var status: String? = null
        var accountStatusCode: String? = null
        var utility: String? = null
        var utilityCode: Brand? = null
        var serviceType: String? = null
        var address: String? = null
        var amountDue: Double? = null
        var dueDate: String? = null
        var isDefaultProfile = false
        var isLinkedProfile = false
        var flagFinaled = false
        var isPasswordProtected = false
        var isAMIAccount = false
        var isEBillEligible = false
        var isEBillEnrollment = false
        var isGasOnly = false
        var isNonService = false
        var isPTSAccount = false
        // Starts false even though the entity's default is true. When the key is absent, bit 23
        // stays set and the defaults constructor supplies true instead.
        var isResidential = false
        var hidden = false
        // Every bit starts set, meaning "use the default". Bit n stands for constructor parameter
        // n, and only the 14 defaulted parameters (8, 11, and 13 through 24) ever get cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null here throws at once; an absent key is caught later by
                // missingProperty.
                0 -> accountNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("accountNumber", "accountNumber", reader)

                1 -> customerNumber = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("customerNumber", "customerNumber", reader)

                // Optional fields without defaults have no mask bit, so an absent key and a JSON
                // null both leave them null.
                2 -> premiseNumber = nullableStringAdapter.fromJson(reader)
                3 -> premiseInfo = premiseInfoListAdapter.fromJson(reader)
                4 -> accountNickname = nullableStringAdapter.fromJson(reader)
                5 -> status = nullableStringAdapter.fromJson(reader)
                6 -> accountStatusCode = nullableStringAdapter.fromJson(reader)
                7 -> utility = nullableStringAdapter.fromJson(reader)
                8 -> {
                    utilityCode = utilityCodeAdapter.fromJson(reader)
                    // 0.inv() - 0x100 is -1 - 256 = -257, which equals ~0x100, so this clears bit
                    // 8 (utilityCode is parameter 8). An explicit JSON null therefore stays null
                    // instead of becoming PROD_ENVIRONMENT.
                    mask = mask and 0.inv() - 0x00000100
                }

                9 -> serviceType = nullableStringAdapter.fromJson(reader)
                10 -> address = nullableStringAdapter.fromJson(reader)
                11 -> {
                    amountDue = doubleAdapter.fromJson(reader)
                    // Clears bit 11, so a present amountDue, even a null one, overrides the 0.0
                    // default.
                    mask = mask and 0.inv() - 0x00000800
                }

                12 -> dueDate = nullableStringAdapter.fromJson(reader)
                13 -> {
                    // A JSON null for a flag throws instead of falling back to false.
                    isDefaultProfile = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "isDefaultProfile", "isDefaultProfile", reader,
                        )
                    mask = mask and 0.inv() - 0x00002000
                }

                14 -> {
                    isLinkedProfile = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isLinkedProfile", "isLinkedProfile", reader)
                    mask = mask and 0.inv() - 0x00004000
                }

                15 -> {
                    flagFinaled = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isFlagFinaled", "flagFinaled", reader)
                    mask = mask and 0.inv() - 0x00008000
                }

                16 -> {
                    isPasswordProtected = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "isPasswordProtected", "isPasswordProtected", reader,
                        )
                    mask = mask and 0.inv() - 0x00010000
                }

                17 -> {
                    isAMIAccount = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isAMIAccount", "isAMIAccount", reader)
                    mask = mask and 0.inv() - 0x00020000
                }

                18 -> {
                    isEBillEligible = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "isEBillEligible", "isEBillEligible", reader,
                        )
                    mask = mask and 0.inv() - 0x00040000
                }

                19 -> {
                    isEBillEnrollment = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull(
                            "isEBillEnrollment", "isEBillEnrollment", reader,
                        )
                    mask = mask and 0.inv() - 0x00080000
                }

                20 -> {
                    isGasOnly = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isGasOnly", "isGasOnly", reader)
                    mask = mask and 0.inv() - 0x00100000
                }

                21 -> {
                    isNonService = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isNonService", "isNonService", reader)
                    mask = mask and 0.inv() - 0x00200000
                }

                22 -> {
                    isPTSAccount = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isPTSAccount", "isPTSAccount", reader)
                    mask = mask and 0.inv() - 0x00400000
                }

                23 -> {
                    isResidential = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isResidential", "isResidential", reader)
                    mask = mask and 0.inv() - 0x00800000
                }

                24 -> {
                    hidden = booleanAdapter.fromJson(reader)
                        ?: throw unexpectedNull("isHidden", "hidden", reader)
                    // hidden is the last parameter, index 24, hence 0x01000000. Its JSON key is
                    // hidden while the property is isHidden, which is why unexpectedNull is given
                    // both names.
                    mask = mask and 0.inv() - 0x01000000
                }
            }
        }
        // Consumes the closing brace, leaving the reader positioned after this object for any
        // enclosing parse.
        reader.endObject()

        // -33_548_545 equals ~0x1FFE900, the mask with bits 8, 11 and 13 through 24 all cleared.
        // In that case every defaulted key was present, no default is needed, and the ordinary
        // constructor runs without reflection.
        if (mask == -33_548_545) {
            // The required fields are checked only after the whole object has been read, so the
            // order of keys in the JSON does not matter.
            return AccountEntity(
                accountNumber = accountNumber ?: throw missingProperty(
                    "accountNumber", "accountNumber", reader,
                ),
                customerNumber = customerNumber ?: throw missingProperty(
                    "customerNumber", "customerNumber", reader,
                ),
                premiseNumber = premiseNumber,
                premiseInfo = premiseInfo,
                accountNickname = accountNickname,
                status = status,
                accountStatusCode = accountStatusCode,
                utility = utility,
                utilityCode = utilityCode,
                serviceType = serviceType,
                address = address,
                amountDue = amountDue,
                dueDate = dueDate,
                isDefaultProfile = isDefaultProfile,
                isLinkedProfile = isLinkedProfile,
                isFlagFinaled = flagFinaled,
                isPasswordProtected = isPasswordProtected,
                isAMIAccount = isAMIAccount,
                isEBillEligible = isEBillEligible,
                isEBillEnrollment = isEBillEnrollment,
                isGasOnly = isGasOnly,
                isNonService = isNonService,
                isPTSAccount = isPTSAccount,
                isResidential = isResidential,
                isHidden = hidden,
            )
        } else {
            // The synthetic constructor takes all 25 parameters, then the int mask and a
            // DefaultConstructorMarker, and the booleans are looked up as primitives to match its
            // signature. For example, JSON holding only accountNumber and customerNumber leaves
            // the mask at -1, so every defaulted parameter comes from AccountEntity's defaults.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: AccountEntity::class.java
                .getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Brand::class.java,
                    String::class.java, String::class.java, Double::class.javaObjectType,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    // Caches the constructor so later reads skip getDeclaredConstructor.
                    constructorRef = this
                }
            // Arguments follow parameter order. Each set mask bit makes the constructor replace
            // the matching placeholder with its default, and the trailing null fills the marker
            // slot.
            return localConstructor.newInstance(
                accountNumber ?: throw missingProperty("accountNumber", "accountNumber", reader),
                customerNumber ?: throw missingProperty("customerNumber", "customerNumber", reader),

                premiseNumber, premiseInfo, accountNickname, status, accountStatusCode,
                utility, utilityCode, serviceType, address, amountDue, dueDate,
                isDefaultProfile, isLinkedProfile, flagFinaled, isPasswordProtected,
                isAMIAccount, isEBillEligible, isEBillEnrollment, isGasOnly,
                isNonService, isPTSAccount, isResidential, hidden,
                mask, null,
            )
        }
    }

    /**
     * A null value is rejected instead of being written as JSON null; nullSafe() must wrap this
     * adapter for that case.
     */
    override fun toJson(writer: JsonWriter, value_: AccountEntity?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Every property is written under the same keys fromJson reads, including PremiseInfo,
        // flagFinaled and hidden. Null values pass through the nullable adapters, and whether they
        // appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("accountNumber")
        stringAdapter.toJson(writer, value_.accountNumber)
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("premiseNumber")
        nullableStringAdapter.toJson(writer, value_.premiseNumber)
        writer.name("PremiseInfo")
        premiseInfoListAdapter.toJson(writer, value_.premiseInfo)
        writer.name("accountNickname")
        nullableStringAdapter.toJson(writer, value_.accountNickname)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("accountStatusCode")
        nullableStringAdapter.toJson(writer, value_.accountStatusCode)
        writer.name("utility")
        nullableStringAdapter.toJson(writer, value_.utility)
        writer.name("utilityCode")
        utilityCodeAdapter.toJson(writer, value_.utilityCode)
        writer.name("serviceType")
        nullableStringAdapter.toJson(writer, value_.serviceType)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("amountDue")
        doubleAdapter.toJson(writer, value_.amountDue)
        writer.name("dueDate")
        nullableStringAdapter.toJson(writer, value_.dueDate)
        writer.name("isDefaultProfile")
        booleanAdapter.toJson(writer, value_.isDefaultProfile)
        writer.name("isLinkedProfile")
        booleanAdapter.toJson(writer, value_.isLinkedProfile)
        writer.name("flagFinaled")
        booleanAdapter.toJson(writer, value_.isFlagFinaled)
        writer.name("isPasswordProtected")
        booleanAdapter.toJson(writer, value_.isPasswordProtected)
        writer.name("isAMIAccount")
        booleanAdapter.toJson(writer, value_.isAMIAccount)
        writer.name("isEBillEligible")
        booleanAdapter.toJson(writer, value_.isEBillEligible)
        writer.name("isEBillEnrollment")
        booleanAdapter.toJson(writer, value_.isEBillEnrollment)
        writer.name("isGasOnly")
        booleanAdapter.toJson(writer, value_.isGasOnly)
        writer.name("isNonService")
        booleanAdapter.toJson(writer, value_.isNonService)
        writer.name("isPTSAccount")
        booleanAdapter.toJson(writer, value_.isPTSAccount)
        writer.name("isResidential")
        booleanAdapter.toJson(writer, value_.isResidential)
        writer.name("hidden")
        booleanAdapter.toJson(writer, value_.isHidden)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed or logged.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AccountEntity)"
}
