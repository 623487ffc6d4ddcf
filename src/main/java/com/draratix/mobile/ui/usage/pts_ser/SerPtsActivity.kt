package com.draratix.mobile.ui.usage.pts_ser

import com.draratix.mobile.ui.common.container.WebviewActivity

/** Peak Time Savings screen for enrolled accounts, shown in the web view screen. */
class SerPtsActivity : WebviewActivity()
