package app.mapper

import app.billing3.Holder
import app.billing3.Session
import com.draratix.mobile.service.entity.PremiseInfoEntity
import com.draratix.mobile.service.entity.ValidatedAccountEntity

/** Maps the account service's entities to the models the callback-era screens use. */
object AccountMapper {
    /** A validated account lookup: customer name as title, the account numbers found, the accounts, e-bill flag. */
    @JvmStatic
    fun toSession(entity: ValidatedAccountEntity?): Session? = entity?.let {
        Session().apply {
            title = it.customerName
            names = it.accounts.mapNotNull { account -> account.accountNumber }
            items = ArrayList(it.accounts)
            enabled = it.isEBill
        }
    }

    /** One holder per premise of the account, carrying its premise number and address. */
    @JvmStatic
    fun mapPremises(premises: List<PremiseInfoEntity>?, accountNumber: String?): ArrayList<Holder> =
        premises.orEmpty().mapTo(ArrayList()) { entity ->
            Holder().apply {
                premiseNumber = entity.premiseNumber
                accountId = accountNumber
                details = Holder.HolderDetails().apply { holderName = entity.mainAddress.addressGeneral; ids.add(holderName) }
                premise = Holder.Premise().apply {
                    addressLines = entity.mainAddress.addressLine
                    address = addressLines?.firstOrNull()
                        ?: "${entity.mainAddress.streetDetail.number} ${entity.mainAddress.streetDetail.name}"
                    location = Holder.Premise.Location().apply {
                        zip = entity.mainAddress.addressGeneral
                        city = entity.mainAddress.townDetail.name
                        state = entity.mainAddress.townDetail.stateOrProvince
                    }
                    galbeRel = entity.galbeRel.equals("ACTIVE", ignoreCase = true)
                }
            }
        }
}
