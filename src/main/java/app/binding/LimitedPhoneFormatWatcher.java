/*
 * Phone-number formatting watcher that installs PhoneCharFilter and trims overlong text before
 * formatting.
 */
package app.binding;

import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.InputFilter;

public final class LimitedPhoneFormatWatcher extends PhoneNumberFormattingTextWatcher {

	@Override
	public final synchronized void afterTextChanged(Editable s) {
		s.setFilters(new InputFilter[] { new PhoneCharFilter() });
		// Text of 15 or more characters is cut back to its first 14; text of exactly 14 passes
		// unchanged.
		if (s.length() > 13) {
			s.delete(14, s.length());
		}
		super.afterTextChanged(s);
	}
}
