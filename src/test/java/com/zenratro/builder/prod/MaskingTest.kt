package com.zenratro.builder.prod

import android.app.Activity
import android.app.Application
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import options.MaskingType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MaskingTest {
    private fun screen(): LinearLayout {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val root = LinearLayout(activity)
        listOf(EditText(activity), TextView(activity), ImageView(activity)).forEach { root.addView(it, 100, 40) }
        activity.setContentView(root)
        return root
    }

    @Test
    fun editTextsAndTextViewsAreMaskedAsTheAppAsks() {
        Decibel.sdk.setAutoMasking(listOf(MaskingType.EDIT_TEXT, MaskingType.TEXT_VIEW))
        assertEquals(2, Decibel.sdk.masksOf(screen()).size)
    }

    @Test
    fun withoutTypesOnlyTheDefaultsAreMaskedAndNoMaskTurnsMaskingOff() {
        Decibel.sdk.setAutoMasking(emptyList())
        assertEquals(1, Decibel.sdk.masksOf(screen()).size)
        Decibel.sdk.setAutoMasking(listOf(MaskingType.NO_MASK))
        assertEquals(0, Decibel.sdk.masksOf(screen()).size)
    }
}
