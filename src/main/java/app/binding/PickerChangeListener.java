package app.binding;

import android.widget.NumberPicker;

public final class PickerChangeListener implements NumberPicker.OnValueChangeListener {

	public final N1.f_2 callback;

	/**
	 * Any value change, whatever the old and new values, just fires the callback with no
	 * arguments.
	 */
	public PickerChangeListener(N1.f_2 callback) {
		this.callback = callback;
	}

	@Override
	public final void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
		this.callback.a();
	}
}
