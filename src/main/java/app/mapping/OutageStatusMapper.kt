/*
 * Converts network outage entities into OutageState values. The list form returns null for a null
 * list and skips null entries. Each entity is mapped field by field: blank text is turned into
 * null and the boolean flags are derived from the entity.
 */
package app.mapping

import app.outage.OutageState
import com.draratix.mobile.data.network.entity.OutageStatusEntity

object OutageStatusMapper {
    fun toOutageStatuses(entities: List<OutageStatusEntity?>?): ArrayList<OutageState>? {
        // Order is kept, so [e1, null, e2] yields two states, for e1 and then e2.
        return entities?.mapNotNullTo(ArrayList()) { entity -> entity?.let { mapOutageStatus(it) } }
    }

    fun mapOutageStatus(entity: OutageStatusEntity): OutageState {
        val alias = entity.maskedAccountNumber.orEmpty()
        // A missing auid becomes an empty id, and surrounding whitespace is trimmed.
        val id = entity.auid.orEmpty().trim()
        // Blank or whitespace-only address and unit numbers become null, so "  " is treated the
        // same as a missing value.
        val addressLine1 = entity.addressNumber?.takeUnless { it.isBlank() }
        val addressLine2 = entity.unitNumber?.takeUnless { it.isBlank() }
        // The comparison ignores case, so "ACTIVE" or "Active" sets isActive, while a null status
        // gives false.
        val isActive = entity.status.equals("active", ignoreCase = true)
        // An entity that was cut for non-payment is marked as not restorable.
        val isRestorable = !entity.isCutForNoPay
        val restorationTime = entity.estimatedRestorationTime

        return OutageState(
            id = id,
            alias = alias,
            premiseNumber = entity.premiseId,
            activeServiceNumber = entity.locationId,
            address = entity.maskedAddress,
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            contactNumber = entity.homeContactNumber,
            isActive = isActive,
            isGasOnlyAccount = entity.isGasOnly,
            status = entity.isSmartMeterStatus,
            isFinaled = entity.isAccountFinaled,
            isRestorable = isRestorable,
            outageMessage = entity.outageMessage,
            restorationTime = restorationTime,
            newStatus = entity.status,
            accountNumber = entity.accountNumber
        )
    }
}

/**
 * Lets callers write list.toOutageStatuses(), including on a nullable list.
 */
fun List<OutageStatusEntity?>?.toOutageStatuses(): ArrayList<OutageState>? = OutageStatusMapper.toOutageStatuses(this)
