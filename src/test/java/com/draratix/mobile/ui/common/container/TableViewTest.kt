package com.draratix.mobile.ui.common.container

import android.app.Activity
import android.os.Looper
import android.widget.ImageView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usage.ScrollIndicatorView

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
}
