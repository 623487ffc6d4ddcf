/*
 * A Compose screen showing only a navigate-up button, whose clicks go through BackPressHandler.
 */
package com.draratix.mobile.ui.more.contact_us

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember
import base.BaseComposeActivity
import app.contact.NavigateUpButton

class ContactUsActivity : BaseComposeActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Keyed on the activity, so one handler survives recompositions.
            val navigateUpClickListener = remember(this) { BackPressHandler(this) }
            NavigateUpButton(navigateUpClickListener)
        }
    }
}
