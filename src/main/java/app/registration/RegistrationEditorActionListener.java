/*
 * Keyboard action handler for the validate-account fragment that submits on the done or
 * unspecified action.
 */
package app.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.draratix.mobile.ui.unauthenticated.registration.ValidateAccountFragment;

public final class RegistrationEditorActionListener implements TextView.OnEditorActionListener {
    public final ValidateAccountFragment fragment;

    public RegistrationEditorActionListener(ValidateAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ValidateAccountFragment fragment = this.fragment;
        boolean handled;
        // submit on the "done" (6) or unspecified (0) editor action
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != 0) {
            handled = false;
        } else {
            fragment.submit();
            handled = true;
        }
        return handled;
    }
}
