package com.draratix.mobile.ui.usage.opower

import com.draratix.mobile.ui.common.container.WebviewActivity

/** Shows one Opower usage widget (the "com.draratix.mobile.OpowerWidgetName" extra) in the web view screen. */
class OpowerWidgetActivity : WebviewActivity()
