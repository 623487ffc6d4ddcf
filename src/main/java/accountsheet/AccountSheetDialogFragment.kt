/*
 * Shows the account picker as a bottom sheet and acts as the picker listener its view model calls.
 * The fragment becomes the view model's click listener in onAttach, and dragging is turned off in
 * onCreate. onCreateView binds the view model to the list layout, copies disableInactiveAccounts
 * into it and dispatches that binding id so the list re-reads it. Because the flag is copied only
 * there, callers must set it and onDismissCallback before the view is created. On dismissal the
 * callback runs only if an account was chosen, and the sheet closes either way.
 */
package accountsheet

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.tordalor.BaseSheetDialogFragment
import app.ui.binding.PromoListBinding
import com.draratix.mobile.BR
import com.draratix.mobile.R

class AccountSheetDialogFragment : BaseSheetDialogFragment(),
    AccountPickerClickListener {

    /**
     * Read only once, in onCreateView; a change after that does not reach the list.
     */
    @JvmField var disableInactiveAccounts =  false

    private val viewModel by viewModels<AccountSheetViewModel>()

    @JvmField var onDismissCallback: (() -> Unit)? = null

    override fun onAttach(context: Context) {
        viewModel.clickListener = this
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        disableDrag()
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = inflater.inflate(R.layout.promo_bottom_sheet_dialog, container, false)
        val binding = DataBindingUtil.bind<PromoListBinding>(layout)
        // If the layout yields no binding, nothing is bound, but the flag below is still copied.
        binding?.bindItem(viewModel)
        viewModel.disableInactiveAccounts = disableInactiveAccounts
        viewModel.dispatch(BR.disableInactiveAccounts)
        return layout
    }

    override fun onPickerDismissed(sheetClosedWithAccountSelected: Boolean) {
        if (sheetClosedWithAccountSelected) {
            onDismissCallback?.invoke()
        }
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener(CallbackDispatcher(this))
        return dialog
    }
}

/**
 * Gives the nested listener interface a short name for this package.
 */
typealias AccountPickerClickListener = AccountSheetViewModel.AccountPickerClickListener
