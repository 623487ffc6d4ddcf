/*
 * Holds two bound flags for the seamless-eligibility step: a checked state starting false and an
 * eligibility state starting true. Neither is written to the shared MoveServiceViewModel.
 */
package app.moving

import app.account.ObservableViewModel
import app.service.StringResolver
import com.draratix.mobile.DraratixMobileApplication
import com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel

class SeamlessEligibilityViewModel(activityViewModel: MoveServiceViewModel) : ObservableViewModel() {

    val repository: StringResolver = DraratixMobileApplication.serviceFactory.stringResolver

    var isChecked: Boolean by binding(null, false, 156)

    var isSeamlessEligible: Boolean by binding(null, true, 717)

}
