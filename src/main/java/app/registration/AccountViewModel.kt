/*
 * Holds the registration form's fields, their per-field error texts and two display flags as
 * delegated properties of an ObservableViewModel, each starting from the default passed to
 * property().
 */
package app.registration

import app.account.ObservableViewModel

class AccountViewModel : ObservableViewModel() {

    var isEnrollEbill by property(true)

    var firstName by property("")

    var lastName by property("")

    var email by property("")

    var password by property("")

    var confirmPassword by property("")

    var accountNickname by property("")

    var firstNameErrorText by property("")

    var lastNameErrorText by property("")

    var emailErrorText by property("")

    var passwordErrorText by property("")

    var confirmErrorText by property("")

    var criteriaVisible by property(false)

    var primaryAccount by property(false)

}
