package com.draratix.mobile.ui.more.moving.move_service

import app.billing3.CustomerInfo
import app.moving.AddressValidationViewModel
import app.moving.ZipCheckCallback
import com.draratix.mobile.service.entity.ZipEntity
import com.google.android.gms.internal.measurement.B_2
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
        ZipCheckCallback(model).onResult(B_2(ZipEntity(false), null))
        assertEquals(false, model.zipValidated)
        ZipCheckCallback(model).onResult(B_2(ZipEntity(true), null))
        assertEquals(true, model.zipValidated)
    }
}
