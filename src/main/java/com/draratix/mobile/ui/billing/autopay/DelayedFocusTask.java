/*
 * Runs the bank lookup for the form's current routing number and passes the response to a
 * BankLookupCallback tied to this task.
 */
package com.draratix.mobile.ui.billing.autopay;

import app.billing.flow.AccountFormState;

public final class DelayedFocusTask implements Runnable {
    public final FocusChangeListener listener;

    public DelayedFocusTask(final FocusChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AccountFormState model = (AccountFormState) listener.activity.viewModel;
        model.bankLookupService.getRoutingBankInfo(model.routingNumber, new BankLookupCallback(DelayedFocusTask.this));
    }
}
