package com.draratix.mobile.ui.common.control

import android.view.View
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PieChartViewTest {
    private val chart = PieChartView(ApplicationProvider.getApplicationContext(), Robolectric.buildAttributeSet().build())

    @Test
    fun slicesShareTheRingByValueAndNegativeOnesAreLeftOut() {
        val slices = listOf(PieChartView.Slice(0xFF0000, 30f), PieChartView.Slice(0x00FF00, 10f), PieChartView.Slice(0x0000FF, -5f))
        chart.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 400, 400)
        chart.setData(slices)

        assertEquals(40f, chart.total)
        assertEquals("the chart is square", 400, chart.measuredHeight)
        assertNotNull(slices[0].path)
        assertNotNull(slices[1].path)
        assertNull(slices[2].path)
    }
}
