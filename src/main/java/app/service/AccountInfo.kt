package app.service

import app.billing3.Label
import app.billing3.PaymentCard

/** The customer's wallet (saved cards and bank accounts), implemented by app.network.api.WalletRepositoryImpl. */
interface AccountInfo {
    fun updateOrAddWalletItem(masked_wallet_item_acc_num: String?, payment_category_type: String?, isUpdate: Boolean, nickname: String?)
    fun requestEncryptionKey(ownerId: String, itemId: String?, paymentCategoryType: String, isACH: Boolean, paySelected: Boolean, callback: AnyCallback?)
    fun getWalletItems(callback: ResponseCallback<List<PaymentCard>>?)
    fun deleteWalletItem(item: PaymentCard, callback: AnyCallback?)
    fun validateBank(rt: String?, callback: ResponseCallback<Label>?)

    fun fetchWallet(callback: ResponseCallback<List<PaymentCard>>?) = getWalletItems(callback)
    fun getRoutingBankInfo(routingNumber: String?, callback: ResponseCallback<Label>?) = validateBank(routingNumber, callback)
}

typealias WalletRepository = AccountInfo
