package base

import app.account.ObservableViewModel

/** Base of the screens' observable models. */
open class BaseViewModel : ObservableViewModel() {
    /** The background an account picker is drawn on. */
    enum class PickerTheme { ON_BLACK, ON_WHITE, ON_PRIMARY }
}
