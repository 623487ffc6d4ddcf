package com.draratix.mobile.ui.usage.pesc

import com.draratix.mobile.ui.common.container.WebviewActivity

/** Power management (Peak Energy Savings Credit) screen, shown in the web view screen. */
class PESCActivity : WebviewActivity() {
    companion object {
        @JvmField val NO_ID = 0
    }
}
