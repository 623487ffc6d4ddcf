/*
 * Shows the wallet bottom sheet, which lists payment cards and reports what the user chooses.
 * onAttach finds the callback, and onCreateView checks the required views and stores the body and
 * list. onViewCreated needs those stored views: it sets the body's visibility and installs the
 * adapter. A row selection goes to the callback and then closes the dialog, and onDismiss reports
 * the dismissal.
 */
package app.billing.wallet

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.billing3.PaymentCard
import app.tordalor.BaseSheetDialogFragment
import com.draratix.mobile.R
import kotlin.experimental.and

class WalletSheetDialogFragment(private val walletItems: ArrayList<PaymentCard>,
                                private val selectedWalletItem: PaymentCard?,
                                private val walletFlags: Byte) : BaseSheetDialogFragment() {
    private lateinit var sheetBody: TextView
    private lateinit var sheetList: RecyclerView
    /**
     * This stays null when neither the parent fragment nor the activity implements the interface.
     * Every report uses a safe call, so the sheet still works but tells no one.
     */
    private var callback: WalletSheetCallback? = null

    interface WalletSheetCallback {
        fun onSheetDismissed()
        fun onWalletItemSelected(position: Int, walletItem: PaymentCard)
    }

    //region android components

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // link our fragment to its calling objects
        if (parentFragment is WalletSheetCallback) {
            callback = parentFragment as WalletSheetCallback
        } else if (activity is WalletSheetCallback) {
            callback = activity as WalletSheetCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, state: Bundle?): View {

        // take the view defined in the layout file and make it our view
        val view = inflater.inflate(R.layout.sheet_layout_wallet, parent, false)

        // every view of the layout is required; report the first one that is missing
        var missingId = R.id.sheet_text
        // missingId is moved on before each lookup, so the exception names the first required view
        // that is absent.
        val body = view.findViewById<TextView>(R.id.sheet_text)
        if (body != null) {
            missingId = R.id.sheet_handle
            if (view.findViewById<ImageView>(R.id.sheet_handle) != null) {
                val layout = view as LinearLayout
                missingId = R.id.sheet_list
                val list = view.findViewById<RecyclerView>(R.id.sheet_list)
                if (list != null) {
                    missingId = R.id.sheet_title
                    if (view.findViewById<TextView>(R.id.sheet_title) != null) {
                        // The lateinit fields are set only on this success path. onViewCreated
                        // depends on them, and any failed lookup throws before they are assigned.
                        sheetBody = body
                        sheetList = list
                        return layout
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * With walletFlags 0x03 the 0x02 bit is set, so the body is hidden. With 0x01 it stays
     * visible.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // populate our content
        sheetBody.visibility = if ((walletFlags and 0x02) == 0x02.toByte()) View.GONE else View.VISIBLE

        // The index is the adapter row position. When the selected card is preferred or has no
        // holder name, it also appears as an extra top row, so the index can differ from the
        // card's index in walletItems.
        sheetList.adapter = WalletSheetAdapter(walletItems, selectedWalletItem, walletFlags) { selectedWalletItemIndex: Int, selectedWalletItem: PaymentCard ->
            // report to calling parent
            callback?.onWalletItemSelected(selectedWalletItemIndex, selectedWalletItem)
            dialog?.dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(WalletSheetOnShowListener(this))
        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onSheetDismissed()
    }

    //endregion

}
