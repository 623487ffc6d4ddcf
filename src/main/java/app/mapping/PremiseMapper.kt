/*
 * Builds a map from premise number to AccountDetails.Premise. Each entry's address text and active
 * flag are derived from the entity's main address and its galbeRel value.
 */
package app.mapping

import app.account.AccountDetails
import com.draratix.mobile.data.network.entity.PremiseInfoEntity

object PremiseMapper {
    @Suppress("UNCHECKED_CAST")
    fun toPremiseMap(entities: List<PremiseInfoEntity>?): LinkedHashMap<String, AccountDetails.Premise>? {
        // Entities that share a premise number, or that both lack one and so get the key "",
        // collapse into one entry, and the later entity wins.
        return entities?.associate { entity ->
            mapNumber(entity) to mapPremise(entity)
        } as LinkedHashMap<String, AccountDetails.Premise>?
    }

    fun mapNumber(entity: PremiseInfoEntity): String {
        return entity.premiseNumber ?: ""
    }

    fun mapPremise(entity: PremiseInfoEntity): AccountDetails.Premise {
        val premiseNumber = entity.premiseNumber ?: ""
        val address = entity.mainAddress
        // If addressLine is null or empty, the address falls back to the street number and name
        // joined by a space, for example "12 High".
        val fullAddress = address.addressLine?.let { it.firstOrNull() }
            ?: "${address.streetDetail.number} ${address.streetDetail.name}"
        val postalId = address.addressGeneral
        val businessArea = address.townDetail.name
        // The comparison ignores case, so "active" also counts as active, and any other value or
        // null gives false.
        val galbeRel = entity.galbeRel.equals("ACTIVE", ignoreCase = true)

        return AccountDetails.Premise(
            id = premiseNumber,
            address = fullAddress,
            postalId = postalId,
            businessArea = businessArea,
            galbeRel = galbeRel
        )
    }
}
