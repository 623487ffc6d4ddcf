package usage

import com.draratix.mobile.ui.common.container.WebviewActivity

/** The commercial usage widget on a full screen. */
class CommercialActivity : WebviewActivity()
