/*
 * Converts AccountDetailsEntity to and from JSON with Moshi, using 67 keys in a fixed order that
 * matches the entity's constructor parameters. fromJson walks the object once and routes each
 * recognised key, by its position in options, to a delegate adapter. Each value goes into a local,
 * and each parameter that can fall back to a default clears a bit in one of three Int masks. After
 * the object ends, the masks decide between two paths: calling the primary constructor directly,
 * or calling the reflective defaults constructor, which is looked up once and cached in
 * constructorRef. toJson writes every property back under the same JSON keys.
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
 * Several JSON keys differ from the property they fill. For example, "flagFinaled" fills isFinaled
 * and "PremiseInfo" fills premises. Reading and writing both use the key spelling in options, so
 * renaming a key means changing options, the fromJson error labels and the matching writer.name
 * call together.
 */
class AccountDetailsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDetailsEntity>() {
    @Volatile
    private var constructorRef: Constructor<AccountDetailsEntity>? = null

    /**
     * The position of each name here is the number selectName returns. That number is both the
     * when branch in fromJson and the constructor parameter index that the mask bits are derived
     * from, so inserting or reordering a name shifts every later branch and bit. Matching is exact
     * and case-sensitive, so a lower-case "customerInfo" would not hit index 52 and would be
     * skipped as unknown.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accountNumber",
        "customerNumber",
        "premiseNumber",
        "status",
        "releaseOfInformation",
        "electricChoiceID",
        "gasChoiceID",
        "serviceType",
        "isCutOutNonPay",
        "isCutOutIssued",
        "isCashOnly",
        "isLowIncome",
        "flagFinaled",
        "activeSeverance",
        "isBudgetBillEligible",
        "isBudgetBill",
        "budgetBillMessage",
        "isEBillEligible",
        "isEBillEnrollment",
        "isAutoPayEligible",
        "isAutoPay",
        "isBGEasy",
        "isModeledForOpower",
        "prepaid_status",
        "isEnergyWiseRewardsEnrolled",
        "isPippEnrolled",
        "isPESCEligible",
        "isPeakEnergySavingsCreditEnrolled",
        "isOHEPEligible",
        "isPendingDisconnectElectic",
        "isPendingDisconnectGas",
        "isPendingDisconnect",
        "isResidential",
        "isSmallCommercialCustomer",
        "isLargeCommercialCustomer",
        "revenueClass",
        "isGasOnly",
        "isSupplier",
        "isAMIAccount",
        "isRCDCapable",
        "isPTSAccount",
        "isHUAEligible",
        "isPTSEligible",
        "isPTREligible",
        "hasThirdPartySupplier",
        "isSingleBillOption",
        "isDualBillOption",
        "isHourlyPricing",
        "is_dpa_enrolled",
        "isDueDateExtensionEligible",
        "is_dpa_reinstate_eligible",
        "is_dpa_eligible",
        "CustomerInfo",
        "PremiseInfo",
        "BillingInfo",
        "SERInfo",
        "zipCode",
        "isGalbeRel",
        "galbeRel",
        "accountStatusCode",
        "accountType",
        "accountNickname",
        "isDefaultProfile",
        "isPasswordProtected",
        "billRouteType",
        "isNetMetering",
        "rateSchedule",
    )

    /**
     * Delegate for non-null strings; each caller turns a null result into Util.unexpectedNull. The
     * third argument only labels errors raised while looking up the adapter, so one instance
     * serves accountNumber, customerNumber, budgetBillMessage, prepaidStatus and revenueClass.
     */
    private val requiredStringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "accountNumber")
    /**
     * Delegate shared by all optional string keys; a JSON null is stored as null instead of
     * raising an error.
     */
    private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "premiseNumber")
    /**
     * Delegate for every non-null Boolean property. It is looked up with the primitive class,
     * matching the primitive boolean parameters of the defaults constructor.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isCutOutNonPay")
    /**
     * Looked up with the boxed class so that isRCDCapable, the only property read and written
     * through this delegate, can hold null.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isRCDCapable")
    /**
     * CustomerInfo and BillingInfo have no default: each must be present as a key and non-null as
     * a value.
     */
    private val customerInfoAdapter = moshi.adapter<AccountDetailsEntity.CustomerInfo>(
        AccountDetailsEntity.CustomerInfo::class.java,
        emptySet(),
        "customerInfo",
    )
    /**
     * Types.newParameterizedType builds List<PremiseInfoEntity>, so the resolved adapter decodes
     * each element as a PremiseInfoEntity rather than as an untyped map.
     */
    private val premisesAdapter = moshi.adapter<List<PremiseInfoEntity>>(
        Types.newParameterizedType(List::class.java, PremiseInfoEntity::class.java),
        emptySet(),
        "premises",
    )
    /**
     * Like customerInfoAdapter, a null result is rejected in fromJson as soon as it is read. An
     * absent key is rejected only after the whole object has been consumed.
     */
    private val billingInfoAdapter = moshi.adapter<AccountDetailsEntity.BillingInfo>(
        AccountDetailsEntity.BillingInfo::class.java,
        emptySet(),
        "billingInfo",
    )
    /**
     * The only nested delegate whose result is stored as it comes, so "SERInfo": null gives a null
     * serInfo with no error.
     */
    private val serInfoAdapter = moshi.adapter<AccountDetailsEntity.SERInfo?>(
        AccountDetailsEntity.SERInfo::class.java,
        emptySet(),
        "serInfo",
    )

    /**
     * Reads one JSON object and builds the entity. A JSON null for a non-null property throws
     * JsonDataException from Util.unexpectedNull at the moment it is read. A missing
     * accountNumber, customerNumber, CustomerInfo or BillingInfo throws Util.missingProperty only
     * after endObject. Other absent keys behave in one of two ways: if their parameter never
     * clears a mask bit, the local is passed as null; if it does, the bit stays set and the
     * constructor supplies its default.
     */
    override fun fromJson(reader: JsonReader): AccountDetailsEntity {
        // Optional strings start null so an absent key reaches the constructor as null. The two
        // required strings also start null, which lets the missingProperty checks after the loop
        // detect absence.
        var accountNumber: String? = null
        var customerNumber: String? = null
        var premiseNumber: String? = null
        var status: String? = null
        var releaseOfInformation: String? = null
        var electricChoiceID: String? = null
        var gasChoiceID: String? = null
        var serviceType: String? = null
        // Non-null Booleans start at false, not null, because on the defaults path each is passed
        // reflectively into a primitive boolean parameter, where a null argument would make
        // newInstance throw. The false is never used while the mask bit stays set, since the
        // constructor then takes its default instead.
        var isCutOutNonPay: Boolean? = false
        var isCutOutIssued: Boolean? = false
        var isCashOnly: Boolean? = false
        var isLowIncome: Boolean? = false
        var isFinaled: Boolean? = false
        var isActiveSeverance: Boolean? = false
        var isBudgetBillEligible: Boolean? = false
        var isBudgetBill: Boolean? = false
        var budgetBillMessage: String? = null
        var isEBillEligible: Boolean? = false
        var isEBillEnrollment: Boolean? = false
        var isAutoPayEligible: Boolean? = false
        var isAutoPay: Boolean? = false
        var isBGEasy: Boolean? = false
        var isModeledForOpower: Boolean? = false
        var prepaidStatus: String? = null
        var isEnergyWiseRewardsEnrolled: Boolean? = false
        var isPippEnrolled: Boolean? = false
        var isPESCEligible: Boolean? = false
        var isPeakEnergySavingsCreditEnrolled: Boolean? = false
        var isOHEPEligible: Boolean? = false
        var isPendingDisconnectElectric: Boolean? = false
        var isPendingDisconnectGas: Boolean? = false
        var isPendingDisconnect: Boolean? = false
        var isResidential: Boolean? = false
        var isSmallCommercialCustomer: Boolean? = false
        var isLargeCommercialCustomer: Boolean? = false
        var revenueClass: String? = null
        var isGasOnly: Boolean? = false
        var isSupplier: Boolean? = false
        var isAMIAccount: Boolean? = false
        // Unlike its neighbours, this starts null, matching the boxed Boolean parameter of the
        // defaults constructor. An explicit JSON null and an absent key both leave it null here,
        // but only the absent case keeps mask1 bit 7 set so the constructor default applies.
        var isRCDCapable: Boolean? = null
        var isPTSAccount: Boolean? = false
        var isHUAEligible: Boolean? = false
        var isPTSEligible: Boolean? = false
        var isPTREligible: Boolean? = false
        var hasThirdPartySupplier: Boolean? = false
        var isSingleBillOption: Boolean? = false
        var isDualBillOption: Boolean? = false
        var isHourlyPricing: Boolean? = false
        var is_dpa_enrolled: Boolean? = false
        var isDueDateExtensionEligible: Boolean? = false
        var is_dpa_reinstate_eligible: Boolean? = false
        var is_dpa_eligible: Boolean? = false
        // Nested values start null. customerInfo and billingInfo have no mask bit and are checked
        // with missingProperty after the loop. premises has mask1 bit 21, so it can fall back to a
        // default when absent.
        var customerInfo: AccountDetailsEntity.CustomerInfo? = null
        var premises: List<PremiseInfoEntity>? = null
        var billingInfo: AccountDetailsEntity.BillingInfo? = null
        var serInfo: AccountDetailsEntity.SERInfo? = null
        var zipCode: String? = null
        var isGalbeRel: Boolean? = false
        var galbeRel: String? = null
        var accountStatusCode: String? = null
        var accountType: String? = null
        var accountNickname: String? = null
        var isDefaultProfile: Boolean? = false
        var isPasswordProtected: Boolean? = false
        var billRouteType: String? = null
        var isNetMetering: Boolean? = false
        var rateSchedule: String? = null
        // A cleared bit marks a defaulted constructor parameter whose key was present.
        var mask0 = -1
        // mask1 covers parameters 32 to 63 and mask2 covers 64 to 66, at bit index minus 32 and
        // minus 64 respectively. Three words are needed because the entity has 67 constructor
        // parameters and the defaults constructor takes one Int per 32 parameters.
        var mask1 = -1
        var mask2 = -1

        // beginObject requires the next token to open an object. The members inside may arrive in
        // any order, because each branch below only stores its own value.
        reader.beginObject()
        // A key that appears twice is simply read again: its last value wins, and a mask bit that
        // is already cleared stays cleared.
        while (reader.hasNext()) {
            // selectName compares the next name with options and returns its index. When nothing
            // matches, it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                -1 -> {
                    // The name has to be skipped before the value because selectName did not
                    // consume it. skipValue then discards a whole nested object or array, so
                    // unknown keys of any shape are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required keys without a default clear no mask bit; their presence is checked
                // after the loop through the null local. A JSON null here throws at once, naming
                // the property first and the JSON key second.
                0 -> accountNumber = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                1 -> customerNumber = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
                // Optional strings 2 to 7, like the other stringAdapter keys, accept null and
                // clear no bit, so a JSON null and an absent key end up as the same null.
                2 -> premiseNumber = stringAdapter.fromJson(reader)
                3 -> status = stringAdapter.fromJson(reader)
                4 -> releaseOfInformation = stringAdapter.fromJson(reader)
                5 -> electricChoiceID = stringAdapter.fromJson(reader)
                6 -> gasChoiceID = stringAdapter.fromJson(reader)
                7 -> serviceType = stringAdapter.fromJson(reader)
                8 -> {
                    isCutOutNonPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCutOutNonPay", "isCutOutNonPay", reader)
                    // Clearing bit n of mask0 records that parameter n was supplied. For n = 8, (1
                    // shl 8).inv() is 0xfffffeff, and ANDing -1 with it leaves every other bit
                    // set. The bit is cleared only after a non-null read, because a null throws
                    // first.
                    mask0 = mask0 and (1 shl 8).inv()
                }
                9 -> {
                    isCutOutIssued = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCutOutIssued", "isCutOutIssued", reader)
                    mask0 = mask0 and (1 shl 9).inv()
                }
                10 -> {
                    isCashOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCashOnly", "isCashOnly", reader)
                    mask0 = mask0 and (1 shl 10).inv()
                }
                11 -> {
                    isLowIncome = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLowIncome", "isLowIncome", reader)
                    mask0 = mask0 and (1 shl 11).inv()
                }
                12 -> {
                    // The property name and JSON key differ here (isFinaled versus "flagFinaled").
                    // The error carries both, so a failure can be traced back to the payload.
                    isFinaled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFinaled", "flagFinaled", reader)
                    mask0 = mask0 and (1 shl 12).inv()
                }
                13 -> {
                    isActiveSeverance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActiveSeverance", "activeSeverance", reader)
                    mask0 = mask0 and (1 shl 13).inv()
                }
                14 -> {
                    isBudgetBillEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBudgetBillEligible", "isBudgetBillEligible", reader)
                    mask0 = mask0 and (1 shl 14).inv()
                }
                15 -> {
                    // The JSON key "isBudgetBill" fills the constructor parameter
                    // isBudgetBillEnrolled; the local keeps the JSON spelling.
                    isBudgetBill = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBudgetBillEnrolled", "isBudgetBill", reader)
                    mask0 = mask0 and (1 shl 15).inv()
                }
                16 -> {
                    // Although budgetBillMessage is a nullable local, it is read with the required
                    // adapter. A JSON null throws, while an absent key keeps bit 16 set and takes
                    // the constructor default. prepaidStatus (index 23) and revenueClass (index
                    // 35) follow the same rule.
                    budgetBillMessage = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("budgetBillMessage", "budgetBillMessage", reader)
                    mask0 = mask0 and (1 shl 16).inv()
                }
                17 -> {
                    isEBillEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEBillEligible", "isEBillEligible", reader)
                    mask0 = mask0 and (1 shl 17).inv()
                }
                18 -> {
                    isEBillEnrollment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEBillEnrolled", "isEBillEnrollment", reader)
                    mask0 = mask0 and (1 shl 18).inv()
                }
                19 -> {
                    isAutoPayEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoPayEligible", "isAutoPayEligible", reader)
                    mask0 = mask0 and (1 shl 19).inv()
                }
                20 -> {
                    isAutoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoPayEnrolled", "isAutoPay", reader)
                    mask0 = mask0 and (1 shl 20).inv()
                }
                21 -> {
                    isBGEasy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBGEasyEnrolled", "isBGEasy", reader)
                    mask0 = mask0 and (1 shl 21).inv()
                }
                22 -> {
                    isModeledForOpower = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isModeledForOpower", "isModeledForOpower", reader)
                    mask0 = mask0 and (1 shl 22).inv()
                }
                23 -> {
                    prepaidStatus = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepaidStatus", "prepaid_status", reader)
                    mask0 = mask0 and (1 shl 23).inv()
                }
                24 -> {
                    isEnergyWiseRewardsEnrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnergyWiseEnrolled", "isEnergyWiseRewardsEnrolled", reader)
                    mask0 = mask0 and (1 shl 24).inv()
                }
                25 -> {
                    isPippEnrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPippEnrolled", "isPippEnrolled", reader)
                    mask0 = mask0 and (1 shl 25).inv()
                }
                26 -> {
                    isPESCEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPESCEligible", "isPESCEligible", reader)
                    mask0 = mask0 and (1 shl 26).inv()
                }
                27 -> {
                    isPeakEnergySavingsCreditEnrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPESCEnrolled", "isPeakEnergySavingsCreditEnrolled", reader)
                    mask0 = mask0 and (1 shl 27).inv()
                }
                28 -> {
                    isOHEPEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOHEPEligible", "isOHEPEligible", reader)
                    mask0 = mask0 and (1 shl 28).inv()
                }
                29 -> {
                    isPendingDisconnectElectric = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPendingDisconnectElectric", "isPendingDisconnectElectic", reader)
                    mask0 = mask0 and (1 shl 29).inv()
                }
                30 -> {
                    isPendingDisconnectGas = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPendingDisconnectGas", "isPendingDisconnectGas", reader)
                    mask0 = mask0 and (1 shl 30).inv()
                }
                31 -> {
                    isPendingDisconnect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPendingDisconnect", "isPendingDisconnect", reader)
                    // For bit 31, 1 shl 31 is Int.MIN_VALUE and its inverse is 0x7fffffff, so a
                    // present isPendingDisconnect clears the sign bit. With every defaulted key
                    // from 8 to 31 present, mask0 ends as 0x000000ff.
                    mask0 = mask0 and (1 shl 31).inv()
                }
                32 -> {
                    isResidential = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isResidential", "isResidential", reader)
                    // Index 32 maps to bit 0 of mask1. From here on the bit is the index minus 32;
                    // for example, index 39 uses bit 7 and index 53 uses bit 21.
                    mask1 = mask1 and (1 shl 0).inv()
                }
                33 -> {
                    isSmallCommercialCustomer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSmallCommercialCustomer", "isSmallCommercialCustomer", reader)
                    mask1 = mask1 and (1 shl 1).inv()
                }
                34 -> {
                    isLargeCommercialCustomer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLargeCommercialCustomer", "isLargeCommercialCustomer", reader)
                    mask1 = mask1 and (1 shl 2).inv()
                }
                35 -> {
                    revenueClass = requiredStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("revenueClass", "revenueClass", reader)
                    mask1 = mask1 and (1 shl 3).inv()
                }
                36 -> {
                    isGasOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGasOnly", "isGasOnly", reader)
                    mask1 = mask1 and (1 shl 4).inv()
                }
                37 -> {
                    isSupplier = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSupplier", "isSupplier", reader)
                    mask1 = mask1 and (1 shl 5).inv()
                }
                38 -> {
                    isAMIAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAMIAccount", "isAMIAccount", reader)
                    mask1 = mask1 and (1 shl 6).inv()
                }
                39 -> {
                    // Because this adapter accepts null, a JSON null is stored and bit 7 is still
                    // cleared. So "isRCDCapable": null passes null to the constructor instead of
                    // its default.
                    isRCDCapable = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and (1 shl 7).inv()
                }
                40 -> {
                    isPTSAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPTSAccount", "isPTSAccount", reader)
                    mask1 = mask1 and (1 shl 8).inv()
                }
                41 -> {
                    isHUAEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHUAEligible", "isHUAEligible", reader)
                    mask1 = mask1 and (1 shl 9).inv()
                }
                42 -> {
                    isPTSEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPTSEligible", "isPTSEligible", reader)
                    mask1 = mask1 and (1 shl 10).inv()
                }
                43 -> {
                    isPTREligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPTREligible", "isPTREligible", reader)
                    mask1 = mask1 and (1 shl 11).inv()
                }
                44 -> {
                    // The JSON key "hasThirdPartySupplier" fills the parameter
                    // isThirdPartySupplier, and toJson writes it back under the same key.
                    hasThirdPartySupplier = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isThirdPartySupplier", "hasThirdPartySupplier", reader)
                    mask1 = mask1 and (1 shl 12).inv()
                }
                45 -> {
                    isSingleBillOption = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSingleBillOption", "isSingleBillOption", reader)
                    mask1 = mask1 and (1 shl 13).inv()
                }
                46 -> {
                    isDualBillOption = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDualBillOption", "isDualBillOption", reader)
                    mask1 = mask1 and (1 shl 14).inv()
                }
                47 -> {
                    isHourlyPricing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHourlyPricing", "isHourlyPricing", reader)
                    mask1 = mask1 and (1 shl 15).inv()
                }
                48 -> {
                    // The snake_case keys at indexes 48, 50 and 51 fill the camel-case parameters
                    // isDpaEnrolled, isDpaReinstateEligible and isDpaEligible; the locals keep the
                    // JSON spelling.
                    is_dpa_enrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDpaEnrolled", "is_dpa_enrolled", reader)
                    mask1 = mask1 and (1 shl 16).inv()
                }
                49 -> {
                    isDueDateExtensionEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDueDateExtensionEligible", "isDueDateExtensionEligible", reader)
                    mask1 = mask1 and (1 shl 17).inv()
                }
                50 -> {
                    is_dpa_reinstate_eligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDpaReinstateEligible", "is_dpa_reinstate_eligible", reader)
                    mask1 = mask1 and (1 shl 18).inv()
                }
                51 -> {
                    is_dpa_eligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDpaEligible", "is_dpa_eligible", reader)
                    mask1 = mask1 and (1 shl 19).inv()
                }
                // CustomerInfo has no default. It clears no bit, rejects a JSON null at once and
                // is checked for absence after the loop, as is BillingInfo at index 54.
                52 -> customerInfo = customerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerInfo", "CustomerInfo", reader)
                53 -> {
                    // premises is index 53, so its bit is 53 - 32 = 21. A JSON null is rejected,
                    // but an absent key leaves bit 21 set so the constructor default applies.
                    premises = premisesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premises", "PremiseInfo", reader)
                    mask1 = mask1 and (1 shl 21).inv()
                }
                54 -> billingInfo = billingInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingInfo", "BillingInfo", reader)
                // SERInfo (55), zipCode (56) and the strings at 58 to 61 clear no bit and may be
                // absent. Their bits 23, 24 and 26 to 29 stay set, which is what the check after
                // the loop expects.
                55 -> serInfo = serInfoAdapter.fromJson(reader)
                56 -> zipCode = stringAdapter.fromJson(reader)
                57 -> {
                    isGalbeRel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGalbeRel", "isGalbeRel", reader)
                    // isGalbeRel is parameter 57, which is 32 + 25, hence bit 25.
                    mask1 = mask1 and (1 shl 25).inv()
                }
                58 -> galbeRel = stringAdapter.fromJson(reader)
                59 -> accountStatusCode = stringAdapter.fromJson(reader)
                60 -> accountType = stringAdapter.fromJson(reader)
                61 -> accountNickname = stringAdapter.fromJson(reader)
                62 -> {
                    isDefaultProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
                    // Index 62 gives bit 30, and isPasswordProtected at index 63 below gives bit
                    // 31, the last bit of mask1.
                    mask1 = mask1 and (1 shl 30).inv()
                }
                63 -> {
                    isPasswordProtected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPasswordProtected", "isPasswordProtected", reader)
                    mask1 = mask1 and (1 shl 31).inv()
                }
                // billRouteType (index 64, bit 0 of mask2) and rateSchedule (index 66, bit 2) are
                // optional strings that clear no bit, so those bits stay set in every case.
                64 -> billRouteType = stringAdapter.fromJson(reader)
                65 -> {
                    isNetMetering = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNetMetering", "isNetMetering", reader)
                    // isNetMetering is index 65, so its bit is 65 - 64 = 1. It is the only bit of
                    // mask2 this loop clears; when the key is present, mask2 becomes 0xfffffffd.
                    mask2 = mask2 and (1 shl 1).inv()
                }
                66 -> rateSchedule = stringAdapter.fromJson(reader)
            }
        }
        // endObject consumes the closing brace. The required-key checks all come after it, so a
        // missing key is reported only once the whole object has been read.
        reader.endObject()

        // The constants describe the state where every defaulted parameter was supplied. 0xff
        // keeps bits 0 to 7 set (parameters 0 to 7 clear nothing) and needs 8 to 31 cleared.
        // 0x3dd00000 keeps only bits 20, 22, 23, 24 and 26 to 29 set, for parameters 52 and 54 to
        // 61 except 57, and needs the rest cleared. Example: without "isCashOnly", mask0 ends as
        // 0x4ff, so the defaults path runs. On this path every cast succeeds, because a cleared
        // bit means a non-null value was stored.
        if (mask0 == 0x000000ff && mask1 == 0x3dd00000 && mask2 == 0xfffffffd.toInt()) {
            // Every defaulted parameter was read, so the primary constructor can be called directly.
            return AccountDetailsEntity(
                accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
                customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
                premiseNumber = premiseNumber,
                status = status,
                releaseOfInformation = releaseOfInformation,
                electricChoiceId = electricChoiceID,
                gasChoiceId = gasChoiceID,
                serviceType = serviceType,
                isCutOutNonPay = isCutOutNonPay as Boolean,
                isCutOutIssued = isCutOutIssued as Boolean,
                isCashOnly = isCashOnly as Boolean,
                isLowIncome = isLowIncome as Boolean,
                isFinaled = isFinaled as Boolean,
                isActiveSeverance = isActiveSeverance as Boolean,
                isBudgetBillEligible = isBudgetBillEligible as Boolean,
                isBudgetBillEnrolled = isBudgetBill as Boolean,
                budgetBillMessage = budgetBillMessage as String,
                isEBillEligible = isEBillEligible as Boolean,
                isEBillEnrolled = isEBillEnrollment as Boolean,
                isAutoPayEligible = isAutoPayEligible as Boolean,
                isAutoPayEnrolled = isAutoPay as Boolean,
                isBGEasyEnrolled = isBGEasy as Boolean,
                isModeledForOpower = isModeledForOpower as Boolean,
                prepaidStatus = prepaidStatus as String,
                isEnergyWiseEnrolled = isEnergyWiseRewardsEnrolled as Boolean,
                isPippEnrolled = isPippEnrolled as Boolean,
                isPESCEligible = isPESCEligible as Boolean,
                isPESCEnrolled = isPeakEnergySavingsCreditEnrolled as Boolean,
                isOHEPEligible = isOHEPEligible as Boolean,
                isPendingDisconnectElectric = isPendingDisconnectElectric as Boolean,
                isPendingDisconnectGas = isPendingDisconnectGas as Boolean,
                isPendingDisconnect = isPendingDisconnect as Boolean,
                isResidential = isResidential as Boolean,
                isSmallCommercialCustomer = isSmallCommercialCustomer as Boolean,
                isLargeCommercialCustomer = isLargeCommercialCustomer as Boolean,
                revenueClass = revenueClass as String,
                isGasOnly = isGasOnly as Boolean,
                isSupplier = isSupplier as Boolean,
                isAMIAccount = isAMIAccount as Boolean,
                isRCDCapable = isRCDCapable,
                isPTSAccount = isPTSAccount as Boolean,
                isHUAEligible = isHUAEligible as Boolean,
                isPTSEligible = isPTSEligible as Boolean,
                isPTREligible = isPTREligible as Boolean,
                isThirdPartySupplier = hasThirdPartySupplier as Boolean,
                isSingleBillOption = isSingleBillOption as Boolean,
                isDualBillOption = isDualBillOption as Boolean,
                isHourlyPricing = isHourlyPricing as Boolean,
                isDpaEnrolled = is_dpa_enrolled as Boolean,
                isDueDateExtensionEligible = isDueDateExtensionEligible as Boolean,
                isDpaReinstateEligible = is_dpa_reinstate_eligible as Boolean,
                isDpaEligible = is_dpa_eligible as Boolean,
                customerInfo = customerInfo ?: throw Util.missingProperty("customerInfo", "CustomerInfo", reader),
                premises = premises as List<PremiseInfoEntity>,
                billingInfo = billingInfo ?: throw Util.missingProperty("billingInfo", "BillingInfo", reader),
                serInfo = serInfo,
                zipCode = zipCode,
                isGalbeRel = isGalbeRel as Boolean,
                galbeRel = galbeRel,
                accountStatusCode = accountStatusCode,
                accountType = accountType,
                accountNickname = accountNickname,
                isDefaultProfile = isDefaultProfile as Boolean,
                isPasswordProtected = isPasswordProtected as Boolean,
                billRouteType = billRouteType,
                isNetMetering = isNetMetering as Boolean,
                rateSchedule = rateSchedule,
            )
        } else {
            // The synthetic defaults constructor fills in every parameter whose mask bit is still set.
            val localConstructor: Constructor<AccountDetailsEntity> = this.constructorRef
                ?: AccountDetailsEntity::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    AccountDetailsEntity.CustomerInfo::class.java,
                    List::class.java,
                    AccountDetailsEntity.BillingInfo::class.java,
                    AccountDetailsEntity.SERInfo::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Arguments are the 67 values, then mask0, mask1 and mask2, then null for the
            // DefaultConstructorMarker slot. For each parameter whose bit is still set, the
            // constructor ignores the passed false or null and evaluates its own default. The
            // lookup's type list must match the constructor exactly, with
            // Boolean::class.javaObjectType only at isRCDCapable, or getDeclaredConstructor throws
            // NoSuchMethodException. The four absence checks run in argument order, so the first
            // missing key is reported. Exceptions thrown inside the constructor surface wrapped in
            // InvocationTargetException.
            return localConstructor.newInstance(
                accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
                customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
                premiseNumber,
                status,
                releaseOfInformation,
                electricChoiceID,
                gasChoiceID,
                serviceType,
                isCutOutNonPay,
                isCutOutIssued,
                isCashOnly,
                isLowIncome,
                isFinaled,
                isActiveSeverance,
                isBudgetBillEligible,
                isBudgetBill,
                budgetBillMessage,
                isEBillEligible,
                isEBillEnrollment,
                isAutoPayEligible,
                isAutoPay,
                isBGEasy,
                isModeledForOpower,
                prepaidStatus,
                isEnergyWiseRewardsEnrolled,
                isPippEnrolled,
                isPESCEligible,
                isPeakEnergySavingsCreditEnrolled,
                isOHEPEligible,
                isPendingDisconnectElectric,
                isPendingDisconnectGas,
                isPendingDisconnect,
                isResidential,
                isSmallCommercialCustomer,
                isLargeCommercialCustomer,
                revenueClass,
                isGasOnly,
                isSupplier,
                isAMIAccount,
                isRCDCapable,
                isPTSAccount,
                isHUAEligible,
                isPTSEligible,
                isPTREligible,
                hasThirdPartySupplier,
                isSingleBillOption,
                isDualBillOption,
                isHourlyPricing,
                is_dpa_enrolled,
                isDueDateExtensionEligible,
                is_dpa_reinstate_eligible,
                is_dpa_eligible,
                customerInfo ?: throw Util.missingProperty("customerInfo", "CustomerInfo", reader),
                premises,
                billingInfo ?: throw Util.missingProperty("billingInfo", "BillingInfo", reader),
                serInfo,
                zipCode,
                isGalbeRel,
                galbeRel,
                accountStatusCode,
                accountType,
                accountNickname,
                isDefaultProfile,
                isPasswordProtected,
                billRouteType,
                isNetMetering,
                rateSchedule,
                mask0,
                mask1,
                mask2,
                null,
            )
        }
    }

    /**
     * Writes every property in the same order, and under the same JSON keys, as options. Output
     * from here therefore uses the spellings fromJson expects, including renamed keys such as
     * "isAutoPay" for isAutoPayEnrolled.
     */
    override fun toJson(writer: JsonWriter, value: AccountDetailsEntity?) {
        // A null entity is rejected rather than written as JSON null; callers that need null
        // support wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each writer.name call below is followed by exactly one value written through the same
        // delegate used for reading that key.
        writer.beginObject()
        writer.name("accountNumber")
        requiredStringAdapter.toJson(writer, value.accountNumber)
        writer.name("customerNumber")
        requiredStringAdapter.toJson(writer, value.customerNumber)
        writer.name("premiseNumber")
        // A null optional string is passed to the writer as a null value, so whether its key
        // appears in the output follows the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value.premiseNumber)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("releaseOfInformation")
        stringAdapter.toJson(writer, value.releaseOfInformation)
        writer.name("electricChoiceID")
        stringAdapter.toJson(writer, value.electricChoiceId)
        writer.name("gasChoiceID")
        stringAdapter.toJson(writer, value.gasChoiceId)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("isCutOutNonPay")
        booleanAdapter.toJson(writer, value.isCutOutNonPay)
        writer.name("isCutOutIssued")
        booleanAdapter.toJson(writer, value.isCutOutIssued)
        writer.name("isCashOnly")
        booleanAdapter.toJson(writer, value.isCashOnly)
        writer.name("isLowIncome")
        booleanAdapter.toJson(writer, value.isLowIncome)
        // The JSON key "flagFinaled" is written from isFinaled and, just below, "activeSeverance"
        // from isActiveSeverance, mirroring the mapping in fromJson.
        writer.name("flagFinaled")
        booleanAdapter.toJson(writer, value.isFinaled)
        writer.name("activeSeverance")
        booleanAdapter.toJson(writer, value.isActiveSeverance)
        writer.name("isBudgetBillEligible")
        booleanAdapter.toJson(writer, value.isBudgetBillEligible)
        writer.name("isBudgetBill")
        booleanAdapter.toJson(writer, value.isBudgetBillEnrolled)
        writer.name("budgetBillMessage")
        requiredStringAdapter.toJson(writer, value.budgetBillMessage)
        writer.name("isEBillEligible")
        booleanAdapter.toJson(writer, value.isEBillEligible)
        writer.name("isEBillEnrollment")
        booleanAdapter.toJson(writer, value.isEBillEnrolled)
        writer.name("isAutoPayEligible")
        booleanAdapter.toJson(writer, value.isAutoPayEligible)
        writer.name("isAutoPay")
        booleanAdapter.toJson(writer, value.isAutoPayEnrolled)
        writer.name("isBGEasy")
        booleanAdapter.toJson(writer, value.isBGEasyEnrolled)
        writer.name("isModeledForOpower")
        booleanAdapter.toJson(writer, value.isModeledForOpower)
        writer.name("prepaid_status")
        requiredStringAdapter.toJson(writer, value.prepaidStatus)
        writer.name("isEnergyWiseRewardsEnrolled")
        booleanAdapter.toJson(writer, value.isEnergyWiseEnrolled)
        writer.name("isPippEnrolled")
        booleanAdapter.toJson(writer, value.isPippEnrolled)
        writer.name("isPESCEligible")
        booleanAdapter.toJson(writer, value.isPESCEligible)
        writer.name("isPeakEnergySavingsCreditEnrolled")
        booleanAdapter.toJson(writer, value.isPESCEnrolled)
        writer.name("isOHEPEligible")
        booleanAdapter.toJson(writer, value.isOHEPEligible)
        // The key is written as "isPendingDisconnectElectic", the same spelling options expects,
        // so isPendingDisconnectElectric is read back from that key.
        writer.name("isPendingDisconnectElectic")
        booleanAdapter.toJson(writer, value.isPendingDisconnectElectric)
        writer.name("isPendingDisconnectGas")
        booleanAdapter.toJson(writer, value.isPendingDisconnectGas)
        writer.name("isPendingDisconnect")
        booleanAdapter.toJson(writer, value.isPendingDisconnect)
        writer.name("isResidential")
        booleanAdapter.toJson(writer, value.isResidential)
        writer.name("isSmallCommercialCustomer")
        booleanAdapter.toJson(writer, value.isSmallCommercialCustomer)
        writer.name("isLargeCommercialCustomer")
        booleanAdapter.toJson(writer, value.isLargeCommercialCustomer)
        writer.name("revenueClass")
        requiredStringAdapter.toJson(writer, value.revenueClass)
        writer.name("isGasOnly")
        booleanAdapter.toJson(writer, value.isGasOnly)
        writer.name("isSupplier")
        booleanAdapter.toJson(writer, value.isSupplier)
        writer.name("isAMIAccount")
        booleanAdapter.toJson(writer, value.isAMIAccount)
        writer.name("isRCDCapable")
        // isRCDCapable is the one Boolean written through the boxed delegate, so a null value goes
        // out as JSON null.
        nullableBooleanAdapter.toJson(writer, value.isRCDCapable)
        writer.name("isPTSAccount")
        booleanAdapter.toJson(writer, value.isPTSAccount)
        writer.name("isHUAEligible")
        booleanAdapter.toJson(writer, value.isHUAEligible)
        writer.name("isPTSEligible")
        booleanAdapter.toJson(writer, value.isPTSEligible)
        writer.name("isPTREligible")
        booleanAdapter.toJson(writer, value.isPTREligible)
        writer.name("hasThirdPartySupplier")
        booleanAdapter.toJson(writer, value.isThirdPartySupplier)
        writer.name("isSingleBillOption")
        booleanAdapter.toJson(writer, value.isSingleBillOption)
        writer.name("isDualBillOption")
        booleanAdapter.toJson(writer, value.isDualBillOption)
        writer.name("isHourlyPricing")
        booleanAdapter.toJson(writer, value.isHourlyPricing)
        writer.name("is_dpa_enrolled")
        booleanAdapter.toJson(writer, value.isDpaEnrolled)
        writer.name("isDueDateExtensionEligible")
        booleanAdapter.toJson(writer, value.isDueDateExtensionEligible)
        writer.name("is_dpa_reinstate_eligible")
        booleanAdapter.toJson(writer, value.isDpaReinstateEligible)
        writer.name("is_dpa_eligible")
        booleanAdapter.toJson(writer, value.isDpaEligible)
        // Nested values go out under capitalised keys ("CustomerInfo", "PremiseInfo",
        // "BillingInfo", "SERInfo") while the properties are camel-case. Each delegate writes its
        // nested object, or array in the case of premises.
        writer.name("CustomerInfo")
        customerInfoAdapter.toJson(writer, value.customerInfo)
        writer.name("PremiseInfo")
        premisesAdapter.toJson(writer, value.premises)
        writer.name("BillingInfo")
        billingInfoAdapter.toJson(writer, value.billingInfo)
        writer.name("SERInfo")
        serInfoAdapter.toJson(writer, value.serInfo)
        writer.name("zipCode")
        stringAdapter.toJson(writer, value.zipCode)
        writer.name("isGalbeRel")
        booleanAdapter.toJson(writer, value.isGalbeRel)
        writer.name("galbeRel")
        stringAdapter.toJson(writer, value.galbeRel)
        writer.name("accountStatusCode")
        stringAdapter.toJson(writer, value.accountStatusCode)
        writer.name("accountType")
        stringAdapter.toJson(writer, value.accountType)
        writer.name("accountNickname")
        stringAdapter.toJson(writer, value.accountNickname)
        writer.name("isDefaultProfile")
        booleanAdapter.toJson(writer, value.isDefaultProfile)
        writer.name("isPasswordProtected")
        booleanAdapter.toJson(writer, value.isPasswordProtected)
        writer.name("billRouteType")
        stringAdapter.toJson(writer, value.billRouteType)
        writer.name("isNetMetering")
        booleanAdapter.toJson(writer, value.isNetMetering)
        writer.name("rateSchedule")
        stringAdapter.toJson(writer, value.rateSchedule)
        writer.endObject()
    }

    /**
     * Gives a fixed description when the adapter is printed, for example in logs.
     */
    override fun toString(): String = "GeneratedJsonAdapter(AccountDetailsEntity)"
}
