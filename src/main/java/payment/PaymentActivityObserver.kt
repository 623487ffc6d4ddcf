package payment

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.draratix.mobile.ui.billing.payment.NewPaymentActivity

/** Watches the payment screen's lifecycle: a progress dialog left open is closed when the screen is destroyed. */
class PaymentActivityObserver(private val activity: NewPaymentActivity) : DefaultLifecycleObserver {
    init {
        activity.lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        if (activity.progressDialog.isInitialized()) activity.progressDialog.value.dismiss()
        activity.lifecycle.removeObserver(this)
    }
}
