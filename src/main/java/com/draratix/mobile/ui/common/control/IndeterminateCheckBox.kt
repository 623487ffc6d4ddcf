/*
 * A checkbox with a third, indeterminate state, shown as unchecked plus an extra drawable state
 * that the tristate button drawable can match. setChecked(Boolean?) is the one entry point: null
 * sets the flag, and the Boolean override routes through it, so ordinary checks clear the flag.
 * The flag is saved and restored through SavedState.
 */
package com.draratix.mobile.ui.common.control

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import app.base.StyleableAttrs
import com.draratix.mobile.R

class IndeterminateCheckBox(
	context: Context,
	attrs: AttributeSet?
) : AppCompatCheckBox(context, attrs, R.attr.checkboxStyle) {
	/**
	 * Assigning this directly does not refresh the drawable; setChecked and onRestoreInstanceState
	 * call refreshDrawableState themselves.
	 */
	var indeterminate = false

	init {
		setButtonDrawable(R.drawable.checkbox_tristate)
		attrs?.let {
			with(context.obtainStyledAttributes(attrs, StyleableAttrs.switchAttrs,
					R.attr.checkboxStyle, 0)) {
				try {
					// When attribute 0 is absent, the thrown exception sends control to
					// setChecked(null), so the box starts indeterminate.
					if (!hasValue(0))
						throw IllegalArgumentException("Attribute not defined in set.")
					isChecked = getBoolean(0, false)
				} catch (e: IllegalArgumentException) {
					setChecked(null)
				}
				recycle()
			}
		}
	}

	override fun onCreateDrawableState(extraSpace: Int): IntArray {
		// The extra slot leaves room for the merged indeterminate state.
		val drawableState = super.onCreateDrawableState(extraSpace + 1)
		if (indeterminate) {
			mergeDrawableStates(drawableState, indeterminateStateSet)
		}
		return drawableState
	}

	override fun onRestoreInstanceState(state: Parcelable) {
		val savedState = state as SavedState
		super.onRestoreInstanceState(savedState.superState)
		// checkedState holds the indeterminate flag; the checked value itself comes back through
		// super.
		indeterminate = savedState.checkedState
		refreshDrawableState()
	}

	override fun onSaveInstanceState(): Parcelable? {
		return SavedState(super.onSaveInstanceState()).apply {
			checkedState = indeterminate
		}
	}

	override fun setChecked(checked: Boolean) {
		setChecked(checked as Boolean?)
	}

	fun setChecked(checked: Boolean?) {
		if (checked == null) {
			indeterminate = true
			super.setChecked(false)
		} else {
			indeterminate = false
			super.setChecked(checked)
		}
		refreshDrawableState()
	}

	class SavedState : View.BaseSavedState {
		var checkedState = false

		constructor(superState: Parcelable) : super(superState)

		constructor(parcel: Parcel) : super(parcel)

		override fun writeToParcel(out: Parcel, flags: Int) {
			super.writeToParcel(out, flags)
			// One int is written after the superclass data, and createFromParcel must read it back
			// in the same order.
			out.writeInt(if (checkedState) 1 else 0)
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
				override fun createFromParcel(parcel: Parcel) = SavedState(parcel).apply {
					checkedState = parcel.readInt() != 0
				}
				override fun newArray(size: Int) = arrayOfNulls<SavedState>(size)
			}
		}
	}

	companion object {
		private val indeterminateStateSet = intArrayOf(R.attr.state_indeterminate)
	}
}
