package app.registration

import app.account.ObservableViewModel

/** The model of the multiple-accounts section (fragment_multiple_accounts); its layout binds no field of it. */
class SectionState : ObservableViewModel()
