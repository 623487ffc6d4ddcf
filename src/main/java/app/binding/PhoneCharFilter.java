/*
 * Input filter that keeps only digits, parentheses, hyphens and spaces from the inserted text. For
 * example, "12a-3" is entered as "12-3", and input with no allowed characters inserts nothing.
 */
package app.binding;

import android.text.InputFilter;
import android.text.Spanned;

public final class PhoneCharFilter implements InputFilter {

	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String result = "";
		for (int pos = start; pos < end; pos++) {
			char newString = source.charAt(pos);
			boolean contains = "0123456789()- ".contains(String.valueOf(newString));
			if (contains) result += newString;
		}
		return result;
	}
}
