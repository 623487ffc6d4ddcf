package accountselect

import android.content.Context
import app.ui.text.Toaster

internal class CopyAction(
    private val viewState: RegistrationAccountPickerViewState,
    private val onEvent: (AccountSelectAction) -> Unit,
    private val context: Context
) : () -> Unit {
    /**
     * Continuing requires a selection; with none, a toast asks the user to pick an account and no
     * event is sent.
     */
    override fun invoke() {
        if (viewState.selectedAccount != null) {
            onEvent.invoke(AccountSelectAction.ContinueAction)
        } else {
            Toaster.show(
                context,
                context.getString(R.string.select_an_account)
            )
        }
    }
}
