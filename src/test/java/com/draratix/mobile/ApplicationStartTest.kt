package com.draratix.mobile

import androidx.test.core.app.ApplicationProvider
import com.medallia.digital.mobilesdk.MedalliaDigital
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {
    @Test
    fun onCreateStartsTheServices() {
        val app = ApplicationProvider.getApplicationContext<DraratixMobileApplication>()
        assertNotNull(app.networkManager)
        assertNotNull(app.userManager)
        assertEquals(true, MedalliaDigital.customParameters["isProd"])
    }
}
