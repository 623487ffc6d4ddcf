/*
 * Base for bottom sheets: it builds a WideBottomSheetDialog and lets subclasses turn off dragging
 * before that dialog exists.
 */
package app.tordalor

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class BaseSheetDialogFragment : BottomSheetDialogFragment() {
    private var draggable = true

    /**
     * Only takes effect if called before onCreateDialog, because the flag is read once there.
     */
    fun disableDrag() { draggable = false }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return WideBottomSheetDialog(requireContext(), theme).also { it.behavior.isDraggable = draggable }
    }

}
