/*
 * Reformats an EditText as US currency on each edit, reading the digits typed as a count of cents.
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

public final class CurrencyTextWatcher implements TextWatcher {

	public final WeakReference<EditText> editTextRef;

	public CurrencyTextWatcher(EditText editText) {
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
		// Detaching first stops setText from calling this method again; the listener is added back
		// at the end.
		editText.removeTextChangedListener(this);

		// Dropping '$', ',' and '.' leaves only digits. Typing 5 after "$12.34" gives "12345",
		// which becomes 12345.00 and then 123.45 after the divide, shown as "$123.45". If no
		// characters are left, the text is not changed.
		String plain = input.replaceAll("[$,.]", "");
		if (plain.length() > 0) {
			BigDecimal parsed = new BigDecimal(plain);
			parsed = parsed.setScale(2, RoundingMode.FLOOR);
			parsed = parsed.divide(new BigDecimal(100), RoundingMode.FLOOR);
			String formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed);
			editText.setText(formatted);
			editText.setSelection(formatted.length());
		}

		editText.addTextChangedListener(this);
	}
}
