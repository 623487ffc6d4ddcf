/*
 * Treats a finger lift over the right-hand compound drawable of editText as a tap on that drawable
 * and forwards it to clearListener.
 */
package app.binding;

import android.view.MotionEvent;
import android.view.View;

import app.registration.RegistrationTouchListener;
import com.google.android.material.textfield.TextInputEditText;

public final class DrawableClickListener implements View.OnTouchListener {

	public RegistrationTouchListener clearListener;
	public TextInputEditText editText;

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			// Index 2 is the right drawable. The hit zone is the drawable's width measured from
			// the view's right edge, so a 400-wide view with a 48-wide drawable accepts x from
			// 352.
			if (editText.getCompoundDrawables()[2] != null &&
					motionEvent.getX() >= editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width()) {
				clearListener.onTouch(view, motionEvent);
				return true;
			}
		}
		return false;
	}
}
