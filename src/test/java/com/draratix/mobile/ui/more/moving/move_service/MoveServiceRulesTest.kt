package com.draratix.mobile.ui.more.moving.move_service

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.billing3.AccountDetails
import app.billing3.CustomerInfo
import app.moving.StopDateViewModel
import app.ui.binding.FormFieldsBinding
import app.ui.binding.MoveServiceItemBinding
import com.draratix.mobile.R
import app.moving.AddressValidationViewModel
import app.moving.ZipCheckCallback
import app.binding.IntCallbackAdapter
import app.binding.MeterLookupCallback
import com.draratix.mobile.service.entity.AddressLookUpEntity
import com.draratix.mobile.service.entity.ZipEntity
import app.service.ApiResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in move's address rules: how an address is shown, and the ZIP check of the new address. */
@RunWith(RobolectricTestRunner::class)
class MoveServiceRulesTest {
    @Test
    fun anAddressIsShownTitleCasedWithItsUnitAndState() {
        val address = CustomerInfo().apply {
            street = "12 main st"; apartmentUnitNo = "apt 4"; city = "springfield"; state = CustomerInfo.AddressType.MD; zipCode = "21201"
        }
        assertEquals("12 Main St, Apt 4\nSpringfield MD, 21201", MoveServiceViewModel.formatAddress(address))
        assertEquals("\n , ", MoveServiceViewModel.joinAddressLines(null, null, null, null))
    }

    @Test
    fun aZipTheServiceDoesNotServeIsRefused() {
        val model = AddressValidationViewModel(MoveServiceViewModel())
        ZipCheckCallback(model).onResult(ApiResponse(ZipEntity(false), null))
        assertEquals(false, model.zipValidated)
        ZipCheckCallback(model).onResult(ApiResponse(ZipEntity(true), null))
        assertEquals(true, model.zipValidated)
    }

    @Test
    fun aPremiseLookupThatFindsNoPlaceStillTellsTheForm() {
        val model = AddressValidationViewModel(MoveServiceViewModel())
        val changed = mutableListOf<Int>()
        model.addObserver(IntCallbackAdapter { changed.add(it) })
        MeterLookupCallback(model).onResult(ApiResponse(emptyList<AddressLookUpEntity>(), null))
        assertEquals(listOf(695), changed)
    }

    private fun <T : ViewDataBinding> inflate(layout: Int): T = DataBindingUtil.inflate(
        LayoutInflater.from(ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme)), layout, null, false)

    @Test
    fun aClosedAccountGetsTheMessageInsteadOfTheStopDate() {
        val move = MoveServiceViewModel().apply { useLocalData = true; localDetails = AccountDetails().apply { status = "Closed" } }
        val model = StopDateViewModel(move)
        val binding = inflate<FormFieldsBinding>(R.layout.fragment_moving_move_stop_date)
        binding.setFormModel(model)
        binding.executePendingBindings()
        assertEquals(true, model.errorScreenClose)
        assertEquals("This account can't be moved", binding.captionText.text.toString())
        assertEquals(View.GONE, binding.inputWrapper.visibility)
    }

    @Test
    fun theReviewShowsTheServicesTheNewAddressesMetersHave() {
        val move = MoveServiceViewModel().apply { accessCode = "ELEC"; mailingAddress.street = "5 oak st"; mailingAddress.zipCode = "19901" }
        val binding = inflate<MoveServiceItemBinding>(R.layout.fragment_moving_move_review)
        binding.setMoveService(MoveServiceState(move))
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.textThree.visibility)
        assertEquals(View.GONE, binding.textFour.visibility)
        assertEquals(View.GONE, binding.textFive.visibility)
        assertEquals("5 Oak St\n , 19901", binding.textTwo.text.toString())
    }
}
