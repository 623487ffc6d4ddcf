package com.draratix.mobile.ui.common.control

import android.app.Activity
import app.model.BarItemData
import bars.BarItemView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BarGraphViewTest {
    private fun bar(label: String, value: Float) = BarItemData().apply { this.label = label; this.value = value; valueLabel = "$value kWh" }

    @Test
    fun barsAreScaledToTheLargestDescribedAndTheTappedOneIsReported() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val graph = BarGraphView(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(graph) // on screen, as a customer taps it
        val selected = ArrayList<Int>()
        graph.setOnSelectionChangedListener { selected.add(it) }
        graph.setAccessibilityProvider { _, index -> "Month ${index + 1}" }
        graph.setBarData(listOf(bar("JAN", 120f), bar("FEB", 300f), bar("MAR", 80f)))

        assertEquals(3, graph.childCount)
        val feb = graph.getChildAt(1) as BarItemView
        assertEquals(300f, feb.data.maxValue)
        assertEquals("Month 2", feb.data.contentDescription)
        app.home.SignedIn.press(feb)
        assertEquals(listOf(1), selected)
        assertEquals(true, feb.isSelected)
        assertEquals(false, graph.getChildAt(0).isSelected)
    }
}
