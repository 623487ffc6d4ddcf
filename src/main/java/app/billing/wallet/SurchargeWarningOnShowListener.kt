package app.billing.wallet

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/** Opens the surcharge warning sheet fully expanded once it is shown, while the fragment is attached. */
class SurchargeWarningOnShowListener(private val fragment: WalletSurchargeWarningSheet) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface) {
        if (fragment.isAdded) (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
