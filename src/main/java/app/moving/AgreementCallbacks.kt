package app.moving

import androidx.navigation.fragment.findNavController
import app.service.ResponseCallback
import com.draratix.mobile.service.entity.MoveServiceConfirmationEntity
import com.draratix.mobile.ui.more.moving.move_service.MoveAgreementTerminateFragment
import com.draratix.mobile.ui.more.moving.move_service.MoveAgreementUpdateFragment
import app.service.ApiResponse

/** Answer of a move submitted from an agreement step: closes the loader, then shows the confirmation or the error step. */
private fun onSubmitted(fragment: androidx.fragment.app.Fragment, model: com.draratix.mobile.ui.more.moving.move_service.MoveServiceViewModel, result: ApiResponse) {
    if (!fragment.isAdded) return
    if (result.isSuccessful() && result.data != null) {
        model.confirmationEntity = result.data as MoveServiceConfirmationEntity
        fragment.findNavController().navigate(2131361925)
    } else {
        fragment.findNavController().navigate(2131361926)
    }
}

class AgreementTerminateCallback(private val fragment: MoveAgreementTerminateFragment) : ResponseCallback<MoveServiceConfirmationEntity> {
    override fun onResult(result: ApiResponse) {
        fragment.fullScreenLoader.dismiss()
        onSubmitted(fragment, fragment.sharedViewModel, result)
    }
}

class AgreementUpdateCallback(private val fragment: MoveAgreementUpdateFragment) : ResponseCallback<MoveServiceConfirmationEntity> {
    override fun onResult(result: ApiResponse) {
        fragment.fullScreenLoader.dismiss()
        onSubmitted(fragment, fragment.sharedViewModel, result)
    }
}
