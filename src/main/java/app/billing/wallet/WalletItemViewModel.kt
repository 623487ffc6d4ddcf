/*
 * Wraps a payment card as a bindable wallet row, with enabled and selected flags and a label
 * worked out from the card.
 */
package app.billing.wallet

import app.account.ObservableViewModel
import app.billing3.PaymentCard
import app.render.MiscUtils
import app.service.StringResolver
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.R

class WalletItemViewModel(val walletItem: PaymentCard) : ObservableViewModel() {
    val resources: StringResolver = DraratixMobileApplication.Services.serviceFactory.stringResolver

    // 296 and 729 are the data binding ids notified on change
    var isEnabled: Boolean by MiscUtils.createDescriptor(this, null, true, 296)
    var isSelected: Boolean by MiscUtils.createDescriptor(this, null, false, 729)

    val label: String
        get() {
            // The checks run in order, so a preferred card shows the preferred text even when its
            // holder name is null. Any other card with no holder name gets the new-method text,
            // and the rest show their nickname.
            return if (walletItem.preferred) {
                resources.resolve(R.string.preferred_payment_method)
            } else if (walletItem.holderName == null) {
                resources.resolve(R.string.payment_method_new)
            } else {
                walletItem.nickname
            }
        }
}
