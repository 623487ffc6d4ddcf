/*
 * Observable holder pairing a move service with the flow's shared stop-service state.
 */
package app.stopservice

import app.account.ObservableViewModel
import app.service.MoveServiceApi

class AccountServiceContext(
    val mAccountService : MoveServiceApi,
    val activityViewModal: StopServiceState
) : ObservableViewModel()
