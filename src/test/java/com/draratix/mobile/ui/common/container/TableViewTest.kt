package com.draratix.mobile.ui.common.container

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import android.widget.ImageView
import app.billing3.UsagePeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usage.ScoreTableAdapter
import usage.ScrollIndicatorView
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class TableViewTest {
    @Test
    fun aTableLaysOutBeforeItHasAnAdapter() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val table = TableView(activity, Robolectric.buildAttributeSet().build())
        table.setOnScrollIndicator(ScrollIndicatorView(ImageView(activity), ImageView(activity)))
        activity.setContentView(table) // shown before its adapter is set
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("", "", "", "", ""), table.columnHeaders!!.toList())
    }

    /** A table of [count] usage periods, shown in [width] px of the activity. */
    private fun shownTable(activity: Activity, count: Int, width: Int = ViewGroup.LayoutParams.MATCH_PARENT): TableView {
        val table = TableView(activity, Robolectric.buildAttributeSet().build())
        table.setOnScrollIndicator(ScrollIndicatorView(ImageView(activity), ImageView(activity)))
        table.setAdapter(rows(count))
        activity.setContentView(FrameLayout(activity).apply { addView(table, FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT)) })
        shadowOf(Looper.getMainLooper()).idle()
        return table
    }

    private fun rows(count: Int) = ScoreTableAdapter().let { adapter ->
        adapter.ScoreTableRows(List(count) { UsagePeriod().apply { start = Date(0); end = Date(0); kwh = 400.0; cost = 56.0; peak = 10.0; offPeak = 40.0 } })
    }

    @Test
    fun refreshedDataReplacesTheShownRows() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val table = shownTable(activity, 2)
        table.setAdapter(rows(3)) // the usage periods fetched again
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(20, table.childCount) // a header and three rows of five cells
        assertEquals(3, table.cells.size)
    }

    @Test
    fun hoveringATableWithNoRowsFocusesNoRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val manager = activity.getSystemService(AccessibilityManager::class.java)
        shadowOf(manager).setEnabled(true)
        shadowOf(manager).setTouchExplorationEnabled(true)
        val table = shownTable(activity, 0)
        val now = SystemClock.uptimeMillis()
        val hover = MotionEvent.obtain(now, now, MotionEvent.ACTION_HOVER_ENTER, 5f, 5f, 0)
        assertFalse(table.accessHelper.dispatchHoverEvent(hover)) // over the header, the only row shown
    }

    @Test
    fun aTableThatNoLongerOverflowsIsShownUnscrolled() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val table = shownTable(activity, 2, 60)
        assertTrue(table.overflowing)
        val now = SystemClock.uptimeMillis()
        table.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50f, 10f, 0))
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 30f, 10f, 0))
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 10f, 10f, 0))
        table.dispatchTouchEvent(MotionEvent.obtain(now, now + 150, MotionEvent.ACTION_UP, 10f, 10f, 0))
        assertTrue(table.scrollX > 0) // dragged right along the table
        table.layoutParams.width = table.contentWidth + 100 // e.g. the device turned to landscape
        table.requestLayout()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!table.overflowing)
        assertEquals(0, table.scrollX)
    }
}
