/*
 * Hosts the terms screen as Compose content and gives TermsRoute an action that closes this
 * activity, remembered per activity instance.
 */
package com.draratix.mobile.ui.more.terms

import A5.BaseTermsActivity
import app.terms.TermsRoute
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.remember

class TermsActivity : BaseTermsActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            TermsRoute(remember(this) { TermsFinishAction(this) })
        }
    }
}
