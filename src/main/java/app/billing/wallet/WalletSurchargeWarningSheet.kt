/*
 * Shows a bottom sheet that warns of a surcharge and asks the user to confirm or cancel. onAttach
 * picks the callback. onCreateView checks every required view, fills in the warning text and wires
 * both buttons. Each button reports the choice and then dismisses the dialog.
 */
package app.billing.wallet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.RemoteConfig
import app.binding.AccessibilityUtils.setClickAction
import app.tordalor.BaseSheetDialogFragment
import com.draratix.mobile.R

class WalletSurchargeWarningSheet : BaseSheetDialogFragment() {
    /**
     * This is null when neither the parent fragment nor the activity implements the interface, and
     * then the buttons only dismiss the sheet.
     */
    private var callback : WalletSurchargeWarningCallback? = null

    interface WalletSurchargeWarningCallback {
        fun onSurchargeConfirmed()

        fun onSurchargeCancelled()
    }

    //region android components

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // link our fragment to its calling objects
        if (parentFragment is WalletSurchargeWarningCallback) {
            callback = parentFragment as WalletSurchargeWarningCallback
        } else if (activity is WalletSurchargeWarningCallback) {
            callback = activity as WalletSurchargeWarningCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {
        // take the view defined in the layout file and make it our view
        val view = inflater.inflate(R.layout.sheet_layout_surcharge_warning, parent, false)

        // every view of the layout is required; report the first one that is missing
        var missingId = R.id.action_cancel
        // missingId is updated before each lookup, so an absent view is reported by name in the
        // order cancel, proceed, handle, title, warning. Text and listeners are set only after all
        // five are found.
        val no = view.findViewById<Button>(R.id.action_cancel)
        if (no != null) {
            missingId = R.id.proceed_button
            val yes = view.findViewById<Button>(R.id.proceed_button)
            if (yes != null) {
                // This cast throws ClassCastException if the layout root is not a LinearLayout,
                // before the remaining checks run.
                val layout = view as LinearLayout
                missingId = R.id.sheet_handle
                if (view.findViewById<ImageView>(R.id.sheet_handle) != null) {
                    missingId = R.id.sheet_title
                    if (view.findViewById<TextView>(R.id.sheet_title) != null) {
                        missingId = R.id.sheet_warning
                        val output = view.findViewById<TextView>(R.id.sheet_warning)
                        if (output != null) {
                            // The configured surcharge value fills the warning string's format
                            // argument, so it is read each time the view is created.
                            val scheme: String = RemoteConfig.paymentusSurchargePercent
                            val warning: String = requireContext().getString(R.string.wallet_surcharge_warning, scheme)
                            output.text = warning
                            // The two buttons differ only in which callback method they call. Each
                            // one reports first and dismisses afterward.
                            no.setClickAction {
                                // tell our callback that the operation is cancelled, then kill our instance
                                callback?.onSurchargeCancelled()
                                dialog?.dismiss()
                            }
                            yes.setClickAction {
                                // tell our callback that the operation succeeded, then kill our instance
                                callback?.onSurchargeConfirmed()
                                dialog?.dismiss()
                            }
                            return layout
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(SurchargeWarningOnShowListener(this))
        return dialog
    }

    //endregion
}
