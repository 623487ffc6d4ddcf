/*
 * Vertical container with a gray border and a title inflated from b_box_layout, set from XML or
 * code. Children added later get minimum side and top margins, while children tagged INTERNAL are
 * added unchanged.
 */
package com.draratix.mobile.ui.common.container

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.draratix.mobile.R
import app.ui.binding.TextHolder
import app.base.StyleableAttrs
import app.binding.AccessibilityUtils.dpToPx
import kotlin.math.max

class BoxLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0, 0) {
    private val binding: TextHolder
    var title: String? = null
        set(value) {
            field = value
            binding.textView.text = value
        }

    var titleTextAppearance = 0
        set(value) {
            field = value
            // Zero or negative values leave the current appearance, so 0 means unset.
            if (value > 0) {
                binding.textView.setTextAppearance(value)
            }
        }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == null) {
            return
        }

        // Internal children are added without the extra margins.
        if (child.tag == "INTERNAL") {
            super.addView(child, index, params)
            return
        } else if (params is LayoutParams) {
            // Each margin becomes at least the given dp amount; e.g. if 15.dpToPx() is 30 and
            // leftMargin is 40, 40 stays. The bottom margin is untouched, and params that are not
            // LinearLayout.LayoutParams pass unchanged.
            params.setMargins(
                max(15.dpToPx(), params.leftMargin),
                max(10.dpToPx(), params.topMargin),
                max(15.dpToPx(), params.rightMargin),
                params.bottomMargin
            )
        }
        super.addView(child, index, params)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.b_box_layout, this)
        // Throws if the inflated layout lacks box_title, rather than failing later in the title
        // setter.
        val textView = findViewById<TextView>(R.id.box_title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.box_title)
            )
        binding = TextHolder(textView)
        setBackgroundResource(R.drawable.box_border_gray)
        orientation = VERTICAL
        setPadding(0, 15.dpToPx(), 0, 20.dpToPx())

        if (attrs != null) {
            context.obtainStyledAttributes(attrs, StyleableAttrs.chipAttrs, 0, 0).run {
                title = getString(0)
                // Without a title appearance in XML, TextAppearance_Box_Title is applied.
                titleTextAppearance =
                    getResourceId(1, R.style.TextAppearance_Box_Title)
                recycle()
            }
        }
    }
}
