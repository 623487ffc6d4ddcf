/*
 * Reformats an EditText as whole US dollars on each edit, dropping any cents.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.Locale;

public final class WholeDollarWatcher implements TextWatcher {

	public final WeakReference<EditText> editTextRef;

	public WholeDollarWatcher(EditText editText) {
		this.editTextRef = new WeakReference<>(editText);
	}

	@Override
	public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

	@Override
	public void onTextChanged(CharSequence charSequence, int start, int before, int count) {}

	@Override
	public final void afterTextChanged(Editable editable) {
		EditText editText = editTextRef.get();
		if (editText == null) return;

		String input = editable.toString();
		editText.removeTextChangedListener(this);

		// Removes "$", commas and every ".00", so typing 5 after "$1,234" gives "12345" and then
		// "$12,345". Other decimals are floored: "12.5" becomes 12 and shows as "$12".
		String plain = input.replaceAll( "[$,]", "").replace(".00","");
		String formatted = "";
		if(!plain.isEmpty()) {
			BigDecimal parsed = new BigDecimal(plain);
			parsed = parsed.setScale(0, RoundingMode.FLOOR);
			formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed).replace(".00","");
		}
		// Unlike the cents watcher, empty input is written back as empty text. The listener is
		// detached around setText so that this method does not run again.
		editText.setText(formatted);
		editText.setSelection(formatted.length());
		editText.addTextChangedListener(this);
	}
}
