/*
 * Keyboard action handler for the confirm-account fragment that submits the form on the done or
 * unspecified action.
 */
package app.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.draratix.mobile.ui.unauthenticated.registration.ConfirmAccountFragment;

public final class ProfileEditorActionListener implements TextView.OnEditorActionListener {
    public final ConfirmAccountFragment fragment;

    public ProfileEditorActionListener(ConfirmAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        ConfirmAccountFragment fragment = this.fragment;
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
