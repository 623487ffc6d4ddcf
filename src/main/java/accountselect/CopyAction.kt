/*
 * Acts as the bottom button's click handler: with a selected account in the captured view state it
 * emits Continue, otherwise it shows the select_an_account string through BillFileStore.showToast.
 */
package accountselect

import android.content.Context
import app.util.BillFileStore
import com.draratix.mobile.R

internal class CopyAction(
    private val viewState: RegistrationAccountPickerViewState,
    private val onEvent: (AccountSelectAction) -> Unit,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        if (viewState.selectedAccount != null) {
            onEvent.invoke(AccountSelectAction.Continue)
        } else {
            BillFileStore.showToast(
                context,
                context.getString(R.string.select_an_account)
            )
        }
    }
}
