package rewards

import accounts.AccountItem

/** Energy Wise Rewards screen model: the current account's details. */
class EnergyWiseRewardsModel : AccountItem() {
    fun accountDetails() = getAccountDetails()
}
