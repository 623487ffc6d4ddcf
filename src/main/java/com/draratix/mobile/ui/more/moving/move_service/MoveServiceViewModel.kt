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
import model.AccountDetails
import model.CurrentAccount
import app.billing3.CustomerInfo
import app.billing3.Holder
import app.billing3.SeamlessMoveEligibility
import app.moving.ConfirmationListener
import app.service.AccountApi
import service.ISUMCallback
import app.service.MoveServiceApi
import app.util.DateFormats
import util.toTitleCase

class MoveServiceViewModel : ViewModel() {
    val sessionRepository: MoveServiceApi =
        DraratixMobileApplication.serviceFactory().moveServiceApi()
    val dataRepository: AccountApi =
        DraratixMobileApplication.serviceFactory().accountApi()
    var disconnectOnly: String = ""
    var ownershipType: String = "BUYING OR OWNS"

    // Service addresses
    var mailingAddress: CustomerInfo = CustomerInfo()
    var additionalInfo: String = ""
    val primaryAddress: CustomerInfo = CustomerInfo()
    var meters: List<MeterInfo> = emptyList()

    // Identity info
    var idState: String = ""
    var idIssueDate: String = ""

    var aptNumbers: List<AptNoData> = emptyList()

    // Seamless move eligibility data
    var seamlessData: SeamlessMoveEligibility = SeamlessMoveEligibility()

    // Identity info
    var idValue: String? = null
    var idType: String? = null

    var calendars: Array<Calendar>? = null

    // UI/State flags
    var stepFlag: Boolean = false
    var entryFlag: Boolean = false
    var choiceFlag: Boolean = false
    var optionFlag: Boolean = false
    var stateFlag: Boolean = false
    var formFlag: Boolean = false
    var viewFlag: Boolean = false

    var seamlessEnabled: Boolean = false

    // Account details held locally instead of the current session account
    var useLocalData: Boolean = false
    var localAccountNumber: String? = null
    var localDetails: AccountDetails? = null

    var customerId: String? = null
    var customerEmail: String? = null
    var selectedId: String? = null

    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var lastDate: LocalDate? = null

    // Service addresses
    var pendingAddress: CustomerInfo? = null
    var accessCode: String? = null

    // Service data holders
    var verificationEntity: ISUMVerificationEntity? = null
    var confirmationEntity: MoveServiceConfirmationEntity? = null

    /**
     * When useLocalData is set, the locally held details are returned even if null; the session
     * account is not consulted.
     */
    fun getMoveDetails(): AccountDetails? {
        if (useLocalData) return localDetails

        return sessionRepository.currentAccount()?.accountDetails
    }

    fun getAccountNumber(): String? {
        if (useLocalData) return localAccountNumber

        return sessionRepository.currentAccount()?.accountNumber
    }

    /**
     * In local mode the holder is matched by name against selectedId; otherwise it is picked by
     * CurrentAccount.selectedIndex, or index 0 when there is no current session account. Returns
     * null if no holder matches or the index is out of range.
     */
    fun findSelectedAccount(): Holder? {
        if (useLocalData) {
            return localDetails?.holders?.firstOrNull { account ->
                account.name == selectedId
            }
        }
        return getMoveDetails()?.holders?.getOrNull(
            if (sessionRepository.currentAccount() != null) CurrentAccount.selectedIndex else 0
        )
    }

    /**
     * Both zip code and address line must be non-empty; either one blank means the mailing address
     * is used for billing instead.
     */
    fun hasPrimaryAddress(): Boolean =
        primaryAddress.zipCode.isNotEmpty() && primaryAddress.addressLine.isNotEmpty()

    /**
     * The two branches differ: the primary branch sends the state code and an empty second line,
     * while the mailing branch sends the state name and the apartment/unit number.
     */
    fun buildPrimaryBillingAddress(): PrimaryCustInformation.BillingAddress {
        val address = if (hasPrimaryAddress()) {
            PrimaryCustInformation.BillingAddress(
                billingAddressLine1 = primaryAddress.addressLine,
                billingAddressLine2 = "",
                billingCity = primaryAddress.city,
                billingState = primaryAddress.state?.code,
                billingZip = primaryAddress.zipCode
            )
        } else {
            PrimaryCustInformation.BillingAddress(
                billingAddressLine1 = mailingAddress.streetName,
                billingAddressLine2 = mailingAddress.apartmentUnitNo,
                billingCity = mailingAddress.city,
                billingState = mailingAddress.state?.name,
                billingZip = mailingAddress.zipCode
            )
        }

        return address
    }

    /**
     * Does nothing, and never invokes the callback, when verificationEntity is null. A missing
     * account number or account type is sent as an empty string rather than aborting.
     */
    fun submitMoveRequest(callback: ISUMCallback<MoveServiceConfirmationEntity>) {
        val verification = verificationEntity ?: return
        val accountNumber = getAccountNumber() ?: ""
        val accountType = getMoveDetails()?.accountType ?: ""

        // Build stop service address (from account details)
        val selectedAccount = findSelectedAccount()
        // The first id is passed for both of the first two fields; an absent ids list or an empty
        // one yields an empty string.
        val stopServiceAddress = StopServiceAddress(
            selectedAccount?.staticData?.ids?.getOrElse(0) { "" },
            selectedAccount?.staticData?.ids?.getOrElse(0) { "" },
            selectedAccount?.staticData?.owner?.last ?: "",
            selectedAccount?.staticData?.owner?.middle ?: "",
            "United States of America",
            selectedAccount?.staticData?.owner?.first ?: "",
            verification.startStopMoveDetails.serviceAddress?.premiseID,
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
            getMoveDetails()?.primaryInfo?.customerId,
            accessCode,
            mailingAddress.apartmentUnitNo,
            additionalInfo,
            null,
            meters
        )

        // Stop service date comes from startDate and start service date from endDate.
        // ownershipType fills three separate request fields.
        val request = MoveServiceDetailsRequestEntity(
            StartStopMoveDetails(
                accountNumber = getAccountNumber() ?: "",
                email = getMoveDetails()?.primaryInfo?.email,
                stopServiceAddress = stopServiceAddress,
                startServiceAddress = startServiceAddress,
                stopServiceDate = DateFormats.usDate.format(startDate),
                startServiceDate = DateFormats.usDate.format(endDate),
                existingCustomerYesNo = ownershipType,
                smartChargeProgramFlag = ownershipType,
                serviceContactPerson = ownershipType,
                isSeamLtEligible = seamlessEnabled,
                seamlessMoveResponse = SeamlessWrapper(
                    seamlessMoveOrderDetails = SeamlessData(
                        serviceOrderId = seamlessData.serviceOrderId,
                        packageId = seamlessData.packageId,
                        rcdCapable = seamlessData.rcdCapable,
                        serviceOff = seamlessData.serviceOff,
                        appointmentRequired = seamlessData.appointmentRequired

                    ),
                    responseCode = seamlessData.noun
                ),
                primaryCustInformation = PrimaryCustInformation(
                    customerFirstName = getMoveDetails()?.primaryInfo?.firstName,
                    customerLastName = getMoveDetails()?.primaryInfo?.lastName,
                    customerEmail = getMoveDetails()?.primaryInfo?.email,
                    customerPhone = getMoveDetails()?.primaryInfo?.contactPhoneNo,
                    currentAccountNumber = selectedAccount?.staticData?.ids?.getOrElse(0) { "" },
                    city = verification.startStopMoveDetails.customerInformation?.billingAddress?.city,
                    addressLine1 = verification.startStopMoveDetails.customerInformation?.billingAddress?.streetName,
                    state = CustomerInfo.AddressType.values().firstOrNull {
                        // The billing state from verification is a code; it is mapped to the
                        // AddressType name, or an empty string when no code matches.
                        it.code == verification.startStopMoveDetails.customerInformation?.billingAddress?.state
                    }?.name.orEmpty(),
                    zip = verification.startStopMoveDetails.customerInformation?.billingAddress?.zipCode,
                    phoneType = "CELL",
                    billingAddress = buildPrimaryBillingAddress(),
                    billingDifference = hasPrimaryAddress()
                ),
                primaryCustPersIdentification = PrimaryCustPersIdentification(
                    isIdValue = idValue,
                    isIdReference = idState,
                    isIdType = MoveIdVerificationFragment.FragmentIdType.values()
                        .filter { it.code == idType }[0].label,
                    isIdIssueDate = idIssueDate,
                    ""
                ),
                isRemoteCapable = verification.isRemoteCapable,
                verify = verification.disconnectAccounts.map { it.serviceId },
                disconnectAccounts = verification.disconnectAccounts
            )
        )

        // The listener holds this view model as well as the callback, so the result is delivered
        // through it.
        val listener = ConfirmationListener(this, callback)
        sessionRepository.submitMoveDetails(
            accountNumber,
            accountType,
            request,
            listener
        )
    }

    companion object {
        /**
         * Parameters are placed positionally: the first goes on line one, then the second, third
         * and fourth on line two. For example ("1 Main St", "Springfield", "IL", "62701") gives "1
         * Main St\nSpringfield IL, 62701". Null parts become empty strings, so separators remain.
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
         * The street and unit are title-cased and joined with ", " only when a unit is present;
         * the state name is used as it stands, without title-casing.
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
