package com.draratix.mobile.ui.common.control

import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DraratixSegmentedControlTest {
    @Test
    fun selectingASegmentAnimatesToItAndTellsTheListener() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val control = DraratixSegmentedControl(context, Robolectric.buildAttributeSet().build())
        listOf("Electric", "Gas").forEach { control.addView(TextView(context).apply { text = it }) }
        val selections = ArrayList<Int>()
        control.setOnSegmentedControlSelectionListener { selections.add(it) }
        control.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY))
        control.layout(0, 0, 400, 40)

        control.animateToIndex(1)
        val bitmap = android.graphics.Bitmap.createBitmap(400, 40, android.graphics.Bitmap.Config.ARGB_8888)
        repeat(2) { control.draw(android.graphics.Canvas(bitmap)); Thread.sleep(250) }

        assertEquals(1, control.selectedIndex)
        assertEquals(1, selections.last())
    }
}
