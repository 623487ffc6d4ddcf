package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.draratix.mobile.R

/** View binding of fragment_moving_error, the moving flow's error screen. */
class ErrorFragmentBinding private constructor(val root: View) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            ErrorFragmentBinding(inflater.inflate(R.layout.fragment_moving_error, parent, attachToParent))
    }
}
