/*
 * Holds the state of a multi-step move-service flow in a ViewModel that screens share at activity
 * scope, then turns that state into one move request. The steps write plain fields (addresses,
 * dates, identity entries, ownership, seamless data, edit flags), and the derived getters
 * re-expose some of them under other names. useLocalData decides whether the account, its number
 * and the selected holder come from locally held fields or from the session's current account.
 * submitMoveRequest reads the verification result, the selected holder and the form fields, builds
 * a MoveServiceDetailsRequestEntity and hands it to the move-service API with a
 * ConfirmationListener. verificationEntity must be set before submitting, because the request is
 * built from it. The companion formats a CustomerInfo as a two-line address string.
 */
package com.draratix.mobile.ui.more.moving.move_service

import androidx.lifecycle.ViewModel
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.AptNoData
import com.draratix.mobile.service.entity.ISUMVerificationEntity
import com.draratix.mobile.service.entity.MeterInfo
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustInformation
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.PrimaryCustPersIdentification
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.SeamlessWrapper.SeamlessData
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.StartServiceAddress
import com.draratix.mobile.service.entity.MoveServiceDetailsRequestEntity.StartStopMoveDetails.StopServiceAddress
import java.time.LocalDate
import java.util.Calendar
import app.billing3.AccountDetails
import app.billing3.Account2
import app.billing3.CustomerInfo
import app.billing3.Holder
import app.billing3.SeamlessMoveEligibility
import app.moving.ConfirmationListener
import app.service.AccountApi
import app.service.ResponseCallback as ISUMCallback
import app.service.MoveServiceApi
import app.util.DateFormats
import app.util.toTitleCase

class MoveServiceViewModel : ViewModel() {
    /**
     * Both APIs are taken once from the application's service factory when the ViewModel is
     * constructed.
     */
    val sessionRepository: MoveServiceApi =
        DraratixMobileApplication.serviceFactory.moveServiceApi
    val dataRepository: AccountApi =
        DraratixMobileApplication.serviceFactory.accountApi
    var disconnectOnly: String = ""
    /**
     * The same ownership value is sent as the start, stop and general rent/own fields of the
     * request.
     */
    @JvmField var ownershipType: String = "BUYING OR OWNS"

    // Service addresses
    @JvmField var mailingAddress: CustomerInfo = CustomerInfo()
    var additionalInfo: String = ""
    /**
     * primaryAddress is a val, so steps change its fields in place; it counts as given only once
     * both its zip code and its address line are non-empty.
     */
    @JvmField val primaryAddress: CustomerInfo = CustomerInfo()
    /**
     * Sent as the last field of the start service address.
     */
    @JvmField var meters: List<MeterInfo> = emptyList()

    // Identity info
    var idState: String = ""
    var idIssueDate: String = ""

    var aptNumbers: List<AptNoData> = emptyList()

    // Seamless move eligibility data
    var seamlessData: SeamlessMoveEligibility = SeamlessMoveEligibility()

    // Identity info
    var idValue: String? = null
    var idType: String? = null

    /**
     * The first entry becomes minSelectableDate.
     */
    @JvmField var calendars: Array<Calendar>? = null

    // UI/State flags
    var stepFlag: Boolean = false
    var entryFlag: Boolean = false
    var choiceFlag: Boolean = false
    var optionFlag: Boolean = false
    var stateFlag: Boolean = false
    var formFlag: Boolean = false
    var viewFlag: Boolean = false

    var seamlessEnabled: Boolean = false
    var accountChanged: Boolean = false
    @JvmField var isBrp: Boolean = false
    @JvmField val supplierInfo = SupplierInfo()
    class SupplierInfo { @JvmField var isDr: Boolean = false }

    // Account details held locally instead of the current session account
    var useLocalData: Boolean = false
    var localAccountNumber: String? = null
    var localDetails: AccountDetails? = null

    var customerId: String? = null
    var customerEmail: String? = null
    var selectedId: String? = null

    /**
     * startDate is sent as the stop-service date and endDate as the start-service date.
     */
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    /**
     * lastDate is sent as the first field of the customer's personal identification.
     */
    var lastDate: LocalDate? = null

    // Service addresses
    var pendingAddress: CustomerInfo? = null
    @JvmField var accessCode: String? = null

    // Service data holders
    var verificationEntity: ISUMVerificationEntity? = null
    var confirmationEntity: MoveServiceConfirmationEntity? = null

    fun getMoveDetails(): AccountDetails? {
        // The local path returns localDetails even when it is null, with no fallback to the
        // session account.
        if (useLocalData) return localDetails

        return sessionRepository.getCurrentAccount()?.utility
    }

    fun getAccountNumber(): String? {
        if (useLocalData) return localAccountNumber

        return sessionRepository.getCurrentAccount()?.accountNumber
    }

    fun findSelectedAccount(): Holder? {
        if (useLocalData) {
            // The holder is matched by accountId against selectedId, so a null selectedId matches
            // the first holder whose accountId is null.
            return localDetails?.holders?.firstOrNull { account: Holder ->
                account.accountId == selectedId
            }
        }
        // The session path takes the holder at Account2.currentIndex, and getOrNull gives null
        // when that index is outside the holder list.
        return getMoveDetails()?.holders?.getOrNull(
            if (getMoveDetails() != null) Account2.currentIndex else 0
        )
    }

    /**
     * For example, an address line with an empty zip code gives false, and the mailing address is
     * used for billing instead.
     */
    fun hasPrimaryAddress(): Boolean =
        primaryAddress.zipCode.isNotEmpty() && primaryAddress.addressLine.isNotEmpty()

    /**
     * The primary branch sends no apartment and the state's code, while the mailing branch sends
     * its apartment and the state's enum name.
     */
    fun buildPrimaryBillingAddress(): PrimaryCustInformation.BillingAddress {
        val address = if (hasPrimaryAddress()) {
            PrimaryCustInformation.BillingAddress(
                streetName = primaryAddress.addressLine,
                apartmentUnitNo = "",
                city = primaryAddress.city,
                state = primaryAddress.state?.code,
                zipCode = primaryAddress.zipCode
            )
        } else {
            PrimaryCustInformation.BillingAddress(
                streetName = mailingAddress.streetName,
                apartmentUnitNo = mailingAddress.apartmentUnitNo,
                city = mailingAddress.city,
                state = mailingAddress.state?.name,
                zipCode = mailingAddress.zipCode
            )
        }

        return address
    }

    fun submitMoveRequest(callback: ISUMCallback<*>) {
        // With no verification result the method returns without building a request or calling the
        // callback.
        val verification = verificationEntity ?: return
        // A missing account number or service type is sent as an empty string.
        val accountNumber = getAccountNumber() ?: ""
        val accountType = getMoveDetails()?.serviceType ?: ""

        // Build stop service address (from the selected account's premise)
        val selectedAccount = findSelectedAccount()
        // The first address line is passed for both of the first two fields; an absent or empty
        // list yields an empty string.
        val stopServiceAddress = StopServiceAddress(
            selectedAccount?.premise?.addressLines?.getOrElse(0) { "" },
            selectedAccount?.premise?.addressLines?.getOrElse(0) { "" },
            selectedAccount?.premise?.location?.city ?: "",
            selectedAccount?.premise?.location?.state ?: "",
            "United States of America",
            selectedAccount?.premise?.location?.zip ?: "",
            verification.startStopMoveDetails.stopServiceAddress?.premiseID,
            getAccountNumber() ?: ""
        )

        // Build start service address (from form data)
        val startServiceAddress = StartServiceAddress(
            mailingAddress.streetName,
            mailingAddress.city ?: "",
            mailingAddress.state?.name ?: "",
            "United States of America",
            mailingAddress.zipCode,
            getAccountNumber() ?: "",
            customerId,
            secondaryInfo,
            mailingAddress.apartmentUnitNo,
            additionalInfo,
            null,
            meters
        )
        // The verification's billing address supplies the city, street and zip of the customer
        // information below; any of them is null when it is missing.
        val billing = verification.startStopMoveDetails.primaryCustInformation?.billingAddress

        val request = MoveServiceDetailsRequestEntity(
            StartStopMoveDetails(
                accountNumber = getAccountNumber() ?: "",
                emailAddress = customerEmail,
                stopServiceAddress = stopServiceAddress,
                startServiceAddress = startServiceAddress,
                stopServiceDate = startDate?.let { DateFormats.usDate.format(it) },
                startServiceDate = endDate?.let { DateFormats.usDate.format(it) },
                startRentOwn = ownershipType,
                stopRentOwn = ownershipType,
                rentOwn = ownershipType,
                isSeamlessTransfer = seamlessEnabled,
                seamlessData = SeamlessWrapper(
                    SeamlessData(
                        serviceOrderID = seamlessData.serviceOrderID,
                        packageId = seamlessData.packageID,
                        rcdCapable = seamlessData.rcdCapable,
                        serviceOff = seamlessData.serviceOff,
                        appointmentRequired = seamlessData.appointmentRequired
                    ),
                    noun = seamlessData.noun
                ),
                primaryCustInformation = PrimaryCustInformation(
                    firstName = verification.startStopMoveDetails.primaryCustInformation?.firstName,
                    lastName = verification.startStopMoveDetails.primaryCustInformation?.lastName,
                    email = customerEmail,
                    contactPhoneNo = verification.startStopMoveDetails.primaryCustInformation?.contactPhoneNo,
                    address = selectedAccount?.premise?.addressLines?.getOrElse(0) { "" },
                    city = billing?.city,
                    streetName = billing?.streetName,
                    state = CustomerInfo.AddressType.values().firstOrNull {
                        it.code == verification.startStopMoveDetails.primaryCustInformation?.state
                    }?.name.orEmpty(),
                    zipCode = billing?.zipCode,
                    contactPhoneNoType = "CELL",
                    billingAddress = buildPrimaryBillingAddress(),
                    useAltBillingAddress = hasPrimaryAddress()
                ),
                // the identity step's entries as IdentityViewModel.setPersonalDetails keeps them here
                primaryCustPersIdentification = PrimaryCustPersIdentification(
                    lastDate?.format(DateFormats.usDate),
                    idState,
                    idType,
                    idIssueDate,
                    null
                ),
                isRCDStopCapable = verification.isRemoteCapable,
                selectedStopServicePoints = verification.serviceLists.map { it.servicePointID },
                serviceLists = verification.serviceLists
            )
        )

        val listener = ConfirmationListener(this, callback)
        sessionRepository.submitMoveService(
            accountNumber,
            accountType,
            request,
            listener
        )
    }

    // Guest-flow identity and the screens' edit state
    var localPhone: String? = null
    var localSsn: String? = null
    // The new service address the address steps fill: the one the new-address step keeps as mailingAddress
    var newAddress: CustomerInfo get() = mailingAddress; set(v) { mailingAddress = v }
    var hasPendingChanges = false
    // The account type AccountTypeListener sets: Continue opens the new-address step for a
    // residential account (flagG), the move website for a commercial one (flagF) or any other
    val flagG: Boolean get() = residential
    val flagF: Boolean get() = commercial
    var flagE = false
    @JvmField var secondaryInfo: String? = null
    val accountId: String? get() = findSelectedAccount()?.accountId
    var hasSelectedOption = false
    /**
     * Delegating to the property reference makes newAddressEdited and isEditingAddress one value;
     * the same holds for mailAddressEdited and isEditingMailAddress.
     */
    var newAddressEdited by this::isEditingAddress // the review's edit links set isEditing*
    var idVerificationEdited = false
    var mailAddressEdited by this::isEditingMailAddress
    var isEditingMailAddress = false
    var isEditingService = false
    var isEditingAddress = false
    var useDifferentAddress = false
    var mLatestMailAddressConfirmed = false
    var mLatestPrimaryAddressConfirmed = false
    var idNumber: String = ""
    var idTypeCode: String? = null
    var birthDate: LocalDate? = null
    /**
     * True exactly when the flow uses the locally held account data.
     */
    val isUnauthenticated: Boolean get() = useLocalData
    val needsMailAddress: Boolean get() = useDifferentAddress
    // The stop-date picker serves the move flow; its first day is the first workday offered
    @JvmField val isMoveRequest = true
    @JvmField var residential = false
    @JvmField var commercial = false
    /**
     * Null when calendars is null or empty.
     */
    val minSelectableDate: Calendar? get() = calendars?.firstOrNull()
    val verification: ISUMVerificationEntity? get() = verificationEntity
    /**
     * Empty when no holder is selected or the holder has no premise number.
     */
    val premiseId: String get() = serviceLocation()?.premiseId ?: ""

    fun accountDetails(): AccountDetails? = getMoveDetails()
    fun accountNumber(): String? = getAccountNumber()
    /**
     * Picks the same address that buildPrimaryBillingAddress and useAltBillingAddress rely on.
     */
    fun billingAddress(): CustomerInfo = if (hasPrimaryAddress()) primaryAddress else mailingAddress
    fun submit(callback: ISUMCallback<*>) = submitMoveRequest(callback)

    /** The selected holder's service address in the shape the address screens read. */
    fun serviceLocation(): ServiceLocation? {
        // With no selected holder there is no location, so callers get null instead of an empty
        // address.
        val holder = findSelectedAccount() ?: return null
        val street = holder.details?.address?.street
        // The street serves as both the general address and the only address line, giving an empty
        // list when it is null; state and code are always blank and a missing city is empty.
        return ServiceLocation(holder.premiseNumber ?: "", ServiceLocation.Address(street, listOfNotNull(street),
            ServiceLocation.CityStateZip(holder.details?.address?.city ?: "", "", "")))
    }

    class ServiceLocation(val premiseId: String, val address: Address?) {
        class Address(val addressGeneral: String?, val addressLine: List<String>, val cityStateZip: CityStateZip)
        class CityStateZip(val city: String, val code: String, val stateOrProvince: String)
    }

    companion object {
        /**
         * Nulls become empty strings; for example ("12 Oak St", "Reno", "NEVADA", "89501") gives
         * "12 Oak St\nReno NEVADA, 89501", and all nulls give "\n , ".
         */
        fun joinAddressLines(
            streetName: String?,
            city: String?,
            state: String?,
            zipCode: String?
        ): String {
            val safeLine1 = if (streetName != null) streetName else ""
            val safeLine2 = if (city != null) city else ""
            val safeCity = if (state != null) state else ""
            val safeZip = if (zipCode != null) zipCode else ""
            return "$safeLine1\n$safeLine2 $safeCity, $safeZip"
        }

        /**
         * The address line and the apartment are passed through toTitleCase, and the apartment is
         * added after a comma only when it is non-empty; the city is title-cased too, while the
         * state is the enum name unchanged.
         */
        fun formatAddress(address: CustomerInfo): String {
            val line1 =
                address.addressLine.toTitleCase() +
                        (if (address.apartmentUnitNo.isNotEmpty()) ", " + address.apartmentUnitNo.toTitleCase() else "")
            val city = address.city?.toTitleCase()
            val state = address.state?.name
            val zip = address.zipCode
            return joinAddressLines(line1, city, state, zip)
        }
    }
}
