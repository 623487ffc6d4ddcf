package app.terms

import android.view.View

/** Holder of the view that an input connection is created for. */
interface InputHolder {
    val view: View
}
