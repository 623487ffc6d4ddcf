/*
 * Tells data binding that a NumberPicker value changed by calling its InverseBindingListener; the
 * old and new values are not passed on.
 */
package app.binding;

import android.widget.NumberPicker;
import androidx.databinding.InverseBindingListener;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {

	public final InverseBindingListener callback;

	public PickerChangeListener(InverseBindingListener callback) {
		this.callback = callback;
	}

	@Override
	public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
		this.callback.onChange();
	}
}
