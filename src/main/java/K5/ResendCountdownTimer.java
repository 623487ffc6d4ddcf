/*
 * A 30-second countdown that does nothing on each tick. When it finishes, it marks the lookup
 * state's code as expired, copies the activity's loading flag into resendRequested, and recolors
 * the hint view.
 */
package K5;

import android.os.CountDownTimer;

import com.draratix.mobile.R;
import com.draratix.mobile.ui.unauthenticated.forgot_username.AccountLookupActivity;

import androidx.core.content.ContextCompat;

public final class ResendCountdownTimer extends CountDownTimer {
    public final AccountLookupActivity activity;

    public ResendCountdownTimer(AccountLookupActivity accountLookupActivity) {
        // 30000 ms in total, with 1000 ms between ticks.
        super(30000L, 1000L);
        this.activity = accountLookupActivity;
    }

    @Override
    public final void onFinish() {
        int i = AccountLookupActivity.DEFAULT_ARG;
        AccountLookupActivity accountLookupActivity = this.activity;
        ((AccountLookupState) accountLookupActivity.viewModel).resendRequested = accountLookupActivity.loading;
        ((AccountLookupState) accountLookupActivity.viewModel).notifyFieldChanged(692);
        ((AccountLookupState) accountLookupActivity.viewModel).codeExpired = true;
        ((AccountLookupState) accountLookupActivity.viewModel).notifyFieldChanged(457);
        // The hint view's colour changes only after both state fields are set and notified.
        accountLookupActivity.binding.hintView.setTextColor(ContextCompat.getColor(accountLookupActivity, R.color.lookup_hint_link));
    }

    /**
     * Ticks are ignored; only completion has an effect.
     */
    @Override
    public final void onTick(long j) {
    }
}
