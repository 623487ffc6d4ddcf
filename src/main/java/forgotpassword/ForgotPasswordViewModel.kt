package forgotpassword

import app.account.PolicyViewModel

/** Model of the password-reset page (policy URL from PolicyViewModel.formatPolicy); the page's error redirect sets errorFlag. */
class ForgotPasswordViewModel : PolicyViewModel() {
    var errorFlag: Boolean
        get() = isError
        set(value) { isError = value }
}
