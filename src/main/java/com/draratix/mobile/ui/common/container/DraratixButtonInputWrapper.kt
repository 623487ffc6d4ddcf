/*
 * Wraps arbitrary child views in an outlined, clickable field with a hint label and an error line.
 * Inflation builds a ButtonInputBinding, and external children are routed into its container.
 * Setters for hint, error and enabled state update the views and call updateColors, which picks
 * hint and border colors. onLayout sizes BorderDrawable to the root layout and cuts a gap behind
 * the hint, onDraw paints it, and getContentDescription assembles spoken text from hint, children
 * and error.
 */
package com.draratix.mobile.ui.common.container

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.draratix.mobile.R
import app.ui.binding.ButtonInputBinding
import app.base.StyleableAttrs
import app.binding.AccessibilityUtils.dpToPx

class DraratixButtonInputWrapper(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0, 0) {
    private val binding: ButtonInputBinding = run {
        // Inflating into this calls the addView override while binding is still unset, so the
        // layout's top-level views must carry the INTERNAL tag.
        LayoutInflater.from(context).inflate(R.layout.b_button_input, this)
        ButtonInputBinding(
            findRequiredView(R.id.button_input_container),
            findRequiredView(R.id.button_input_error),
            findRequiredView(R.id.button_input_hint),
            findRequiredView(R.id.button_input_icon),
            findRequiredView(R.id.button_input_root)
        )
    }
    private val border = BorderDrawable()
    /**
     * Set whenever the hint changes, so the next onLayout recomputes the cutout even if the size
     * is unchanged.
     */
    @JvmField var hintPending = false
    var hint: String? = null
        set(hint) {
            field = hint
            hintPending = true
            binding.hintText.text = hint
        }

    var hintTextAppearance = 0
        set(value) {
            field = value
            if (value > 0) {
                binding.hintText.setTextAppearance(value)
                // The appearance's own color is replaced by the neutral hint color; updateColors
                // may later switch it to the error color.
                binding.hintText.setTextColor(Color.argb(0x61, 0x00, 0x00, 0x00))
            }
        }

    var errorEnabled = false
        set(errorEnabled) {
            field = errorEnabled
            // INVISIBLE keeps the error line's space when a message exists but errors are off;
            // GONE collapses it when there is no message.
            binding.errorText.visibility =
                if (errorEnabled) View.VISIBLE else if (errorMessage.isNullOrBlank()) View.GONE else View.INVISIBLE
            updateColors()
        }
    var errorMessage: String? = null
        set(errorMessage) {
            field = errorMessage
            binding.errorText.text = errorMessage
            // A non-blank message turns errors on, and that setter recolors; a blank one leaves
            // errorEnabled as is and recolors directly.
            if (!errorMessage.isNullOrBlank()) {
                errorEnabled = true
            } else {
                updateColors()
            }
        }
    var errorTextAppearance = 0
        set(value) {
            field = value
            if (value > 0) {
                context.obtainStyledAttributes(
                    value, intArrayOf(
                        android.R.attr.textColor
                    )
                ).run {
                    // An appearance without textColor leaves the WHITE sentinel, so errors keep
                    // neutral colors.
                    errorTextColor = getColor(0, Color.WHITE)
                    recycle()
                }
                binding.errorText.setTextAppearance(value)
                updateColors()
            }
        }

    private var inputEnabled = true

    // Color.WHITE (-1) means no error color was set.
    private var errorTextColor = Color.WHITE

    var rootContentDescription: CharSequence? = null

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(
                attrs, StyleableAttrs.toolbarAttrs, 0, 0
            ).run {
                // errorMessage comes after errorEnabled so a non-blank message forces errors on,
                // and isEnabled runs last so the updateColors call in setEnabled sees every value
                // read above.
                hint = getString(1)
                hintTextAppearance = getResourceId(6, 0)
                errorTextAppearance = getResourceId(5, 0)
                errorEnabled = getBoolean(3, false)
                errorMessage = getString(4)
                rootContentDescription = getString(2)
                isEnabled = getBoolean(0, true)
                recycle()
            }
        }

        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_YES
        isClickable = true
        isFocusable = true
        orientation = VERTICAL

        // ViewGroups skip onDraw by default; without this the border is never painted.
        setWillNotDraw(false)
    }

    private fun <T : View> findRequiredView(id: Int): T {
        @Suppress("UNCHECKED_CAST")
        return findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    /**
     * Disabled gives a faint 0x1A border; enabled without a set error color, shown error and
     * non-blank message gives a 0x6B border; otherwise hint and border take errorTextColor.
     */
    fun updateColors() {
        val isEnabled = isEnabled
        val border = border
        if (!isEnabled) {
            binding.hintText.setTextColor(Color.argb(0x61, 0x00, 0x00, 0x00))
            border.setStroke(1.dpToPx(), Color.argb(0x1A, 0x00, 0x00, 0x00))
        } else if (errorTextColor == Color.WHITE || !errorEnabled || errorMessage.isNullOrBlank()) {
            binding.hintText.setTextColor(Color.argb(0x61, 0x00, 0x00, 0x00))
            border.setStroke(1.dpToPx(), Color.argb(0x6B, 0x00, 0x00, 0x00))
        } else {
            binding.hintText.setTextColor(errorTextColor)
            border.setStroke(1.dpToPx(), errorTextColor)
        }
        invalidate()
    }

    override fun setContentDescription(contentDescription: CharSequence?) {
        // Kept in rootContentDescription instead of the View's own field, so getContentDescription
        // can prefer it.
        rootContentDescription = contentDescription?.toString()
    }

    override fun getContentDescription(): CharSequence? {

        if (!rootContentDescription.isNullOrBlank()) {
            return (rootContentDescription)
        }

        // Example: hint "Pay", enabled, children a TextView "Card" and a view described "Visa",
        // error on with "Expired" gives "Pay button. Card, Visa. Expired".
        return StringBuilder().apply {
            if (!hint.isNullOrBlank()) {
                append(hint)
                append(" button")
                if (!isEnabled) {
                    append(", disabled ")
                }
                append(". ")
            }

            // The postfix is appended even with no children, and children without description or
            // text add empty entries.
            binding.container.children.joinTo(
                buffer = this,
                separator = ", ",
                prefix = "",
                postfix = ". ",
                limit = -1,
                truncated = "...",
                transform = ContentDescriptionResolver
            )

            // Without a hint, a generic "Button" label follows the children instead of preceding
            // them.
            if (hint.isNullOrBlank()) {
                append("Button")
                if (!isEnabled) {
                    append(", disabled ")
                }
                append(". ")
            }

            if (errorEnabled && !errorMessage.isNullOrBlank()) {
                append(errorMessage)
            }
        }
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (child == null) {
            return
        }

        // Internal children belong to this layout; all others go into the container.
        if (child.tag == "INTERNAL") {
            super.addView(child, index, params)
            return
        }

        // Only children added from now on copy inputEnabled; setEnabled does not touch children
        // already in the container.
        child.isEnabled = inputEnabled

        // The passed params are dropped and the child is appended at the end of the container.
        binding.container.addView(child, -1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        border.draw(canvas)
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) {
        super.onLayout(changed, left, top, right, bottom)
        // Skips layouts after the cutout has been computed, until the hint or the content size
        // changes.
        if (!hintPending && border.bounds.right == binding.rootLayout.width &&
            border.bounds.bottom == binding.rootLayout.height
        ) {
            return
        }
        val BORDER_RADIUS = 4
        val INITIAL_MARGIN = 7
        val border = border
        // The border's top edge is inset 7 dp from the root layout's top, while its other edges
        // match the root's size.
        val top = INITIAL_MARGIN.dpToPx()
        val width = binding.rootLayout.width
        val height = binding.rootLayout.height
        border.setBounds(0, top, width, height)
        if ((hint?.length ?: 0) > 0) {
            val hintText = binding.hintText
            // The cleared rectangle is the hint's bounds widened by 4 dp on each side, in the
            // hint's parent coordinates.
            border.setRectBounds(
                hintText.left.toFloat() - 4.dpToPx(),
                hintText.top.toFloat(),
                hintText.right.toFloat() + 4.dpToPx(),
                hintText.bottom.toFloat()
            )
        } else {
            border.setRectBounds(0f, 0f, 0f, 0f)
        }
        // The eight values are x and y radii for the four corners, all 4 dp.
        border.setCornerRadii(
            floatArrayOf(
                BORDER_RADIUS.dpToPx().toFloat(),
                BORDER_RADIUS.dpToPx().toFloat(),
                BORDER_RADIUS.dpToPx().toFloat(),
                BORDER_RADIUS.dpToPx().toFloat(),
                BORDER_RADIUS.dpToPx().toFloat(),
                BORDER_RADIUS.dpToPx().toFloat(),
                BORDER_RADIUS.dpToPx().toFloat(),
                BORDER_RADIUS.dpToPx().toFloat()
            )
        )
        hintPending = false
    }

    override fun setEnabled(enabled: Boolean) {
        inputEnabled = enabled
        val binding = binding
        // Disabling fades the whole root layout to about 26% opacity.
        binding.rootLayout.alpha = if (enabled) 1f else .259f
        binding.iconView.isEnabled = inputEnabled
        binding.errorText.isEnabled = inputEnabled
        super.setEnabled(inputEnabled)
        updateColors()
    }

    private object ContentDescriptionResolver : (View) -> CharSequence {
        override fun invoke(view: View): CharSequence {
            // A child's content description wins over a TextView's text; any other view
            // contributes an empty string.
            val contentDescription =
                if (!view.contentDescription.isNullOrBlank()) view.contentDescription
                else if (view is TextView && !view.text.isNullOrBlank()) view.text
                else ""
            return contentDescription
        }
    }

    // Border whose rectangle area (behind the hint) is cleared out.
    private class BorderDrawable : GradientDrawable() {
        private val paint =
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.FILL_AND_STROKE
                color = Color.WHITE
                // DST_OUT with an opaque paint erases what was already drawn under the rect.
                xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
            }
        private val rect = RectF()
        fun setRectBounds(left: Float, top: Float, right: Float, bottom: Float) {
            if (left != rect.left || top != rect.top || right != rect.right || bottom != rect.bottom) {
                rect[left, top, right] = bottom
                invalidateSelf()
            }
        }

        override fun draw(canvas: Canvas) {
            // The offscreen layer confines the DST_OUT erase to the border just drawn; drawing
            // straight onto the canvas would also clear what lies beneath.
            val layer =
                canvas.saveLayer(0f, 0f, bounds.width().toFloat(), bounds.bottom.toFloat(), null)
            super.draw(canvas)
            canvas.drawRect(rect, paint)
            canvas.restoreToCount(layer)
        }
    }
}
