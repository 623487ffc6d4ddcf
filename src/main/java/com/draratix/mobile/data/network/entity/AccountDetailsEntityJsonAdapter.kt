/*
 * Converts AccountDetailsEntity to and from a JSON object with Moshi. fromJson walks the object's
 * members, matches each name against a fixed name list, and decodes the value with one of seven
 * delegate adapters obtained from the Moshi instance when the adapter is built. While reading, it
 * records in two bit masks which parameters with constructor defaults actually appeared. It then
 * either calls the constructor directly or calls a reflected constructor that takes those masks,
 * cached in a field shared by all calls. toJson writes all 61 members back under the same JSON
 * names, several of which differ from the Kotlin property names, such as "PremiseInfo" for
 * premises.
 */
package com.draratix.mobile.data.network.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

/**
 * Holds no per-call state apart from the cached constructor, so one instance can serve many reads
 * and writes; all delegate adapters are resolved once in the constructor from the supplied Moshi.
 */
class AccountDetailsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDetailsEntity>() {
    /**
     * selectName returns the position of a name in this list, and that position picks the when
     * branch in fromJson. Because the list follows the constructor's parameter order, the same
     * position also gives the mask bit. Inserting or reordering a name means shifting the
     * branches, the mask constants and the reflected signature together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accountNumber", "customerNumber", "premiseNumber", "status", "releaseOfInformation", "electricChoiceID", "gasChoiceID", "serviceType", "isCutOutNonPay", "isCutOutIssued", "isCashOnly", "isLowIncome", "isFinaled", "activeSeverance", "isBudgetBillEligible", "isBudgetBill", "budgetBillMessage", "isEBillEligible", "isEBillEnrollment", "isAutoPayEligible", "isAutoPay", "isBGEasy", "isModeledForOpower", "prepaid_status", "isEnergyWiseRewardsEnrolled", "isPippEnrolled", "isPESCEligible", "isPeakEnergySavingsCreditEnrolled", "isOHEPEligible", "isResidential", "isSmallCommercialCustomer", "isGasOnly", "isSupplier", "isAMIAccount", "isPTSAccount", "isHUAEligible", "isPTSEligible", "isPTREligible", "hasThirdPartySupplier", "isSingleBillOption", "isDualBillOption", "isHourlyPricing", "is_dpa_enrolled", "isDueDateExtensionEligible", "is_dpa_reinstate_eligible", "is_dpa_eligible", "CustomerInfo", "PremiseInfo", "BillingInfo", "SERInfo", "zipCode", "isGalbeRel", "galbeRel", "accountStatusCode", "accountType", "accountNickname", "isDefaultProfile", "isPasswordProtected", "billRouteType", "isNetMetering", "rateSchedule")

    /**
     * Non-null reads go through this adapter, and each call site turns a null result into
     * Util.unexpectedNull. The third argument is the property name Moshi uses in its error
     * messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accountNumber")
    /**
     * Same String type as stringAdapter; the difference lies only in how callers treat a null
     * result, which here is stored as is.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "premiseNumber")
    /**
     * Boxed Boolean adapter, so a JSON null comes back as null and the caller rejects it instead
     * of silently becoming false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCutOutNonPay")
    private val customerInfoAdapter: JsonAdapter<AccountDetailsEntity.CustomerInfo> = moshi.adapter(AccountDetailsEntity.CustomerInfo::class.java, emptySet(), "customerInfo")
    /**
     * The parameterized List type makes Moshi decode every array element with the
     * PremiseInfoEntity adapter rather than as a raw map.
     */
    private val premisesAdapter: JsonAdapter<List<PremiseInfoEntity>> = moshi.adapter(Types.newParameterizedType(List::class.java, PremiseInfoEntity::class.java), emptySet(), "premises")
    private val billingInfoAdapter: JsonAdapter<AccountDetailsEntity.BillingInfo> = moshi.adapter(AccountDetailsEntity.BillingInfo::class.java, emptySet(), "billingInfo")
    private val serInfoAdapter: JsonAdapter<AccountDetailsEntity.SERInfo> = moshi.adapter(AccountDetailsEntity.SERInfo::class.java, emptySet(), "serInfo")

    @Volatile
    private var constructorRef: Constructor<AccountDetailsEntity>? = null

    /**
     * Reads exactly one JSON object and returns a new entity. It throws JsonDataException through
     * Util when a required member is missing or when a non-nullable member is explicitly null.
     */
    override fun fromJson(reader: JsonReader): AccountDetailsEntity {
        reader.beginObject()
        // Every local starts as null or false. These values only matter where a member was read,
        // or where no default exists; required members are checked for null after the loop.
        var accountNumber: String? = null
        var customerNumber: String? = null
        var premiseNumber: String? = null
        var status: String? = null
        var releaseOfInformation: String? = null
        var electricChoiceID: String? = null
        var gasChoiceID: String? = null
        var serviceType: String? = null
        // This false is a placeholder. If isCutOutNonPay never appears, its mask bit stays set and
        // the constructor's own default replaces whatever is passed here.
        var isCutOutNonPay = false
        var isCutOutIssued = false
        var isCashOnly = false
        var isLowIncome = false
        var isFinaled = false
        var activeSeverance = false
        var isBudgetBillEligible = false
        var isBudgetBill = false
        var budgetBillMessage: String? = null
        var isEBillEligible = false
        var isEBillEnrollment = false
        var isAutoPayEligible = false
        var isAutoPay = false
        var isBGEasy = false
        var isModeledForOpower = false
        var prepaid_status: String? = null
        var isEnergyWiseRewardsEnrolled = false
        var isPippEnrolled = false
        var isPESCEligible = false
        var isPeakEnergySavingsCreditEnrolled = false
        var isOHEPEligible = false
        var isResidential = false
        var isSmallCommercialCustomer = false
        var isGasOnly = false
        var isSupplier = false
        var isAMIAccount = false
        var isPTSAccount = false
        var isHUAEligible = false
        var isPTSEligible = false
        var isPTREligible = false
        var hasThirdPartySupplier = false
        var isSingleBillOption = false
        var isDualBillOption = false
        var isHourlyPricing = false
        var is_dpa_enrolled = false
        var isDueDateExtensionEligible = false
        var is_dpa_reinstate_eligible = false
        var is_dpa_eligible = false
        var customerInfo: AccountDetailsEntity.CustomerInfo? = null
        var premises: List<PremiseInfoEntity>? = null
        var billingInfo: AccountDetailsEntity.BillingInfo? = null
        var serInfo: AccountDetailsEntity.SERInfo? = null
        var zipCode: String? = null
        var isGalbeRel = false
        var galbeRel: String? = null
        var accountStatusCode: String? = null
        var accountType: String? = null
        var accountNickname: String? = null
        var isDefaultProfile = false
        var isPasswordProtected = false
        var billRouteType: String? = null
        var isNetMetering = false
        var rateSchedule: String? = null

        // A cleared bit marks a defaulted parameter that was read; set bits fall back to constructor defaults.
        var mask0 = -1
        // mask1 continues mask0: bit j stands for constructor parameter 32 + j. For example,
        // isSupplier (parameter 32) is bit 0 and isNetMetering (parameter 59) is bit 27.
        var mask1 = -1

        // Members may come in any order. A name that appears twice is decoded twice, and the later
        // value overwrites the earlier one.
        while (reader.hasNext()) {
            // -1 means the name is not in options; any other result is the option's index.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value, including nested objects or
                    // arrays, are consumed so the reader stays aligned on the next member.
                    reader.skipName()
                    reader.skipValue()
                }
                // accountNumber and customerNumber have no mask bit, so they are required: an
                // explicit null fails here, and absence fails after the loop.
                0 -> accountNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountNumber", "accountNumber", reader)
                1 -> customerNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerNumber", "customerNumber", reader)
                // Nullable members without a mask bit treat an explicit null and a missing member
                // alike: the constructor receives null in both cases.
                2 -> premiseNumber = nullableStringAdapter.fromJson(reader)
                3 -> status = nullableStringAdapter.fromJson(reader)
                4 -> releaseOfInformation = nullableStringAdapter.fromJson(reader)
                5 -> electricChoiceID = nullableStringAdapter.fromJson(reader)
                6 -> gasChoiceID = nullableStringAdapter.fromJson(reader)
                7 -> serviceType = nullableStringAdapter.fromJson(reader)
                8 -> {
                    isCutOutNonPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCutOutNonPay", "isCutOutNonPay", reader)
                    // 256 is 1 shl 8, so reading isCutOutNonPay, parameter 8, clears bit 8 of
                    // mask0. Each following branch clears the next bit up.
                    mask0 = mask0 and 256.inv()
                }
                9 -> {
                    isCutOutIssued = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCutOutIssued", "isCutOutIssued", reader)
                    mask0 = mask0 and 512.inv()
                }
                10 -> {
                    isCashOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCashOnly", "isCashOnly", reader)
                    mask0 = mask0 and 1024.inv()
                }
                11 -> {
                    isLowIncome = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLowIncome", "isLowIncome", reader)
                    mask0 = mask0 and 2048.inv()
                }
                12 -> {
                    isFinaled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isFinaled", "isFinaled", reader)
                    mask0 = mask0 and 4096.inv()
                }
                13 -> {
                    activeSeverance = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActiveSeverance", "activeSeverance", reader)
                    mask0 = mask0 and 8192.inv()
                }
                14 -> {
                    isBudgetBillEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBudgetBillEligible", "isBudgetBillEligible", reader)
                    mask0 = mask0 and 16384.inv()
                }
                15 -> {
                    isBudgetBill = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBudgetBillEnrolled", "isBudgetBill", reader)
                    mask0 = mask0 and 32768.inv()
                }
                16 -> {
                    // budgetBillMessage has a default but is not nullable: an explicit JSON null
                    // throws, while leaving the member out lets the constructor default apply.
                    budgetBillMessage = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("budgetBillMessage", "budgetBillMessage", reader)
                    mask0 = mask0 and 65536.inv()
                }
                17 -> {
                    isEBillEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEBillEligible", "isEBillEligible", reader)
                    mask0 = mask0 and 131072.inv()
                }
                18 -> {
                    isEBillEnrollment = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEBillEnrolled", "isEBillEnrollment", reader)
                    mask0 = mask0 and 262144.inv()
                }
                19 -> {
                    isAutoPayEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoPayEligible", "isAutoPayEligible", reader)
                    mask0 = mask0 and 524288.inv()
                }
                20 -> {
                    isAutoPay = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAutoPayEnrolled", "isAutoPay", reader)
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> {
                    isBGEasy = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isBGEasyEnrolled", "isBGEasy", reader)
                    mask0 = mask0 and 2097152.inv()
                }
                22 -> {
                    isModeledForOpower = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isModeledForOpower", "isModeledForOpower", reader)
                    mask0 = mask0 and 4194304.inv()
                }
                23 -> {
                    // prepaid_status follows the same rule as budgetBillMessage: null is rejected,
                    // absence keeps bit 23 set so the default is used.
                    prepaid_status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("prepaidStatus", "prepaid_status", reader)
                    mask0 = mask0 and 8388608.inv()
                }
                24 -> {
                    isEnergyWiseRewardsEnrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isEnergyWiseEnrolled", "isEnergyWiseRewardsEnrolled", reader)
                    // From bit 24 onward the inverted masks are written as negative literals;
                    // -16777217 equals 16777216.inv(), which clears bit 24 for parameter 24.
                    mask0 = mask0 and -16777217
                }
                25 -> {
                    isPippEnrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPippEnrolled", "isPippEnrolled", reader)
                    mask0 = mask0 and -33554433
                }
                26 -> {
                    isPESCEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPESCEligible", "isPESCEligible", reader)
                    mask0 = mask0 and -67108865
                }
                27 -> {
                    isPeakEnergySavingsCreditEnrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPESCEnrolled", "isPeakEnergySavingsCreditEnrolled", reader)
                    mask0 = mask0 and -134217729
                }
                28 -> {
                    isOHEPEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOHEPEligible", "isOHEPEligible", reader)
                    mask0 = mask0 and -268435457
                }
                29 -> {
                    isResidential = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isResidential", "isResidential", reader)
                    mask0 = mask0 and -536870913
                }
                30 -> {
                    isSmallCommercialCustomer = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSmallCommercialCustomer", "isSmallCommercialCustomer", reader)
                    mask0 = mask0 and -1073741825
                }
                31 -> {
                    isGasOnly = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGasOnly", "isGasOnly", reader)
                    // 0x7fffffff clears only bit 31, the sign bit, for isGasOnly, parameter 31.
                    // After this branch mask0 can become positive.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    isSupplier = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSupplier", "isSupplier", reader)
                    // Parameter 32 starts the second mask, so isSupplier clears bit 0 of mask1
                    // rather than a bit of mask0.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    isAMIAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAMIAccount", "isAMIAccount", reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    isPTSAccount = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPTSAccount", "isPTSAccount", reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    isHUAEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHUAEligible", "isHUAEligible", reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    isPTSEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPTSEligible", "isPTSEligible", reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    isPTREligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPTREligible", "isPTREligible", reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    hasThirdPartySupplier = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isThirdPartySupplier", "hasThirdPartySupplier", reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    isSingleBillOption = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSingleBillOption", "isSingleBillOption", reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    isDualBillOption = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDualBillOption", "isDualBillOption", reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    isHourlyPricing = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isHourlyPricing", "isHourlyPricing", reader)
                    mask1 = mask1 and 0x200.inv()
                }
                42 -> {
                    is_dpa_enrolled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDpaEnrolled", "is_dpa_enrolled", reader)
                    mask1 = mask1 and 0x400.inv()
                }
                43 -> {
                    isDueDateExtensionEligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDueDateExtensionEligible", "isDueDateExtensionEligible", reader)
                    mask1 = mask1 and 0x800.inv()
                }
                44 -> {
                    is_dpa_reinstate_eligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDpaReinstateEligible", "is_dpa_reinstate_eligible", reader)
                    mask1 = mask1 and 0x1000.inv()
                }
                45 -> {
                    is_dpa_eligible = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDpaEligible", "is_dpa_eligible", reader)
                    mask1 = mask1 and 0x2000.inv()
                }
                // customerInfo clears no mask bit, so it has no default. A null value throws here,
                // and a missing member throws in the missingProperty checks after the loop.
                46 -> customerInfo = customerInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customerInfo", "CustomerInfo", reader)
                47 -> {
                    // premises, parameter 47, maps to bit 15 of mask1 (0x8000); when the member is
                    // absent, the list default from the constructor is used.
                    premises = premisesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("premises", "PremiseInfo", reader)
                    mask1 = mask1 and 0x8000.inv()
                }
                48 -> billingInfo = billingInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingInfo", "BillingInfo", reader)
                // serInfo takes an explicit null as a value and has no mask bit, so absence also
                // passes null.
                49 -> serInfo = serInfoAdapter.fromJson(reader)
                50 -> zipCode = nullableStringAdapter.fromJson(reader)
                51 -> {
                    isGalbeRel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isGalbeRel", "isGalbeRel", reader)
                    // 0x80000 is 1 shl 19, and 32 + 19 = 51 is the position of isGalbeRel.
                    mask1 = mask1 and 0x80000.inv()
                }
                52 -> galbeRel = nullableStringAdapter.fromJson(reader)
                53 -> accountStatusCode = nullableStringAdapter.fromJson(reader)
                54 -> accountType = nullableStringAdapter.fromJson(reader)
                55 -> accountNickname = nullableStringAdapter.fromJson(reader)
                56 -> {
                    isDefaultProfile = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isDefaultProfile", "isDefaultProfile", reader)
                    // -16777217 clears bit 24 of mask1, and 32 + 24 = 56 is isDefaultProfile; the
                    // next branch clears bit 25 for parameter 57.
                    mask1 = mask1 and -16777217
                }
                57 -> {
                    isPasswordProtected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPasswordProtected", "isPasswordProtected", reader)
                    mask1 = mask1 and -33554433
                }
                58 -> billRouteType = nullableStringAdapter.fromJson(reader)
                59 -> {
                    isNetMetering = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNetMetering", "isNetMetering", reader)
                    // -134217729 equals (1 shl 27).inv(), matching isNetMetering at parameter 59.
                    mask1 = mask1 and -134217729
                }
                60 -> rateSchedule = nullableStringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace and checks that the object really ended before any
        // construction happens.
        reader.endObject()

        // mask0 == 255 means bits 8 to 31 were all cleared while bits 0 to 7, which no branch
        // touches, stay set. -185122816 is 0xF4F74000, with bits 14, 16–18, 20–23, 26 and 28–31
        // set, exactly the bits of mask1 that no branch clears. So the direct call is taken only
        // when every defaulted parameter was present. If only isNetMetering is missing, bit 27
        // stays set, mask1 differs, and the reflected path runs.
        if (mask0 == 255 && mask1 == -185122816) {
            // The casts on budgetBillMessage, prepaid_status and premises hold on this path
            // because each of their bits is cleared only after a non-null value was stored.
            return AccountDetailsEntity(
                accountNumber = accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
                customerNumber = customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
                premiseNumber = premiseNumber,
                status = status,
                releaseOfInformation = releaseOfInformation,
                electricChoiceID = electricChoiceID,
                gasChoiceID = gasChoiceID,
                serviceType = serviceType,
                isCutOutNonPay = isCutOutNonPay,
                isCutOutIssued = isCutOutIssued,
                isCashOnly = isCashOnly,
                isLowIncome = isLowIncome,
                isFinaled = isFinaled,
                isActiveSeverance = activeSeverance,
                isBudgetBillEligible = isBudgetBillEligible,
                isBudgetBillEnrolled = isBudgetBill,
                budgetBillMessage = budgetBillMessage as String,
                isEBillEligible = isEBillEligible,
                isEBillEnrolled = isEBillEnrollment,
                isAutoPayEligible = isAutoPayEligible,
                isAutoPayEnrolled = isAutoPay,
                isBGEasyEnrolled = isBGEasy,
                isModeledForOpower = isModeledForOpower,
                prepaidStatus = prepaid_status as String,
                isEnergyWiseEnrolled = isEnergyWiseRewardsEnrolled,
                isPippEnrolled = isPippEnrolled,
                isPESCEligible = isPESCEligible,
                isPESCEnrolled = isPeakEnergySavingsCreditEnrolled,
                isOHEPEligible = isOHEPEligible,
                isResidential = isResidential,
                isSmallCommercialCustomer = isSmallCommercialCustomer,
                isGasOnly = isGasOnly,
                isSupplier = isSupplier,
                isAMIAccount = isAMIAccount,
                isPTSAccount = isPTSAccount,
                isHUAEligible = isHUAEligible,
                isPTSEligible = isPTSEligible,
                isPTREligible = isPTREligible,
                isThirdPartySupplier = hasThirdPartySupplier,
                isSingleBillOption = isSingleBillOption,
                isDualBillOption = isDualBillOption,
                isHourlyPricing = isHourlyPricing,
                isDpaEnrolled = is_dpa_enrolled,
                isDueDateExtensionEligible = isDueDateExtensionEligible,
                isDpaReinstateEligible = is_dpa_reinstate_eligible,
                isDpaEligible = is_dpa_eligible,
                customerInfo = customerInfo ?: throw Util.missingProperty("customerInfo", "CustomerInfo", reader),
                premises = premises as List<PremiseInfoEntity>,
                billingInfo = billingInfo ?: throw Util.missingProperty("billingInfo", "BillingInfo", reader),
                serInfo = serInfo,
                zipCode = zipCode,
                isGalbeRel = isGalbeRel,
                galbeRelStatus = galbeRel,
                accountStatusCode = accountStatusCode,
                accountType = accountType,
                accountNickname = accountNickname,
                isDefaultProfile = isDefaultProfile,
                isPasswordProtected = isPasswordProtected,
                billRouteType = billRouteType,
                isNetMetering = isNetMetering,
                rateSchedule = rateSchedule
            )
        } else {
            // Reached when at least one defaulted member was absent. The masks tell the
            // constructor which arguments to replace with their declared defaults.
            var ctor = constructorRef
            if (ctor == null) {
                // Looks up the Kotlin default-arguments constructor: the 61 declared parameter
                // types in order, then one Int mask per 32 parameters, then the marker type. Any
                // mismatch with the class's declaration makes getDeclaredConstructor throw
                // NoSuchMethodException.
                ctor = AccountDetailsEntity::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    AccountDetailsEntity.CustomerInfo::class.java, List::class.java, AccountDetailsEntity.BillingInfo::class.java, AccountDetailsEntity.SERInfo::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                    String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Cached after the first lookup, so later calls skip reflection; the lookup runs
                // only while the field is still null.
                constructorRef = ctor
            }

            // Arguments must follow the reflected signature exactly. A set mask bit makes the
            // constructor ignore the placeholder passed in that slot; for example, a null premises
            // with bit 15 set becomes the default list. The required members are still checked
            // before the call, and the trailing null fills the marker slot.
            return ctor.newInstance(
                accountNumber ?: throw Util.missingProperty("accountNumber", "accountNumber", reader),
                customerNumber ?: throw Util.missingProperty("customerNumber", "customerNumber", reader),
                premiseNumber, status, releaseOfInformation, electricChoiceID, gasChoiceID, serviceType,
                isCutOutNonPay, isCutOutIssued, isCashOnly, isLowIncome, isFinaled, activeSeverance,
                isBudgetBillEligible, isBudgetBill, budgetBillMessage, isEBillEligible, isEBillEnrollment,
                isAutoPayEligible, isAutoPay, isBGEasy, isModeledForOpower, prepaid_status,
                isEnergyWiseRewardsEnrolled, isPippEnrolled, isPESCEligible, isPeakEnergySavingsCreditEnrolled,
                isOHEPEligible, isResidential, isSmallCommercialCustomer, isGasOnly, isSupplier,
                isAMIAccount, isPTSAccount, isHUAEligible, isPTSEligible, isPTREligible,
                hasThirdPartySupplier, isSingleBillOption, isDualBillOption, isHourlyPricing,
                is_dpa_enrolled, isDueDateExtensionEligible, is_dpa_reinstate_eligible,
                is_dpa_eligible, customerInfo ?: throw Util.missingProperty("customerInfo", "CustomerInfo", reader),
                premises, billingInfo ?: throw Util.missingProperty("billingInfo", "BillingInfo", reader),
                serInfo, zipCode, isGalbeRel, galbeRel, accountStatusCode, accountType,
                accountNickname, isDefaultProfile, isPasswordProtected, billRouteType,
                isNetMetering, rateSchedule, mask0, mask1, null
            )
        }
    }

    /**
     * Always writes all 61 members in the same order and under the same names as options, so the
     * output can be read back by fromJson.
     */
    override fun toJson(writer: JsonWriter, value: AccountDetailsEntity?) {
        // Passing a null value fails at once instead of writing JSON null; callers that need nulls
        // must use this adapter's nullSafe() wrapper.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("accountNumber"); stringAdapter.toJson(writer, value.accountNumber)
        writer.name("customerNumber"); stringAdapter.toJson(writer, value.customerNumber)
        writer.name("premiseNumber"); nullableStringAdapter.toJson(writer, value.premiseNumber)
        writer.name("status"); nullableStringAdapter.toJson(writer, value.status)
        writer.name("releaseOfInformation"); nullableStringAdapter.toJson(writer, value.releaseOfInformation)
        writer.name("electricChoiceID"); nullableStringAdapter.toJson(writer, value.electricChoiceID)
        writer.name("gasChoiceID"); nullableStringAdapter.toJson(writer, value.gasChoiceID)
        writer.name("serviceType"); nullableStringAdapter.toJson(writer, value.serviceType)
        writer.name("isCutOutNonPay"); booleanAdapter.toJson(writer, value.isCutOutNonPay)
        writer.name("isCutOutIssued"); booleanAdapter.toJson(writer, value.isCutOutIssued)
        writer.name("isCashOnly"); booleanAdapter.toJson(writer, value.isCashOnly)
        writer.name("isLowIncome"); booleanAdapter.toJson(writer, value.isLowIncome)
        writer.name("isFinaled"); booleanAdapter.toJson(writer, value.isFinaled)
        // The JSON name and property name differ here: activeSeverance is written from
        // isActiveSeverance, as fromJson reads it into that parameter.
        writer.name("activeSeverance"); booleanAdapter.toJson(writer, value.isActiveSeverance)
        writer.name("isBudgetBillEligible"); booleanAdapter.toJson(writer, value.isBudgetBillEligible)
        // JSON keeps the short name isBudgetBill for the property isBudgetBillEnrolled; the same
        // pattern applies to isEBillEnrollment, isAutoPay, isBGEasy and others below.
        writer.name("isBudgetBill"); booleanAdapter.toJson(writer, value.isBudgetBillEnrolled)
        writer.name("budgetBillMessage"); stringAdapter.toJson(writer, value.budgetBillMessage)
        writer.name("isEBillEligible"); booleanAdapter.toJson(writer, value.isEBillEligible)
        writer.name("isEBillEnrollment"); booleanAdapter.toJson(writer, value.isEBillEnrolled)
        writer.name("isAutoPayEligible"); booleanAdapter.toJson(writer, value.isAutoPayEligible)
        writer.name("isAutoPay"); booleanAdapter.toJson(writer, value.isAutoPayEnrolled)
        writer.name("isBGEasy"); booleanAdapter.toJson(writer, value.isBGEasyEnrolled)
        writer.name("isModeledForOpower"); booleanAdapter.toJson(writer, value.isModeledForOpower)
        writer.name("prepaid_status"); stringAdapter.toJson(writer, value.prepaidStatus)
        writer.name("isEnergyWiseRewardsEnrolled"); booleanAdapter.toJson(writer, value.isEnergyWiseEnrolled)
        writer.name("isPippEnrolled"); booleanAdapter.toJson(writer, value.isPippEnrolled)
        writer.name("isPESCEligible"); booleanAdapter.toJson(writer, value.isPESCEligible)
        writer.name("isPeakEnergySavingsCreditEnrolled"); booleanAdapter.toJson(writer, value.isPESCEnrolled)
        writer.name("isOHEPEligible"); booleanAdapter.toJson(writer, value.isOHEPEligible)
        writer.name("isResidential"); booleanAdapter.toJson(writer, value.isResidential)
        writer.name("isSmallCommercialCustomer"); booleanAdapter.toJson(writer, value.isSmallCommercialCustomer)
        writer.name("isGasOnly"); booleanAdapter.toJson(writer, value.isGasOnly)
        writer.name("isSupplier"); booleanAdapter.toJson(writer, value.isSupplier)
        writer.name("isAMIAccount"); booleanAdapter.toJson(writer, value.isAMIAccount)
        writer.name("isPTSAccount"); booleanAdapter.toJson(writer, value.isPTSAccount)
        writer.name("isHUAEligible"); booleanAdapter.toJson(writer, value.isHUAEligible)
        writer.name("isPTSEligible"); booleanAdapter.toJson(writer, value.isPTSEligible)
        writer.name("isPTREligible"); booleanAdapter.toJson(writer, value.isPTREligible)
        writer.name("hasThirdPartySupplier"); booleanAdapter.toJson(writer, value.isThirdPartySupplier)
        writer.name("isSingleBillOption"); booleanAdapter.toJson(writer, value.isSingleBillOption)
        writer.name("isDualBillOption"); booleanAdapter.toJson(writer, value.isDualBillOption)
        writer.name("isHourlyPricing"); booleanAdapter.toJson(writer, value.isHourlyPricing)
        writer.name("is_dpa_enrolled"); booleanAdapter.toJson(writer, value.isDpaEnrolled)
        writer.name("isDueDateExtensionEligible"); booleanAdapter.toJson(writer, value.isDueDateExtensionEligible)
        writer.name("is_dpa_reinstate_eligible"); booleanAdapter.toJson(writer, value.isDpaReinstateEligible)
        writer.name("is_dpa_eligible"); booleanAdapter.toJson(writer, value.isDpaEligible)
        // The nested objects go out under capitalized keys (CustomerInfo, PremiseInfo,
        // BillingInfo, SERInfo), matching the names options expects on input.
        writer.name("CustomerInfo"); customerInfoAdapter.toJson(writer, value.customerInfo)
        writer.name("PremiseInfo"); premisesAdapter.toJson(writer, value.premises)
        writer.name("BillingInfo"); billingInfoAdapter.toJson(writer, value.billingInfo)
        writer.name("SERInfo"); serInfoAdapter.toJson(writer, value.serInfo)
        // Null strings are handed to the writer as JSON null; whether the member is then kept
        // depends on the writer's serializeNulls setting.
        writer.name("zipCode"); nullableStringAdapter.toJson(writer, value.zipCode)
        writer.name("isGalbeRel"); booleanAdapter.toJson(writer, value.isGalbeRel)
        // galbeRelStatus is written under the key galbeRel, the name fromJson maps back to that
        // parameter.
        writer.name("galbeRel"); nullableStringAdapter.toJson(writer, value.galbeRelStatus)
        writer.name("accountStatusCode"); nullableStringAdapter.toJson(writer, value.accountStatusCode)
        writer.name("accountType"); nullableStringAdapter.toJson(writer, value.accountType)
        writer.name("accountNickname"); nullableStringAdapter.toJson(writer, value.accountNickname)
        writer.name("isDefaultProfile"); booleanAdapter.toJson(writer, value.isDefaultProfile)
        writer.name("isPasswordProtected"); booleanAdapter.toJson(writer, value.isPasswordProtected)
        writer.name("billRouteType"); nullableStringAdapter.toJson(writer, value.billRouteType)
        writer.name("isNetMetering"); booleanAdapter.toJson(writer, value.isNetMetering)
        writer.name("rateSchedule"); nullableStringAdapter.toJson(writer, value.rateSchedule)
        // Closes the object opened above; the writer requires beginObject and endObject to be
        // balanced.
        writer.endObject()
    }

    /**
     * Fixed label that identifies this adapter when it is printed, for example in debugging
     * output.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountDetailsEntity)"
    }
}
