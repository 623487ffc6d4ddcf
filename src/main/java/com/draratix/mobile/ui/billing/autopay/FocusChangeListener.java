/*
 * Schedules a bank lookup whenever the watched field loses focus.
 */
package com.draratix.mobile.ui.billing.autopay;

import android.os.Handler;
import android.view.View;

public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final AutoPayChangeBankActivity activity;

    public FocusChangeListener(final AutoPayChangeBankActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        // Look up the bank shortly after the field loses focus
        if (!hasFocus) {
            // Handler() posts to the current thread's looper. Each focus loss posts its own lookup
            // 500 ms later, so repeated losses send repeated requests.
            new Handler().postDelayed(new DelayedFocusTask(FocusChangeListener.this), 500);
        }
    }
}
