/*
 * TextInputLayout that keeps its own enabled flag, copies it onto each child added later, and
 * passes it to its EditText when the flag changes. XML can set the initial state through the first
 * tintAttrs entry.
 */
package com.draratix.mobile.ui.common.container

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.google.android.material.textfield.TextInputLayout
import app.base.StyleableAttrs

class DraratixTextInputWrapper(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs, 0) {
    private var inputEnabled = true

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        child.isEnabled = inputEnabled
    }

    override fun setEnabled(enabled: Boolean) {
        inputEnabled = enabled
        if (editText != null) {
            editText!!.isEnabled = inputEnabled
        }
        super.setEnabled(enabled)
    }

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs, StyleableAttrs.tintAttrs, 0, 0
            ).run {
                // Only an explicit XML value calls setEnabled, so layouts without it keep the
                // default.
                if (hasValue(0)) {
                    isEnabled = getBoolean(0, true)
                }
                recycle()
            }
        }
    }
}
