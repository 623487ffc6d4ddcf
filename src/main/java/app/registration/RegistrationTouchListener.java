/*
 * Touch handler that hides the validate-account fragment's keyboard on any touch and returns true,
 * consuming the event so the view does no further touch handling.
 */
package app.registration;

import android.view.MotionEvent;
import android.view.View;

import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;

public final class RegistrationTouchListener implements View.OnTouchListener {
    public final ValidateAccountFragment fragment;

    public RegistrationTouchListener(ValidateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        fragment.hideKeyboard();
        return true;
    }
}
