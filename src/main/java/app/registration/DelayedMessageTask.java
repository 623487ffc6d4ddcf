/*
 * Runnable that shows the registration-complete status message on the given activity;
 * RegistrationResultHandler posts it 35 seconds after showing the bypass message.
 */
package app.registration;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.registration.RegisterAccountActivity;

public final class DelayedMessageTask implements Runnable {
    public final RegisterAccountActivity activity;

    public DelayedMessageTask(RegisterAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int requestCode = RegisterAccountActivity.REQUEST_CODE;
        RegisterAccountActivity activity = this.activity;
        activity.showStatusMessage(activity.getString(R.string.registration_complete_message));
    }
}
