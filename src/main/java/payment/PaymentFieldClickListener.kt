package payment

import android.view.View
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity

/** The payment-method field of the payment form: opens the wallet sheet. */
class PaymentFieldClickListener(private val activity: NewPaymentActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.showWalletSheet()
    }
}
