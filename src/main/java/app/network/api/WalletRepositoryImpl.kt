/*
 * Implements the wallet operations against the main API: adding or updating a saved payment
 * method, requesting the key for the payment page, listing saved methods, deleting one, and
 * looking up a bank name for an rt value. Each call builds a parameter map and enqueues it on
 * NetworkManager.draratixApi. Where a callback is given, the response is converted into app model
 * objects and posted to the main thread, through ServiceHelper or a dispatch wrapper. The listing
 * maps wallet fields onto PaymentCard fields with other names, such as the item id into holderName
 * and the bank name into expiry.
 */
package app.network.api

import android.os.Handler
import android.os.Looper
import app.base.Environments
import app.binding.PaymentCardComparator
import app.binding.RemoteConfig
import app.billing3.Label
import app.billing3.PaymentCard
import app.config.service.Brand
import app.service.AnyCallback as DeleteCallback
import app.service.AnyCallback as PaymentCallback
import app.service.ResponseCallback
import app.service.WalletRepository
import app.util.CalendarFactory
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.service.entity.ValidateBankEntity
import com.draratix.mobile.service.entity.WalletListEntity
import app.service.ApiResponse
import java.text.ParseException
import java.util.Calendar

class WalletRepositoryImpl : WalletRepository {

    /**
     * Sends the account name with the masked number, category and the nickname the payment page
     * returned, left out when blank so an edit keeps the saved one; the result and error are
     * ignored, so callers never learn whether the add or update succeeded.
     */
    override fun updateOrAddWalletItem(masked_wallet_item_acc_num: String?, payment_category_type: String?, isUpdate: Boolean, nickname: String?) {
        // The account number comes from the currently selected account and is null when no account
        // is selected.
        val account_number = DraratixMobileApplication.serviceFactory.moveServiceApi.getSelectedAccount()?.name
        val map = mapOf(
            "account_number" to account_number,
            "masked_wallet_item_acc_num" to masked_wallet_item_acc_num,
            "payment_category_type" to payment_category_type,
            "nickname" to nickname?.ifBlank { null }
        )

        if(isUpdate)
            NetworkManager.draratixApi.updateWallet(map).enqueue { result, error ->}
        else
            NetworkManager.draratixApi.addWalletItem(map).enqueue { result, error ->}
    }
    override fun requestEncryptionKey(ownerId: String, itemId: String?, paymentCategoryType: String, isACH: Boolean, paySelected: Boolean, callback: PaymentCallback?) {
        // Card methods switch off both nickname and primaryPM, a bank method being paid switches
        // off only primaryPM, and other bank requests add no option. For example, isACH=false
        // appends "nickname=false;primaryPM=false;" after the fixed page-view and origin options.
        var paymentOptionString = if(!isACH) "nickname=false;primaryPM=false;" else if(paySelected) "primaryPM=false;" else ""
        paymentOptionString = "pageView=mobile;postMessagePmDetailsOrigin=https://utility.example;$paymentOptionString"
        val opco = Environments.current.opco
        val map = mutableMapOf(
            "pmCategory" to paymentCategoryType,
            "postbackUrl" to "",
            "opco" to opco,
            "strParam" to paymentOptionString
        )


        // wallet_item_id is sent only when an existing item is given, and ownerId only for bank
        // methods.
        if(itemId != null)
            map["wallet_item_id"] = itemId
        if (isACH) {
            map["ownerId"] = ownerId
        }

        NetworkManager.draratixApi.getEncryptionKey(map).enqueue(ResultDispatchLambda(0, callback))
    }
    override fun getWalletItems(callback: ResponseCallback<List<PaymentCard>>?) {
        val biller_id = Environments.brand.billerId
        // On a missing or unsuccessful result the callback receives a null list together with the
        // error; on success any error is not passed on.
        NetworkManager.draratixApi.queryWallet(mapOf("biller_id" to biller_id)).enqueue { result, error ->
            if (result != null && result.isSuccess) {
                // Null wallet entries are skipped, and the remaining cards are sorted with
                // PaymentCardComparator before they are posted.
                val paymentCards = (result.data as WalletListEntity?)?.walletItems?.mapNotNull { wallet ->
                    if (wallet == null) return@mapNotNull null
                    val card = PaymentCard()
                    card.holderName = wallet.itemId
                    card.isDefault = wallet.isDefault
                    card.accountNumber = wallet.maskedAccountNumber
                    card.nickname = wallet.nickname
                    card.expiry = wallet.bankName
                    // The method type is matched case-insensitively, and any name not listed here,
                    // including other debit variants, falls to 9.
                    card.cardType = when(wallet.paymentMethodType.lowercase()) {
                        "visa", "visa_commercial", "visa_debit", "visa_commercial_debit" -> 6
                        "mc", "mc_debit", "mastercard", "mastercard_commercial", "mastercard_commercial_debit" -> 8
                        "amex" -> 5
                        "discover" -> 7
                        "ach" -> 10
                        else -> 9
                    }

                    // A method counts as commercial only when the remote flag is on and its type
                    // contains "comm" in any case, as in "visa_commercial"; every other method
                    // gets subType 13.
                    val isCommercial = RemoteConfig.isPaymentusSurchargeEnabled2() && wallet.paymentMethodType.contains("comm", true)
                    card.subType = if(isCommercial) 14 else 13

                    // Any category other than debit, credit or saving takes the else branch, so it
                    // gets the same flags value as saving.
                    when(wallet.paymentCategoryType.lowercase()) {
                        "debit" -> { card.bankType = 12; card.flags = 2 }
                        "credit" -> { card.bankType = 11; card.flags = 2 }
                        "saving" -> { card.bankType = 4; card.flags = 1 }
                        else -> { card.bankType = 3; card.flags = 1 }
                    }

                    card.isExpired = false

                    try {
                        // The expiry is parsed as MM/yyyy, and a card becomes expired only once
                        // the current month is past its expiry month. For example, a card marked
                        // for March stays valid until the end of March of that year.
                        val date = CalendarFactory.createDateFormat("MM/yyyy").parse(wallet.expirationDate)
                        val expiredDate = CalendarFactory.getCalendar().apply { time = date!! }
                        val today = Calendar.getInstance()
                        if(today.get(Calendar.YEAR) > expiredDate.get(Calendar.YEAR) ||
                            today.get(Calendar.YEAR) == expiredDate.get(Calendar.YEAR) && today.get(Calendar.MONTH) > expiredDate.get(Calendar.MONTH) ) {
                            card.isExpired = true
                        }
                    } catch (e: Exception) {
                        // A parse failure leaves isExpired false without logging. Other
                        // exceptions, such as a null parse result hitting the !!, are logged and
                        // also leave it false.
                        if(e !is ParseException) timber.log.Timber.e(e)
                    }

                    // A card is flagged invalid only when the remote flag is on and the card is a
                    // commercial debit card, meaning subType 14 and bankType 12.
                    card.isInvalid = RemoteConfig.isPaymentusSurchargeEnabled2() && card.subType == 14 && card.bankType == 12
                    card
                }?.sortedWith(PaymentCardComparator())?.toMutableList()

                ServiceHelper.postResult(callback, ApiResponse(paymentCards, null), Handler(Looper.getMainLooper()))
            } else {
                ServiceHelper.postResult(callback, ApiResponse(null, error), Handler(Looper.getMainLooper()))
            }
        }
    }
    override fun deleteWalletItem(item: PaymentCard, callback: DeleteCallback?) {
        // getWalletItems sets flags to 1 for saving and every non-card category, so those items
        // are deleted as "check" and all others as "credit".
        val map: MutableMap<String, String?> = mutableMapOf(
            "masked_wallet_item_acc_num" to item.getLastFour(),
            "account_number" to DraratixMobileApplication.serviceFactory.moveServiceApi.getSelectedAccount()?.name,
            "wallet_item_id" to item.holderName,
            "payment_category_type" to if (item.flags == 1) "check" else "credit"
        )
        val opco = Environments.current
        // biller_id is added only for the two brands checked here, and every other brand sends no
        // biller id.
        if(opco == Brand.COMED || opco == Brand.PECO)
            map["biller_id"] = opco.billerId

        NetworkManager.draratixApi.deleteWalletItem(map).enqueue(BooleanResultCallback2(callback))
    }
    override fun validateBank(rt: String?, callback: ResponseCallback<Label>?) {
        // A null rt is sent as an empty string. The label carries only the bank name and is null
        // when there is no response data, and any error is posted alongside it.
        NetworkManager.draratixApi.validateBank(Environments.brand.opco, rt ?: "").enqueue { result, error ->
            val entity = result?.data as ValidateBankEntity?
            val label = entity?.let {
                val label = Label()
                label.text = it.bankName
                label
            }
            ServiceHelper.postResult(callback, ApiResponse(label, error), Handler(Looper.getMainLooper()))
        }
    }
}
