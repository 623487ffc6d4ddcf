/*
 * Link span that keeps URLSpan's click handling and colour but draws no underline.
 */
package app.binding;

import android.text.TextPaint;
import android.text.style.URLSpan;

public final class NoUnderlineUrlSpan extends URLSpan {

	public NoUnderlineUrlSpan(final String url) {
		super(url);
	}

	@Override
	public final void updateDrawState(final TextPaint ds) {
		super.updateDrawState(ds);
		// Must come after super, which turns the underline on.
		ds.setUnderlineText(false);
	}
}
