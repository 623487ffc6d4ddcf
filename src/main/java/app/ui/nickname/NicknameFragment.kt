/*
 * Shows a nickname input screen that its view model drives through numeric property-change codes.
 * onCreate registers a lazily built observer on the view model, and onCreateView inflates the
 * input binding and attaches the same view model. Code 210 reloads the nickname from the current
 * account, then raises code 15. Code 15 sets the host activity's save state and dismisses the
 * loading dialog through hideKeyboard, which also clears focus from the text input.
 */
package app.ui.nickname

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AccountViewModel
import app.listeners.BaseOutageFragment
import app.account.BaseActivity
import base.BaseViewModel
import app.binding.AccessibilityUtils
import app.ui.binding.InputBindingBase
import dialog.LoadingDialog

class NicknameFragment : BaseOutageFragment<NicknameViewModel>() {

    /** RefreshCallback (kind 1) reports a failed save here before its error dialog: the loading dialog goes. */
    override fun reportOutage() = hideKeyboard()

    override fun createViewModel(): NicknameViewModel {
        return NicknameViewModel()
    }

    val loadingDialog by lazy {
        LoadingDialog(activity)
    }

    /**
     * Set in onCreateView; hideKeyboard reads it only while the loading dialog is showing.
     */
    lateinit var binding: InputBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (viewModel as NicknameViewModel).addOnPropertyChangedCallback(observer)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        setPickerTheme(AccountViewModel.PickerTheme.ON_WHITE)
        val result = InputBindingBase.inflate(layoutInflater, container, false)
        result.viewModel = viewModel as NicknameViewModel
        binding = result
        return result.root
    }

    fun hideKeyboard() {
        // When no dialog is up this does nothing, so input focus is kept.
        if (loadingDialog.isShowing) {
            loadingDialog.hide()
            if (binding.textInput.isFocused) {
                binding.textInput.clearFocus()
            }
        }
    }

    private val observer by lazy {
        AccessibilityUtils.adaptIntListener(this) { propertyCode ->
            when (propertyCode) {
                210 -> {
                    val viewModel = viewModel as NicknameViewModel
                    // An account whose address equals its name has no nickname yet
                    viewModel.accountNickname =
                        viewModel.moveServiceApi.currentAccount()?.let { account ->
                            if (account.address != account.name) {
                                account.address
                            } else {
                                ""
                            }
                        } ?: ""
                    // Raising 15 runs the save-state branch below with the freshly loaded
                    // nickname.
                    viewModel.notifyFieldChanged(15)
                }
                15 -> {
                    val activity = activity
                    if (activity is BaseActivity<*>) {
                        val viewModel = viewModel as NicknameViewModel
                        // An empty entry counts as a change only if the account already has a
                        // nickname, meaning its address differs from its name. A non-empty entry
                        // counts as a change if it differs from the address; e.g. entry "Bob"
                        // against address "Ann" gives true.
                        activity.updateSaveState(
                            if (viewModel.accountNickname.isEmpty()) {
                                viewModel.moveServiceApi.currentAccount()?.address != viewModel.moveServiceApi.currentAccount()?.name
                            } else {
                                viewModel.moveServiceApi.currentAccount()?.address != viewModel.accountNickname
                            }
                        )
                    }
                    hideKeyboard()
                }
                else -> {

                }
            }
        }
    }

}
