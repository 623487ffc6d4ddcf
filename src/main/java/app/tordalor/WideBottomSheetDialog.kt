/*
 * Bottom sheet dialog whose window width comes from a dimension resource, with full height. It
 * falls back to the full screen width when that dimension is not positive.
 */
package app.tordalor

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import com.draratix.mobile.R
import com.google.android.material.bottomsheet.BottomSheetDialog

open class WideBottomSheetDialog : BottomSheetDialog {

    constructor(context: Context, theme: Int) : super(context, theme)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the width in pixels from the debug_sheet_width resource.
        val screenWidth = context.resources.getDimensionPixelSize(R.dimen.debug_sheet_width)
        // A value of 0 or less means no width was configured, so 0 gives MATCH_PARENT.
        val actualWidth = if (screenWidth <= 0) {
            ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            screenWidth
        }
        // Runs after super.onCreate, and the height is always MATCH_PARENT whatever width was
        // chosen.
        window?.setLayout(actualWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
